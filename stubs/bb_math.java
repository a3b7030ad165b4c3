package com.RenveRex.Blockman_Gets_Hungry_I15;

// Stand-in for the engine's math module: the absolute values the game calls. Written for this build.
class bb_math{
	static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
