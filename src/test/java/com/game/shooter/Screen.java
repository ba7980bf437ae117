package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/*
 * The host's part, not the game's: a SurfaceView whose holder hands each frame a 480x800 bitmap,
 * only to the newest MC; the loop threads of older ones are parked.
 */
@Implements(SurfaceView.class)
public class Screen extends ShadowSurfaceView {
	@RealObject SurfaceView view;
	volatile Bitmap bm;//the last whole frame
	Bitmap next;
	final SurfaceHolder holder=new FakeSurfaceHolder(){
		@Override
		public Canvas lockCanvas(Rect dirty){
			try{
				while(MC.mc!=view)Thread.sleep(1000);//SystemClock.sleep would move Robolectric's clock
			}catch(InterruptedException e){
			}
			next=Bitmap.createBitmap(MC.SW, MC.SH, Bitmap.Config.ARGB_8888);
			return new Canvas(next);
		}
		@Override
		public void unlockCanvasAndPost(Canvas g){
			bm=next;
		}
	};
	@Override
	@Implementation
	protected SurfaceHolder getHolder(){
		return holder;
	}
}
