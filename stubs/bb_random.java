package com.RenveRex.Blockman_Gets_Hungry_I15;

// Stand-in for the engine's random module: a linear congruential generator whose whole state is
// g_Seed, so a seed repeats its draws. Written for this build.
class bb_random{
	static int g_Seed=1234;
	static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (g_Seed>>>9)/8388608.0f;
	}
	static float g_Rnd2(float t_low,float t_high){
		return g_Rnd()*(t_high-t_low)+t_low;
	}
	static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
