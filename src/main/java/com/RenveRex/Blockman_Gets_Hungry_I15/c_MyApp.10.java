package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	int m_GameMode=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_Orientation=0;
	int m_a=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_BadgesOn=0;
	int m_OptionsOn=0;
	int m_x=0;
	float m_GameScale=.0f;
	int m_EndofGame=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final String p_BadgeID(int t_fn){
		int fn=t_fn;
		if(fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		// Only slots 0 to 12 are shown, although both arrays hold 15.
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]++;
				// slide the badge panel in from the left, then back out near the end of its display time
				m_x=-m_w+m_BadgeTick[m_b]*16;
				// The panel is 160 wide and moves 16 per tick, so it is fully in after 10 ticks.
				// From tick 231 it slides back out, e.g. tick 235 gives -160+5*16 = -80, and the
				// slot is freed after tick 240.
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				// Slot b sits (b+1)*34 above the bottom edge: 32 high plus a 2 pixel gap, stacking
				// upward.
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),m_BadgeGet[m_b]);
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
		m_but[19]=bb_input.g_KeyHit(416);
		if(bb_input.g_KeyHit(432) != 0){
			bb_std_lang.error("");
		}
		if(bb_input.g_KeyHit(121) != 0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		// Skips the rate update when no millisecond has passed, avoiding a division by zero. A 20
		// ms frame gives 50.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		// Smoothed rate keeps nine tenths of the old value, e.g. old 40 and new 50 give
		// (360+50)/10 = 41.
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		m_mx=(int)((bb_input.g_MouseX()/m_scaleX));
		m_my=(int)((bb_input.g_MouseY()/m_scaleY));
		// On a fresh press the previous position is set to the current one, so the first frame's
		// drag delta is zero.
		if(m_md==0 && bb_input.g_MouseDown(0) != 0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;
			// -3717 marks a slot with no touch. Any touch also counts as a mouse press through
			// m_mdAll.
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n) != 0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)/m_scaleX));
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)/m_scaleY));
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel--;
		}
		// The key lock is released only once every play key and the pointer are up, so one held
		// press cannot act again on the next frame.
		if(p_PlayKey(0,1,0)==0 && p_PlayKey(3,1,0)==0 && p_PlayKey(5,1,0)==0 && p_PlayKey(8,1,0)==0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0 && p_PlayKey(12,1,0)==0 && p_PlayKey(13,1,0)==0 && p_PlayKey(14,1,0)==0 && p_PlayKey(15,1,0)==0 && p_PlayKey(16,1,0)==0 && p_PlayKey(17,1,0)==0 && p_PlayKey(99,1,0)==0 && m_mdAll==0){
			m_kdis=0;
		}
		if(m_kdis==0 && m_mdis==0 && p_PlayKey(99,1,0) != 0){
			if(m_GameMode==1 && (m_CreditsOn==1 || m_BadgesOn==1)){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		if(m_J_Loader==0){
			int t_1 = m_GameMode;
			if(t_1==1){
				p_Menu();
			}else if(t_1==2){
				p_LoadMenu();
				m_GameMode=1;
			}else if(t_1==5){
				p_WaitStart(0);
			}else if(t_1==10){
				p_Game();
				p_InGame();
			}else if(t_1==11){
				p_LoadGame();
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn--;
			}
			// m_OptionsIn counts 0 to 30, so the box keeps drawing while it closes.
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn++;
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade input arrives as letters: the first letter of each pair sets a button to 2, the second clears it
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_2 = String.valueOf((char)(m_a));
					if(t_2.compareTo("W")==0 || t_2.compareTo("w")==0){
						m_but[0]=2;
					}else if(t_2.compareTo("E")==0 || t_2.compareTo("e")==0){
						m_but[0]=0;
					}else if(t_2.compareTo("X")==0 || t_2.compareTo("x")==0){
						m_but[8]=2;
					}else if(t_2.compareTo("Z")==0 || t_2.compareTo("z")==0){
						m_but[8]=0;
					}else if(t_2.compareTo("A")==0 || t_2.compareTo("a")==0){
						m_but[3]=2;
					}else if(t_2.compareTo("Q")==0 || t_2.compareTo("q")==0){
						m_but[3]=0;
					}else if(t_2.compareTo("D")==0 || t_2.compareTo("d")==0){
						m_but[5]=2;
					}else if(t_2.compareTo("C")==0 || t_2.compareTo("c")==0){
						m_but[5]=0;
					}else if(t_2.compareTo("Y")==0 || t_2.compareTo("y")==0){
						m_but[13]=2;
					}else if(t_2.compareTo("T")==0 || t_2.compareTo("t")==0){
						m_but[13]=0;
					}else if(t_2.compareTo("U")==0 || t_2.compareTo("u")==0){
						m_but[14]=2;
					}else if(t_2.compareTo("F")==0 || t_2.compareTo("f")==0){
						m_but[14]=0;
					}else if(t_2.compareTo("I")==0 || t_2.compareTo("i")==0){
						m_but[15]=2;
					}else if(t_2.compareTo("M")==0 || t_2.compareTo("m")==0){
						m_but[15]=0;
					}else if(t_2.compareTo("O")==0 || t_2.compareTo("o")==0){
						m_but[16]=2;
					}else if(t_2.compareTo("G")==0 || t_2.compareTo("g")==0){
						m_but[16]=0;
					}else if(t_2.compareTo("H")==0 || t_2.compareTo("h")==0){
						m_but[10]=2;
					}else if(t_2.compareTo("R")==0 || t_2.compareTo("r")==0){
						m_but[10]=0;
					}else if(t_2.compareTo("J")==0 || t_2.compareTo("j")==0){
						m_but[11]=2;
					}else if(t_2.compareTo("N")==0 || t_2.compareTo("n")==0){
						m_but[11]=0;
					}else if(t_2.compareTo("K")==0 || t_2.compareTo("k")==0){
						m_but[12]=2;
					}else if(t_2.compareTo("P")==0 || t_2.compareTo("p")==0){
						m_but[12]=0;
					}else if(t_2.compareTo("L")==0 || t_2.compareTo("l")==0){
						m_but[17]=2;
					}else if(t_2.compareTo("V")==0 || t_2.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		// Only the value 1 is cleared here; iCade sets buttons to 2, which persist until their
		// release letter. The on-screen pad below sets 1 after this loop, so such a press lasts
		// until this point in the next update.
		for(m_n=0;m_n<=19;m_n=m_n+1){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0 && (m_Set[7]==0 || m_Set[7]==2)){
			// Clamps m_Set[10] and m_Set[11] to at least 32 from the screen edges. m_Set[12] is
			// kept in tenths, 8 to 25, i.e. scale 0.8 to 2.5.
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if(m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)((bb_.g_jscrw-32.0f));
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if(m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)((bb_.g_jscrh-32.0f));
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)((bb_.g_jscrh-m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.4f);
			m_DPadX=64;
			if(m_Set[7]==2){
				m_DPadX=(int)((bb_.g_jscrw/2.0f));
			}
			m_DPadY=(int)((bb_.g_jscrh-48.0f*m_DPadZ));
			m_DPadZ=1.5f;
			float t_rx=32.0f+18.0f*(16.0f*m_GameScale);
			// The pad drops to 1.2 when t_rx exceeds the screen height less 108. A GameScale of 1
			// gives t_rx = 320.
			if(t_rx>bb_.g_jscrh-72.0f*m_DPadZ){
				m_DPadZ=1.2f;
			}
			m_Set[12]=(int)((m_DPadZ*10.0f));
			if(m_Orientation==1){
				m_DPadZ=1.5f;
				m_DPadX=(int)((bb_.g_jscrw-48.0f*m_DPadZ));
				m_DPadY=(int)((bb_.g_jscrh-48.0f*m_DPadZ));
				float t_ry=32.0f+18.0f*(16.0f*m_GameScale);
				if(t_ry>bb_.g_jscrw-72.0f*m_DPadZ){
					m_DPadZ=1.2f;
				}
				m_Set[12]=(int)((m_DPadZ*10.0f));
			}
			p_SetSize(m_DPadZ,-3717.0f);
			// Buttons sit 32 times the scale from the centre. While paused they still draw but set
			// nothing.
			if(p_Button(94,(float)(m_DPadX)-m_DPadZ*32.0f,(float)(m_DPadY),4) != 0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-m_DPadZ*32.0f,1) != 0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+m_DPadZ*32.0f,9) != 0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+m_DPadZ*32.0f,(float)(m_DPadY),6) != 0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Orientation==0 && m_Set[7]==0){
				// second pad on the right side of the screen
				m_DPadX=(int)((bb_.g_jscrw-64.0f));
				if(p_Button(94,(float)(m_DPadX)-m_DPadZ*32.0f,(float)(m_DPadY),4) != 0 && m_Paused==0){
					m_but[3]=1;
				}
				if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-m_DPadZ*32.0f,1) != 0 && m_Paused==0){
					m_but[0]=1;
				}
				if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+m_DPadZ*32.0f,9) != 0 && m_Paused==0){
					m_but[8]=1;
				}
				if(p_Button(94,(float)(m_DPadX)+m_DPadZ*32.0f,(float)(m_DPadY),6) != 0 && m_Paused==0){
					m_but[5]=1;
				}
				p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Each frame the shown tilt covers a quarter of the remaining gap, e.g. 0.4 becomes
			// 0.3. It snaps once within 0.005.
			m_J_AXU+=-((m_J_AXU-m_J_AX)/4.0f);
			m_J_AYU+=-((m_J_AYU-m_J_AY)/4.0f);
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			// This button stores the current tilt as the new neutral level.
			if(p_Button(97,24.0f,(float)(bb_.g_jscrh)-24.0f,7) != 0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,(float)(bb_.g_jscrh)-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode != 5){
			p_ResetDraw();
			// The rate text moves to mid-height while the tilt indicator occupies the bottom-left
			// corner.
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra),0.0f,0.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,(float)(bb_.g_jscrh)-16.0f,String.valueOf(m_fpsra),0.0f,0.0f);
			}
		}
		// Badges are drawn last so they sit on top of everything else.
		p_ShowBadges();
		return 0;
	}
}
