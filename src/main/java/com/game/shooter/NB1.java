/*
 * Drives an NPC with 1000 hit points that drops in from above, stops at y=140, then sways side to
 * side while firing on a 141-frame cycle. Its hit box is a wide rectangle around x,y. Death hands
 * an effect to game.tm and sets the player's state to 2.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NB1 extends NPC{
	Bitmap[] im;
	int t_zd,state;
	public NB1(Bitmap[] _im,float _x,float _y) {
		im=_im;
		x=_x;
		y=_y;
		hp=1000;
		id=1;
		visible=true;
	}
	public void render(Canvas g,Paint p){
		g.drawBitmap(im[0], x-200, y-154,p);
		g.drawBitmap(im[1],x-80-17, y,p);//炮
		g.drawBitmap(im[1],x+80-17, y,p);//炮
	}
	public void upData(Game game){
		switch(state){
		case 0:
			// Moves down 15 px per frame until y passes 140, then clamps there and switches to the
			// firing state.
			y+=15;
			if(y>140)
			{
				y=140;
				state=1;
			}
			break;
		case 1:
			t_zd++;
			// Moves left 5 px for 60 frames, then right for 60, so each 120-frame cycle sweeps 300
			// px and ends where it began.
			if(t_zd%120<60)x-=5;
			else x+=5;
			// At steps 40 and 125 of the 141-frame cycle it makes six calls at fixed x from 80 to
			// 400, whatever its own x is.
			if(t_zd%141==40 || t_zd%141==125)
			{
				game.nm.create(7, 230, y+50, 0, 10);
				game.nm.create(7, 250, y+50, 0, 10);
				game.nm.create(7, 80, y+50, 0, 10);
				game.nm.create(7, 100, y+50, 0, 10);
				game.nm.create(7, 380, y+50, 0, 10);
				game.nm.create(7, 400, y+50, 0, 10);
				
				
			}
			else if(t_zd%141==60 || t_zd%141==80 || t_zd%141==100 || t_zd%141==120 || t_zd%141==140)
			{
				// At steps 60, 80, 100, 120 and 140, each cannon makes 18 pairs of calls with the
				// fifth argument going 0, 20, up to 340.
				for(int i=0;i<MC.UPDATA_NUM;i++){
					game.nzm.create1(2,x-80+5,y+20,28,i*20,0);
					game.nzm.create1(2,x-80-5,y+20,28,i*20,0);
				}
				for(int i=0;i<MC.UPDATA_NUM;i++){
					game.nzm.create1(2,x+80+5,y+20,28,i*20,0);
					game.nzm.create1(2,x+80-5,y+20,28,i*20,0);
				}
			}
			
			break;
		}
	}
	/**
	 * Any hit inside a 360 by 150 box around x,y subtracts hl from hp and returns true; hp can
	 * fall below zero.
	 */
	public boolean isHit(float tx,float ty,int hl){
		if(tx>x-180 && tx<x+180 && ty>y-100 && ty<y+50)
		{
			hp-=hl;
			return true;
		}
		return false;	
	}
	public void dead(Game game){
		visible=false;
		game.tm.create(0, x, y);
		game.player.state=2;
	}
}
