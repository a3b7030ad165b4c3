/*
 * The first posted frame calls OnCreate and later ones OnUpdate, each followed by a render; the
 * next frame is posted 1000/g_rate ms later, and a QuitException finishes the activity.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

// Stand-in for the engine's app module on Android: device size, clock, update rate, saved state,
// and the loop on the main looper that drives c_App. Written for this build.
class bb_app{
	static Activity g_activity;
	static View g_view;
	static c_App g_app;
	static int g_rate=60;
	static boolean g_created;
	static boolean g_suspended;
	static final Runnable g_loop=new Runnable(){
		public void run(){
			g_Frame();
		}
	};
	static int g_Start(Activity t_activity,View t_view){
		g_activity=t_activity;
		g_view=t_view;
		g_created=false;
		g_suspended=false;
		bb_input.g_Reset();
		return 0;
	}
	static int g_Frame(){
		try{
			if(!g_created){
				g_created=true;
				g_app.p_OnCreate();
			}else{
				g_app.p_OnUpdate();
				bb_input.g_EndUpdate();
			}
			bb_graphics.g_BeginRender(g_DeviceWidth(),g_DeviceHeight());
			g_app.p_OnRender();
		}catch(bb_std_lang.QuitException t_quit){
			g_activity.finish();
			return 0;
		}
		g_view.invalidate();
		g_view.postDelayed(g_loop,1000/g_rate);
		return 0;
	}
	static int g_Suspend(){
		g_view.removeCallbacks(g_loop);
		if(g_created){
			g_suspended=true;
			g_app.p_OnSuspend();
		}
		return 0;
	}
	static int g_Resume(){
		if(g_suspended){
			g_suspended=false;
			g_app.p_OnResume();
		}
		g_view.removeCallbacks(g_loop);
		g_view.post(g_loop);
		return 0;
	}
	static int g_DeviceWidth(){
		if(g_view.getWidth()>0){
			return g_view.getWidth();
		}
		return g_activity.getResources().getDisplayMetrics().widthPixels;
	}
	static int g_DeviceHeight(){
		if(g_view.getHeight()>0){
			return g_view.getHeight();
		}
		return g_activity.getResources().getDisplayMetrics().heightPixels;
	}
	static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	static int g_SetUpdateRate(int t_hertz){
		g_rate=t_hertz;
		return 0;
	}
	static int g_SaveState(String t_state){
		g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
	static String g_LoadState(){
		return g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
}
