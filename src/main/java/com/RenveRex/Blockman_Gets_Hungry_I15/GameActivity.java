/*
 * onCreate sets up a View that only paints bb_graphics' last frame, hands the activity and view to
 * bb_app, then builds the game through bb_.bbMain. onResume and onPause start and stop both the
 * accelerometer and bb_app's frame loop. Key, touch and joystick events become bb_input calls, and
 * keys the game does not read are left to Android.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// The start: the Activity Android launches. It shows the game's view, creates the game, and hands
// its life, keys, touches, controllers and accelerometer to the engine layer.
public class GameActivity extends Activity implements SensorEventListener{
	// Android's key code, then the code the game reads.
	static final int[] g_Keys={KeyEvent.KEYCODE_DEL,8,KeyEvent.KEYCODE_ENTER,13,KeyEvent.KEYCODE_DPAD_CENTER,13,KeyEvent.KEYCODE_SHIFT_LEFT,16,KeyEvent.KEYCODE_SHIFT_RIGHT,16,KeyEvent.KEYCODE_CTRL_LEFT,17,KeyEvent.KEYCODE_CTRL_RIGHT,17,KeyEvent.KEYCODE_ESCAPE,27,KeyEvent.KEYCODE_SPACE,32,KeyEvent.KEYCODE_DPAD_LEFT,37,KeyEvent.KEYCODE_DPAD_UP,38,KeyEvent.KEYCODE_DPAD_RIGHT,39,KeyEvent.KEYCODE_DPAD_DOWN,40,KeyEvent.KEYCODE_FORWARD_DEL,46,KeyEvent.KEYCODE_F10,121,KeyEvent.KEYCODE_GRAVE,192,KeyEvent.KEYCODE_BACK,416};
	// A controller's key code, then the button number the game reads.
	static final int[] g_JoyButtons={KeyEvent.KEYCODE_BUTTON_A,0,KeyEvent.KEYCODE_BUTTON_B,1,KeyEvent.KEYCODE_BUTTON_X,2,KeyEvent.KEYCODE_BUTTON_Y,3,KeyEvent.KEYCODE_BUTTON_L1,4,KeyEvent.KEYCODE_BUTTON_R1,5,KeyEvent.KEYCODE_BUTTON_SELECT,6,KeyEvent.KEYCODE_BUTTON_START,7,KeyEvent.KEYCODE_DPAD_LEFT,8,KeyEvent.KEYCODE_DPAD_UP,9,KeyEvent.KEYCODE_DPAD_RIGHT,10,KeyEvent.KEYCODE_DPAD_DOWN,11,KeyEvent.KEYCODE_MENU,14};
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		// bb_app's loop renders into bb_graphics' bitmap and then invalidates this view, so onDraw
		// copies the newest frame.
		View t_view=new View(this){
			@Override
			protected void onDraw(Canvas t_canvas){
				bb_graphics.g_Show(t_canvas);
			}
		};
		setContentView(t_view);
		// g_Start must come first: it stores the activity and view that image, sound and save
		// loading go through.
		bb_app.g_Start(this,t_view);
		bb_.bbMain();
	}
	@Override
	protected void onPause(){
		super.onPause();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		bb_app.g_Suspend();
	}
	@Override
	protected void onResume(){
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(SENSOR_SERVICE);
		t_sensors.registerListener(this,t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
		bb_app.g_Resume();
	}
	@Override
	public void onSensorChanged(SensorEvent t_event){
		// Dividing by gravity gives tilt in g: 4.9 m/s² on x becomes 0.5.
		bb_input.g_accelX=t_event.values[0]/SensorManager.GRAVITY_EARTH;
		bb_input.g_accelY=t_event.values[1]/SensorManager.GRAVITY_EARTH;
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_event){
		// Back is in g_Keys, so the game, not Android, decides what it does; keys p_Key does not
		// take, such as volume, go to Activity's own handling.
		return p_Key(t_event,true) || super.onKeyDown(t_code,t_event);
	}
	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_event){
		return p_Key(t_event,false) || super.onKeyUp(t_code,t_event);
	}
	// Hands a key to bb_input as a controller button or a key; false when the game reads no such key.
	public final boolean p_Key(KeyEvent t_event,boolean t_down){
		int t_code=t_event.getKeyCode();
		// Text is queued even when the key is also reported below: 'a' appends a character and
		// sets key 65.
		if(t_down && t_event.getUnicodeChar()>0){
			bb_input.g_chars.append((char)t_event.getUnicodeChar());
		}
		// Buttons are checked first, so a gamepad's D-pad gives buttons 8 to 11 while a keyboard's
		// gives keys 37 to 40; gamepad keys not in g_JoyButtons fall through to the key tables.
		if(t_event.isFromSource(InputDevice.SOURCE_GAMEPAD) || t_event.isFromSource(InputDevice.SOURCE_JOYSTICK)){
			for(int t_n=0;t_n<g_JoyButtons.length;t_n+=2){
				if(g_JoyButtons[t_n]==t_code){
					bb_input.g_SetJoyButton(t_event.getDeviceId(),g_JoyButtons[t_n+1],t_down);
					return true;
				}
			}
		}
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			// Key codes A to Z are consecutive: KEYCODE_W is KEYCODE_A+22, giving 87, 'W'.
			bb_input.g_SetKey(65+t_code-KeyEvent.KEYCODE_A,t_down);
			return true;
		}
		for(int t_n=0;t_n<g_Keys.length;t_n+=2){
			if(g_Keys[t_n]==t_code){
				bb_input.g_SetKey(g_Keys[t_n+1],t_down);
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		for(int t_n=0;t_n<t_event.getPointerCount();t_n++){
			// && binds tighter than ||, so only for ACTION_POINTER_UP is a single pointer, the one
			// at the action index, released; the rest stay down.
			boolean t_up=t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_CANCEL || t_action==MotionEvent.ACTION_POINTER_UP && t_n==t_event.getActionIndex();
			// Pointer ids of 10 or more are skipped.
			if(t_event.getPointerId(t_n)<10){
				bb_input.g_SetTouch(t_event.getPointerId(t_n),!t_up,t_event.getX(t_n),t_event.getY(t_n));
			}
		}
		return true;
	}
	@Override
	public boolean onGenericMotionEvent(MotionEvent t_event){
		// Each event replaces that device's X and Y stick values.
		if(t_event.isFromSource(InputDevice.SOURCE_JOYSTICK)){
			bb_input.g_SetJoyStick(t_event.getDeviceId(),t_event.getAxisValue(MotionEvent.AXIS_X),t_event.getAxisValue(MotionEvent.AXIS_Y));
			return true;
		}
		return super.onGenericMotionEvent(t_event);
	}
}
