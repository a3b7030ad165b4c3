package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	// Ten best scores per game, followed by a block of the ten most recent scores per game.
	int[] m_High = new int[bb_.g_MaxGames * 10 * 5];
	int m_g = 0;
	int m_r = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	int m_m = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	int m_Dead = 0;
	int m_p = 0;
	int m_f = 0;
	// 128 particles of 10 floats each; slot 0 is the life counter, 0 meaning the particle is free.
	float[] m_Part = new float[1280];
	public final int p_GC_PostScore(int t_fn,int t_fs) {
		return 0;
	}
	public final int p_GC_Badges() {
		return 0;
	}
	public final int p_LoadMenu() {
		// GameType is counted from 1, so game 1 owns entries 0 to 9 of the best-score block.
		this.m_g = (this.m_GameType - 1) * 10;
		this.m_u = -1;
		for(this.m_n = 0;this.m_n <= 9;this.m_n = this.m_n + 1){
			// Takes the first entry the score strictly beats, so a tie keeps the older score above
			// it; u stays -1 if the score beats none.
			if(this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {
				this.m_u = this.m_n;
			}
		}
		if(this.m_u > -1) {
			// Shifts from the bottom up so no entry is overwritten before it is copied; the old
			// tenth score drops off.
			for(this.m_n = 9;this.m_n >= this.m_u + 1;this.m_n = this.m_n - 1){
				this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
			}
			this.m_High[this.m_g + this.m_u] = this.m_Score;
		}
		p_GC_PostScore(this.m_GameType,this.m_High[this.m_g]);
		p_GC_Badges();
		// The recent block is updated on every call, whether or not the score made the table.
		this.m_g = this.m_g + bb_.g_MaxGames * 10;
		// Newest score goes to entry 0 and the oldest of the ten is discarded.
		for(this.m_n = 9;this.m_n >= 1;this.m_n = this.m_n - 1){
			this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
		}
		this.m_High[this.m_g] = this.m_Score;
		p_Save();
		return 0;
	}
	public final int p_WaitStart(int t_fn) {
		p_CLS2D(40.0F,40.0F,80.0F,1.0F);
		// u is the smaller screen side, so both rings and the sun stay round and on screen in
		// either orientation.
		this.m_u = (int)bb_.g_jscrw;
		if(bb_.g_jscrh < bb_.g_jscrw) {
			this.m_u = (int)bb_.g_jscrh;
		}
		// Advances the spinner by 16 degrees each frame, matching the gap between its dots.
		this.m_wr = this.m_wr + 16;
		if(t_fn == 1) {
			// Eleven dots 16 degrees apart fade from clear to opaque, giving a trail; the light
			// ring runs 180 degrees behind the dark one drawn later.
			for(this.m_n = 0;this.m_n <= 10;this.m_n = this.m_n + 1){
				p_SetCol(250.0F,250.0F,250.0F,this.m_n / 10.0F);
				p_Oval(bb_.g_jscrw * 0.5F + (float)Math.sin((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,bb_.g_jscrh * 0.5F - (float)Math.cos((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,8.0F,8.0F);
			}
		}
		p_SetCol(255.0F,255.0F,0.0F,0.8F);
		p_Oval(bb_.g_jscrw * 0.5F,bb_.g_jscrh * 0.5F,this.m_u * 0.3F,this.m_u * 0.3F);
		p_SetCol(250.0F,160.0F,60.0F,0.7F);
		p_Rect(0.0F,bb_.g_jscrh * 0.4F,bb_.g_jscrw,bb_.g_jscrh * 0.2F);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw * 0.5F,bb_.g_jscrh * 0.48F,0.0F);
		if(t_fn == 1) {
			for(this.m_n = 0;this.m_n <= 10;this.m_n = this.m_n + 1){
				p_SetCol(50.0F,50.0F,50.0F,this.m_n / 10.0F);
				p_Oval(bb_.g_jscrw * 0.5F + (float)Math.sin((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,bb_.g_jscrh * 0.5F - (float)Math.cos((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,8.0F,8.0F);
			}
		}
		// A press in the middle of the screen starts the game.
		if(t_fn == 0 && this.m_mdAll2 > 0) {
			if(this.m_mx > bb_.g_jscrw * 0.25F && this.m_my > bb_.g_jscrh * 0.25F && this.m_mx < bb_.g_jscrw * 0.75F && this.m_my < bb_.g_jscrh * 0.75F) {
				this.m_mdis = 1;
				this.m_GameMode = 1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	public final int p_AddPart(float t_fx,float t_fy,int t_ft) {
		// Type 0 or 1 gives 3 particles, 2 to 5 give 12, 6 gives 24, and 7 or 8 give 2.
		this.m_p = 3;
		if(t_ft > 1) {
			this.m_p = 12;
		}
		if(t_ft == 7) {
			this.m_p = 2;
		}
		if(t_ft == 8) {
			this.m_p = 2;
		}
		if(t_ft == 6) {
			this.m_p = 24;
		}
		this.m_m = 1;
		while(this.m_m <= this.m_p){
			this.m_f = -1;
			// Keeps the last free slot found, so the highest free index is used first.
			for(this.m_n = 0;this.m_n <= 127;this.m_n = this.m_n + 1){
				if(this.m_Part[this.m_n * 10] == 0.0F) {
					this.m_f = this.m_n * 10;
				}
			}
			// When all 128 slots are in use, the particle is dropped, but the loop still runs its
			// remaining passes.
			if(this.m_f > -1) {
				// Setting life here marks the slot as taken, so the next pass of the loop finds a
				// different one.
				this.m_Part[this.m_f] = 90.0F;
				this.m_Part[this.m_f + 1] = bb_random.g_Rnd2(-8.0F,8.0F) + t_fx;
				this.m_Part[this.m_f + 2] = bb_random.g_Rnd2(-8.0F,8.0F) + t_fy;
				this.m_Part[this.m_f + 3] = bb_random.g_Rnd2(-1.0F,1.0F);
				this.m_Part[this.m_f + 4] = bb_random.g_Rnd2(2.0F,6.0F);
				this.m_Part[this.m_f + 6] = 255.0F;
				this.m_Part[this.m_f + 7] = 255.0F;
				this.m_Part[this.m_f + 8] = 80.0F;
				if(t_ft == 2) {
					this.m_Part[this.m_f + 6] = 255.0F;
					this.m_Part[this.m_f + 7] = 80.0F;
					this.m_Part[this.m_f + 8] = 80.0F;
				}
				if(t_ft == 3) {
					this.m_Part[this.m_f + 6] = 80.0F;
					this.m_Part[this.m_f + 7] = 255.0F;
					this.m_Part[this.m_f + 8] = 255.0F;
				}
				if(t_ft == 4) {
					this.m_Part[this.m_f + 6] = 255.0F;
					this.m_Part[this.m_f + 7] = 255.0F;
					this.m_Part[this.m_f + 8] = 80.0F;
				}
				if(t_ft == 5) {
					this.m_Part[this.m_f + 6] = 80.0F;
					this.m_Part[this.m_f + 7] = 255.0F;
					this.m_Part[this.m_f + 8] = 80.0F;
				}
				if(t_ft == 6) {
					this.m_Part[this.m_f + 6] = 80.0F;
					this.m_Part[this.m_f + 7] = 80.0F;
					this.m_Part[this.m_f + 8] = 255.0F;
				}
				if(t_ft == 7) {
					this.m_Part[this.m_f + 6] = 80.0F;
					this.m_Part[this.m_f + 7] = 80.0F;
					this.m_Part[this.m_f + 8] = 255.0F;
					// Vertical speed is flipped to between -6 and -2, sideways speed is zeroed,
					// and horizontal spread doubles to plus or minus 16.
					this.m_Part[this.m_f + 4] = bb_random.g_Rnd2(-6.0F,-2.0F);
					this.m_Part[this.m_f + 1] = this.m_Part[this.m_f + 1] + bb_random.g_Rnd2(-8.0F,8.0F);
					this.m_Part[this.m_f + 3] = 0.0F;
				}
				if(t_ft == 8) {
					// The two particles leave 180 degrees apart at speed 8; with Dead at 2 they
					// head off at 216 and 396, that is 36, degrees.
					this.m_r = this.m_Dead * 18 + this.m_m * 180;
					this.m_Part[this.m_f + 3] = (float)Math.sin(this.m_r * bb_std_lang.D2R) * 8.0F;
					this.m_Part[this.m_f + 4] = -(float)Math.cos(this.m_r * bb_std_lang.D2R) * 8.0F;
				}
			}
			this.m_m = this.m_m + 1;
		}
		return 0;
	}
	/**
	 * Each level is a 256-character string of 0s and 1s.
	 */
	public final String p_GetLev(int t_fn) {
		String t_out = "";
		int t_s = t_fn;
		if(t_s == 0) {
			t_out = "0000000001000000011101010001001001000101110101100001110100010000010000000111011001101011010001000000101000010001110110001101110100000010100000000111011000110110000100001010001001010111101010000100000000001010011110101110001001000010001110100001100010000000";
		}else if(t_s == 1) {
			t_out = "0000010000000000010101011010111001000000101010000110111010100010000000100010100001111010100010110000001011111000011101100000001001000000011011100001111101000000110100010101111000010100010000000100010101110110000101010000001001110101101010100000000000100000";
		}else if(t_s == 2) {
			t_out = "0000100000010000011000111100011000001001100100001011110110111101000001000010000001010001100010100101101111011010000010000001000001101011110101100010000000000100100011011011000110111000000111011000001111000001001011100111010001000100001000100001000110001000";
		}else if(t_s == 3) {
			t_out = "0000000100001000011111010100101000010001010110100100010101000010011111010101111000000001000000101101110110101000000100000010111001110111111010000100000000001011010111011110100000010001000010100111010101000010000001010101101001111101010010100000000001100000";
		}else if(t_s == 4) {
			t_out = "0001110000000000010010010110111001100011010001000100100000010001000111011011101101001000100100010110001011000100000011100001011001101000011100000010001101000110100010010001001011011101101110001000100000010010001000101100011001110110100100100000000000111000";
		}else if(t_s == 5) {
			t_out = "0000000000000000011111011011111001000101101000100001010000101000011101011010111001000000000000100101101111011010000100011000100011000100001000111101010110101011000100011000100001000100001000100101011111101010000100011000100001110101101011100000010000100000";
		}else if(t_s == 6) {
			t_out = "0000000000000000011110101110111001000010001000000101111110101010010100000000101001000111110110100111010000010000000101010100011001000101000101000110110111110101010000000000010100001110101100000110111010011110010000101100001001011000010110100000001100000000";
		}else if(t_s == 7) {
			t_out = "0000000010000000011101101011101000010010000000100101101010101110010000001010100001011110101000100000000010101110110111100000000000000000011110110111010100000000010001010111101000010101000000100111010101011010010000000100100001011101011011100000000100000000";
		}else if(t_s == 8) {
			t_out = "0001000110001000010001000010001001110101101011100100010000100010010111011011101001000000000000100111011111101110000000000000000011101110011101110000000110000000011111011011111001000001100000100101110110111010010100000000101001000111111000100001000000001000";
		}else if(t_s == 9) {
			t_out = "0000000001000000010111110101011001010001000100000101010101011101000001000100010101111110111100000100000000000110010110111101011001010010000100000001000011111010011110101000001000000010001110101011101110000000000000000010111001011101011000100000000100001000";
		}else if(t_s == 10) {
			t_out = "0000000110000000011011011010101000000100001010100111011011101000000001001000001001110101101111100001000100001000110111000110001111000110001110110001000010001000011111011010111001000001001000000001011101101110010101000010000001010101101101100000000110000000";
		}else{
			t_out = "0000000110000000011111011011111001000001100000100001110000111000010110011001101000000011110000000111100000011110010111111111101001000001100000100101110110111010000001000010000011110001100011110000011111100000011100000000111001000111111000100001000000001000";
		}
		return t_out;
	}
}
