/*
 * End screen drawn over the frozen game, with won() read from player.state. The revive button,
 * shown only after a loss, starts MID purchase 5. The menu button sets btnIndex 1 and pending.
 * upData acts once on whatever btnIndex is pending.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 游戏结束: 输了可复活(MID商品5)或回菜单, 通关只回菜单
 */
public class OverScene {
	MC mc;
	Bitmap[] im;//0通关 1失败 2复活 3菜单
	/** 下次upData按btnIndex做 (0复活 1回菜单) */
	static boolean pending;
	static int btnIndex;
	public OverScene(MC _mc){
		this.mc=_mc;
		im=new Bitmap[]{Tools.getImageFromAssetsFile("over/win.png", MID.mid),
				Tools.getImageFromAssetsFile("over/lose.png", MID.mid),
				Tools.getImageFromAssetsFile("over/revive.png", MID.mid),
				Tools.getImageFromAssetsFile("pause/menu.png", MID.mid)};
	}
	boolean won(){
		return mc.game.player.state==2;
	}
	public void render(Canvas g,Paint p){
		mc.bg.render(g, p);
		mc.game.render(g, p);
		Tools.drawCenter(g, im[won()?0:1], 240, 200, p);
		if(!won())g.drawBitmap(im[2], 90, 350, p);
		g.drawBitmap(im[3], 90, 450, p);
	}
	public void upData(){
		if(!pending)return;
		pending=false;
		if(btnIndex==0){//原地复活
			// Reviving restores lives to the SX[0] stock and clears enemy bullets so the ship is
			// not hit at once. Its position and the enemies stay as they were.
			mc.game.player.hp=SelectScene.SX[0];
			mc.game.nzm.v.clear();
			MC.canvasIndex=30;
		}
		else mc.ps.toMenu();
	}
	public void touchDown(float x,float y){
		// Two rows starting at y 350: revive covers 350 to 427 and menu covers 450 to 527.
		int i=Tools.btn(x, y, 350, 2);
		if(i==0 && !won())MID.mid.buy(5);
		else if(i==1){
			btnIndex=1;
			pending=true;
			MC.playSound(0);
		}
	}
}
