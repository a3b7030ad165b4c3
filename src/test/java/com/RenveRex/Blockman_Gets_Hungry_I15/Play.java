/*
 * All helpers share g_controller, the activity from the latest launch, and the c_MyApp found
 * through bb_app. Time only passes when a helper runs the paused main looper, so every input is
 * followed by at least one frame before the test reads state.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Test helper: drives GameActivity as Android would, frame by frame of Robolectric's clock.
class Play{
	static ActivityController<GameActivity> g_controller;
	static GameActivity launch(){
		g_controller=Robolectric.buildActivity(GameActivity.class).setup();
		return g_controller.get();
	}
	static c_MyApp app(){
		return (c_MyApp)bb_app.g_app;
	}
	static void frames(int t_frames){
		// bb_app posts its loop every 1000/60 = 16 ms, so 16 ms of looper time runs about one
		// update and render.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_frames*16L));
	}
	// Launches the game and runs the loader until the main menu has slid in.
	static c_MyApp menu(){
		launch();
		// 80 frames is about 1.3 s of game time.
		frames(80);
		return app();
	}
	static void key(int t_code){
		key(t_code,InputDevice.SOURCE_KEYBOARD);
	}
	// A press of that key from that source, such as a gamepad, on device 1.
	static void key(int t_code,int t_source){
		// Down and up are a frame apart so the game sees the press in one update and the release
		// in the next; the constructor's 1 is the device id.
		g_controller.get().dispatchKeyEvent(new KeyEvent(0,0,KeyEvent.ACTION_DOWN,t_code,0,0,1,0,0,t_source));
		frames(1);
		g_controller.get().dispatchKeyEvent(new KeyEvent(0,0,KeyEvent.ACTION_UP,t_code,0,0,1,0,0,t_source));
		frames(1);
	}
	// Starts the game selected on the menu and waits for the board to drop in.
	static c_MyApp game(){
		c_MyApp t_app=menu();
		key(KeyEvent.KEYCODE_ENTER);
		frames(70);
		return t_app;
	}
	// Where the last frame drew that frame of that image, in view pixels; null when it did not.
	static float[] drawn(int t_image,int t_frame){
		c_MyApp t_app=app();
		for(int t_n=0;t_n<t_app.m_sprtup;t_n+=15){
			if(t_app.m_sprt[t_n]==t_image && t_app.m_sprt[t_n+6]==t_frame){
				// Sprite coordinates are in game units; the scales turn them into view pixels to
				// tap.
				return new float[]{t_app.m_sprt[t_n+1]*t_app.m_scaleX,t_app.m_sprt[t_n+2]*t_app.m_scaleY};
			}
		}
		return null;
	}
	// On the menu: the first tap on the side panel gives it focus, the second opens Debug Stats.
	static void debugStats(){
		tap(400,100);
		tap(400,100);
	}
	static void touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		// A single pointer, id 0.
		g_controller.get().dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_x,t_y,0));
		frames(1);
	}
	static void tap(float t_x,float t_y){
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
	}
}
