/*
 * A list of bullets for one side. create1 converts the angle from degrees to radians once. upData
 * adds a to the speed, steps each bullet along its angle, and drops bullets more than 20 pixels
 * past any edge.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/*
 * 子弹管理: 敌人的(game.nzm)和主角的(game.zm)
 */
public class ZDManager {
	static class ZD{
		int type;//图片game.im[type]
		float x,y,speed,angle,a;
	}
	ArrayList<ZD> v=new ArrayList<ZD>();
	/*
	 * angle: 度, 0向右 90向下; a: 每帧速度的变化
	 */
	public void create1(int type,float x,float y,float speed,float angle,float a){
		ZD z=new ZD();
		z.type=type;
		z.x=x;
		z.y=y;
		z.speed=speed;
		z.angle=(float)Math.toRadians(angle);
		z.a=a;
		v.add(z);
	}
	public void upData(){
		for(int i=v.size()-1;i>=0;i--){
			ZD z=v.get(i);
			z.speed+=z.a;
			// For example, an angle of -90 degrees gives a cosine of 0 and a sine of -1, so a
			// speed-24 bullet rises 24 pixels per tick.
			z.x+=z.speed*Math.cos(z.angle);
			z.y+=z.speed*Math.sin(z.angle);
			if(z.x<-20 || z.x>MC.SW+20 || z.y<-20 || z.y>MC.SH+20)v.remove(i);
		}
	}
	public void render(Canvas g,Paint p,Bitmap[] im){
		for(int i=0;i<v.size();i++){
			ZD z=v.get(i);
			Tools.drawCenter(g, im[z.type], z.x, z.y, p);
		}
	}
}
