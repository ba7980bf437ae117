/*
 * Holds every live enemy, the boss included, in v. create builds an NPC whose picture is
 * game.im[type], and upData ticks each enemy and removes those that are no longer visible.
 */
package com.game.shooter;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/*
 * 敌机管理(含Boss)
 */
public class NPCManager {
	Game game;
	ArrayList<NPC> v=new ArrayList<NPC>();
	public NPCManager(Game _game){
		this.game=_game;
	}
	/*
	 * type: 图片game.im[type]和血量
	 */
	public void create(int type,float x,float y,float vx,float vy){
		v.add(new NPC(game.im[type], type, x, y, vx, vy));
	}
	public void upData(){
		//倒着走: Boss在upData里加的敌机不打乱下标
		for(int i=v.size()-1;i>=0;i--){
			NPC n=v.get(i);
			n.upData(game);
			// An enemy is removed on the tick after dead() or after it leaves the screen. Until
			// then, Game's hit loops skip it through visible.
			if(!n.visible)v.remove(i);
		}
	}
	public void render(Canvas g,Paint p){
		for(int i=0;i<v.size();i++)
			v.get(i).render(g, p);
	}
}
