/*
 * Keeps explosion effects as {type, x, y, frames} arrays. create adds one lasting 6 ticks and
 * plays sound 2. upData counts each down and removes it at 0. render draws game.im[9] for type 0
 * and im[10] for any other type.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/*
 * 爆炸特效: 类型0 Boss的大爆炸, 其他小爆炸
 */
public class TXManager {
	ArrayList<float[]> v=new ArrayList<float[]>();//{类型,x,y,剩余帧}
	public void create(int type,float x,float y){
		v.add(new float[]{type, x, y, 6});
		MC.playSound(2);
	}
	public void upData(){
		// The loop runs backwards so that removals do not skip entries.
		for(int i=v.size()-1;i>=0;i--)
			if(--v.get(i)[3]<=0)v.remove(i);
	}
	public void render(Canvas g,Paint p,Bitmap[] im){
		for(int i=0;i<v.size();i++){
			float[] t=v.get(i);
			Tools.drawCenter(g, im[t[0]==0?9:10], t[1], t[2], p);
		}
	}
}
