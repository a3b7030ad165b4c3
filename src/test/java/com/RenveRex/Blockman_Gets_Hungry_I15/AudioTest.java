/*
 * Checks which sound the game last placed on a channel as a player moves through the menu and eats
 * food, with sound on and off.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Sound effects follow play on their channels, and "Sound : Off" silences them.
@RunWith(RobolectricTestRunner.class)
public class AudioTest{
	static c_Sound last(c_MyApp t_app){
		// m_chan[m_LChan] is the channel the game used last; bb_audio records the sound played on
		// each.
		return bb_audio.g_channelSound[t_app.m_chan[t_app.m_LChan]];
	}
	@Test
	public void soundsFollowPlayUnlessSoundIsOff(){
		c_MyApp t_app=Play.menu();
		assertNotNull(t_app.m_sfx[99]);
		Play.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertSame(t_app.m_sfx[99],last(t_app));
		t_app.m_Set[5]=0;
		int t_channel=t_app.m_LChan;
		Play.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0,t_app.m_MenuSelect);
		// With sound off the selection still moves but no new channel is used.
		assertEquals(t_channel,t_app.m_LChan);
		t_app.m_Set[5]=1;
		Play.key(KeyEvent.KEYCODE_ENTER);
		Play.frames(70);
		int[] t_way=InputTest.way(t_app,true);
		Play.key(t_way[2]);
		// Waits at most 20 frames for the first food to score.
		for(int t_frame=0;t_frame<20 && t_app.m_Score==0;t_frame++){
			Play.frames(1);
		}
		assertTrue(last(t_app)==t_app.m_sfx[4] || last(t_app)==t_app.m_sfx[5]);
	}
}
