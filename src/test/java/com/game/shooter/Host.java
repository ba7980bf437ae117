package com.game.shooter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/*
 * What Android does for MID: builds it on a 480x800 screen and passes touches to MC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp", shadows=Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Host {
	ActivityController<MID> ac;
	MID mid;
	MC mc;
	@Before
	public void start(){
		GameInterface.setPaid(false);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		ac=Robolectric.buildActivity(MID.class).setup();
		mid=ac.get();
		mc=mid.mc;
	}
	@After
	public void stop() throws Exception{
		MC.mc.STOP=true;//the newest MC's loop no longer touches the next test's scenes
		Thread.sleep(100);
	}
	void touch(int action,float x,float y){
		mc.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
	/* runs the UI thread's posts while MC's loop goes on for ms */
	void run(long ms){
		for(long end=System.currentTimeMillis()+ms;System.currentTimeMillis()<end;){
			shadowOf(Looper.getMainLooper()).idle();
			try{ Thread.sleep(10); }catch(InterruptedException e){ }
		}
	}
	/* waits for MC's loop to reach scene */
	void waitFor(int scene){
		for(int i=0;i<300 && MC.canvasIndex!=scene;i++)run(10);
		assertEquals(scene, MC.canvasIndex);
	}
	void startLevel(int level){
		tap(240, 290);
		waitFor(10);
		tap(240, 140+level*100);
		waitFor(30);
	}
	/* stops MC's loop from updating, so that a test ticks the scene itself */
	void freeze(){
		mc.STOP=true;
		run(100);
	}
}
