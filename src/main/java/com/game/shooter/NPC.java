/*
 * An enemy with a position and a velocity. upData moves it, hides it once it is more than 50
 * pixels past the bottom or either side, and lets type 0 fire at the player with a 1-in-30 chance
 * per tick. NPCManager removes hidden enemies, and Game calls isHit and dead.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 敌机: 普通敌机(类型0会向主角开火), Boss的基类
 */
public class NPC {
	float x,y,vx,vy;
	int hp,id;
	boolean visible;
	boolean red;//这一帧被打中, 画红
	Bitmap im;
	public NPC(){
	}
	public NPC(Bitmap _im,int type,float _x,float _y,float _vx,float _vy){
		im=_im;
		id=type;
		x=_x;
		y=_y;
		vx=_vx;
		vy=_vy;
		// Type 7 starts with 2 hp and every other type with 3.
		hp=type==7?2:3;
		visible=true;
	}
	public void render(Canvas g,Paint p){
		Tools.drawCenter(g, im, x, y, red?MC.red:p);
	}
	public void upData(Game game){
		red=false;
		x+=vx;
		y+=vy;
		if(y>MC.SH+50 || x<-50 || x>MC.SW+50)visible=false;
		if(id==0 && MC.ran.nextInt(30)==0)//瞄准主角开火
			game.nzm.create1(1, x, y, 12, (float)Math.toDegrees(Math.atan2(game.player.y-y, game.player.x-x)), 0);
	}
	/**
	 * A hit subtracts hl from hp and marks the enemy red as a side effect, so the caller must
	 * check hp afterwards. The box is half the image size on each side of the centre.
	 */
	public boolean isHit(float tx,float ty,int hl){
		if(Math.abs(tx-x)<im.getWidth()/2 && Math.abs(ty-y)<im.getHeight()/2){
			hp-=hl;
			red=true;
			return true;
		}
		return false;
	}
	public void dead(Game game){
		visible=false;
		game.tm.create(1, x, y);
	}
}
