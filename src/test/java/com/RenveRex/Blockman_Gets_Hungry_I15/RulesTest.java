/*
 * Tests reach into c_MyApp's fields to set up a situation, such as a walled-in player or a given
 * score, then let frames run and check lives, level, tables and the save.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules that play rests on: a level's layout repeats, and numbers are padded for the panels.
@RunWith(RobolectricTestRunner.class)
public class RulesTest{
	static int[] tiles(c_MyApp t_app){
		int[] t_tiles=new int[400];
		for(int t_cell=0;t_cell<400;t_cell++){
			// The first int of each of the 20 by 20 cells is its tile.
			t_tiles[t_cell]=t_app.m_Grid[t_cell*10];
		}
		return t_tiles;
	}
	// Walls the player in on all four sides through the game's grid.
	static void boxIn(c_MyApp t_app){
		for(int[] t_way : InputTest.g_Ways){
			// 1 is a wall tile, so the player cannot move.
			t_app.m_Grid[((t_app.m_py+t_way[1])*20+t_app.m_px+t_way[0])*10]=1;
		}
	}
	// Boxed in with the goal unmet, a life is lost and the level is built again; with
	// the goal met, the bonus is paid into the score and the next level begins.
	@Test
	public void boxedInDiesBeforeTheGoalAndEndsTheLevelAfterIt(){
		c_MyApp t_app=Play.game();
		int[] t_first=tiles(t_app);
		// With a target of 5 the goal is unmet when the player is boxed in.
		t_app.m_Target=5;
		boxIn(t_app);
		Play.frames(200);
		assertEquals(2,t_app.m_Lives);
		assertEquals(1,t_app.m_Level);
		// The rebuilt level matches the first, tile for tile.
		assertArrayEquals(t_first,tiles(t_app));
		int t_score=t_app.m_Score;
		// A target below zero counts as met.
		t_app.m_Target=-3;
		boxIn(t_app);
		Play.frames(200);
		assertEquals(0,t_app.m_BonusGets);
		// 15 is the bonus this test expects; m_BonusGets is back to 0 once it is paid.
		assertEquals(t_score+15,t_app.m_Score);
		assertEquals(2,t_app.m_Level);
		assertEquals(2,t_app.m_Lives);
	}
	// A game lost at 450 goes second in its top ten, whose tenth drops off, and first in
	// its last ten; the save holds both.
	@Test
	public void gameOverPutsTheScoreInTheTablesAndTheSave(){
		c_MyApp t_app=Play.game();
		for(int t_n=0;t_n<10;t_n++){
			// Integer division gives 500, 250, 166, 125, 100, 83, 71, 62, 55, 50; the last-ten
			// table holds 1 to 10.
			t_app.m_High[t_n]=500/(t_n+1);
			t_app.m_High[bb_.g_MaxGames*10+t_n]=t_n+1;
		}
		t_app.m_Score=450;
		// One life left, so this loss ends the game.
		t_app.m_Lives=1;
		t_app.m_Target=5;
		boxIn(t_app);
		Play.frames(250);
		assertEquals(1,t_app.m_GameMode);
		// 450 goes in second and 50 drops off the end.
		assertArrayEquals(new int[]{500,450,250,166,125,100,83,71,62,55},Arrays.copyOfRange(t_app.m_High,0,10));
		// 450 enters at the front, pushing 10 out.
		assertArrayEquals(new int[]{450,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(t_app.m_High,bb_.g_MaxGames*10,bb_.g_MaxGames*10+10));
		String[] t_fields=bb_app.g_LoadState().split("\\|");
		assertEquals("450",t_fields[36]);
		assertEquals("450",t_fields[37]);
		assertEquals("55",t_fields[53]);
	}
	@Test
	public void eachLevelsLayoutRepeatsAndTheNextDiffers(){
		c_MyApp t_app=Play.game();
		int[] t_first=tiles(t_app);
		// Building level 1 again gives the same layout, so it does not vary between builds of one
		// level.
		t_app.p_GetLevel();
		assertArrayEquals(t_first,tiles(t_app));
		t_app.m_Level=2;
		t_app.p_GetLevel();
		assertFalse(Arrays.equals(t_first,tiles(t_app)));
	}
	// While game 3's board drops in, each item's glow (image 1, frame 48) is drawn on its
	// item (frames 25 to 28), at most one step of the drop (20) below it, the step taken between.
	@Test
	public void eachGlowIsDrawnOnItsItemWhileTheBoardDropsIn(){
		c_MyApp t_app=Play.menu();
		// Two steps down select item 2, game type 3.
		Play.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Play.frames(30);
		Play.key(KeyEvent.KEYCODE_DPAD_DOWN);
		Play.frames(30);
		Play.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(3,t_app.m_GameType);
		int t_glows=0;
		for(int t_frame=0;t_frame<30;t_frame++){
			Play.frames(1);
			for(int t_n=0;t_n<t_app.m_sprtup;t_n+=15){
				if(t_app.m_sprt[t_n]==1 && t_app.m_sprt[t_n+6]==48){
					t_glows+=1;
					boolean t_on=false;
					for(int t_m=0;t_m<t_app.m_sprtup;t_m+=15){
						// Glow y minus item y; the glow may trail the falling item by up to one
						// 20-unit step.
						float t_below=t_app.m_sprt[t_n+2]-t_app.m_sprt[t_m+2];
						t_on|=t_app.m_sprt[t_m]==1 && t_app.m_sprt[t_m+6]>24 && t_app.m_sprt[t_m+6]<29 && t_app.m_sprt[t_m+1]==t_app.m_sprt[t_n+1] && t_below>=0 && t_below<=20;
					}
					assertTrue("glow at frame "+t_frame,t_on);
				}
			}
		}
		assertTrue(t_glows>0);
	}
	@Test
	public void numbersArePaddedOrCutToTheirWidth(){
		c_MyApp t_app=Play.menu();
		assertEquals("00042",t_app.p_rstr(42,5,"0"));
		// Too long for width 4, 1234567 keeps its last four digits.
		assertEquals("4567",t_app.p_rstr(1234567,4,"0"));
	}
}
