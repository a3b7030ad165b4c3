package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.util.Log;
import java.util.regex.Pattern;

// Stand-in for the engine's language support: constants, log, the error that quits, and string
// helpers. Written for this build.
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	// Thrown by error(); the loop in bb_app ends the app on it.
	static class QuitException extends RuntimeException{
		QuitException(String t_message){
			super(t_message);
		}
	}
	static int debugLog(String t_message){
		Log.i("game",t_message);
		return 0;
	}
	static int error(String t_message){
		throw new QuitException(t_message);
	}
	static int length(String[] t_array){
		return t_array.length;
	}
	static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
	static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
}
