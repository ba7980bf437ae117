/*
 * Shows one full-screen picture from path, which subclasses change before init, until the screen
 * is tapped. The tap only sets back. The next upData then releases the picture, reinitialises the
 * menu and returns to scene 0.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 帮助: 一张全屏图, 点一下回菜单
 */
public class HelpScene {
	MC mc;
	Bitmap im;
	String path="help/help.png";
	boolean back;
	public HelpScene(MC _mc){
		this.mc=_mc;
	}
	public void reset(){
		back=false;
	}
	public void init(){
		im=Tools.getImageFromAssetsFile(path, MID.mid);
	}
	public void render(Canvas g,Paint p){
		g.drawBitmap(im, 0, 0, p);
	}
	public void upData(){
		if(back){
			// The bitmap is released here, so init must run again before the next visit.
			im=null;
			mc.menu.init();
			mc.menu.reset();
			MC.canvasIndex=0;
		}
	}
	public void touchDown(float x,float y){
		back=true;
		MC.playSound(0);
	}
}
