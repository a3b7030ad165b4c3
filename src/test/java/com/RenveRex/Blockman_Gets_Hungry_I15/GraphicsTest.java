/*
 * Checks a pixel of the rendered menu, the glyph records p_Text leaves, and that the screen size
 * picks the art level.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The frame is drawn, and every image the loader names loads at the device's size.
@RunWith(RobolectricTestRunner.class)
public class GraphicsTest{
	static final int[] g_Loaded={1,2,80,85,90,91,92,93,94,95,96,97,98,99};
	@Test
	public void menuFrameHoldsTheSidePanel(){
		// At the default screen size, (400,150) lies on the side panel.
		Play.menu();
		// The panel is black at alpha 0.45 over the white placeholder art: 255*0.55 = 140.
		int t_pixel=bb_graphics.g_frame.getPixel(400,150);
		assertEquals(140,Color.red(t_pixel),2);
		assertEquals(140,Color.green(t_pixel),2);
		assertEquals(140,Color.blue(t_pixel),2);
	}
	// A backslash that ends the text is drawn as its glyph, 92-32.
	@Test
	public void textEndingInABackslashDrawsIt(){
		c_MyApp t_app=Play.menu();
		int t_up=t_app.m_sprtup;
		t_app.p_Text(0.0f,0.0f,"a\\",0.0f,0.0f);
		// Two characters give two sprite records of 15 floats each; t_up+21 is field 6, the frame,
		// of the second.
		assertEquals(t_up+30,t_app.m_sprtup);
		assertEquals(60.0f,t_app.m_sprt[t_up+21],0.0f);
	}
	// Launches on the configured screen: every image loads at the given retina level.
	static void loadsAll(int t_retina){
		c_MyApp t_app=Play.menu();
		assertEquals(t_retina,t_app.m_J_Retina);
		for(int t_image : g_Loaded){
			assertNotNull("image "+t_image,t_app.m_img[t_image]);
		}
	}
	/**
	 * At mdpi a dp is one pixel, so this screen is 800 wide, over 630, and level 2 loads; the
	 * next, 1280 over 1230, gives 4.
	 */
	@Test
	@Config(qualifiers="w800dp-h480dp-mdpi")
	public void screensOver630LoadTheHdArt(){
		loadsAll(2);
	}
	@Test
	@Config(qualifiers="w1280dp-h720dp-mdpi")
	public void screensOver1230LoadTheHd2Art(){
		loadsAll(4);
	}
}
