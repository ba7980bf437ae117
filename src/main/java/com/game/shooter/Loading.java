/*
 * Draws a progress bar that grows 15 pixels per update. On the 20th update it loads the game
 * images, resets the game to the level chosen in SelectScene, swaps the menu music for the game
 * music (only if sound is on) and enters scene 30.
 */
package com.game.shooter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/*
 * 加载: 进度条走满(约1秒)后进游戏
 */
public class Loading {
	MC mc;
	int t;
	public Loading(MC _mc){
		this.mc=_mc;
	}
	public void render(Canvas g,Paint p){
		p.setColor(Color.GRAY);
		g.drawRect(90, 400, 390, 420, p);
		p.setColor(Color.GREEN);
		g.drawRect(90, 400, 90+t*15, 420, p);
	}
	public void upData(){
		if(++t<20)return;
		t=0;
		mc.game.init();
		mc.game.reset(mc.ss.level);
		MC.menump.pause();
		if(MC.isSound)MC.gamemp.start();
		MC.canvasIndex=30;
	}
}
