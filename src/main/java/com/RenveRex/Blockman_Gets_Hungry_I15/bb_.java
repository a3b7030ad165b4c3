/*
 * Plain mutable statics that the game and the tests read and set during play; bbMain only
 * constructs c_MyApp, calls its initializer and returns 0.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

// The game's globals, with this build's values, and its main function.
class bb_{
	static int g_MaxGames=3;
	static int g_More=0;
	static int g_isOuya=0;
	static int g_iCadeControls=0;
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=0;
	static int g_DebugMode=0;
	static float g_overscan=0.0f;
	static float g_rawscrw=480.0f;
	static float g_rawscrh=320.0f;
	static float g_jscrw=0.0f;
	static float g_jscrh=0.0f;
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
