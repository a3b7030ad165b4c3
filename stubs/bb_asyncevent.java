/*
 * Every call returns 0 and does nothing.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

// Stand-in for the engine's async event module: the game starts no async work, so there is nothing
// to dispatch. Written for this build.
class bb_asyncevent{
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
