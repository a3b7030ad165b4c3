package com.RenveRex.Blockman_Gets_Hungry_I15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules that play rests on: a level's layout repeats, and numbers are padded for the panels.
@RunWith(RobolectricTestRunner.class)
public class RulesTest{
	static int[] tiles(c_MyApp t_app){
		int[] t_tiles=new int[400];
		for(int t_cell=0;t_cell<400;t_cell++){
			t_tiles[t_cell]=t_app.m_Grid[t_cell*10];
		}
		return t_tiles;
	}
	@Test
	public void eachLevelsLayoutRepeatsAndTheNextDiffers(){
		c_MyApp t_app=Play.game();
		int[] t_first=tiles(t_app);
		t_app.p_GetLevel();
		assertArrayEquals(t_first,tiles(t_app));
		t_app.m_Level=2;
		t_app.p_GetLevel();
		assertFalse(Arrays.equals(t_first,tiles(t_app)));
	}
	@Test
	public void numbersArePaddedOrCutToTheirWidth(){
		c_MyApp t_app=Play.menu();
		assertEquals("00042",t_app.p_rstr(42,5,"0"));
		assertEquals("4567",t_app.p_rstr(1234567,4,"0"));
	}
}
