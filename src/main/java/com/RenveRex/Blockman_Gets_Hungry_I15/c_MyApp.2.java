package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App
{
	int m_GameMode=0;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[bb_.g_MaxGames*10*5];
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_sprtup=0;
	// 15 floats per queued sprite or rectangle
	float[] m_sprt=new float[37500];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;

	/**
	 * Writes one '|'-separated record. It holds the 25 settings, then their checksum, then the 8
	 * badge words, then their checksum, then per game 20 scores followed by that game's checksum.
	 */
	public final int p_Save(){
		String saveData="";
		int checksum=0;
		m_n=0;
		while(m_n<=24){//for m_n=0 until 25
			saveData=saveData+String.valueOf(m_Set[m_n])+"|";
			// Each setting is weighted by its index, so m_Set[0] never affects the checksum. With
			// m_Set[1]=3 and m_Set[2]=5 the sum is 3*1+5*2=13.
			checksum+=m_Set[m_n]*m_n;
			m_n+=1;
		}
		saveData=saveData+String.valueOf(checksum)+"|";
		checksum=0;
		m_w=0;
		while(m_w<=7){//for m_w=0 until 8
			m_v=0;
			m_b=0;
			while(m_b<=31){//for m_b=0 until 32
				// Packs 32 badges per int, so 8 ints cover all 256 badges. Setting bit 31 makes
				// the stored value negative.
				m_v=m_v+((m_Badge[m_w*32+m_b]?1:0)<<m_b);
				m_b+=1;
			}
			saveData=saveData+String.valueOf(m_v)+"|";
			// A plain int sum, so it wraps on overflow instead of failing.
			checksum+=m_v;
			m_w+=1;
		}
		saveData=saveData+String.valueOf(checksum)+"|";
		checksum=0;
		m_g=0;
		// Only the first g_MaxGames*20 entries of m_High are written, although the array holds
		// g_MaxGames*50.
		while(m_g<=bb_.g_MaxGames-1){//for m_g=0 until g_MaxGames
			m_h=0;
			while(m_h<=9){//for m_h=0 until 10
				saveData=saveData+String.valueOf(m_High[m_g*10+m_h])+"|";
				// The first score of a pair sits at g*10+h and is weighted h+4. Its partner sits
				// g_MaxGames*10 further on and is weighted g+h+3. The checksum restarts for every
				// game.
				checksum+=m_High[m_g*10+m_h]*(m_h+4);
				saveData=saveData+String.valueOf(m_High[m_g*10+m_h+bb_.g_MaxGames*10])+"|";
				checksum+=m_High[m_g*10+m_h+bb_.g_MaxGames*10]*(m_g+m_h+3);
				m_h+=1;
			}
			saveData=saveData+String.valueOf(checksum)+"|";
			checksum=0;
			m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.debugLog(saveData);
		}
		bb_app.g_SaveState(saveData);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		// Modes 10 and above come back paused, with m_PausedIn at half of g_jscrh. Lower modes
		// clear all pause state.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/(float)2);
		}
		// The update rate is lowered to 5 while suspended and restored to 60 in p_OnResume.
		bb_app.g_SetUpdateRate(5);
		// Saves on every suspend so progress survives if the app is not resumed.
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/(float)2);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final float p_StickY(int fn,int joyNum){
		// A negative joyNum means no pad, so the axis reads as 0.
		if(joyNum>-1){
			return bb_input.g_JoyY(fn,joyNum);
		}
		return (float)0;
	}
	public final float p_StickX(int fn,int joyNum){
		if(joyNum>-1){
			return bb_input.g_JoyX(fn,joyNum);
		}
		return (float)0;
	}
	/**
	 * fn selects the action: 0, 3, 5 and 8 are directions, 10-15 are buttons and 99 is back. The
	 * result is 0 or 1, except where m_but is returned as stored. A joyNum below -1, an unknown fn
	 * or a g_iCadeControls other than 0 or 1 yields 0.
	 */
	public final int p_PlayKey(int fn,int stick,int joyNum){
		int result=0;
		if(joyNum>-1){
			if(bb_.g_iCadeControls==0){
				if(fn==0){
					// && binds tighter than ||, so stick==1 gates only the analog test. The 0.4
					// threshold ignores small stick movement.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,joyNum)!=0 || (p_StickY(0,joyNum) < -0.4f) && stick==1 || m_but[0]!=0){
						result=1;
					}
				}else{
					if(fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,joyNum)!=0 || (p_StickX(0,joyNum) < -0.4f) && stick==1 || m_but[3]!=0){
							result=1;
						}
					}else{
						if(fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,joyNum)!=0 || (p_StickX(0,joyNum) > 0.4f) && stick==1 || m_but[5]!=0){
								result=1;
							}
						}else{
							if(fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,joyNum)!=0 || (p_StickY(0,joyNum) > 0.4f) && stick==1 || m_but[8]!=0){
									result=1;
								}
							}else{
								if(fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,joyNum)!=0 || m_but[10]!=0){
										result=1;
									}
								}else{
									if(fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,joyNum)!=0 || m_but[11]!=0){
											result=1;
										}
									}else{
										if(fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,joyNum)!=0 || m_but[12]!=0){
												result=1;
											}
										}else{
											if(fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,joyNum)!=0 || m_but[13]!=0){
													result=1;
												}
											}else{
												if(fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,joyNum)!=0 || m_but[14]!=0){
														result=1;
													}
												}else{
													if(fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,joyNum)!=0 || m_but[15]!=0){
															result=1;
														}
													}else{
														if(fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,joyNum)!=0 || bb_input.g_JoyDown(7,joyNum)!=0 || bb_input.g_JoyDown(14,joyNum)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	result=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// When g_isOuya is 1, back depends only on m_but[19]
																	// and ignores keys and pads.
																	return m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The iCade mapping drops the letter keys accepted in the branch above.
			if(bb_.g_iCadeControls==1){
				if(fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,joyNum)!=0 || m_but[0]!=0){
						result=1;
					}
				}else{
					if(fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,joyNum)!=0 || m_but[3]!=0){
							result=1;
						}
					}else{
						if(fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,joyNum)!=0 || m_but[5]!=0){
								result=1;
							}
						}else{
							if(fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,joyNum)!=0 || m_but[8]!=0){
									result=1;
								}
							}else{
								if(fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,joyNum)!=0 || m_but[10]!=0){
										result=1;
									}
								}else{
									if(fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,joyNum)!=0 || m_but[11]!=0){
											result=1;
										}
									}else{
										if(fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,joyNum)!=0 || m_but[12]!=0){
												result=1;
											}
										}else{
											if(fn==13){
												if(bb_input.g_JoyDown(3,joyNum)!=0 || m_but[13]!=0){
													result=1;
												}
											}else{
												if(fn==14){
													if(bb_input.g_JoyDown(4,joyNum)!=0 || m_but[14]!=0){
														result=1;
													}
												}else{
													if(fn==15){
														if(bb_input.g_JoyDown(5,joyNum)!=0 || m_but[15]!=0){
															result=1;
														}
													}else{
														if(fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,joyNum)!=0 || bb_input.g_JoyDown(6,joyNum)!=0 || bb_input.g_JoyDown(14,joyNum)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																result=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(joyNum==-1){
			if(bb_.g_iCadeControls==0){
				if(fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						result=1;
					}
				}else{
					if(fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							result=1;
						}
					}else{
						if(fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								result=1;
							}
						}else{
							if(fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									result=1;
								}
							}else{
								if(fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										result=1;
									}
								}else{
									if(fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											result=1;
										}
									}else{
										if(fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												result=1;
											}
										}else{
											if(fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													result=1;
												}
											}else{
												if(fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														result=1;
													}
												}else{
													if(fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															result=1;
														}
													}else{
														if(fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	result=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						result=1;
					}
				}else{
					if(fn==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							result=1;
						}
					}else{
						if(fn==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								result=1;
							}
						}else{
							if(fn==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									result=1;
								}
							}else{
								if(fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										result=1;
									}
								}else{
									if(fn==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											result=1;
										}
									}else{
										if(fn==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												result=1;
											}
										}else{
											if(fn==13){
												// With no controller under iCade, buttons 13-15 come
												// only from on-screen input.
												return m_but[13];
											}else{
												if(fn==14){
													return m_but[14];
												}else{
													if(fn==15){
														return m_but[15];
													}else{
														if(fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																result=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	public final int p_ResetDraw(){
		// Colour channels run 0-255 and alpha runs 0-1.
		m_J_Scale_X=(float)1;
		m_J_Scale_Y=(float)1;
		m_J_Rot=(float)0;
		m_J_R=(float)255;
		m_J_G=(float)255;
		m_J_B=(float)255;
		m_J_A=(float)1;
		return 0;
	}
	/**
	 * Passing r of -3717 or lower keeps the previous clear colour. The draw state is reset either
	 * way, and the sprite queue is emptied.
	 */
	public final int p_CLS2D(float r,float g,float b,float a){
		if(r>-3717.0f){
			m_J_CLS_R=(float)(r);
			m_J_CLS_G=(float)(g);
			m_J_CLS_B=(float)(b);
			m_J_CLS_A=(float)(a);
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	public final int p_PlayKeyAll(int fn,int stick){
		int indexer=0;
		// Returns a count, not a flag. Keyboard keys and m_but are checked for every controller
		// number, so one held key alone adds 4.
		for(int controller=0;controller<=3;controller++){
			indexer+=p_PlayKey(fn,stick,controller);
		}
		return indexer;
	}
	public final int p_SetSize(float w,float h){
		m_J_Scale_X=(float)(w);
		m_J_Scale_Y=(float)(w);
		// An h of -3717 or lower gives a uniform scale of w on both axes.
		if(h>-3717.0f){
			m_J_Scale_Y=(float)(h);
		}
		return 0;
	}
	/**
	 * Queues one 15-float record: 0 image, 1 x, 2 y, 3 rotation, 4-5 scale, 6 frame, 7 alpha,
	 * 10-12 colour. Slots 8, 9 and 13-14 are not written, so they keep whatever was there. The
	 * buffer holds 37500/15 = 2500 records. Once it is full, further draws are dropped silently.
	 */
	public final int p_DrawImg(int img,float x,float y,float frame){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)img;
			m_sprt[m_sprtup+1]=(float)x;
			m_sprt[m_sprtup+2]=(float)y;
			m_sprt[m_sprtup+6]=(float)frame;
			m_sprt[m_sprtup+4]=(float)m_J_Scale_X;
			m_sprt[m_sprtup+5]=(float)m_J_Scale_Y;
			m_sprt[m_sprtup+3]=(float)m_J_Rot;
			m_sprt[m_sprtup+7]=(float)m_J_A;
			m_sprt[m_sprtup+10]=(float)m_J_R;
			m_sprt[m_sprtup+11]=(float)m_J_G;
			m_sprt[m_sprtup+12]=(float)m_J_B;
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float a){
		m_J_A=(float)(a);
		return 0;
	}
	public final int p_SetCol(float r,float g,float b,float a){
		m_J_R=(float)(r);
		m_J_G=(float)(g);
		m_J_B=(float)(b);
		// An a of -3717 or lower leaves the current alpha unchanged.
		if(a>-3717.0f){
			m_J_A=(float)(a);
		}
		return 0;
	}
	public final int p_Rect(float x,float y,float w,float h){
		if(m_sprtup<37485){
			// -3717 in the image slot marks a plain rectangle
			m_sprt[m_sprtup]=(float)-3717.0f;
			m_sprt[m_sprtup+1]=(float)x;
			m_sprt[m_sprtup+2]=(float)y;
			m_sprt[m_sprtup+6]=(float)0;
			// Width and height go in the scale slots, so whatever reads the queue must treat them
			// as size.
			m_sprt[m_sprtup+4]=(float)w;
			m_sprt[m_sprtup+5]=(float)h;
			m_sprt[m_sprtup+3]=(float)m_J_Rot;
			m_sprt[m_sprtup+7]=(float)m_J_A;
			m_sprt[m_sprtup+10]=(float)m_J_R;
			m_sprt[m_sprtup+11]=(float)m_J_G;
			m_sprt[m_sprtup+12]=(float)m_J_B;
			m_sprtup+=15;
		}
		return 0;
	}
}
