/*
 * Runs one level. Each upData spawns enemies on a timer, brings in the boss at BOSS_T, advances
 * the player, enemies, bullets and effects, and then resolves hits. NPC, Player and the managers
 * reach back through this Game to fire into nzm or zm and to spawn explosions in tm. Touches only
 * record what was pressed or dragged, and the next upData applies a button press. init must fill
 * im before reset and upData, because creating and drawing both index into it.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/*
 * 游戏中
 */
public class Game {
	MC mc;
	/**
	 * 图片, 下标就是敌机和子弹的类型: 0敌机 1敌机子弹 2Boss子弹 3主角 4主角子弹 5火力子弹 6僚机
	 * 7Boss放的小飞机 8护盾 9大爆炸 10小爆炸 11Boss 12Boss的炮 13-18按钮(暂停 礼包 炸弹 护盾 火力 僚机)
	 */
	Bitmap[] im;
	static final String[] IM={"npc0","zd1","zd2","player","pzd","pzd1","wing","npc7","shield","bz0","bz1",
		"boss","gun","pause","gift","bomb","shield_btn","fire","wing_btn"};
	/**
	 * Bottom buttons 2 to 5 map through this array. For example, the bomb button (index 2) spends
	 * SX[3].
	 */
	static final int[] ITEM={3,1,6,7};//炸弹 护盾 火力 僚机 在SX里的下标
	static final int BOSS_T=720;//约40秒后Boss出场
	Player player=new Player();
	NPCManager nm=new NPCManager(this);
	ZDManager nzm=new ZDManager();//敌人子弹
	ZDManager zm=new ZDManager();//主角子弹
	TXManager tm=new TXManager();
	/**
	 * A btnIndex of -1 means no button press is waiting.
	 */
	int level,t,btnIndex=-1;
	float lx,ly;//拖动的上一点
	boolean drag;
	public Game(MC _mc){
		this.mc=_mc;
	}
	public void init(){
		im=new Bitmap[IM.length];
		for(int i=0;i<im.length;i++)
			im[i]=Tools.getImageFromAssetsFile("game/"+IM[i]+".png", MID.mid);
	}
	public void reset(int _level){
		level=_level;
		t=0;
		btnIndex=-1;
		drag=false;
		player.reset();
		nm.v.clear();
		nzm.v.clear();
		zm.v.clear();
		tm.v.clear();
	}
	public void render(Canvas g,Paint p){
		nm.render(g, p);
		zm.render(g, p, im);
		nzm.render(g, p, im);
		player.render(g, p, im);
		tm.render(g, p, im);
		p.setColor(Color.WHITE);
		p.setTextSize(24);
		g.drawText("Lives "+player.hp, 10, 30, p);
		for(int i=0;i<6;i++){
			g.drawBitmap(im[13+i], 10+i*78, 720, p);
			if(i>=2)g.drawText("x"+SelectScene.SX[ITEM[i-2]], 20+i*78, 712, p);
		}
	}
	public void upData(){
		if(btnIndex>=0)useBtn();
		t++;
		// Level 1 spawns every 24 ticks and level 3 every 12. The x position falls in [30, SW-31].
		if(t<BOSS_T && t%(30-level*6)==0)//关越高 敌机越多
			nm.create(0, 30+MC.ran.nextInt(MC.SW-60), -25, 0, 6);
		// The boss is added once, exactly at BOSS_T, centred at x 240 and above the top edge.
		if(t==BOSS_T)nm.v.add(new NB1(new Bitmap[]{im[11], im[12]}, 240, -154));
		player.upData(this);
		nm.upData();
		nzm.upData();
		zm.upData();
		tm.upData();
		// The loop runs backwards so that removing bullet i does not skip the next one. The break
		// lets a bullet hit at most one enemy. Fire bullets (type 5) deal 3 damage and all others
		// deal 1.
		for(int i=zm.v.size()-1;i>=0;i--){//主角子弹打敌机
			ZDManager.ZD z=zm.v.get(i);
			for(NPC n:nm.v)
				if(n.visible && n.isHit(z.x, z.y, z.type==5?3:1)){
					zm.v.remove(i);
					if(n.hp<=0)n.dead(this);
					break;
				}
		}
		// After a win (state 2) the player can no longer be hit.
		if(player.state!=0)return;
		for(ZDManager.ZD z:nzm.v)//敌人子弹打主角
			if(Math.abs(z.x-player.x)<20 && Math.abs(z.y-player.y)<25){
				hurt();
				return;
			}
		for(NPC n:nm.v)//撞上敌机
			if(n.visible && n.isHit(player.x, player.y, 10)){
				if(n.hp<=0)n.dead(this);
				hurt();
				return;
			}
	}
	void hurt(){
		if(player.itemT[0]>0)return;//护盾
		player.hp--;
		tm.create(1, player.x, player.y);
		MC.Vibrate(MID.mid, 300);
		// Clearing every enemy bullet stops the bullets that are still in place from hitting again
		// on the next tick.
		nzm.v.clear();
		// When the last life is lost the game switches to the over scene. Because state is still
		// 0, that scene shows the loss.
		if(player.hp<=0)MC.canvasIndex=40;
	}
	/*
	 * 底排按钮: 0暂停 1礼包 2炸弹 3护盾 4火力 5僚机
	 */
	void useBtn(){
		// btnIndex is cleared first so that each press acts only once.
		int i=btnIndex;
		btnIndex=-1;
		if(i==0)MC.canvasIndex=31;
		else if(i==1)MC.canvasIndex=33;
		else if(SelectScene.SX[ITEM[i-2]]>0){
			SelectScene.SX[ITEM[i-2]]--;
			Data.save();
			// Buttons 3, 4 and 5 set itemT 0, 1 and 2 (shield, fire and wingman) to 180 frames. If
			// the stock is 0, nothing happens.
			if(i>2)player.itemT[i-3]=180;//约10秒
			else{//炸弹: 敌人子弹全没, 敌机都受重伤
				nzm.v.clear();
				for(NPC n:nm.v){
					n.hp-=50;
					if(n.hp<=0 && n.visible)n.dead(this);
				}
			}
		}
	}
	public void touchDown(float x,float y){
		// Buttons are 70 pixels wide on a 78-pixel pitch starting at x 10, with y in (720, 790).
		// For example, x=201 gives (191)/78=2 and 191%78=35<70, which is the bomb button. Taps in
		// the 8-pixel gaps start a drag instead.
		int i=(int)(x-10)/78;
		if(y>720 && y<790 && x>10 && i<6 && (x-10)%78<70){
			btnIndex=i;
			MC.playSound(0);
		}
		else{
			drag=true;
			lx=x;
			ly=y;
		}
	}
	public void touchMove(float x,float y){
		if(!drag || player.state!=0)return;
		// The ship moves by the finger's change since the last point and is clamped to x in [30,
		// SW-30] and y in [40, 680].
		player.x=Math.max(30, Math.min(MC.SW-30, player.x+x-lx));
		player.y=Math.max(40, Math.min(680, player.y+y-ly));
		lx=x;
		ly=y;
	}
	public void touchUp(float x,float y){
		drag=false;
	}
}
