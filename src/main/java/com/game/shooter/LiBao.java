/*
 * Gift-pack overlay drawn over the frozen game. Tapping a pack starts MID purchase 6 or 7, and
 * close sets a flag. upData grants stock when bought is set, saves it, and returns to the game
 * (scene 30) after either flag.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 礼包: 特殊礼包(MID商品6), 道具礼包(7), 关闭
 */
public class LiBao {
	MC mc;
	Bitmap[] im;
	/** 买成功了(MID.succeed设), upData发礼包 */
	boolean bought;
	boolean close;
	public LiBao(MC _mc){
		this.mc=_mc;
		im=new Bitmap[]{Tools.getImageFromAssetsFile("libao/pack6.png", MID.mid),
				Tools.getImageFromAssetsFile("libao/pack7.png", MID.mid),
				Tools.getImageFromAssetsFile("libao/close.png", MID.mid)};
	}
	public void render(Canvas g,Paint p){
		mc.bg.render(g, p);
		mc.game.render(g, p);
		Tools.drawBtns(g, im, 250, p);
	}
	public void upData(){
		if(bought){
			// Pack 6 adds 20 to each stock and pack 7 adds 5. For example, buying both packs from
			// a stock of 3 gives 3+20+5=28.
			int n=MID.mid.buyIndex==6?20:5;
			SelectScene.SX[6]+=n;
			SelectScene.SX[7]+=n;
			SelectScene.SX[1]+=n;
			SelectScene.SX[3]+=n;
			Data.save();
		}
		if(bought || close){
			// Both flags are cleared so the next visit starts with nothing pending.
			bought=close=false;
			MC.canvasIndex=30;
		}
	}
	public void touchDown(float x,float y){
		int i=Tools.btn(x, y, 250, 3);
		if(i==2){
			close=true;
			MC.playSound(0);
		}
		else if(i>=0)MID.mid.buy(6+i);
	}
}
