/*
 * Each test launches a fresh GameActivity through Play, drives it with keys, taps or lifecycle
 * calls, and checks c_MyApp's fields or the save string held by bb_app.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start, quitting from the menu, the save, and coming back to a paused game.
@RunWith(RobolectricTestRunner.class)
public class AppTest{
	// Also the README's start command: the main menu's frame goes to target/screen.png.
	@Test
	public void startRunsTheLoaderToTheMainMenu() throws Exception{
		c_MyApp t_app=Play.menu();
		assertEquals(0,t_app.m_J_Loader);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(0,t_app.m_MenuIn);
		// The path is relative to the working directory, so the target folder must already exist.
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			bb_graphics.g_frame.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
	@Test
	public void backQuitsFromTheMenuButFirstClosesTheSidePanel(){
		c_MyApp t_app=Play.menu();
		Play.debugStats();
		assertEquals(1,t_app.m_BadgesOn);
		// The first Back only closes the panel; the second makes the game quit, which bb_app
		// answers by finishing the activity.
		Play.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0,t_app.m_BadgesOn);
		assertFalse(Play.g_controller.get().isFinishing());
		Play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Play.g_controller.get().isFinishing());
	}
	@Test
	public void saveComesBackOnTheNextLaunch(){
		c_MyApp t_app=Play.menu();
		t_app.m_High[0]=500;
		// With g_MaxGames at 3 this is index 31, the second entry of game 1's last-ten table.
		t_app.m_High[bb_.g_MaxGames*10+1]=70;
		t_app.m_Set[3]=7;
		t_app.m_Badge[31]=true;
		t_app.m_Badge[40]=true;
		// Destroying the activity does not clear shared preferences, so the next menu() reads back
		// what was saved.
		Play.g_controller.pause().stop().destroy();
		t_app=Play.menu();
		assertEquals(500,t_app.m_High[0]);
		assertEquals(70,t_app.m_High[bb_.g_MaxGames*10+1]);
		assertEquals(7,t_app.m_Set[3]);
		assertTrue(t_app.m_Badge[31]);
		assertTrue(t_app.m_Badge[40]);
	}
	@Test
	public void saveWithABadChecksumFallsBackToTheDefaults(){
		c_MyApp t_app=Play.menu();
		t_app.m_High[0]=500;
		t_app.m_Set[3]=7;
		t_app.m_Set[5]=0;
		t_app.m_Badge[40]=true;
		Play.g_controller.pause().stop().destroy();
		// A limit of -1 keeps trailing empty fields, so joining rebuilds a string with as many
		// fields as before.
		String[] t_fields=bb_app.g_LoadState().split("\\|",-1);
		// Fields 3 and 35 change without their checksums: settings and scores go back to defaults,
		// sound (m_Set[5]) back to 1, while the badge is kept.
		t_fields[3]="8";
		t_fields[35]="600";
		bb_app.g_SaveState(String.join("|",t_fields));
		t_app=Play.menu();
		assertEquals(0,t_app.m_Set[3]);
		assertEquals(1,t_app.m_Set[5]);
		assertEquals(0,t_app.m_High[0]);
		assertTrue(t_app.m_Badge[40]);
		// A save cut after the 25 settings, before their checksum, starts on the defaults too.
		Play.g_controller.pause().stop().destroy();
		bb_app.g_SaveState(String.join("|",Arrays.copyOf(t_fields,25)));
		t_app=Play.menu();
		assertEquals(0,t_app.m_Set[3]);
	}
	@Test
	public void leavingMidGameComesBackToThePauseMenu(){
		c_MyApp t_app=Play.menu();
		Play.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,t_app.m_GameMode);
		Play.g_controller.pause().stop();
		// Stopping and restarting mid-game comes back paused after one frame, still in game mode
		// 10.
		Play.g_controller.start().resume();
		Play.frames(1);
		assertEquals(1,t_app.m_Paused);
		assertEquals(10,t_app.m_GameMode);
	}
	// F10 turns debug mode on, and a second F10 turns it off.
	@Test
	public void f10TurnsDebugModeOnAndOff(){
		Play.menu();
		Play.key(KeyEvent.KEYCODE_F10);
		// g_DebugMode is static and outlives the activity, so the second F10 also leaves it at 0
		// for later tests.
		assertEquals(1,bb_.g_DebugMode);
		Play.key(KeyEvent.KEYCODE_F10);
		assertEquals(0,bb_.g_DebugMode);
	}
}
