/*
 * Static helpers shared by the scenes: loading assets, drawing centred bitmaps, and a vertical
 * button column. drawBtns and btn share the same column geometry, so each drawn button matches its
 * tap area.
 */
package com.game.shooter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;

public class Tools {
	/*
	 * 从assets读图片
	 */
	public static Bitmap getImageFromAssetsFile(String fileName,Context c){
		// On any exception the stack trace is printed and null is returned.
		try{
			InputStream is=c.getAssets().open(fileName);
			Bitmap im=BitmapFactory.decodeStream(is);
			is.close();
			return im;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	/*
	 * 以(x,y)为中心画图
	 */
	public static void drawCenter(Canvas g,Bitmap im,float x,float y,Paint p){
		// Halving uses integer division, so an odd width is shifted by half a pixel.
		g.drawBitmap(im, x-im.getWidth()/2, y-im.getHeight()/2, p);
	}
	/*
	 * 竖排按钮(300x77, x=90, 从y0起每100一个)
	 */
	public static void drawBtns(Canvas g,Bitmap[] im,int y0,Paint p){
		for(int i=0;i<im.length;i++)
			g.drawBitmap(im[i], 90, y0+i*100, p);
	}
	/*
	 * 点中第几个竖排按钮, 没点中返回-1
	 */
	public static int btn(float x,float y,int y0,int n){
		for(int i=0;i<n;i++)
			if(x>90 && x<390 && y>y0+i*100 && y<y0+77+i*100)return i;
		return -1;
	}
}
