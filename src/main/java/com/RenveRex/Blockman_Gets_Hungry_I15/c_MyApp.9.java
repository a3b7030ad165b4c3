package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	int m_GameMode;
	int m_J_Retina;					//retina level:1normal,2*,4**
	float m_J_RetinaD;				//retina divisor:1normal,0.5*,0.25**
	
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];		//per image: width,height,frames
	
	int m_J_Loader;					//loader step counter
	int m_Paused;
	int m_n=0;
	int[] m_Set=new int[25];		//ini options (for settings)
	int m_Orientation;
	int m_a=0;
	int m_mdAll;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_kdis;
	int m_J_Font;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_OptionsOn;				//is options on screen?
	int m_s=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0;
	int m_o=0;
	int m_Ending;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_OptionsSelect;
			public final int p_GameOver(){
				if(m_Ending>0){
					//game over banner
					float t_floaty=(m_Ending /(float)(40));
					if(t_floaty>0.7f){
						t_floaty=0.7f;
					}
					p_SetCol(0,0,0,t_floaty);
					p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
					// The banner slides 12 px per step and stops at 45% of the screen height.
					m_y=m_Ending *12;
					if(m_y>bb_.g_jscrh*(0.45f)){
						m_y=(int)(bb_.g_jscrh*(0.45f));
					}
					p_ResetDraw();
					p_SetCol(255,255,0,0.5f);
					p_Rect(-1,bb_.g_jscrh*(0.45f)-8,m_y*2,16);
					p_SetCol(255,128,0,0.5f);
					p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*(0.55f)-8,m_y*2+1,16);
					p_ResetDraw();
					p_SetSize(3,-3717);
					p_SetCol(255,180,180,1);
					m_J_Font=91;
					p_Text(bb_.g_jscrw*(0.35f),m_y,"GAME",1,1);
					p_Text(bb_.g_jscrw*(0.65f),bb_.g_jscrh-m_y,"OVER",1,1);
					//new score display NTH
					p_MyNth();
					// Depends on m_n as left by the p_MyNth call just above.
					if(m_n>0){
						p_SetSize(1,-3717);
						p_SetCol(0,125,255,0.5f);
						p_Rect(bb_.g_jscrw*(0.35f),bb_.g_jscrh-m_y/(1.5f)-16,bb_.g_jscrw*(0.3f),32);
						p_SetSize(1.2f,-3717);
						p_SetCol(100,255,100,1);
						p_Text(bb_.g_jscrw*(0.5f),bb_.g_jscrh-m_y/(1.5f),"New Highscore\\n           "+p_MyNth(),0.5f,2);
					}
				}
				//gameover on!
				if(m_GameMode==10){
					m_Ending++;
					// At 90 the mode switches to 2 and m_Ending drops to 75. From there it fades
					// by 2 per call and reaches 0 after 38 calls.
					if(m_Ending==90){
						m_GameMode=2;
						m_Ending=75;
					}
				}
				//gameover off!
				if(m_GameMode<10){
					m_Ending-=2;
					if(m_Ending<0){
						m_Ending=0;
					}
				}
				return 0;
			}
	//rect(x,y,w,h)
			public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
				p_Rect(t_fx,t_fy,t_fw,t_fh);
				int t_fo=0;
				for(m_n=0;m_n<=9;m_n=m_n+1){
					if(m_td[ m_n ]!=0){
						if(m_tx[ m_n ]>t_fx && m_ty[ m_n ]>t_fy){
							if(m_tx[ m_n ]<t_fx+t_fw && m_ty[ m_n ]<t_fy+t_fh){
								t_fo=1;
							}
						}
					}
				}
				return t_fo;
			}
	
			public final int p_OptionBox(){
				p_ResetDraw();
				if(bb_.g_isOuya==1){
					//corners                 
					p_Rect(0,0,16,8);
					p_Rect(0,0,8,16);
					p_Rect(0,bb_.g_jscrh-8,16,8);
					p_Rect(0,bb_.g_jscrh-16,8,16);
					p_Rect(bb_.g_jscrw-16,0,16,8);
					p_Rect(bb_.g_jscrw-8,0,8,16);
					p_Rect(bb_.g_jscrw-16,bb_.g_jscrh-8,16,8);
					p_Rect(bb_.g_jscrw-8,bb_.g_jscrh-16,8,16);
				}
				//big holder rect!!   
				m_kdis=1;
				m_mdis=1;
				// While the box is still sliding in (m_OptionsIn below 30), input is blocked so
				// nothing triggers before it settles.
				if(m_OptionsIn !=30){
					m_Okdis=1;
					m_Omdis=1;	
				}
				p_SetCol(150,75,0,0.85f);
				p_Rect(50,(30-m_OptionsIn )*24+0,bb_.g_jscrw-100,bb_.g_jscrh);
				p_SetCol(255,255,255,1);
				m_CogSpin+=0.2f;
				p_SetSize(1.5f,-3717);
				//if option on sel , make bigger
				if(m_OptionsSelect==0){
					p_SetSize(2,-3717);
				}
				m_x=100-(30-m_OptionsIn )*12;
				m_y=60;
				p_SetRot(0-m_CogSpin *0.66f);
				p_DrawImg(95,m_x,m_y,8);
				p_SetRot(0+m_CogSpin *0.33f);
				p_DrawImg(95,m_x,m_y,9);
				m_s=10;
				p_SetRot(m_CogSpin);
				m_a=p_Button(95,m_x,m_y,m_s);
				if(p_PlayKeyAll(99,1)!=0){
					m_a=1;
				}
				// Like every action here, this needs both debounce flags clear. They reset only
				// when the mouse is up and none of the listed keys is held.
				if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
					m_OptionsOn=0;
					p_PlaySFX(99,1,1,0);
					p_Save();
					m_kdis=1;
					m_mdis=1;
				}
				p_ResetDraw();
				//msg back
				p_SetSize(2,-3717);
				p_Text(m_x+76,m_y,"<[BACK]",0,1);
				//ouyaonly
				if(bb_.g_isOuya==1){
					m_y=92-(30-m_OptionsIn )*12;
					p_ResetDraw();
					p_SetSize(2,-3717);
					p_Text(bb_.g_jscrw*(0.6f),m_y,"L1 <      Overscan      > R1",1,1);
					//overscan!!!!!!!!!!!!
					p_SetCol(0,128,255,0.5f);
					p_SetSize(1,-3717);
					p_Rect(bb_.g_jscrw*(0.6f)-128,m_y-5,256,9);
					p_SetCol(255,255,0,0.75f);
					// The marker moves about 2.67 px per unit, so the range 1 to 96 spans the 256
					// px bar.
					p_Rect(bb_.g_jscrw*(0.6f)-132+m_Set[ 14 ]*(2.67f),m_y-8,8,16);
					if(p_MouseIn_Centered(bb_.g_jscrw*(0.6f),(m_y-8),256,16)!=0){
						if(m_mdis==0){
							m_mdis=1;
							p_PlaySFX(98,1,1,0);
							if(bb_.g_overscan>1){
								m_Set[ 14 ]=1;
							}
							if(bb_.g_overscan<32){
								m_Set[ 14 ]=96;
							}
						}
					}
					if(p_PlayKeyAll(14,1)!=0){
						if(m_Okdis==0){
							// Keys step by 16. The result is clamped to 1..96 below before it is
							// copied to the global.
							m_Set[ 14 ]=m_Set[ 14 ]-16;
							m_Okdis=1;
						}
					}
					if(p_PlayKeyAll(15,1)!=0){
						if(m_Okdis==0){
							m_Set[ 14 ]=m_Set[ 14 ]+16;
							m_Okdis=1;
						}
					}
					if(m_Set[ 14 ]<1){
						m_Set[ 14 ]=1;
					}
					if(m_Set[ 14 ]>96){
						m_Set[ 14 ]=96;
					}
					//set global overscan to set value
					bb_.g_overscan=m_Set[ 14 ];
				}
				m_o=0+1;
				m_x=100;
				m_y=130+(30-m_OptionsIn )*24;
				p_SetCol(0,0,160,0.5f);
				// Selection 0 is the back cog, 1 is sound, and 2 is Quit, which appears only on
				// Ouya when not paused. m_o ends as the highest index and bounds downward moves.
				if(m_OptionsSelect==m_o){
					p_SetCol(0,180,255,0.5f);
				}
				m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24);
				if(m_a==1){
					m_OptionsSelect=m_o;
				}
				if(m_OptionsSelect==m_o){
					if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
						m_a=1;
					}
				}
				p_SetCol(255,255,255,1);
				p_SetSize(2,-3717);
				int t_HasMusicStream=0;
				if(t_HasMusicStream==0){
					if(m_Set[ 5 ]==0){
						p_Text(m_x,m_y,"Sound : Off",0,0);
					}
					if(m_Set[ 5 ]==1){
						p_Text(m_x,m_y,"Sound : On",0,0);
					}
					if(m_Set[ 5 ]<0 || m_Set[ 5 ]>1){
						m_Set[ 5 ]=0;
					}
				}
				if(t_HasMusicStream==1){
					if(m_Set[ 5 ]==0){
						p_Text(m_x,m_y,"Sound : Off",0,0);
					}
					if(m_Set[ 5 ]==1){
						p_Text(m_x,m_y,"Sound : SFX + Music",0,0);
					}
					if(m_Set[ 5 ]==2){
						p_Text(m_x,m_y,"Sound : SFX",0,0);
					}
					if(m_Set[ 5 ]==3){
						p_Text(m_x,m_y,"Sound : Music",0,0);
					}
					if(m_Set[ 5 ]<0 || m_Set[ 5 ]>3){
						m_Set[ 5 ]=0;
					}
				}
				if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
					if(t_HasMusicStream==1){
						m_Set[ 5 ]=(m_Set[ 5 ]+1)%4;
					}
					if(t_HasMusicStream==0){
						// Flips between 0 and 1.
						m_Set[ 5 ]=1-m_Set[ 5 ];
						if(m_Set[ 5 ]<0 || m_Set[ 5 ]>1){
							m_Set[ 5 ]=0;
						}
					}
					m_Okdis=1;
					m_Omdis=1;
					p_PlaySFX(99,1,1,0);
				}
				//ouya only quit button, not while paused
				if(m_Paused==0 && bb_.g_isOuya==1){
					m_o=m_o +1;
					m_x=((int)((float)(bb_.g_jscrw)-264));
					m_y+=50;
					if(m_Orientation==0){
						m_y+=40;
					}
					p_SetCol(0,0,160,0.5f);
					if(m_OptionsSelect==m_o){
						p_SetCol(0,180,255,0.5f);
					}
					m_a=p_Touch(m_x-16,m_y-2,180,24);
					if(m_a==1){
						m_OptionsSelect=m_o;
					}
					if(m_OptionsSelect==m_o){
						if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
							m_a=1;
						}
					}
					p_SetCol(255,255,255,1);
					p_SetSize(2,-3717);
					p_Text(m_x,m_y,"Quit",0,0);
					if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
						bb_std_lang.error("");
					}
				}
				if(m_Okdis==0){
					if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
						if(m_OptionsSelect==0){
							m_Okdis=1;
							m_OptionsOn=0;
							p_PlaySFX(99,1,1,0);
							p_Save();
						}
					}
				}
				if(m_Okdis==0){
					if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
						if(m_OptionsSelect>0){
							m_OptionsSelect-=1;
							m_Okdis=1;
							p_PlaySFX(99,1,1,0);
						}
					}
				}
				if(m_Okdis==0){
					if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
						if(m_OptionsSelect<m_o){
							m_OptionsSelect+=1;
							m_Okdis=1;
							p_PlaySFX(99,1,1,0);
						}
					}
				}
				if(m_mdAll==0){
					m_Omdis=0;
				}
				// Key debounce clears only when every listed key is released.
				if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
					m_Okdis=0;
				}
				p_ResetDraw();
				return 0;
			}
	
	
	//Loader
			public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
				//sets global font
				if(m_J_Retina==2){
					t_file=t_file+"-hd";
				}
				if(m_J_Retina==4){
					t_file=t_file+"-hd2";
				}
				t_file=t_file+".png";
				// Glyph cells are 16 px scaled by the retina level, so 32 px on level 2. The width
				// and height stored below are the caller's values, not the cell size.
				m_img[ t_fi ]=bb_graphics.g_LoadImage2(t_file,16*m_J_Retina ,16*m_J_Retina ,128,1);
				// Three ints per image at index*3, so index 91 uses slots 273 to 275. Image
				// indices up to 99 fit the 300-slot array.
				m_imgd[ t_fi*3 ]=t_fw;
				m_imgd[ t_fi*3+1 ]=t_fh;
				m_imgd[ t_fi*3+2 ]=128;
				// The last font loaded becomes the current one, which is 91 after step 6.
				m_J_Font=t_fi;
				return 0;
			}
			/**
			 * Zero-pads the id to three digits, so 5 loads "sfx/005.wav" and 21 loads
			 * "sfx/021.wav".
			 */
			public final int p_LoadSFX(int t_fs){
				if(t_fs<10){
					m_sfx[ t_fs ]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
				}
				if(t_fs>9 && t_fs<100){
					m_sfx[ t_fs ]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
				}
				if(t_fs>99){
					m_sfx[ t_fs ]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
				}
				return 0;
			}
			/**
			 * Picks the asset scale from the device size. The second test overrides the first, so
			 * 1280x720 gives level 4 and divisor 0.25, while 800x480 gives level 2 and 0.5.
			 */
			public final int p_Loader(){
				m_J_Retina=1;
				m_J_RetinaD=1;
				if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
					m_J_Retina=2;
					m_J_RetinaD=0.5f;
				}
				if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
					m_J_Retina=4;
					m_J_RetinaD=0.25f;
				}
				//one asset per step
				int t_4=m_J_Loader;
				if(t_4==1){
					p_LoadImg(97,"common/icons",32,32,16,1);
				}else if(t_4==2){
					p_LoadImg(95,"common/Buttons",64,64,16,1);
				}else if(t_4==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else if(t_4==4){
					p_LoadImg(92,"common/icade",64,64,2,1);
				}else if(t_4==5){
					p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
				}else if(t_4==6){
					p_LoadFont(90,"fonts/shadow_editundo",7,10);
					p_LoadFont(91,"fonts/blockman",16,16);
				}else if(t_4==7){
					p_LoadSFX(1);
				}else if(t_4==8){
					p_LoadSFX(95);
				}else if(t_4==9){
					p_LoadSFX(98);
				}else if(t_4==10){
					p_LoadSFX(99);
				}else if(t_4==11){
					p_LoadImg(99,"menu",256,256,4,1);
				}else if(t_4==12){
					p_LoadImg(98,"logo",256,128,1,1);
				}else if(t_4==13){
					p_LoadImg(96,"parts",8,8,16,1);
				}else if(t_4==14){
					p_LoadImg(80,"BadgesA",64,64,64,1);
				}else if(t_4==15){
					p_LoadImg(85,"common/circle",256,256,4,1);
					p_LoadImg(1,"gfx",16,16,64,1);
				}else if(t_4==16){
					p_LoadImg(2,"world1",16,16,32,1);
				}else if(t_4==17){
					p_LoadSFX(2);
				}else if(t_4==18){
					p_LoadSFX(3);
				}else if(t_4==19){
					p_LoadSFX(4);
				}else if(t_4==20){
					p_LoadSFX(5);
				}else if(t_4==21){
					p_LoadSFX(6);
				}else if(t_4==22){
					p_LoadSFX(7);
				}else if(t_4==23){
					p_LoadSFX(8);
				}else if(t_4==24){
					p_LoadSFX(9);
				}else if(t_4==25){
					p_LoadSFX(10);
				}else if(t_4==26){
					p_LoadSFX(11);
				}else if(t_4==27){
					p_LoadSFX(12);
				}else if(t_4==28){
					p_LoadSFX(13);
				}else if(t_4==29){
					p_LoadSFX(14);
				}else if(t_4==30){
					p_LoadSFX(15);
				}else if(t_4==31){
					p_LoadSFX(16);
				}else if(t_4==32){
					p_LoadSFX(17);
				}else if(t_4==33){
					p_LoadSFX(18);
				}else if(t_4==34){
					p_LoadSFX(19);
				}else if(t_4==35){
					p_LoadSFX(20);
				}else if(t_4==36){
					p_LoadSFX(21);
				}else{
					m_J_Loader=0;
				}
				if(m_J_Loader>0){
					m_J_Loader++;
				}
				p_WaitStart(1);
				return 0;
			}
		}
