package com.RenveRex.Blockman_Gets_Hungry_I15;

// Stand-in for the engine's audio module class Sound: a sound loaded into the SoundPool. Written
// for this build.
class c_Sound{
	int m_id;
	c_Sound(int t_id){
		m_id=t_id;
	}
}
