/*
 * Shop screen with five buy buttons and a back button. Tapping button i (0 to 4) starts MID
 * purchase i, and the count beside it shows SX[ITEM[i]]. Back is flagged and applied in upData,
 * which returns to level select (scene 10).
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/*
 * 商店: 买 火力 僚机 护盾 炸弹 生命 (MID的商品0到4), 返回
 */
public class Shop {
	MC mc;
	Bitmap[] im=new Bitmap[6];
	static final int[] ITEM={6,7,1,3,0};//商品i在SX里的下标
	boolean back;
	public Shop(MC _mc){
		this.mc=_mc;
		for(int i=0;i<5;i++)
			im[i]=Tools.getImageFromAssetsFile("shop/buy"+i+".png", MID.mid);
		im[5]=Tools.getImageFromAssetsFile("select/back.png", MID.mid);
	}
	public void render(Canvas g,Paint p){
		p.setColor(Color.WHITE);
		p.setTextSize(30);
		Tools.drawBtns(g, im, 130, p);
		for(int i=0;i<ITEM.length;i++)
			g.drawText("x"+SelectScene.SX[ITEM[i]], 400, 180+i*100, p);
	}
	public void upData(){
		if(back){
			back=false;
			MC.canvasIndex=10;
		}
	}
	public void touchDown(float x,float y){
		int i=Tools.btn(x, y, 130, 6);
		if(i==5){
			back=true;
			MC.playSound(0);
		}
		else if(i>=0)MID.mid.buy(i);
	}
}
