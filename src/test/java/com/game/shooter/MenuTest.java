/*
 * Robolectric tests of the main menu and the scene switches it starts. They tap Host's 480x800
 * logical points and wait for MC.canvasIndex.
 */
package com.game.shooter;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends Host {
	@Test
	public void soundIconTurnsMenuMusicOffAndOn(){
		assertTrue(MC.menump.isPlaying());
		tap(440, 750);
		assertFalse(MC.isSound);
		assertFalse(MC.menump.isPlaying());
		tap(240, 390);//帮助再回来: 关了声音, 菜单音乐不再响
		waitFor(1);
		tap(10, 10);
		waitFor(0);
		assertFalse(MC.menump.isPlaying());
		tap(440, 750);
		assertTrue(MC.menump.isPlaying());
	}
	@Test
	public void tapOutsideEveryButtonChangesNothing(){
		tap(60, 290);
		tap(240, 340);
		run(300);
		assertEquals(0, MC.canvasIndex);
		assertTrue(MC.isSound);
	}
	@Test
	public void helpAndAboutShowAPictureUntilATap(){
		tap(240, 390);
		waitFor(1);
		// The help picture fills the screen height, and the menu's background is dropped while
		// help shows.
		assertEquals(MC.SH, mc.hs.im.getHeight());
		assertNull(mc.menu.bgIm);
		tap(100, 100);
		waitFor(0);
		// HelpScene.upData released its picture on the way back.
		assertNull(mc.hs.im);
		tap(240, 490);
		waitFor(2);
		assertEquals(MC.SH, mc.gy.im.getHeight());
		tap(100, 100);
		waitFor(0);
		assertNotNull(mc.menu.bgIm);
	}
	@Test
	public void moreGamesSaysThePortalIsNotThere(){
		tap(240, 590);
		run(300);
		assertEquals("The game portal is not available", ShadowToast.getTextOfLatestToast());
	}
	@Test
	public void exitAndBackAskAndCancelKeepsTheGame(){
		tap(240, 690);
		run(300);
		AlertDialog d=ShadowAlertDialog.getLatestAlertDialog();
		// Cancel closes the exit dialog without finishing the activity. The back key then opens a
		// new dialog.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(100);
		assertFalse(d.isShowing());
		mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(mid.isFinishing());
		tap(240, 290);
		waitFor(10);
	}
	@Test
	public void homeAndResumeStopAndRestartTheScenesMusic(){
		// Pausing the activity stops MC's loop and the music, and resuming restarts both for
		// whichever scene is current.
		ac.pause();
		assertTrue(mc.STOP);
		assertFalse(MC.menump.isPlaying());
		ac.resume();
		assertFalse(mc.STOP);
		assertTrue(MC.menump.isPlaying());
		startLevel(1);
		ac.pause();
		assertFalse(MC.gamemp.isPlaying());
		ac.resume();
		assertTrue(MC.gamemp.isPlaying());
	}
	@Test
	public void levelSelectLeadsToShopMenuAndThroughLoadingToTheLevel(){
		tap(240, 290);
		waitFor(10);
		// y 540 is select button 3 (500 to 577), the shop. The background's y is recorded first to
		// show that the background still scrolls there.
		int y=mc.bg.y;
		tap(240, 540);
		waitFor(32);
		assertNotEquals(y, mc.bg.y);//背景在滚
		// Shop back is button 5 at 630 to 707. Select back is button 4 at 600 to 677.
		tap(240, 660);
		waitFor(10);
		tap(240, 640);
		waitFor(0);
		// startLevel(3) taps y 440, select button 2, which sets level 3.
		startLevel(3);
		assertEquals(3, mc.game.level);
		assertFalse(MC.menump.isPlaying());
		assertTrue(MC.gamemp.isPlaying());
	}
}
