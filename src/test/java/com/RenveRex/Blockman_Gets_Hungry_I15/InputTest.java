/*
 * Tests steer the real game loop: they find food or a wall next to the player through m_Grid, send
 * keys, taps or stick moves through Play, then check the player's cell, the score, and the pause
 * and options state. Waits are counted in frames, so each check follows enough updates for slides
 * and steps to finish.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The menu, play, pause and options as a player works them with keys and touches.
@RunWith(RobolectricTestRunner.class)
public class InputTest{
	// Up, left, right, down: the step, the arrow key, the WASD key, the on-screen pad's frame.
	static final int[][] g_Ways={{0,-1,KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_W,1},{-1,0,KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_A,4},{1,0,KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_D,6},{0,1,KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_S,9}};
	static int tile(c_MyApp t_app,int[] t_way){
		// The board is 20 cells wide with 10 ints per cell, the first being the tile: from (3,4),
		// up reads ((4-1)*20+3)*10 = 630.
		return t_app.m_Grid[((t_app.m_py+t_way[1])*20+t_app.m_px+t_way[0])*10];
	}
	// The first way whose next cell holds food, or a wall.
	static int[] way(c_MyApp t_app,boolean t_food){
		for(int[] t_way : g_Ways){
			// 17 is food and 1 to 16 a wall; gives null when no neighbour matches.
			if(t_food ? tile(t_app,t_way)==17 : tile(t_app,t_way)>0 && tile(t_app,t_way)<17){
				return t_way;
			}
		}
		return null;
	}
	// Checks that the player ends one cell along the way, and that the food there was scored.
	static void stepped(c_MyApp t_app,int[] t_way,int t_x,int t_y,int t_score){
		Play.frames(10);
		assertEquals(t_x+t_way[0],t_app.m_px);
		assertEquals(t_y+t_way[1],t_app.m_py);
		assertTrue(t_app.m_Score>t_score);
	}
	// Tilts the joystick of device 1 for a frame.
	static void stick(float t_x,float t_y){
		// This form of obtain takes times, action, x, y, pressure, size, meta state, precisions,
		// device id and edge flags, so x and y become the stick of device 1.
		MotionEvent t_event=MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,t_x,t_y,0,0,0,0,0,1,0);
		t_event.setSource(InputDevice.SOURCE_JOYSTICK);
		Play.g_controller.get().dispatchGenericMotionEvent(t_event);
		Play.frames(1);
	}
	// A gamepad's D-pad turns the wheel and steps, A starts, Start pauses; the stick
	// steps only past 0.4.
	@Test
	public void controllerWorksTheMenuPlayAndPause(){
		c_MyApp t_app=Play.menu();
		// A gamepad D-pad reaches bb_input as joystick button 11, and the menu still turns.
		Play.key(KeyEvent.KEYCODE_DPAD_DOWN,InputDevice.SOURCE_GAMEPAD);
		assertEquals(1,t_app.m_MenuSelect);
		Play.frames(30);
		Play.key(KeyEvent.KEYCODE_BUTTON_A,InputDevice.SOURCE_GAMEPAD);
		assertEquals(10,t_app.m_GameMode);
		// The game type is the selection plus one.
		assertEquals(2,t_app.m_GameType);
		Play.frames(70);
		int t_x=t_app.m_px;
		int t_y=t_app.m_py;
		int[] t_way=way(t_app,true);
		Play.key(t_way[2],InputDevice.SOURCE_GAMEPAD);
		stepped(t_app,t_way,t_x,t_y,0);
		t_x=t_app.m_px;
		t_y=t_app.m_py;
		int t_score=t_app.m_Score;
		t_way=way(t_app,true);
		// 0.2 is below the stick's threshold, so the player stays put.
		stick(t_way[0]*0.2f,t_way[1]*0.2f);
		Play.frames(10);
		assertEquals(t_x,t_app.m_px);
		assertEquals(t_y,t_app.m_py);
		stick(t_way[0]*0.5f,t_way[1]*0.5f);
		// The 0.5 tilt is released before waiting, so stepped checks exactly one step.
		stick(0.0f,0.0f);
		stepped(t_app,t_way,t_x,t_y,t_score);
		Play.key(KeyEvent.KEYCODE_BUTTON_START,InputDevice.SOURCE_GAMEPAD);
		assertEquals(1,t_app.m_Paused);
	}
	// On the console build back is the controller's Menu button, which on the menu
	// switches to game mode 4.
	@Test
	public void consoleBackIsTheControllersMenuButton(){
		// g_isOuya is static; the finally block restores it so later tests run the normal build.
		bb_.g_isOuya=1;
		try{
			c_MyApp t_app=Play.menu();
			Play.key(KeyEvent.KEYCODE_MENU,InputDevice.SOURCE_GAMEPAD);
			assertEquals(4,t_app.m_GameMode);
		}finally{
			bb_.g_isOuya=0;
		}
	}
	@Test
	public void menuWheelTurnsAndStartsTheChosenGame(){
		c_MyApp t_app=Play.menu();
		Play.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1,t_app.m_MenuSelect);
		Play.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0,t_app.m_MenuSelect);
		Play.frames(30);
		// A 60-pixel upward drag spins the wheel; after 60 frames it has settled on a later item.
		Play.touch(MotionEvent.ACTION_DOWN,230,200);
		Play.touch(MotionEvent.ACTION_MOVE,230,170);
		Play.touch(MotionEvent.ACTION_MOVE,230,140);
		Play.touch(MotionEvent.ACTION_UP,230,140);
		Play.frames(60);
		assertTrue(t_app.m_MenuSelect>0);
		int t_other=t_app.m_MenuSelect==1 ? 2 : 1;
		// Where the last frame drew image 95 at frame t_other, the other item.
		float[] t_item=Play.drawn(95,t_other);
		Play.tap(t_item[0],t_item[1]);
		assertEquals(t_other,t_app.m_MenuSelect);
		Play.frames(60);
		t_item=Play.drawn(95,t_other);
		Play.touch(MotionEvent.ACTION_DOWN,t_item[0],t_item[1]);
		// Pressing the selected item gives mode 11; releasing it starts the game in mode 10.
		assertEquals(11,t_app.m_GameMode);
		Play.touch(MotionEvent.ACTION_UP,t_item[0],t_item[1]);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(t_other+1,t_app.m_GameType);
	}
	@Test
	public void playKeysStepOntoFoodButNotIntoWalls(){
		c_MyApp t_app=Play.game();
		int t_x=t_app.m_px;
		int t_y=t_app.m_py;
		int[] t_way=way(t_app,true);
		Play.key(t_way[2]);
		stepped(t_app,t_way,t_x,t_y,0);
		t_x=t_app.m_px;
		t_y=t_app.m_py;
		int t_score=t_app.m_Score;
		t_way=way(t_app,true);
		// The WASD key of the same way steps too.
		Play.key(t_way[3]);
		stepped(t_app,t_way,t_x,t_y,t_score);
		t_x=t_app.m_px;
		t_y=t_app.m_py;
		t_way=way(t_app,false);
		// A wall ahead leaves the player where they were.
		Play.key(t_way[2]);
		Play.frames(10);
		assertEquals(t_x,t_app.m_px);
		assertEquals(t_y,t_app.m_py);
	}
	@Test
	public void playTapsSwipesAndThePadStep(){
		c_MyApp t_app=Play.game();
		// One cell in view pixels: 16 game units times the board scale times the view scale.
		float t_cell=16.0f*t_app.m_GameScale*t_app.m_scaleX;
		int t_x=t_app.m_px;
		int t_y=t_app.m_py;
		int[] t_way=way(t_app,true);
		// A tap one cell from the player's drawn position steps that way.
		Play.tap(t_app.m_pdx*t_app.m_scaleX+t_way[0]*t_cell,t_app.m_pdy*t_app.m_scaleY+t_way[1]*t_cell);
		stepped(t_app,t_way,t_x,t_y,0);
		t_x=t_app.m_px;
		t_y=t_app.m_py;
		int t_score=t_app.m_Score;
		t_way=way(t_app,true);
		// A tap 100 view pixels off in that way also steps once.
		Play.touch(MotionEvent.ACTION_DOWN,t_app.m_pdx*t_app.m_scaleX+t_way[0]*100,t_app.m_pdy*t_app.m_scaleY+t_way[1]*100);
		Play.touch(MotionEvent.ACTION_UP,t_app.m_pdx*t_app.m_scaleX+t_way[0]*100,t_app.m_pdy*t_app.m_scaleY+t_way[1]*100);
		stepped(t_app,t_way,t_x,t_y,t_score);
		t_x=t_app.m_px;
		t_y=t_app.m_py;
		t_score=t_app.m_Score;
		t_way=way(t_app,true);
		// The on-screen pad button for the way is image 94, frame t_way[4].
		float[] t_button=Play.drawn(94,t_way[4]);
		Play.tap(t_button[0],t_button[1]);
		stepped(t_app,t_way,t_x,t_y,t_score);
	}
	@Test
	public void pauseMenuResumesOpensOptionsAndQuits(){
		c_MyApp t_app=Play.game();
		Play.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1,t_app.m_Paused);
		Play.frames(12);
		// The pause panel's left edge in view pixels, which moves with m_PausedIn as it slides.
		float t_left=(64.0f-(bb_.g_jscrh/2.0f-t_app.m_PausedIn))*t_app.m_scaleX;
		Play.tap(t_left,196*t_app.m_scaleY);
		Play.frames(12);
		assertEquals(0,t_app.m_Paused);
		Play.key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,t_app.m_Paused);
		Play.frames(12);
		Play.tap(t_left,196*t_app.m_scaleY);
		Play.frames(12);
		// The tap at the top-left corner pauses again.
		Play.tap(16*t_app.m_scaleX,16*t_app.m_scaleY);
		assertEquals(1,t_app.m_Paused);
		Play.frames(12);
		Play.tap(t_left,296*t_app.m_scaleY);
		assertEquals(1,t_app.m_OptionsOn);
		Play.frames(35);
		Play.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0,t_app.m_OptionsOn);
		Play.frames(35);
		// Quitting ends the game; afterwards the score is the first of this game type's last ten.
		Play.tap(t_left,96*t_app.m_scaleY);
		assertEquals(1,t_app.m_EndofGame);
		Play.frames(100);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(t_app.m_Score,t_app.m_High[bb_.g_MaxGames*10+(t_app.m_GameType-1)*10]);
	}
	@Test
	public void optionsCogOpensThemAndSoundFlips(){
		c_MyApp t_app=Play.menu();
		float[] t_cog=Play.drawn(95,8);
		Play.tap(t_cog[0],t_cog[1]);
		assertEquals(1,t_app.m_OptionsOn);
		Play.frames(35);
		// (200,140) is the Sound line; three taps leave it off.
		Play.tap(200*t_app.m_scaleX,140*t_app.m_scaleY);
		assertEquals(0,t_app.m_Set[5]);
		Play.tap(200*t_app.m_scaleX,140*t_app.m_scaleY);
		assertEquals(1,t_app.m_Set[5]);
		Play.tap(200*t_app.m_scaleX,140*t_app.m_scaleY);
		Play.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0,t_app.m_OptionsOn);
		// Field 5 of the save holds m_Set[5].
		assertEquals("0",bb_app.g_LoadState().split("\\|")[5]);
	}
}
