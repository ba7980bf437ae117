/*
 * Scrolls one background image down 4 pixels per update and draws a second copy one screen height
 * above it, so the two tiles always cover the screen.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 滚动的背景
 */
public class BG {
	MC mc;
	Bitmap im;
	int y;
	public BG(MC _mc){
		this.mc=_mc;
	}
	public void reset(){
		y=0;
	}
	public void init(){
		im=Tools.getImageFromAssetsFile("bg/bg.png", MID.mid);
	}
	public void render(Canvas g,Paint p){
		g.drawBitmap(im, 0, y, p);
		g.drawBitmap(im, 0, y-MC.SH, p);//画两张接起来
	}
	public void upData(){
		// The modulo keeps y in [0, SH). For example, when y is SH-2 the next update wraps it to
		// 2, not SH+2.
		y=(y+4)%MC.SH;
	}
}
