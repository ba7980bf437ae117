/*
 * The player's ship. reset places it at (240, 650) with lives from SX[0]. Each upData counts the
 * item timers down. After a win it climbs 20 pixels per tick until it is off screen and then opens
 * the over scene. On every 4th tick it fires into Game.zm.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 主角
 */
public class Player {
	float x,y;
	int hp,t;
	/** 0游戏中 2通关(NB1.dead设): 不再挨打, 飞出屏幕 */
	int state;
	int[] itemT=new int[3];//道具剩余帧: 0护盾 1火力 2僚机
	public void reset(){
		x=240;
		y=650;
		hp=SelectScene.SX[0];
		state=0;
		itemT=new int[3];
	}
	public void upData(Game game){
		for(int i=0;i<itemT.length;i++)
			if(itemT[i]>0)itemT[i]--;
		if(state==2){
			y-=20;
			// Once y passes -60 the over scene opens, and its won() sees state 2.
			if(y<-60)MC.canvasIndex=40;
		}
		if(++t%4!=0)return;//每4帧发一次
		// Bullets fly straight up (angle -90) at speed 24. They are fire bullets (type 5) while
		// itemT[1] lasts and type 4 otherwise. The wingmen add two type 4 bullets 50 pixels to
		// each side.
		game.zm.create1(itemT[1]>0?5:4, x, y-40, 24, -90, 0);
		if(itemT[2]>0){//僚机
			game.zm.create1(4, x-50, y-10, 24, -90, 0);
			game.zm.create1(4, x+50, y-10, 24, -90, 0);
		}
	}
	public void render(Canvas g,Paint p,Bitmap[] im){
		Tools.drawCenter(g, im[3], x, y, p);
		if(itemT[2]>0){
			Tools.drawCenter(g, im[6], x-50, y+10, p);
			Tools.drawCenter(g, im[6], x+50, y+10, p);
		}
		if(itemT[0]>0)Tools.drawCenter(g, im[8], x, y, p);
	}
}
