package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	final public int p_MouseIn(final float x, final float y, final float w, final float h){
		
		int returnValue=0;		
		for(int touchIndex=0; touchIndex<=9; touchIndex++){
			if(m_td[touchIndex]!=0){
				// Edges are exclusive; any one of the ten active touches inside returns 1.
				if(m_tx[touchIndex]>x && m_ty[touchIndex]>y){
					if(m_tx[touchIndex]<(x+w) && m_ty[touchIndex]<(y+h)){
						returnValue = 1;
					}
				}
			}	
		}		
		return returnValue;
	}
	
	final public int p_PlaySFX(final int sfx, final float rate, final float volume, final float pan){
		// Sound plays only when setting 5 is 1 or 2.
		if(m_Set[5] == 1 || m_Set[5] == 2){
			// Round-robins over channels 0 to 23, so after 23 the next sound takes channel 0, and
			// a channel is stopped before reuse.
			m_LChan += 1;
			m_LChan %= 24;
			if (m_LChan < 0){m_LChan = 0;}
			if (m_LChan > 31) {m_LChan = 0;}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[sfx],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],rate);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],volume);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],pan);
		}
		return 0;
	}
	
	final public int p_MouseIn_Centered(final float x, final float y, final float w, final float h){
		int returnValue=0;		
		for(int touchIndex=0; touchIndex<=9; touchIndex++){
			if(m_td[touchIndex]!=0){
				if(m_tx[touchIndex]>(x-w*0.5f) && m_ty[touchIndex]>(y-h*0.5f)){
					if(m_tx[touchIndex]<(w*0.5f+x) && m_ty[touchIndex]<(h*0.5f+y)){
						returnValue = 1;
					}
				}
			}	
		}		
		return returnValue;		
	}
	
	final public String p_rstr(final int number, final int length, final String replaceString){
		// Builds length+1 pad copies so the slice always has enough, e.g. (42,5,"0") gives
		// "00042"; longer numbers keep only their last length digits. Leaves m_n at length+1.
		String outputString = replaceString;
		m_n = 1;
		while (m_n <= length){
			outputString = outputString + replaceString;
			m_n += 1;
		}
		outputString = outputString + String.valueOf(number);
		outputString = bb_std_lang.slice(outputString,-1*length);
		return outputString;
	}
	
	/**
	 * Draws text one glyph per character along the rotated baseline, using the per-font advance at
	 * m_imgd[font*3] and line height at m_imgd[font*3+1].
	 */
	final public int p_Text(final float x, final float y, final String text, final float alignment, final float lineHeight){
		int position = 0;
		int lineCount = 0;
		int tempInt = 0;
		final float xFloat = lineHeight-1.0f;
		// Alignment shifts the start back along the baseline by alignment/2 of the text width,
		// e.g. advance 8, 5 characters, alignment 1 at rotation 0: x moves left by 16.
		float xOffset = x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X * (text.length()-1))*(alignment/2.0f);
		float yOffset = y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X * (text.length()-1))*(alignment/2.0f);
		final float startX = xOffset +(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(xFloat/2.0f);
		final float startY = yOffset -(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(xFloat/2.0f);
		xOffset = startX;
		yOffset = startY;
		if (m_J_Font == 91){
			m_J_R = 255.0f;
			m_J_G = 255.0f;
			m_J_B = 255.0f;
		}
		while(position<= text.length()-1){
			tempInt = text.charAt(position)-32;
			// a literal "\n" in the text starts a new line
			if ((int)text.charAt(position) == 92 && (int)text.charAt(position+1) == 110){
				position += 1;
				// -32 suppresses both drawing and advancing for the consumed "\n" pair; the new
				// line restarts from startX/startY offset by lineCount line heights.
				tempInt = -32;
				lineCount += 1;
				xOffset = startX+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y*lineCount);
				yOffset = startY-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y*lineCount);
			}
			// Space (0) advances without drawing; codes above 159 advance but draw nothing.
			if (tempInt > 0 && tempInt < 128){
				p_DrawImg(m_J_Font, xOffset, yOffset, tempInt);
			}
			if (tempInt > -32){
				xOffset += (float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X);
				yOffset -= (float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X);
			}
			position += 1;
		}
		return 0;
	}
	
	final public int p_SetRot(final float rot){
		// Stored negated; p_Text and p_Oval use this value.
		m_J_Rot = -rot;
		return 0;
	}
	
	final public int p_MouseIn_Radius(final float x, final float y, final float w, final float h){
		// The squared radius is the half-diagonal, so the circle encloses the w by h box, e.g.
		// w=6, h=8 gives 25, radius 5.
		final float halfWidth = w/2.0f;
		final float halfHeight = h/2.0f;
		// squared radius, compared against squared distances
		final float radius = halfWidth * halfWidth + halfHeight * halfHeight;
		int returnValue=0;		
		for(int touchIndex=0; touchIndex<=9; touchIndex++){
			if(m_td[touchIndex]!=0){
				if( (m_tx[touchIndex]-x)*(m_tx[touchIndex]-x) + (m_ty[touchIndex]-y)*(m_ty[touchIndex]-y) <= radius){
					returnValue = 1;
				}
			}	
		}		
		return returnValue;				
	}
	
	final public int p_Ink(final int inkNumber, final int shadeNumber){
		int tempInt = inkNumber;
		if (tempInt == 1){ p_SetCol(255.0f,80.0f,80.0f,1.0f);}
		else if (tempInt == 2){ p_SetCol(255.0f,180.0f,80.0f,1.0f);}
		else if (tempInt == 3){ p_SetCol(255.0f,255.0f,80.0f,1.0f);}
		else if (tempInt == 4){ p_SetCol(80.0f,255.0f,80.0f,1.0f);}
		else if (tempInt == 5){ p_SetCol(80.0f,255.0f,255.0f,1.0f);}
		else if (tempInt == 6){ p_SetCol(130.0f,130.0f,255.0f,1.0f);}
		else if (tempInt == 7){ p_SetCol(180.0f,80.0f,255.0f,1.0f);}
		else if (tempInt == 8){ p_SetCol(255.0f,80.0f,180.0f,1.0f);}
		else if (tempInt == 9){ p_SetCol(255.0f,255.0f,255.0f,1.0f);}
		else { p_SetCol(180.0f,180.0f,180.0f,1.0f);}
		// Shade 2 overwrites the base colour with a lighter variant.
		if (shadeNumber == 2){
			tempInt = inkNumber;
			if (tempInt == 1){ p_SetCol(255.0f,140.0f,140.0f,1.0f);}
			else if (tempInt == 2){ p_SetCol(255.0f,210.0f,140.0f,1.0f);}
			else if (tempInt == 3){ p_SetCol(255.0f,255.0f,140.0f,1.0f);}
			else if (tempInt == 4){ p_SetCol(140.0f,255.0f,140.0f,1.0f);}
			else if (tempInt == 5){ p_SetCol(140.0f,255.0f,255.0f,1.0f);}
			else if (tempInt == 6){ p_SetCol(180.0f,180.0f,255.0f,1.0f);}
			else if (tempInt == 7){ p_SetCol(210.0f,140.0f,255.0f,1.0f);}
			else if (tempInt == 8){ p_SetCol(255.0f,140.0f,210.0f,1.0f);}
			else if (tempInt == 9){ p_SetCol(255.0f,255.0f,255.0f,1.0f);}
			else { p_SetCol(180.0f,180.0f,180.0f,1.0f);}
		}
		return 0;
	}
	
	final public int p_Oval(final float x, final float y, final float w, final float h){
		// each queued sprite entry takes 15 floats
		if (m_sprtup < 37485){
			m_sprt[m_sprtup+0] = -3716.0f;
			m_sprt[m_sprtup+1] = x;
			m_sprt[m_sprtup+2] = y;
			m_sprt[m_sprtup+6] = 0.0f;
			m_sprt[m_sprtup+4] = w;
			m_sprt[m_sprtup+5] = h;
			m_sprt[m_sprtup+3] = m_J_Rot;
			m_sprt[m_sprtup+7] = m_J_A;
			m_sprt[m_sprtup+10] = m_J_R;
			m_sprt[m_sprtup+11] = m_J_G;
			m_sprt[m_sprtup+12] = m_J_B;
			m_sprtup += 15;
		}
		return 0;
	}
	
	int[] m_imgd = new int[300];
	int m_n = 0;
	int[] m_Set = new int[25];
	int[] m_chan = new int[33];
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Font = 0;
	int m_LChan = 0;
	c_Sound[] m_sfx = new c_Sound[100];
	
}
