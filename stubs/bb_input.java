package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

// Stand-in for the engine's input module on Android: keys, touches, controllers, accelerometer and
// typed characters, fed by GameActivity's events. Hits and characters last one update. Written for
// this build.
class bb_input{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHit=new int[512];
	static int[] g_touchDown=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	static int g_touchHit;
	static int[] g_joyDevice=new int[4];
	static int g_joys;
	static int[] g_joyDown=new int[64];
	static int[] g_joyHit=new int[64];
	static float[] g_joyX=new float[4];
	static float[] g_joyY=new float[4];
	static float g_accelX;
	static float g_accelY;
	static StringBuilder g_chars=new StringBuilder();
	static int g_Reset(){
		g_keyDown=new int[512];
		g_touchDown=new int[10];
		g_joys=0;
		g_joyDown=new int[64];
		g_joyX=new float[4];
		g_joyY=new float[4];
		return g_EndUpdate();
	}
	static int g_EndUpdate(){
		g_keyHit=new int[512];
		g_joyHit=new int[64];
		g_touchHit=0;
		g_chars.setLength(0);
		return 0;
	}
	static int g_SetKey(int t_key,boolean t_down){
		if(t_down && g_keyDown[t_key]==0){
			g_keyHit[t_key]+=1;
		}
		g_keyDown[t_key]=t_down ? 1 : 0;
		return 0;
	}
	static int g_SetTouch(int t_id,boolean t_down,float t_x,float t_y){
		if(t_id==0 && t_down && g_touchDown[0]==0){
			g_touchHit+=1;
		}
		g_touchDown[t_id]=t_down ? 1 : 0;
		g_touchX[t_id]=t_x;
		g_touchY[t_id]=t_y;
		return 0;
	}
	static int g_Joy(int t_device){
		for(int t_joy=0;t_joy<g_joys;t_joy++){
			if(g_joyDevice[t_joy]==t_device){
				return t_joy;
			}
		}
		if(g_joys==4){
			return -1;
		}
		g_joyDevice[g_joys]=t_device;
		g_joys+=1;
		return g_joys-1;
	}
	static int g_SetJoyButton(int t_device,int t_button,boolean t_down){
		int t_joy=g_Joy(t_device);
		if(t_joy>-1){
			if(t_down && g_joyDown[t_joy*16+t_button]==0){
				g_joyHit[t_joy*16+t_button]+=1;
			}
			g_joyDown[t_joy*16+t_button]=t_down ? 1 : 0;
		}
		return 0;
	}
	static int g_SetJoyStick(int t_device,float t_x,float t_y){
		int t_joy=g_Joy(t_device);
		if(t_joy>-1){
			g_joyX[t_joy]=t_x;
			g_joyY[t_joy]=t_y;
		}
		return 0;
	}
	static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	static int g_KeyHit(int t_key){
		return g_keyHit[t_key];
	}
	static int g_TouchDown(int t_id){
		return g_touchDown[t_id];
	}
	static float g_TouchX(int t_id){
		return g_touchX[t_id];
	}
	static float g_TouchY(int t_id){
		return g_touchY[t_id];
	}
	static float g_MouseX(){
		return g_touchX[0];
	}
	static float g_MouseY(){
		return g_touchY[0];
	}
	/**
	 * Ignores t_button and reports touch 0 for every button, whereas the engine ties only the left
	 * mouse button to the first touch; g_MouseHit below does the same.
	 */
	static int g_MouseDown(int t_button){
		return g_touchDown[0];
	}
	static int g_MouseHit(int t_button){
		return g_touchHit;
	}
	static int g_JoyDown(int t_button,int t_joy){
		return g_joyDown[t_joy*16+t_button];
	}
	static int g_JoyHit(int t_button,int t_joy){
		return g_joyHit[t_joy*16+t_button];
	}
	/**
	 * Ignores t_stick, so both sticks read the one value stored per unit, whereas the engine's
	 * JoyX reads the left stick for index 0 and the right stick for index 1; g_JoyY below does the
	 * same.
	 */
	static float g_JoyX(int t_stick,int t_joy){
		return g_joyX[t_joy];
	}
	static float g_JoyY(int t_stick,int t_joy){
		return g_joyY[t_joy];
	}
	static float g_AccelX(){
		return g_accelX;
	}
	static float g_AccelY(){
		return g_accelY;
	}
	static int g_GetChar(){
		if(g_chars.length()==0){
			return 0;
		}
		int t_char=g_chars.charAt(0);
		g_chars.deleteCharAt(0);
		return t_char;
	}
	static int g_EnableKeyboard(){
		bb_app.g_view.requestFocus();
		((InputMethodManager)bb_app.g_activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(bb_app.g_view,0);
		return 0;
	}
	static int g_DisableKeyboard(){
		((InputMethodManager)bb_app.g_activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(bb_app.g_view.getWindowToken(),0);
		return 0;
	}
}
