/*
 * Robolectric tests of purchases. Each buy taps a button, expects MC's loop to be stopped while
 * the purchase dialog shows, answers the dialog, and expects the loop to run again. Stock changes
 * only after setPaid(true).
 */
package com.game.shooter;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends Host {
	/* taps a buy button and answers the purchase dialog */
	void buy(float x,float y,int button){
		tap(x, y);
		assertTrue(mc.STOP);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		run(200);
		assertFalse(mc.STOP);
	}
	@Test
	public void pauseMenuLeavesTheGameForTheMenu(){
		startLevel(1);
		tap(45, 755);
		waitFor(31);
		// y 440 is the pause scene's menu button (400 to 477).
		tap(240, 440);
		waitFor(0);
		assertFalse(MC.gamemp.isPlaying());
		assertTrue(MC.menump.isPlaying());
	}
	@Test
	public void shopGrantsOnlyWhatIsPaidAndKeepsIt(){
		tap(240, 290);
		waitFor(10);
		tap(240, 540);
		waitFor(32);
		// Neither the cancelled purchase nor the unpaid confirmed one changes the fire stock of 3.
		buy(240, 170, DialogInterface.BUTTON_NEGATIVE);
		buy(240, 170, DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("失败"));
		assertEquals(3, SelectScene.SX[6]);
		GameInterface.setPaid(true);
		buy(240, 170, DialogInterface.BUTTON_POSITIVE);
		// y 170 is shop button 0 (fire, SX[6]) and y 570 is button 4 (lives, SX[0]). Their stocks
		// of 3 become 11 and 4.
		buy(240, 570, DialogInterface.BUTTON_POSITIVE);
		assertEquals(11, SelectScene.SX[6]);
		assertEquals(4, SelectScene.SX[0]);
		tap(240, 660);
		waitFor(10);
		SelectScene.SX[6]=0;
		freeze();
		// A new MID loads the saved stock, replacing the 0 held in memory with the saved 11.
		Robolectric.buildActivity(MID.class).setup();//新的MID从存档读
		assertEquals(11, SelectScene.SX[6]);
	}
	@Test
	public void giftPacksGrantTheirOwnAmounts(){
		startLevel(1);
		GameInterface.setPaid(true);
		tap(123, 755);
		waitFor(33);
		// Gift button 0 (250 to 327) buys pack 6 for +20 and button 1 buys pack 7 for +5, so each
		// item slot goes from 3 to 28.
		buy(240, 290, DialogInterface.BUTTON_POSITIVE);
		waitFor(30);
		tap(123, 755);
		waitFor(33);
		buy(240, 390, DialogInterface.BUTTON_POSITIVE);
		waitFor(30);
		for(int k:Game.ITEM)assertEquals(28, SelectScene.SX[k]);
	}
	@Test
	public void reviveOnlyAfterPayment(){
		startLevel(1);
		freeze();
		mc.game.player.hp=1;
		// A still bullet on a ship with 1 life ends the level.
		mc.game.nzm.create1(1, mc.game.player.x, mc.game.player.y, 0, 90, 0);
		mc.game.upData();
		assertEquals(40, MC.canvasIndex);
		mc.STOP=false;
		// y 390 is the revive button (350 to 427). Unpaid, the game stays on the over scene. Paid,
		// it returns to the game with lives from SX[0], which is 3.
		buy(240, 390, DialogInterface.BUTTON_POSITIVE);
		run(200);
		assertEquals(40, MC.canvasIndex);
		GameInterface.setPaid(true);
		buy(240, 390, DialogInterface.BUTTON_POSITIVE);
		waitFor(30);
		assertEquals(3, mc.game.player.hp);
	}
}
