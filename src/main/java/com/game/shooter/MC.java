/*
 * Hosts the game on a SurfaceView: the constructor builds every scene object, loads audio and
 * saved data, then starts a thread whose loop updates and draws only the scene chosen by the
 * static canvasIndex. Scenes switch by assigning MC.canvasIndex, and the same index routes touch
 * input, so run, paint and onTouchEvent must agree on the case values. All drawing uses a fixed
 * 480x800 space. On other screen sizes it goes to an off-screen bitmap that is stretched to the
 * real screen, and touches are scaled back into that space. STOP freezes updates while painting
 * goes on.
 */
package com.game.shooter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.InputMethodManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.Random;

public class MC extends SurfaceView implements Runnable{

	/**
	 * Logical size every scene draws in; it is compared with MID.SW and MID.SH, the measured
	 * screen, to decide whether scaling is needed.
	 */
	public static final int SW = 480;//屏幕大小
	public static final int SH = 800;
	boolean STOP;
	int fps;//帧数
	/**
	 * Target frame time in milliseconds; run sleeps off whatever is left, so frames come no faster
	 * than about 18 per second.
	 */
	public static final int WITE_TIME=55;
	public static final int UPDATA_NUM=18;
	public static int JiaSu=1;//控制游戏速度 
	Menu menu;
	HelpScene hs;
	GuanYu gy;
	SelectScene ss;
	Loading ld;
	Game game;
	PauseScene ps;
	OverScene os;
	Shop shop;
	LiBao lb;
	BG bg;//背景 
	public static Random ran = new Random();
	public static MC mc;//主类
	public static Context context;//上下文和安卓系统有关的 所以会有个它
	/**
	 * Read by run, paint and onTouchEvent: 0 menu, 1 help, 2 about, 10 select, 20 loading, 30
	 * play, 31 pause, 32 shop, 33 gift pack, 40 game over.
	 */
	public static byte canvasIndex = 0;//当前场景
	public static boolean isZhendong=true;//是否震动
	public static AudioManager mgr;
	public static SoundPool spool;
	public static MediaPlayer menump,gamemp,cgmp,levelmp,leimp,yump,motuomp,fxqmp,losemp;//声音
	public static boolean isSound;
	/**
	 * Sound handles returned by SoundPool.load; playSound ignores any index outside 0 to 22.
	 */
	public static int[] soundID=new int[23];
	/**
	 * Off-screen target of SW x SH, created only when the real screen differs from that size;
	 * otherwise it stays null.
	 */
	Bitmap buf;
	Canvas bufg;
	SurfaceHolder sh;
	
	InputMethodManager input;//输入类
	Resources res;
	Bitmap logo;
	int t;
	/**
	 * Must be built after MID has measured the screen, since the scaling choice reads MID.SW and
	 * MID.SH, and after MID.mid is set, because initMic and menu.init load through it.
	 */
	public MC(MID context){
		super(context);
		this.context = context;
		sh= this.getHolder();
		ran = new Random(); 
		if(SW != MID.SW || SH != MID.SH){
			buf=Bitmap.createBitmap(SW,SH, Bitmap.Config.ARGB_8888);
			bufg=new Canvas(buf);
			bufg.setDrawFilter(new PaintFlagsDrawFilter(0,  
		                 					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));  
		}
		res = context.getResources();
		mc = this;
		red = new Paint();
		ColorMatrix cm1 =new ColorMatrix();
		// Adds 200 to the red channel and keeps the others, so a pixel with red 30 draws with red
		// 230, and results are capped at 255.
		cm1.set(new float[] {1,0,0,0,200,
				             0,1,0,0,0,
				             0,0,1,0,0,
				             0,0,0,1,0,});
		ColorMatrixColorFilter f1 =new ColorMatrixColorFilter(cm1);
		red.setColorFilter(f1);
		isSound=GameInterface.isMusicEnabled();
		menu = new Menu(this);
		hs = new HelpScene(this);
		ss=new SelectScene(this);
		bg = new BG(this);//先初始化背景 
		ld=new Loading(this);
		game=new Game(this);
		ps=new PauseScene(this);
		os=new OverScene(this);
		shop=new Shop(this);
		gy=new GuanYu(this);
		lb=new LiBao(this);
		// Audio must exist before menu.reset, which may start menump.
		initMic();
		menu.init();
		menu.reset();
		Data.load();
		
		canvasIndex = 0;
		t=0;
	    
		// The loop starts only after every scene is built, because its first frame already calls
		// menu.upData and menu.render.
		new Thread(this).start();
		
		
		
	}
	/*
	 * 画图 
	 */
		public void paint(Canvas g,int canvasIndex){//画板类   g主要负责画图和签字 、 canvasIndex当前场景
			
			Paint p =new Paint();//笔刷类
			p.setAntiAlias(true);//设置无锯齿
			switch(canvasIndex){
			case 0://在游戏菜单画
				menu.render(g,p);//传过去
				break;
			case 1://在游戏帮助画
				hs.render(g, p);
				break;
			case 2://在游戏关于画
				gy.render(g, p);
				break;
			case 10://选关
				bg.render(g, p);
				ss.render(g, p);
				break;
			case 20://加载
				bg.render(g, p);
				ld.render(g, p);
				
				break;
			case 30://游戏中
				bg.render(g, p);
				game.render(g, p);
				break;
			case 31://游戏暂停
				ps.render(g, p);
				break;
			case 32://商店
				bg.render(g, p);
				shop.render(g, p);
				break;
			case 33://礼包
				lb.render(g, p);
				break;
			case 40://通关
				os.render(g, p);
				break;
			}
		}
	@Override
	public void run() {
		Paint p = new Paint();// 笔刷类
		p.setAntiAlias(true);// 设置无锯齿
		while (true) {
			try {
				long st = System.currentTimeMillis();
				// STOP skips only the update; the frame below is still drawn, so a paused game or
				// one behind a dialog keeps showing its last state.
				if (!STOP) {
				switch (canvasIndex) {
				case 0://在游戏菜单上更新算
					menu.upData();
					break;
				case 1://在游戏帮助上更新算
					hs.upData();
					break;
				case 2://在游戏关于上更新算
					gy.upData();
					break;
				case 10://选关上更新
					bg.upData();
					ss.upData();
					break;
				case 20://加载画
					bg.upData();
					ld.upData();
					break;
				case 30://游戏里的更新算
					bg.upData();
					game.upData();
					break;
				case 31://暂停
					ps.upData();
					break;
				case 32://商店
					bg.upData();
					shop.upData();
					break;
				case 33://礼包
					lb.upData();
					break;

				case 40://游戏结束
					os.upData();
					break;
				}
				}
				Canvas g = sh.lockCanvas(null);
				// Uses the same test as the constructor, so bufg is non-null whenever the else
				// branch runs.
				if(SW == MID.SW && SH == MID.SH){
					paint(g,canvasIndex);
				}
				else{
					paint(bufg,canvasIndex);
					// Stretches the whole 480x800 buffer, given by the null source rect, over the
					// full screen.
					g.drawBitmap(buf, null,new Rect(0,0,MID.SW,MID.SH), p);
				}
				sh.unlockCanvasAndPost(g);	
				long et = System.currentTimeMillis();
				// For example, a frame that took 15 ms sleeps 40 ms to fill the 55 ms slot; a
				// frame slower than 55 ms does not sleep.
				if (et - st < WITE_TIME)
					Thread.sleep(WITE_TIME- (et - st));
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	/*
	 * 触屏
	 */
	public boolean onTouchEvent(MotionEvent e) {
		float x=e.getX();
		float y=e.getY();
		// Maps screen pixels back to the 480x800 space: on a 1080-wide screen a touch at x=540
		// becomes 480*540/1080 = 240.
		if(SW != MID.SW || SH != MID.SH){
			x=MC.SW*e.getX()/MID.SW;
			y=MC.SH*e.getY()/MID.SH;
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN) {//当手指按下去的时候执行的任务
			switch (canvasIndex) {
			case 0://主场景
				menu.touchDown(x,y);//启动主场景触屏模块（x,y）
				break;
			case 1://帮助
				hs.touchDown(x, y);
				break;
			case 2:
				gy.touchDown(x, y);
				break;
			case 10:
				ss.touchDown(x, y);
				break;
			case 30:
				game.touchDown(x, y);
				break;
			case 31:
				ps.touchDown(x, y);
				break;
			case 32:
				shop.touchDown(x, y);
				break;
			case 33:
				lb.touchDown(x, y);
				break;
			case 40:
				os.touchDown(x, y);
				break;
			}
		}
		else if (e.getAction() == MotionEvent.ACTION_UP) {
			// Only the play scene gets release and move events; the other scenes react to presses
			// alone.
			switch (canvasIndex) {
			case 30:
				game.touchUp(x, y);
				break;
			}
		}
		else if(e.getAction()==MotionEvent.ACTION_MOVE){
			switch(canvasIndex){
			case 30:
				game.touchMove(x, y);
				break;
			}	
		}
		// Consumes every event so that the following moves and the release keep arriving.
		return true;
	}
	public boolean keyDown(int k){
		// Other keys return false so the activity's default handling runs.
		if(k==KeyEvent.KEYCODE_BACK){
			MID.mid.Finish();
		}
		else if(k==KeyEvent.KEYCODE_HOME){
			MID.mid.onPause();
		}
		else return false;
		return true;
	}
	public static Paint red,black,bai,hui;//画笔  画红 黑 白 灰
	
	
	
	/**
	 * Called once from the constructor. menump and gamemp loop, and the pool plays at most 6
	 * sounds at once.
	 */
	public void initMic(){
		mgr=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	    menump=MediaPlayer.create(MID.mid, R.raw.title);//主界面音乐
	    menump.setLooping(true);//循环播放
	    
	   
	    
	    gamemp=MediaPlayer.create(MID.mid, R.raw.bg1);//游戏音乐
	    gamemp.setLooping(true);  
	   
	    
	    spool= new SoundPool(6, AudioManager.STREAM_MUSIC, 100);//初始化音效库信息	
		
	    soundID[0]=spool.load(MID.mid, R.raw.anniu2, 1);
	    soundID[1]=spool.load(MID.mid, R.raw.anniu3, 1);
	    soundID[2]=spool.load(MID.mid, R.raw.baozha, 1);
	  
	    
	}
	/**
	 * Plays at the music stream's current volume, and only when sound is on and the index is in
	 * range.
	 */
	public static void playSound(int index){
		if(isSound && index>=0 && index<soundID.length){
			int streamVolume=mgr.getStreamVolume(AudioManager.STREAM_MUSIC);//设置音量
			spool.play(soundID[index], streamVolume, streamVolume, 1, 0, 1);			
		}
	}
	public static void gameSound(int index){
	}
	/*
	 * 震动
	 */
	public static void Vibrate(MID mid , long milliseconds) {		
		// Does nothing when vibration is turned off; the caller passes the activity used to reach
		// the vibrator service.
		if(isZhendong){	
		Vibrator vib = (Vibrator) mid.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);	}
	}
}
