/*
 * Acts as the activity that measures the screen, builds the MC view and starts the billing SDK
 * through GameInterface. It sends key presses to MC and pauses or resumes the music track that
 * fits the current scene. It also stops MC's updates through STOP whenever the app is paused or a
 * purchase dialog is open. A purchase runs from buy, through the billing dialog, to payCallback,
 * which calls succeed to grant the item named by buyIndex.
 */
package com.game.shooter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.BillingResult;
import cn.cmgame.billing.api.GameInterface;

public class MID extends Activity{
	public static MID mid;
	MC mc;//主类
	/**
	 * Real screen size in pixels, filled in onCreate before MC is built.
	 */
	public static int SW,SH;//屏幕的大小
	/**
	 * Sets the static mid as soon as the activity object exists, so MC, Menu and other classes can
	 * reach it during onCreate.
	 */
	public MID(){//构造
		mid=this;//MID的引用就等于此类
	}
	
	@Override//在主程序当中
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去通知栏
		DisplayMetrics m=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(m);
		SW=m.widthPixels;//获取屏幕的宽
		SH=m.heightPixels;//获取屏幕的高
		// MC is created only after SW and SH are set, because its constructor compares them with
		// MC.SW and MC.SH.
		mc=new MC(this);
		mc.setKeepScreenOn(true);//屏幕常亮
		this.setContentView(mc);
		GameInterface.initializeApp(this);
	}
	/*
	 * 键盘事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//按键会来这里
		// MC handles back and home; any other key falls through to the activity's default
		// handling.
		return mc.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
	/**
	 * Shows the SDK's exit prompt. Confirming ends the activity and the process; cancelling leaves
	 * the game as it was.
	 */
	public void Finish(){
		GameInterface.exit(this,new GameInterface.GameExitCallback(){
	    	  
	          public void onConfirmExit() {    	  
	        	  MID.this.finish();
	              // Exiting the process also ends MC's render thread, whose loop never stops by
	              // itself.
	              System.exit(0);
	          }
	    
	          public void onCancelExit() {   	 
	        
	          }
	          
	    });
	}
	/**
	 * These arrays are read in parallel by the item index from 0 to 7 that is passed to buy.
	 */
	final String[] TITLE={"提示","提示","提示","提示","提示","提示","提示","提示","提示",};//标题
	final String[] TS_NAME={"花费6元，获得8个终极火力道具","花费0.1元，获得1个僚机道具","花费4元，获得15个防护盾","花费8元，获得9个炸弹"
			,"花费1元，提高机体生命数量","花费2元，原地复活","花费20元，获得火力*20、僚机支援*20、防护盾*20 和 炸弹*20","花费10元，获得火力*5、僚机支援*5、防护盾*5 和 炸弹*5"};
	
	final String[] NAME={"火力","僚机","防护盾","炸弹","生命数量","复活","特殊礼包","道具礼包"};
	final String[] GS={"0106321001","0101321001","0104321001","0108321001","0202321001","0102321001","0120321001","0110321001"};
	final String[] qian={"6","1","4","8","2","2","20","10"};
	final String[] num={"001","002","003","004","005","006","007","008"};

	int buyIndex;
	/**
	 * Freezes game updates and asks for confirmation. The game stays frozen until the user cancels
	 * or payCallback reports back, and buyIndex must not change in between because succeed reads
	 * it.
	 */
	public void buy(int index){
		mc.STOP=true;//暂停游戏
		buyIndex=index;
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this); 
        alertDialog.setCancelable(false);
        alertDialog.setTitle(TITLE[buyIndex]);
        alertDialog.setMessage(TS_NAME[buyIndex]);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
            // The payment's result arrives in payCallback, which also clears STOP.
            public void onClick(DialogInterface dialog, int which) {  
                //调用doBilling()方法进行购买
            	GameInterface.doBilling(MID.this, true, true,
            			num[buyIndex], null, payCallback);
            }  
        });  
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int which) {  
               mc.STOP=false;
            }  
        });  
        alertDialog.show();  
	}
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		// Grants the item only on success, shows a toast either way, then resumes updates.
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result;
			if (resultCode == BillingResult.SUCCESS) {
				result = "购买道具：[" + billingIndex + "] 成功！";
				succeed();
			} else {
				result = "购买道具：[" + billingIndex + "] 失败！";
			}
			Toast.makeText(MID.this, result, Toast.LENGTH_SHORT).show();
			mc.STOP = false;
		}
	};
	/**
	 * Grants the item for the buyIndex stored by the last buy() call. Items 6 and 7 both only set
	 * lb.bought. Every grant is then saved.
	 */
	public void succeed(){
		switch(buyIndex){
		case 0:
			// Each stack item adds its pack count to one SelectScene.SX slot; for example, item 0
			// adds 8 to SX[6].
			SelectScene.SX[6]+=8;
			break;
		case 1:
			SelectScene.SX[7]+=1;
			break;
		case 2:
			SelectScene.SX[1]+=15;
			break;
		case 3:
			SelectScene.SX[3]+=9;
			break;
		case 4:
			SelectScene.SX[0]+=1;
			break;
		case 5:
			OverScene.pending=true;
			OverScene.btnIndex=0;
			break;
		case 6:
		case 7:
			mc.lb.bought=true;
			break;
		}
		Data.save();
	}

	/*
	 * 暂停
	 */
	public  void onPause() {
		super.onPause();
		// Scenes 0 to 20 use the menu music and scenes 30 to 40 the game music, so only the track
		// that can be playing is paused.
		switch(MC.canvasIndex){//当前场景
		case 0://在游戏菜单画
		case 1://在游戏帮助画
		case 2://在游戏关于画
		case 10://选关
		case 20://加载
			MC.menump.pause();//暂停
			break;
		case 30://游戏中
		case 31://游戏暂停
		case 32://商店
		case 33://礼包
		case 40://通关
			MC.gamemp.pause();
			break;
		}
		// Stops updates so the game does not advance while it is in the background.
		mc.STOP =true;
		
	}
	/*
	 * 继续
	 */
	public void onResume() {
		super.onResume();
		// Music restarts only if sound is on, but updates resume in every case.
		if(MC.isSound){
			switch(MC.canvasIndex){//当前场景
			case 0://在游戏菜单画
			case 1://在游戏帮助画
			case 2://在游戏关于画
			case 10://选关
			case 20://加载
				MC.menump.start();//播放
				break;
			case 30://游戏中
			case 31://游戏暂停
			case 32://商店
			case 33://礼包
			case 40://通关
				MC.gamemp.start();
				break;
			}
		}
		mc.STOP =false;
	}
	/*
	 * 销毁
	 */
	public void onDestroy() {
		super.onDestroy();
		// Ends the whole process instead of leaving MC's thread running.
		System.exit(0);
	}
}
