/*
 * A missing asset gives null; playing null only stops the channel. Pan cuts the far side: pan 0.5
 * gives left 0.5, right 1.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import java.io.IOException;
import java.util.Arrays;

// Stand-in for the engine's audio module on Android: sounds from the assets played on 32
// channels through a SoundPool. Written for this build.
class bb_audio{
	static SoundPool g_pool=new SoundPool.Builder().setMaxStreams(32).build();
	static c_Sound[] g_channelSound=new c_Sound[32];
	static int[] g_channelStream=new int[32];
	static float[] g_channelVolume=new float[32];
	static{
		Arrays.fill(g_channelVolume,1.0f);
	}
	static float[] g_channelPan=new float[32];
	static c_Sound g_LoadSound(String t_path){
		try(AssetFileDescriptor t_file=bb_app.g_activity.getAssets().openFd(t_path)){
			return new c_Sound(g_pool.load(t_file,1));
		}catch(IOException t_missing){
			return null;
		}
	}
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		g_channelSound[t_channel]=t_sound;
		if(t_sound!=null){
			g_channelStream[t_channel]=g_pool.play(t_sound.m_id,1.0f,1.0f,0,(t_flags&1)!=0 ? -1 : 0,1.0f);
			g_SetChannelVolume(t_channel,g_channelVolume[t_channel]);
		}
		return 0;
	}
	static int g_StopChannel(int t_channel){
		g_pool.stop(g_channelStream[t_channel]);
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		g_pool.setRate(g_channelStream[t_channel],t_rate);
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		g_channelVolume[t_channel]=t_volume;
		float t_pan=g_channelPan[t_channel];
		g_pool.setVolume(g_channelStream[t_channel],t_volume*Math.min(1.0f,1.0f-t_pan),t_volume*Math.min(1.0f,1.0f+t_pan));
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		g_channelPan[t_channel]=t_pan;
		return g_SetChannelVolume(t_channel,g_channelVolume[t_channel]);
	}
}
