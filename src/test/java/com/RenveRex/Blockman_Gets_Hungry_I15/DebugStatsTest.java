/*
 * Opens Debug Stats, reads the sprite list the last frame drew, and checks the panel's width and
 * text placement before and after Space closes it.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Debug Stats page widens the side panel over the screen, with its text inside.
@RunWith(RobolectricTestRunner.class)
public class DebugStatsTest{
	@Test
	public void pageSpansTheScreenWithItsStatsInsideThenCloses(){
		c_MyApp t_app=Play.menu();
		Play.debugStats();
		assertEquals(1,t_app.m_BadgesOn);
		Play.frames(30);
		assertEquals(bb_.g_jscrw,t_app.m_BarWide,0.01f);
		int t_glyphs=0;
		// Each drawn sprite takes 15 floats: image at 0, x at 1, y at 2, frame at 6; image 90
		// counts as a glyph here.
		for(int t_n=0;t_n<t_app.m_sprtup;t_n+=15){
			if(t_app.m_sprt[t_n]==90){
				t_glyphs+=1;
				assertTrue(t_app.m_sprt[t_n+1]>0 && t_app.m_sprt[t_n+1]<bb_.g_jscrw);
			}
		}
		assertTrue(t_glyphs>="Debug StatsEngineScreenFPS".length());
		Play.key(KeyEvent.KEYCODE_SPACE);
		assertEquals(0,t_app.m_BadgesOn);
		Play.frames(30);
		assertEquals(140.0f,t_app.m_BarWide,0.01f);
	}
}
