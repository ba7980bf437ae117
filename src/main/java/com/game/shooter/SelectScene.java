/*
 * Level-select screen with five stacked buttons. touchDown only stores the index and upData acts
 * on it: 3 opens the shop (scene 32), 4 returns to the menu, and 0 to 2 set level 1 to 3 and open
 * loading (scene 20), which reads level.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 选关: 第1到3关, 商店, 返回
 */
public class SelectScene {
	MC mc;
	/** 库存: 0命 1护盾 3炸弹 6火力 7僚机 (2 4 5 不用) */
	public static int[] SX=new int[8];
	static final String[] NAME={"level1","level2","level3","shop","back"};
	Bitmap[] im;
	int btnIndex=-1,level;//-1: 没按
	public SelectScene(MC _mc){
		this.mc=_mc;
	}
	public void reset(){
		btnIndex=-1;
	}
	public void init(){
		im=new Bitmap[NAME.length];
		for(int i=0;i<im.length;i++)
			im[i]=Tools.getImageFromAssetsFile("select/"+NAME[i]+".png", MID.mid);
	}
	public void render(Canvas g,Paint p){
		Tools.drawBtns(g, im, 200, p);
	}
	public void upData(){
		switch(btnIndex){
		case -1:
			return;
		case 3://商店
			// im is kept on this path because Shop's back button returns to scene 10 without
			// calling init.
			MC.canvasIndex=32;
			break;
		case 4://回菜单
			im=null;
			mc.menu.init();
			mc.menu.reset();
			MC.canvasIndex=0;
			break;
		default://关卡
			// For example, the second button sets level 2, which gives Game a spawn interval of 18
			// ticks.
			level=btnIndex+1;
			im=null;
			MC.canvasIndex=20;
		}
		btnIndex=-1;
	}
	public void touchDown(float x,float y){
		int i=Tools.btn(x, y, 200, 5);
		if(i>=0){
			btnIndex=i;
			MC.playSound(0);
		}
	}
}
