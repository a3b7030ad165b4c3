package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	int m_KeyPadMouse;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image m_img[]=new c_Image[100];
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	int[] m_imgd=new int[300];
	/**
	 * Slot t_fi must be below 100, because m_imgd stores width, height and frames at t_fi*3.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		// At Retina 2, "x" loads "x-hd.png" and a width of 256 becomes 512.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		// This test runs after the 630 test, so larger devices end at Retina 4.
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		m_J_Loader=1;
		return 0;
	}
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	boolean m_Badge[]=new boolean[256];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_High[]=new int[bb_.g_MaxGames*10*5];
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		// Save data is one "|"-separated string of ints, read in order: 25 settings and a
		// checksum, then 8 badge words and a checksum, then per game 20 score fields and a
		// checksum. A section is read only if enough fields remain. An empty or short string
		// leaves the defaults from p_OnCreate in place. Every field read must parse as an int,
		// because parseInt throws otherwise.
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				// The settings checksum weights each value by its index, so m_Set[0] never affects
				// it.
				t_sum=t_sum+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.debugLog("Settings Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.debugLog("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				// On a bad checksum, settings go back to the same defaults p_OnCreate sets,
				// including m_Set[5]=1.
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These clamps run whether or not settings loaded, so the values stay in range even with
		// no save.
		if(m_Set[2]<1 || m_Set[2]>8){
			m_Set[2]=4;
		}
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Off Ouya, overscan is forced to zero and the stored value is overwritten.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// Each word holds 32 badge flags, bit b of word w giving badge w*32+b, so 8
					// words cover all 256.
					m_Badge[m_b+m_w*32]=((m_v>>m_b&1)!=0);
					m_b=m_b+1;
				}
				t_sum=t_sum+m_v;
				m_w=m_w+1;
			}
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.debugLog("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.debugLog("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		m_g=0;
		while(m_g<=bb_.g_MaxGames-1){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
					// Fields alternate between the two score halves. The second half of m_High
					// starts at MaxGames*10.
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					// Example: game 0, h=0, values 100 and 7 add 100*4 + 7*3 = 421.
					t_sum=t_sum+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+bb_.g_MaxGames*10]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum=t_sum+m_High[m_g*10+m_h+bb_.g_MaxGames*10]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.debugLog("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum!=m_v){
					bb_std_lang.debugLog("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+bb_.g_MaxGames*10]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	int[] m_chan=new int[33];
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_GameMode=1;
		if(bb_.g_More==1){
			bb_.g_MaxGames=6;
		}
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=19){
			m_but[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n=m_n+1;
		}
		m_Set[5]=1;
		m_n=0;
		while(m_n<=bb_.g_MaxGames*10){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		// Defaults are set first, so p_Load only overrides what the save holds and passes its
		// checks.
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	@Override
	public final int p_OnRender(){
		float t_multi=1.0f;
		float t_rscaleX;
		float t_rscaleY;
		// The guard skips the division when two frames fall in the same millisecond.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		// Integer moving average, one tenth new sample: 60 and 30 give (60*9+30)/10 = 57.
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The background is drawn 1 pixel past every edge so no border shows.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			// A size change sets m_J_Loader again.
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// The larger scale wins and is used on both axes, so the canvas fills the device and may
		// overflow the other axis. Equal scales end with m_r=1.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			// g_jscrw and g_jscrh are the device size in canvas units.
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan, scaled by the height-to-width ratio.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Sprite buffer: 15 floats per entry; negative codes draw rects, ellipses and lines
		if(m_sprtup>0){
			m_n=0;
			// m_sprtup counts floats, so only whole 15-float entries are drawn. The buffer holds
			// at most 2500.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(m_sprt[m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(m_sprt[m_n]==-3715.0f){
							// For lines, fields 4 and 5 are the end point, so they get the same
							// offsets as the start.
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							// Image entries need a non-negative index naming a loaded slot below
							// 100. Others are skipped.
							if(m_sprt[m_n]>-1.0f && m_img[(int)(m_sprt[m_n])]!=null){
								// Scaling by m_J_RetinaD undoes the size boost from p_LoadImg. At
								// Retina 2, a 512-pixel frame draws at 256 canvas units.
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	int m_sprtup;
	float[] m_sprt=new float[37500];
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Pending characters are drained so old keys are not read as input.
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=19){
				// Buttons are cleared so none stay held after the keyboard is off.
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	int m_a;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_BadgesOn;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Font;
	float m_BadgesIn;
	float m_BarWide;
	float m_dx;
	int m_CogOpt=1;
	int m_LChan;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_OptionsOn;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	int m_MenuSelect;
	float m_MenuAccel;
	float m_MenuScrollAim;
	float m_MenuScroll;
	int m_y;
	int m_x;
	float m_CogSpin;
	int m_mcx;
	int m_mcy;
	int m_e;
	int m_d;
	int m_u;
	float m_dy;
	int m_q;
	float[] m_plr=new float[500];
	float m_credscrA;
	int m_credscrB;
	int m_Score;
	int m_wr;
	int m_L_R;
	int m_L_G;
	int m_L_B;
	float m_GameScale;
	int m_gw;
	int m_gh;
	int m_L_Rot;
	int m_ID;
	int[] m_Grid=new int[4800];
	int m_Dead;
	int m_PlotX;
	int m_pdx;
	int m_pdy;
	int m_PathTo;
	int[] m_Path=new int[4800];
	int m_px;
	int m_py;
	int m_Shield;
	int m_pox;
	int m_poy;
	int m_Blue;
	int m_pd;
	int m_Target;
	int m_panim;
	int m_p;
	int m_f;
	float[] m_Part=new float[1280];
	int m_Lives;
	int m_PathAt;
	int m_All;
	int m_Eaten;
	int m_Level;
	String m_MapString="";
	int[] m_matrix=new int[10];
	int m_EndofGame;
	int m_BonusGets;
	int m_Moved;
	int m_sfxr;
	int m_cl;
	int m_cr;
	int m_cd;
	int m_cu;
	int m_PlotY;
	int m_ShowScore;
	int m_PausedMenu;
	int m_o;
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse=25.0f;
	float m_PauseRotC;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_Ending;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_OptionsSelect;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
}
