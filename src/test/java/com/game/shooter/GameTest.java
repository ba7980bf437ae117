/*
 * Robolectric tests that drive Game through Host. Each test first starts level 1 from the menu.
 * Most tests then freeze MC's loop and call upData themselves so that ticks can be counted
 * exactly.
 */
package com.game.shooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;

public class GameTest extends Host {
	Game g;
	Player pl;
	@Before
	public void level(){
		startLevel(1);
		g=mc.game;
		pl=g.player;
	}
	@Test
	public void shipFiresByItselfAndFollowsADragOnScreen(){
		run(300);
		assertFalse(g.zm.v.isEmpty());
		freeze();
		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 150, 380);
		// From (240, 650), a drag from (100, 400) to (150, 380) moves the ship by +50 and -20, to
		// (290, 630).
		assertEquals(290, pl.x, 0.1);
		assertEquals(630, pl.y, 0.1);
		touch(MotionEvent.ACTION_MOVE, 900, 380);
		// 290+750 is clamped to SW-30, which is 450.
		assertEquals(450, pl.x, 0.1);
		touch(MotionEvent.ACTION_UP, 900, 380);
		touch(MotionEvent.ACTION_MOVE, 0, 380);
		// After the finger lifts, drag is false and the move is ignored.
		assertEquals(450, pl.x, 0.1);
	}
	@Test
	public void enemiesComeSoonerOnHigherLevelsAndFireAtTheShip(){
		freeze();
		g.reset(3);
		for(int i=0;i<12;i++)g.upData();
		// Level 3 spawns every 12 ticks, so one enemy appears at t=12. Level 1 spawns every 24
		// ticks, so none appears.
		assertEquals(1, g.nm.v.size());
		g.reset(1);
		for(int i=0;i<12;i++)g.upData();
		assertEquals(0, g.nm.v.size());
		g.nm.create(0, 240, 100, 0, 6);
		NPC n=g.nm.v.get(0);
		// Only this enemy is ticked, up to 200 times, until its 1-in-30 roll fires.
		for(int i=0;i<200 && g.nzm.v.isEmpty();i++)n.upData(g);
		ZDManager.ZD z=g.nzm.v.get(0);
		float y=z.y;
		g.nzm.upData();
		assertTrue(z.y>y);//朝下方的主角飞
		// A y value past SH+50 hides the enemy, so the manager drops it.
		n.y=MC.SH+60;
		g.nm.upData();
		assertFalse(g.nm.v.contains(n));
	}
	@Test
	public void aHitSpendsTheBulletAndAnEnemyAtZeroHpDies(){
		freeze();
		g.nm.create(0, 100, 300, 0, 0);
		NPC n=g.nm.v.get(0);
		g.zm.create1(4, 100, 320, 24, -90, 0);
		g.upData();
		// The bullet first moves 24 up to y 296, inside the enemy's box, which costs 1 hp (3
		// becomes 2) and uses up the bullet.
		assertEquals(2, n.hp);
		assertTrue(n.red);
		assertTrue(g.zm.v.isEmpty());
		n.hp=1;
		g.zm.create1(4, 100, 320, 24, -90, 0);
		g.upData();
		// With hp at 1, the hit takes it to 0, so dead() hides the enemy and spawns one explosion.
		// It leaves the list on the next tick.
		assertFalse(n.visible);
		assertEquals(1, g.tm.v.size());
		g.upData();
		assertFalse(g.nm.v.contains(n));
	}
	@Test
	public void bossComesFiresAndItsDeathWinsTheLevel(){
		freeze();
		pl.itemT[0]=1000;
		// A long shield keeps boss fire from costing lives, and setting t to BOSS_T-1 makes the
		// next tick bring in the boss.
		g.t=Game.BOSS_T-1;
		g.upData();
		NB1 b=(NB1)g.nm.v.get(g.nm.v.size()-1);
		for(int i=0;i<80;i++)g.upData();
		assertEquals(140, b.y, 0.1);
		assertTrue(g.nm.v.stream().anyMatch(n -> n.id==7));
		assertTrue(g.nzm.v.stream().anyMatch(z -> z.type==2));
		b.hp=1;
		g.nm.v.removeIf(n -> n!=b);
		g.zm.create1(4, 100, b.y+60, 24, -90, 0);//Boss在-60到240间摆
		g.upData();
		assertEquals(2, pl.state);
		// Restarting the loop lets the winning ship fly off and reach the over scene.
		mc.STOP=false;
		waitFor(40);
		assertTrue(mc.os.won());
		// (240, 490) is the over scene's menu button, and toMenu pauses the game music.
		tap(240, 490);
		waitFor(0);
		assertFalse(MC.gamemp.isPlaying());
	}
	@Test
	public void hitsCostALifeUnlessShieldedAndTheLastOneLoses(){
		freeze();
		pl.hp=2;
		pl.itemT[0]=5;
		// A speed-0 bullet sits on the ship. The 5 shield frames absorb the first hit.
		g.nzm.create1(1, pl.x, pl.y, 0, 90, 0);
		g.upData();
		assertEquals(2, pl.hp);
		pl.itemT[0]=0;
		g.upData();
		// The unshielded hit costs a life, clears enemy bullets and vibrates for 300 ms.
		assertEquals(1, pl.hp);
		assertTrue(g.nzm.v.isEmpty());
		assertEquals(300, shadowOf((Vibrator)mid.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// An enemy placed on the ship collides with it, takes the last life, and the scene becomes
		// the loss screen.
		g.nm.create(0, pl.x, pl.y, 0, 0);
		g.upData();
		assertEquals(0, pl.hp);
		assertEquals(40, MC.canvasIndex);
		assertFalse(mc.os.won());
	}
	@Test
	public void bottomButtonsPauseOpenGiftsAndUseItemsFromStock(){
		// These taps open the pause scene with button 0 and continue, then open the gift packs
		// with button 1 and close them (third row, 450 to 527).
		tap(45, 755);
		waitFor(31);
		tap(240, 340);
		waitFor(30);
		tap(123, 755);
		waitFor(33);
		tap(240, 460);
		waitFor(30);
		freeze();
		g.nzm.create1(1, 10, 10, 0, 90, 0);
		g.nm.create(0, 100, 100, 0, 0);
		// Each x value hits buttons 2 to 5. For example, (435-10)/78 is 5 with a remainder of 35.
		// Each press spends one of the 3 starting stock and saves 2.
		int[] x={201, 279, 357, 435};
		for(int i=0;i<4;i++){
			tap(x[i], 755);
			g.upData();
			assertEquals(2, SelectScene.SX[Game.ITEM[i]]);
			assertEquals(2, mid.getSharedPreferences("data", 0).getInt("sx"+Game.ITEM[i], 0));
		}
		// The bomb cleared the enemy bullets, and its 50 damage killed the enemy.
		assertTrue(g.nzm.v.isEmpty());
		assertTrue(g.nm.v.isEmpty());
		for(int i=0;i<3;i++)assertTrue(pl.itemT[i]>0);
		pl.itemT[2]=0;
		SelectScene.SX[7]=0;
		// With the wingman stock at 0, the button does nothing.
		tap(435, 755);
		g.upData();
		assertEquals(0, pl.itemT[2]);
		assertEquals(0, SelectScene.SX[7]);
	}
}
