/*
 * Pause overlay with continue and menu buttons. touchDown records which one was pressed and upData
 * acts on it. OverScene also calls toMenu to leave the game.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 暂停: 继续, 回菜单
 */
public class PauseScene {
	MC mc;
	Bitmap[] im;
	int btnIndex=-1;
	public PauseScene(MC _mc){
		this.mc=_mc;
		im=new Bitmap[]{Tools.getImageFromAssetsFile("pause/continue.png", MID.mid),
				Tools.getImageFromAssetsFile("pause/menu.png", MID.mid)};
	}
	public void render(Canvas g,Paint p){
		mc.bg.render(g, p);
		mc.game.render(g, p);
		Tools.drawBtns(g, im, 300, p);
	}
	public void upData(){
		// Continue returns to scene 30, where the game state is unchanged because its upData did
		// not run while paused.
		if(btnIndex==0)MC.canvasIndex=30;
		else if(btnIndex==1)toMenu();
		// btnIndex is cleared every tick so that a press acts only once.
		btnIndex=-1;
	}
	/*
	 * 从游戏回菜单
	 */
	void toMenu(){
		MC.gamemp.pause();
		// The game images are dropped. Loading calls game.init again before the next level.
		mc.game.im=null;
		mc.menu.init();
		mc.menu.reset();
		MC.canvasIndex=0;
	}
	public void touchDown(float x,float y){
		btnIndex=Tools.btn(x, y, 300, 2);
		if(btnIndex>=0)MC.playSound(0);
	}
}
