/*
 * Draws the main menu and turns taps into scene changes in two steps. touchDown, on the UI thread,
 * records the chosen button in btnIndex and sets into to 2; upData, on the game thread, acts on it
 * in the next frame. Bitmaps are loaded from assets in init and dropped in free before leaving for
 * another scene, so init must run again before render is called.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.cmgame.billing.api.GameInterface;

public class Menu {
	MC mc;
	Bitmap bgIm,titleIm,suoIm,sound0Im,sound1Im;
	Bitmap btnIm[]=new Bitmap[5];
	int btnIndex,into;
	public Menu(MC _mc){
		this.mc=_mc;
	}
	/**
	 * Called when the menu is entered; it also starts the menu music if sound is on.
	 */
	public void reset()//重置状态
	{      
		   btnIndex=0;
		   into=0;
		   if(MC.isSound)MC.menump.start();
	}
	public void init()//加载图片
	{	
		bgIm=Tools.getImageFromAssetsFile("menu/menuback.png", MID.mid);
		titleIm=Tools.getImageFromAssetsFile("menu/title.png", MID.mid);
		suoIm=Tools.getImageFromAssetsFile("menu/suolian.png", MID.mid);
		sound0Im=Tools.getImageFromAssetsFile("menu/unmusic.png", MID.mid);
		sound1Im=Tools.getImageFromAssetsFile("menu/music.png", MID.mid);
		for(int i=0;i<btnIm.length;i++){
			btnIm[i]=Tools.getImageFromAssetsFile("menu/menubar"+(i+1)+".png", MID.mid);
		}
	}
	
	public void free(){
		sound1Im=null;
		sound0Im=null;
		suoIm=null;
		titleIm=null;
		bgIm=null;
		for(int i=0;i<btnIm.length;i++){
			btnIm[i]=null;
		}
	}
	public void render(Canvas g,Paint p){
		g.drawBitmap(bgIm, 0, 0,p);
		g.drawBitmap(suoIm, MC.SW/2-suoIm.getWidth()/2, 205, p);
		for(int i=0;i<btnIm.length;i++)
			g.drawBitmap(btnIm[i],91, 250+i*100,p);//按钮坐标
		g.drawBitmap(titleIm, MC.SW/2-titleIm.getWidth()/2, 100, p);//标题坐标
		if(MC.isSound)g.drawBitmap(sound0Im,417,732,p);
		else g.drawBitmap(sound1Im,417,732,p);
	}
public void upData(){//更新
	// into 2 means a button was tapped; other values do nothing here.
	switch(into){
	case 2:
		switch(btnIndex){
		case 0:
			// Cases 0 to 2 free the menu images before the next scene loads its own. into stays 2,
			// but upData is no longer called once canvasIndex changes.
			free();
			System.gc();
			mc.bg.reset();
			mc.bg.init();
			mc.ss.reset();
			mc.ss.init();
			MC.canvasIndex=10;
			break;
		case 1:
			free();
			System.gc();
			mc.hs.reset();
			mc.hs.init();
			MC.canvasIndex=1;
			break;
		case 2:
			free();
			System.gc();
			mc.gy.reset();
			mc.gy.init();
			MC.canvasIndex=2;
			break;
		case 3:
			GameInterface.viewMoreGames(MID.mid);
			// Setting into to 1 keeps the action from repeating every frame while the menu is
			// still shown.
			into=1;
			break;
		case 4:
			MID.mid.Finish();	
			into=1;
			break;		
		}	
		break;
	}
}		
	public void touchDown(float tx,float ty)
	{	
		// The hit box runs from 417 to 473 across and 732 to 778 down, at the position where the
		// sound icon is drawn.
		if(tx>417 && tx<473 && ty>732 && ty<778)
		{
			MC.isSound=!MC.isSound;
			if(MC.isSound)
			{
				MC.playSound(0);
				MC.menump.seekTo(0);
				MC.menump.start();
			}
			else MC.menump.pause();
		}
		else{//菜单按钮
			for(int i=0;i<5;i++){
			// Button i is drawn at y=250+i*100 and is hit within 77 px below that; for example,
			// button 2 spans y 450 to 527.
			if(tx>90 && tx<390 && ty>250+i*100 && ty<327+i*100){
				btnIndex=i;
				into=2;
				MC.playSound(0);
				break;
			}
		}		
		}
	
	}
}
