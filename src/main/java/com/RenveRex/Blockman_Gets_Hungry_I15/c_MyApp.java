/*
 * Runs a grid game in which the player eats pellets, plus a game-select menu, on top of the c_App
 * callbacks. p_OnUpdate reads input, then picks a screen by m_GameMode: the menu, score recording,
 * game setup or the game loop. p_OnRender only replays what that update queued. Drawing calls
 * never draw directly: they append 15-float entries to m_sprt, which p_CLS2D empties at the start
 * of each screen. Assets load one per update through p_Loader, and play waits until m_J_Loader is
 * back to 0. Settings, badges and scores persist as one '|'-separated string, written by p_Save
 * and read by p_Load; many methods share m_n, m_x, m_y and m_s as scratch.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	/**
	 * Records how the last game was started from the menu: 2 when the mouse or a touch was down,
	 * otherwise 1, or 0 when one of inputs 10 to 15 was also down on the keyboard path (joyNum
	 * -1). p_OnCreate presets it to 1 when g_isOuya is 1.
	 */
	int m_KeyPadMouse;
	// top level game state.
	int m_GameMode;
	/**
	 * Device size at the last render. When p_OnRender sees a different size it stores the new one
	 * and sets m_J_Loader to 1, so every asset is loaded again at the matching retina level.
	 */
	int m_J_WW;
	int m_J_WH;
	/**
	 * Accelerometer baseline stored by the calibrate button in p_OnUpdate; tilt is read as the
	 * current value minus this baseline.
	 */
	float m_J_AX_Level;
	float m_J_AY_Level;
	/**
	 * Background clear colour and alpha, set by p_Reload and p_CLS2D. p_OnRender paints it as a
	 * rectangle one pixel larger than the device on every side.
	 */
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	//retina level:1normal,2*,4**
	int m_J_Retina;
	//retina divisor:1normal,0.5*,0.25**
	float m_J_RetinaD;
	/**
	 * Images by slot number, filled by p_LoadImg and p_LoadFont. p_OnRender skips any image entry
	 * whose slot is still null, so sprites queued before the loader reaches a slot are simply not
	 * drawn.
	 */
	c_Image m_img[]=new c_Image[100];
	/**
	 * Initializer used in place of a constructor: runs the c_App initializer and returns this so
	 * creation can be chained.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	//per image: width,height,frames
	int[] m_imgd=new int[300];
	/**
	 * Loads slot t_fi from t_file plus a retina suffix and '.png', with the frame size multiplied
	 * by m_J_Retina, and records the scaled width, height and frame count in m_imgd. For example,
	 * at retina 2, 'common/icons' with 32x32 frames loads 'common/icons-hd.png' as 64x64 frames.
	 * p_OnRender then draws it at m_J_RetinaD 0.5, so on screen it still covers 32 layout units.
	 * The return value is always 0.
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
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		// These sizes stay in image pixels; p_Button multiplies them by m_J_RetinaD to get back to
		// layout units, e.g. 64 * 0.5 = 32.
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Restores the black clear colour, picks the retina level from the device size and restarts
	 * the step-by-step loader. The logo in slot 93 is loaded at once because p_WaitStart, which
	 * p_Loader calls on every step, draws it while the other assets are still loading.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Either side above 630 pixels selects double-size assets, above 1230 quadruple. A
		// 1280x720 device gets retina 4 and divisor 0.25, an 800x480 device gets retina 2 and 0.5,
		// and 480x320 stays at 1.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		// Step 1 of p_Loader. p_OnUpdate runs no screen until the loader counts past its last step
		// and sets this back to 0.
		m_J_Loader=1;
		return 0;
	}
	//loader step counter
	int m_J_Loader;
	// game picked on the menu wheel, counted from 1.
	int m_GameType;
	// slide-in offset of the menu; counts up towards 0.
	int m_MenuIn;
	int m_ToSprites;
	/**
	 * m_Paused is 1 while the pause overlay is active. m_PausedMove is 1 while the overlay slides
	 * in and -1 while it slides out. m_PausedIn is its slide position, from about -64 when hidden
	 * up to half the layout height when fully shown.
	 */
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	// loop counter.
	int m_n;
	/**
	 * Badge notifications. m_BadgeGet holds the badge number shown in each of the 13 rows
	 * p_ShowBadges uses. m_BadgeTick counts updates since the row appeared; 0 means the row is
	 * idle.
	 */
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	/**
	 * Earned flags for 256 badges; p_Save packs them into eight ints of 32 bits and p_Load unpacks
	 * them.
	 */
	boolean m_Badge[]=new boolean[256];
	/**
	 * Virtual button states, indexed like the fn codes of p_PlayKey (0, 3, 5, 8 directions, 10 to
	 * 17 actions, 19 back). A value of 1 is a one-update pulse from the on-screen pad or the drag
	 * stick, cleared near the end of p_OnUpdate. A value of 2 comes from g_iCadeControls letters
	 * and stays until the matching release letter.
	 */
	int m_but[]=new int[20];
	//ini options (for settings)
	int m_Set[]=new int[25];
	// Ten best scores per game, followed by a block of the ten most recent scores per game.
	int m_High[]=new int[bb_.g_MaxGames*10*5];
	/**
	 * Scratch values shared between methods. p_Load and p_Save use m_c as the read offset, m_v,
	 * m_w and m_b for badge words and bits, and m_g and m_h for game and rank. p_Menu, p_PauseMenu
	 * and p_Game reuse several of them for unrelated values, so none keeps a meaning across calls.
	 */
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	/**
	 * Reads the saved string section by section: 25 settings plus checksum, 8 badge words plus
	 * checksum, then for each game 10 (top score, last score) pairs plus checksum. A section is
	 * read only if enough fields remain; one that fails its checksum is reset, not partly kept. A
	 * field that is not an integer makes Integer.parseInt throw, and nothing here catches it.
	 * Settings are clamped to usable values afterwards whether they were loaded or not.
	 */
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		// More than 25 fields are needed so that index 25, the settings checksum, exists.
		if(bb_std_lang.length(t_bits)>25){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				// The settings checksum weights each value by its index. With Set[2]=4, Set[5]=1,
				// Set[10]=64, Set[11]=64, Set[12]=10, Set[14]=64 and the rest 0, the sum is
				// 8+5+640+704+120+896 = 2373.
				t_sum=t_sum+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.debugLog("Settings Loaded");
			}
			// A bad checksum wipes all settings and turns sound back on (Set[5]=1) before the
			// clamps below fill in the rest.
			if(t_sum!=m_v){
				bb_std_lang.debugLog("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These clamps apply even when no settings were read: the repeat delay must be 1 to 8 and
		// defaults to 4, and the pad position is at least 64. A pad size below 8 becomes 10, and
		// an overscan below 1 becomes 64.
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
		// Overscan only takes effect when g_isOuya is 1. Otherwise it is forced to 1 in the
		// settings and to 0 in the global margin used by p_OnRender.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// As above, the field at m_c+8, the badge checksum, has to exist. m_c only advances past a
		// section that was read, so later offsets depend on the earlier sections being present.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// Bit b of word w is badge w*32+b, so a word of 5 sets badges w*32 and w*32+2.
					m_Badge[m_b+m_w*32]=((m_v>>m_b&1)!=0);
					m_b=m_b+1;
				}
				// The badge checksum is the plain sum of the eight words, added in int arithmetic.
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
			// Each game needs 21 more fields: 20 scores interleaved as top, last, top, last, then
			// the checksum.
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					// Top scores are weighted by rank+4 and last scores by game+rank+3. Game 0
					// with a top score of 100 and a last score of 50, both at rank 0, sums 400 +
					// 150 = 550.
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
				// A failing game section clears only that game's top and last lists; other games
				// keep theirs.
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
	/**
	 * Audio channel numbers used by p_PlaySFX, filled with 0 to 32 by p_OnCreate.
	 */
	int[] m_chan=new int[33];
	/**
	 * Render timing: the last render time, the instant rate of 1000 divided by the gap in ms, and
	 * its running average shown on the debug page.
	 */
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Runs once at start-up. It sets platform flags and 60 updates per second, records the device
	 * size and starts the loader through p_Reload. It then resets menu, pause, badge, button,
	 * setting and score state to defaults, and only then calls p_Load, so saved values replace
	 * those defaults.
	 */
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_GameMode=1;
		// g_More raises the number of games on the wheel to 6. Every score and menu index below is
		// sized by g_MaxGames, so this has to run before p_Load reads the score sections.
		if(bb_.g_More==1){
			bb_.g_MaxGames=6;
		}
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		// m_GameType starts at 2, but p_Menu recomputes it from m_MenuSelect on its first update.
		// The menu starts 32 steps off-screen and slides in.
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
		// Sound is on by default; p_PlaySFX plays only while Set[5] is 1 or 2.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=bb_.g_MaxGames*10){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		// Because loading runs after the resets, any section missing or failing in the save leaves
		// the defaults above in place.
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	/**
	 * Layout-to-device scale computed by p_OnRender; p_OnUpdate divides mouse and touch positions
	 * by it to get layout coordinates.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	/**
	 * 1 when the layout is wider than tall, 0 when taller; p_Game and p_PauseMenu lay out their
	 * elements differently for each.
	 */
	int m_Orientation;
	/**
	 * Draws the frame from the sprite queue the last update built. It paints the clear colour,
	 * works out one uniform scale and the layout size g_jscrw by g_jscrh, then replays each
	 * 15-float entry as a rectangle, ellipse, line or image. It also restarts the loader when the
	 * window size changes.
	 */
	@Override
	public final int p_OnRender(){
		float t_multi=1.0f;
		float t_rscaleX;
		float t_rscaleY;
		// Rate from the gap since the last render: 16 ms gives 62, and the guard skips a zero gap.
		// The average keeps nine tenths of the old value in int arithmetic, so from 0 a steady 62
		// gives 6, then 11.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change triggers a full asset reload on the next update, since the retina level
		// may differ.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		// Portrait devices divide by an extra 1.5, so the same device width gives a smaller scale
		// and more layout units.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// m_scaleX and m_scaleY, used for drawing, leave room for g_overscan on both sides.
		// t_rscaleX and t_rscaleY use the whole device and set the layout size.
		m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// The larger of the two scales is used on both axes, and the layout size is the device
		// size divided by the matching full-device scale. With no overscan, a 1000x500 device
		// where scaleX is 2 and scaleY 1.5 takes 2 and gets a 500x250 layout.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		// Taken from the layout size; since one scale serves both axes it agrees with the device's
		// shape.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical margin is the horizontal overscan times the device aspect H/W, e.g. 64 on a
		// 1280x720 device gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Sprite buffer: 15 floats per entry; negative codes draw rects, ellipses and lines
		if(m_sprtup>0){
			m_n=0;
			// Walks entry starts 0, 15, 30 and so on, below m_sprtup. Slot 0 selects the kind:
			// -3717 rectangle, -3716 ellipse, -3715 line (slots 4 and 5 then hold the end point),
			// or otherwise an image slot. Positions are scaled and shifted by the margins;
			// rectangles and ellipses scale their size, and images scale their factors by
			// m_J_RetinaD.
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
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							// Other negative codes and empty image slots are skipped. Slot 3 is
							// passed as the rotation and slot 6 as the frame.
							if(m_sprt[m_n]>-1.0f && m_img[(int)(m_sprt[m_n])]!=null){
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
	/**
	 * Write position in floats into m_sprt, always a multiple of 15; p_CLS2D resets it to 0.
	 */
	int m_sprtup;
	// 15 floats per queued sprite or rectangle
	float[] m_sprt=new float[37500];
	/**
	 * t_fn 1 turns on keyboard character input for g_iCadeControls and drains any characters
	 * already waiting, so old letters are not decoded as presses. t_fn 0 turns it off and clears
	 * every virtual button so none stays held. p_OnSuspend and p_OnResume call it with 0.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=19){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	/**
	 * Scratch value: the character code in the g_iCadeControls loops, also reused by p_GetLevel,
	 * p_Game and p_OptionBox.
	 */
	int m_a;
	/**
	 * Update timing: the last update time, the instant updates per second and their average, shown
	 * on the debug page.
	 */
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	// latest mouse x position.
	int m_mx;
	/**
	 * Mouse position from the previous update; it is also reset to the current position on the
	 * update the button goes down.
	 */
	int m_mwx;
	// latest mouse y position.
	int m_my;
	int m_mwy;
	/**
	 * Mouse button state from the previous update, used to notice a fresh press.
	 */
	int m_md;
	// above 0 while the mouse is pressed.
	int m_mdAll;
	/**
	 * Mouse hit this update; p_WaitStart uses it so that holding the button down does not count as
	 * a new press.
	 */
	int m_mdAll2;
	/**
	 * Up to ten touch points in layout coordinates. Slots that are not down hold -3717, so box
	 * tests fail for them.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	// mouse input lock; the menu ignores clicks while it is not 0.
	int m_mdis;
	int m_mdel;
	/**
	 * Keyboard input lock. A value of 1 blocks key actions until every key is released, when
	 * p_OnUpdate clears it. -1 comes from dragging the menu wheel and still lets the wheel spin.
	 * In p_Game it also counts down the updates between steps.
	 */
	int m_kdis;
	/**
	 * While 1, the menu hides its score lists and ignores its own controls; a back press in the
	 * menu sets it to 0.
	 */
	int m_CreditsOn;
	// 1 while the side panel with the debug stats is open.
	int m_BadgesOn;
	/**
	 * Current drawing state, copied into each queued entry: scale, rotation, colour and alpha,
	 * plus the font slot p_Text draws with.
	 */
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Font;
	/**
	 * Extra width added to the 140-unit side panel. p_OnUpdate grows it by 16 per update up to
	 * g_jscrw-140 while m_BadgesOn is 1, so the panel can cover the whole layout width, and
	 * shrinks it back to 0 afterwards.
	 */
	float m_BadgesIn;
	float m_BarWide;
	// horizontal screen coordinate used while placing panels and wheel items.
	float m_dx;
	// which menu element has focus on the main screen: 0 = options cog, 1 = game wheel, 2 = side panel.
	int m_CogOpt=1;
	/**
	 * Last audio channel index used; p_PlaySFX advances it modulo 24.
	 */
	int m_LChan;
	/**
	 * Sounds by number, loaded by p_LoadSFX from three-digit file names.
	 */
	c_Sound[] m_sfx=new c_Sound[100];
	// 1 while the options screen is open.
	int m_OptionsOn;
	// line height of the menu font.
	int m_t;
	int m_s;
	// number of score lines that fit on screen.
	int m_l;
	int m_m;
	// currently selected item on the game wheel.
	int m_MenuSelect;
	// current scroll velocity applied when dragging or flicking the menu wheel.
	float m_MenuAccel;
	// target value that m_MenuScroll smoothly moves towards during menu motion.
	float m_MenuScrollAim;
	// smoothed rendering value for the menu wheel position used by p_Menu().
	float m_MenuScroll;
	// vertical screen position of the wheel centre and of text lines.
	int m_y;
	int m_x;
	// continuous spin value used to animate the gear/cog icon on the main menu.
	float m_CogSpin;
	// last mouse x position used to measure drag/click movement across frames.
	int m_mcx;
	// last mouse y position used to measure drag/click movement across frames.
	int m_mcy;
	int m_e;
	// loop counter for the wheel items in p_Menu.
	int m_d;
	int m_u;
	// temporary vertical screen coordinate used while laying out icons and wheel items during menu drawing.
	float m_dy;
	int m_q;
	// player/input value table; p_Menu keeps its key repeat timing in slots 21 and 22.
	float[] m_plr=new float[500];
	// scroll counters that turn the circles on the side panel.
	float m_credscrA;
	int m_credscrB;
	/**
	 * Score of the game in progress; p_LoadMenu stores it into the score tables when the game
	 * ends.
	 */
	int m_Score;
	/**
	 * Spinner angle in degrees for p_WaitStart, advanced by 16 per call.
	 */
	int m_wr;
	/**
	 * Level colour chosen by p_GetLevel; p_Game clears to a third of it and tints the walls around
	 * it.
	 */
	int m_L_R;
	int m_L_G;
	int m_L_B;
	/**
	 * Board scale: 1 means 16 layout units per cell.
	 */
	float m_GameScale;
	/**
	 * Board size in cells, 18 by 18 as set by p_LoadGame: a 16 by 16 map with a ring of wall
	 * around it.
	 */
	int m_gw;
	int m_gh;
	/**
	 * Counter from 0 to 359 driving the colour wave over the board and the animation of hazard
	 * cells.
	 */
	int m_L_Rot;
	int m_ID;
	/**
	 * Board cells, 10 ints each, in rows 20 cells wide: index (y*20+x)*10. Slot 0 is the tile: 0
	 * empty, 1 to 16 wall shapes, 17 pellet, 18 to 21 pickups, 25 hazard. Slot 1 holds the raw map
	 * bit used while shaping walls, slot 2 a flash timer, slot 4 the vertical drop offset in
	 * pixels. Slot 5 flags pellets present when the level was built.
	 */
	int[] m_Grid=new int[4800];
	/**
	 * Death and level-clear animation counter: 0 while playing, counting up from 1 while dying and
	 * down from -1 after a cleared level.
	 */
	int m_Dead;
	/**
	 * Anchor of the drag stick (Set[7] 1), -1 while the finger is up.
	 */
	int m_PlotX;
	/**
	 * Player's screen position from the last p_Game; tap steering measures from it and particles
	 * spawn there.
	 */
	int m_pdx;
	int m_pdy;
	/**
	 * Drawn path for Set[6] 1. m_PathTo is the number of queued cells; m_Path stores cell n at n*4
	 * (x) and n*4+1 (y), starting from n 1.
	 */
	int m_PathTo;
	int[] m_Path=new int[4800];
	int m_px;
	int m_py;
	/**
	 * Number of protections held; each one lets the player cross a hazard cell (25) instead of
	 * dying.
	 */
	int m_Shield;
	/**
	 * Player pixel offset from its cell while sliding, -16 to 16; a nonzero value means a step is
	 * in progress.
	 */
	int m_pox;
	int m_poy;
	/**
	 * Steps the player may still take onto empty cells; p_move allows empty cells only while this
	 * is above 0.
	 */
	int m_Blue;
	/**
	 * Facing: 0 up, 1 right, 2 down, 3 left; it also picks the player's image frames.
	 */
	int m_pd;
	/**
	 * Items still to eat before the level can be cleared; below 1 the surplus becomes bonus.
	 */
	int m_Target;
	int m_panim;
	int m_p;
	int m_f;
	/**
	 * 128 particles of 10 floats: life (0 while the particle is free), x, y, x speed, y speed,
	 * then red, green and blue in slots 6 to 8.
	 */
	float[] m_Part=new float[1280];
	int m_Lives;
	int m_PathAt;
	/**
	 * Pellets present when the level was built; with m_Eaten, the number of those eaten, it gives
	 * the Eaten percentage.
	 */
	int m_All;
	int m_Eaten;
	int m_Level;
	String m_MapString="";
	/**
	 * 3x3 neighbourhood used by p_GetLevel, indices 1 to 9 row by row, with 5 the cell itself.
	 */
	int[] m_matrix=new int[10];
	/**
	 * Set to 1 when the last life is lost or the player quits from the pause screen; p_OnUpdate
	 * then runs p_GameOver.
	 */
	int m_EndofGame;
	/**
	 * Surplus items counted when a level is cleared, paid out at 5 points each during the clear
	 * animation.
	 */
	int m_BonusGets;
	int m_Moved;
	/**
	 * Alternates between 0 and 1, so successive pellets play sound 4, then sound 5.
	 */
	int m_sfxr;
	/**
	 * Whether the player may enter the cell to the left, right, below and above, from p_move.
	 */
	int m_cl;
	int m_cr;
	int m_cd;
	int m_cu;
	int m_PlotY;
	/**
	 * Score shown on screen, easing towards m_Score.
	 */
	int m_ShowScore;
	/**
	 * Keyboard focus in the pause screen: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu;
	int m_o;
	/**
	 * Pause decoration angles. m_PauseRot moves the trail centre by 1 degree per update,
	 * m_PauseRotB circles it at m_PausePulse degrees per update, and m_PauseRotC shifts the trail
	 * colours.
	 */
	float m_PauseRot;
	float m_PauseRotB;
	float m_PausePulse=25.0f;
	float m_PauseRotC;
	float m_PauseWave=25.0f;
	/**
	 * Trail points for the pause screen as x and y pairs; entries 0 to 101 are used.
	 */
	float[] m_PauseBit=new float[512];
	/**
	 * Game-over banner timer in updates.
	 */
	int m_Ending;
	/**
	 * Options panel slide position from 0 to 30; 30 is fully open.
	 */
	int m_OptionsIn;
	/**
	 * Key and mouse locks for the options panel. They are separate because p_OptionBox holds
	 * m_kdis and m_mdis at 1 for the screens below it.
	 */
	int m_Okdis;
	int m_Omdis;
	/**
	 * Focused row in the options panel: 0 the back cog, 1 sound, 2 quit when shown.
	 */
	int m_OptionsSelect;
	/**
	 * Centre and scale of the on-screen direction pad.
	 */
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	/**
	 * Tilt relative to the baseline, and the smoothed value that p_OnUpdate draws.
	 */
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	/**
	 * Writes the counterpart of p_Load: 25 settings and their index-weighted sum, the 8 packed
	 * badge words and their sum, then per game 10 (top, last) pairs and that game's weighted sum.
	 * Every field is followed by '|'. The weights must stay identical to p_Load, or every section
	 * fails its checksum on the next start.
	 */
	public final int p_Save(){
		String saveData="";
		int checksum=0;
		m_n=0;
		while(m_n<=24){//for m_n=0 until 25
			saveData=saveData+String.valueOf(m_Set[m_n])+"|";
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
				// Packs 32 flags into one int, bit b for badge w*32+b. Bit 31 makes the int
				// negative, which String.valueOf and Integer.parseInt carry through unchanged.
				m_v=m_v+((m_Badge[m_w*32+m_b]?1:0)<<m_b);
				m_b+=1;
			}
			saveData=saveData+String.valueOf(m_v)+"|";
			checksum+=m_v;
			m_w+=1;
		}
		saveData=saveData+String.valueOf(checksum)+"|";
		checksum=0;
		m_g=0;
		while(m_g<=bb_.g_MaxGames-1){//for m_g=0 until g_MaxGames
			m_h=0;
			while(m_h<=9){//for m_h=0 until 10
				saveData=saveData+String.valueOf(m_High[m_g*10+m_h])+"|";
				checksum+=m_High[m_g*10+m_h]*(m_h+4);
				saveData=saveData+String.valueOf(m_High[m_g*10+m_h+bb_.g_MaxGames*10])+"|";
				checksum+=m_High[m_g*10+m_h+bb_.g_MaxGames*10]*(m_g+m_h+3);
				m_h+=1;
			}
			// The checksum is reset after each game so that every game has its own.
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
	/**
	 * On suspend: turns off g_iCadeControls input. During a game (m_GameMode 10 or more) it opens
	 * the pause screen fully; in menus it clears the pause. It then slows updates to 5 per second
	 * and saves.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// m_PausedIn at half the layout height is the fully open position p_PauseMenu slides
		// towards, so the game returns already paused.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Repeats p_OnSuspend's pause handling so a game never resumes running, and restores 60
	 * updates per second.
	 */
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
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	/**
	 * Analog stick axis of controller joyNum, or 0 for joyNum -1, which stands for keyboard and
	 * virtual buttons only.
	 */
	public final float p_StickY(int fn,int joyNum){
		if(joyNum>-1){
			return bb_input.g_JoyY(fn,joyNum);
		}
		return 0.0f;
	}
	public final float p_StickX(int fn,int joyNum){
		if(joyNum>-1){
			return bb_input.g_JoyX(fn,joyNum);
		}
		return 0.0f;
	}
	/**
	 * Returns 1 while input fn is held. fn 0, 3, 5 and 8 are the directions p_Game maps to up,
	 * left, right and down; 10 to 15 are action buttons, 99 is back, and any other fn gives 0.
	 * Each fn accepts some keys, a joystick button when joyNum is 0 or more, the stick past 0.4
	 * when stick is 1, and the matching m_but slot.
	 */
	public final int p_PlayKey(int fn,int stick,int joyNum){
		int result=0;
		if(joyNum>-1){
			if(bb_.g_iCadeControls==0){
				if(fn==0){
					// && binds tighter than ||, so stick only gates the stick term; keys, buttons
					// and m_but count either way.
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
														// Back when g_isOuya is 1 reads only m_but[19],
														// which p_OnUpdate fills from g_JoyHit.
														if(fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,joyNum)!=0 || bb_input.g_JoyDown(7,joyNum)!=0 || bb_input.g_JoyDown(14,joyNum)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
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
			// With g_iCadeControls 1 a shorter key list is checked per fn, and fn 13 to 15 use
			// only joystick buttons and m_but.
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
		// joyNum -1 checks keys and m_but only, never a joystick.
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
											// Here fn 13 to 15 return the raw m_but value, so a
											// g_iCadeControls press reads as 2 rather than 1;
											// callers only test for nonzero.
											if(fn==13){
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
	/**
	 * Back to scale 1, no rotation and opaque white; the font and the queue are left alone.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		return 0;
	}
	/**
	 * Starts a new frame. It stores the clear colour unless r is -3717 or lower, which keeps the
	 * previous one, then resets drawing state and empties the sprite queue. Anything queued
	 * earlier in the same update is discarded, which is why p_PauseMenu, calling it with -3717,
	 * replaces the board p_Game queued.
	 */
	public final int p_CLS2D(float r,float g,float b,float a){
		if(r>-3717.0f){
			m_J_CLS_R=r;
			m_J_CLS_G=g;
			m_J_CLS_B=b;
			m_J_CLS_A=a;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Adds up p_PlayKey for controllers 0 to 3. Keys and m_but are checked in each of the four
	 * calls, so a single held key counts 4; callers only compare the result with 0.
	 */
	public final int p_PlayKeyAll(int fn,int stick){
		int count=0;
		for(int controller=0;controller<=3;controller++){
			count+=p_PlayKey(fn,stick,controller);
		}
		return count;
	}
	/**
	 * Sets both scales to w, or the vertical one to h when h is above -3717; passing -3717
	 * therefore means a uniform scale.
	 */
	public final int p_SetSize(float w,float h){
		m_J_Scale_X=w;
		m_J_Scale_Y=w;
		if(h>-3717.0f){
			m_J_Scale_Y=h;
		}
		return 0;
	}
	/**
	 * Queues image slot img at (x, y) in layout units with the current scale, rotation, alpha and
	 * colour; the frame goes in slot 6. Once the 2500-entry queue is full, further calls are
	 * ignored: 37485 is the last start that leaves room for 15 floats.
	 */
	public final int p_DrawImg(int img,float x,float y,float frame){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=(float)img;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+6]=frame;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float a){
		m_J_A=a;
		return 0;
	}
	/**
	 * Sets the colour for later entries. Alpha changes only when a is above -3717, so passing
	 * -3717 keeps the current alpha.
	 */
	public final int p_SetCol(float r,float g,float b,float a){
		m_J_R=r;
		m_J_G=g;
		m_J_B=b;
		if(a>-3717.0f){
			m_J_A=a;
		}
		return 0;
	}
	/**
	 * Queues a rectangle with top-left corner (x, y) and size w by h in layout units, with the
	 * same slots as an image entry.
	 */
	public final int p_Rect(float x,float y,float w,float h){
		if(m_sprtup<=37485){
			// -3717 in the image slot marks a plain rectangle
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=(float)w;
			m_sprt[m_sprtup+5]=(float)h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Returns 1 if any touch that is down lies strictly inside the box with top-left corner (x,
	 * y); a touch exactly on an edge does not count.
	 */
	final public int p_MouseIn(final float x, final float y, final float w, final float h){

		int returnValue=0;
		for(int touchIndex=0; touchIndex<=9; touchIndex++){
			if(m_td[touchIndex]!=0){
				if(m_tx[touchIndex]>x && m_ty[touchIndex]>y){
					if(m_tx[touchIndex]<(x+w) && m_ty[touchIndex]<(y+h)){
						returnValue = 1;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Plays sound sfx on the next of 24 rotating channels, stopping whatever that channel was
	 * playing, then sets rate, volume and pan. The index runs 1, 2, up to 23, then 0, so up to 24
	 * sounds overlap and a 25th cuts off the oldest. Nothing plays while Set[5] is 0.
	 */
	final public int p_PlaySFX(final int sfx, final float rate, final float volume, final float pan){
		if(m_Set[5] == 1 || m_Set[5] == 2){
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
	/**
	 * Like p_MouseIn, but the box is centred on (x, y): a 64 by 64 box at (100, 100) spans 68 to
	 * 132 on each axis, edges excluded.
	 */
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
	/**
	 * Right-aligns number in a field of length characters. padString is repeated length+1 times
	 * and the number appended: for (42, 4, "0") that gives "0000042". The slice from -length then
	 * cuts it to its last 4 characters, "0042". The shared m_n is the loop counter.
	 */
	final public String p_rstr(final int number, final int length, final String padString){
		String outputString = padString;
		m_n = 1;
		while (m_n <= length){
			outputString = outputString + padString;
			m_n += 1;
		}
		outputString = outputString + String.valueOf(number);
		outputString = bb_std_lang.slice(outputString,-1*length);
		return outputString;
	}
	/**
	 * Queues one image per character from font slot m_J_Font, using the character code minus 32 as
	 * the frame. Each character steps by the font width times the horizontal scale along the
	 * rotated baseline. alignY 1 keeps y; 0 moves the start down by half a line and 2 up by half a
	 * line. A backslash followed by n starts the next line, offset by the line height times the
	 * line count.
	 */
	final public int p_Text(final float x, final float y, final String text, final float alignX, final float alignY){
		int position = 0;
		int lineCount = 0;
		int glyph = 0;
		final float alignYOffset = alignY-1.0f;
		// alignX shifts the start back along the baseline by alignX/2 of the text width,
		// e.g. advance 8, 5 characters, alignX 1 at rotation 0: x moves left by 16.
		float drawX = x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X * (text.length()-1))*(alignX/2.0f);
		float drawY = y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X * (text.length()-1))*(alignX/2.0f);
		final float startX = drawX +(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(alignYOffset/2.0f);
		final float startY = drawY -(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(alignYOffset/2.0f);
		drawX = startX;
		drawY = startY;
		// Font 91 always draws white, and the colour fields themselves are overwritten, so later
		// drawing stays white until the colour is set again.
		if (m_J_Font == 91){
			m_J_R = 255.0f;
			m_J_G = 255.0f;
			m_J_B = 255.0f;
		}
		while(position<= text.length()-1){
			// A space gives glyph 0, so nothing is drawn but the position still advances;
			// characters above code 159 are also not drawn.
			glyph = text.charAt(position)-32;
			// a literal "\n" in the text starts a new line
			if ((int)text.charAt(position) == 92 && position+1 < text.length() && (int)text.charAt(position+1) == 110){
				position += 1;
				glyph = -32;
				lineCount += 1;
				drawX = startX+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y*lineCount);
				drawY = startY-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y*lineCount);
			}
			if (glyph > 0 && glyph < 128){
				p_DrawImg(m_J_Font, drawX, drawY, glyph);
			}
			// glyph -32 marks a line break that has already been consumed and must not advance.
			if (glyph > -32){
				drawX += (float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X);
				drawY -= (float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3]*m_J_Scale_X);
			}
			position += 1;
		}
		return 0;
	}
	/**
	 * Stores the negated angle; p_Text negates it again in its sine and cosine terms.
	 */
	final public int p_SetRot(final float rot){
		m_J_Rot = -rot;
		return 0;
	}
	final public int p_MouseIn_Radius(final float x, final float y, final float w, final float h){
		// The radius is the half-diagonal, so the circle encloses the w by h box, e.g.
		// w=6, h=8 gives 25, radius 5.
		final float halfWidth = w/2.0f;
		final float halfHeight = h/2.0f;
		final float radiusSquared = halfWidth * halfWidth + halfHeight * halfHeight;
		int returnValue=0;
		for(int touchIndex=0; touchIndex<=9; touchIndex++){
			if(m_td[touchIndex]!=0){
				if( (m_tx[touchIndex]-x)*(m_tx[touchIndex]-x) + (m_ty[touchIndex]-y)*(m_ty[touchIndex]-y) <= radiusSquared){
					returnValue = 1;
				}
			}
		}
		return returnValue;
	}
	/**
	 * Sets one of the preset colours at full alpha: inks 1 to 8 are strong hues, 9 is white, and
	 * anything else is grey 180. shadeNumber 2 picks a lighter version of the same ink.
	 */
	final public int p_Ink(final int inkNumber, final int shadeNumber){
		if (inkNumber == 1){ p_SetCol(255.0f,80.0f,80.0f,1.0f);}
		else if (inkNumber == 2){ p_SetCol(255.0f,180.0f,80.0f,1.0f);}
		else if (inkNumber == 3){ p_SetCol(255.0f,255.0f,80.0f,1.0f);}
		else if (inkNumber == 4){ p_SetCol(80.0f,255.0f,80.0f,1.0f);}
		else if (inkNumber == 5){ p_SetCol(80.0f,255.0f,255.0f,1.0f);}
		else if (inkNumber == 6){ p_SetCol(130.0f,130.0f,255.0f,1.0f);}
		else if (inkNumber == 7){ p_SetCol(180.0f,80.0f,255.0f,1.0f);}
		else if (inkNumber == 8){ p_SetCol(255.0f,80.0f,180.0f,1.0f);}
		else if (inkNumber == 9){ p_SetCol(255.0f,255.0f,255.0f,1.0f);}
		else { p_SetCol(180.0f,180.0f,180.0f,1.0f);}
		if (shadeNumber == 2){
			if (inkNumber == 1){ p_SetCol(255.0f,140.0f,140.0f,1.0f);}
			else if (inkNumber == 2){ p_SetCol(255.0f,210.0f,140.0f,1.0f);}
			else if (inkNumber == 3){ p_SetCol(255.0f,255.0f,140.0f,1.0f);}
			else if (inkNumber == 4){ p_SetCol(140.0f,255.0f,140.0f,1.0f);}
			else if (inkNumber == 5){ p_SetCol(140.0f,255.0f,255.0f,1.0f);}
			else if (inkNumber == 6){ p_SetCol(180.0f,180.0f,255.0f,1.0f);}
			else if (inkNumber == 7){ p_SetCol(210.0f,140.0f,255.0f,1.0f);}
			else if (inkNumber == 8){ p_SetCol(255.0f,140.0f,210.0f,1.0f);}
			else if (inkNumber == 9){ p_SetCol(255.0f,255.0f,255.0f,1.0f);}
			else { p_SetCol(180.0f,180.0f,180.0f,1.0f);}
		}
		return 0;
	}
	/**
	 * Queues an ellipse of size w by h at (x, y); p_Game, p_WaitStart and the debug page use it
	 * for circles and dots.
	 */
	final public int p_Oval(final float x, final float y, final float w, final float h){
		// each queued sprite entry takes 15 floats
		if (m_sprtup <= 37485){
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
	/**
	 * Main menu screen, run each update while m_GameMode is 1. It draws the title art, the side
	 * panel with its play button and score lists, the options cog and the game wheel, and turns
	 * mouse, touch and key input into a choice. m_CogOpt says which of the three has focus. t_Play
	 * collects a request from any source and is acted on near the end: it opens the options,
	 * starts the selected game (m_GameMode 11) or opens the debug page.
	 */
	public final int p_Menu() {
		int t_Play;
		int t_MenuExit;

		// Clears the screen to dark blue.
		p_CLS2D(0.0F, 0.0F, 80.0F, -1.0F);

		// Font image 90.
		m_J_Font = 90;
		// The cast truncates toward zero, so -32 + 0.25 becomes -31: one step per update and 32
		// updates to slide in. The multipliers 16, 12, 8 and 4 below turn each step into pixel
		// offsets.
		if (m_MenuIn < 0) {
			// Slides the menu in until m_MenuIn reaches 0.
			m_MenuIn = (int)((float)m_MenuIn + 0.25F);
		}

		// Width of the side panel.
		m_BarWide = 140.0F + m_BadgesIn;

		// Back quits the app, except on Ouya where it (or Escape) switches to game mode 4.
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
			bb_std_lang.error("");
		}
		// Needs both m_kdis and m_mdis at 0, so a back press that just closed a sub-page is not
		// handled a second time.
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
			m_GameMode = 4;
			m_kdis = 1;
			m_mdis = 1;
		}
		p_ResetDraw();

		// Draws the title background images.
		p_SetSize(3.0F, -3717.0F);
		// Image 99 is drawn three times, with frames 0, 2 and 1 at different scales and alphas,
		// each sliding in from a different side.
		p_DrawImg(99, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.4F + (float)m_MenuIn * 16.0F, 0.0F);
		p_SetSize(1.5F, -3717.0F);
		p_Alpha(0.75F);
		p_DrawImg(99, (bb_.g_jscrw - m_BarWide) * 0.5F + (float)m_MenuIn * 16.0F, bb_.g_jscrh * 0.5F, 2.0F);
		p_SetSize(2.0F, -3717.0F);
		p_Alpha(0.5F);
		p_DrawImg(99, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F - (float)m_MenuIn * 16.0F, 1.0F);
		p_SetSize(1.5F, -3717.0F);
		p_Alpha(1.0F);
		p_DrawImg(98, (bb_.g_jscrw - m_BarWide) * 0.5F, 115.0F + (float)m_MenuIn * 12.0F, 0.0F);
		p_ResetDraw();

		// Draws the side panel and its edge line; hovering it moves the focus to the panel.
		m_dx = bb_.g_jscrw - m_BarWide - (float)m_MenuIn * 8.0F;
		p_SetCol(255.0F, 255.0F, 255.0F, 0.2F);
		if (m_CogOpt == 2) {
			p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
		}
		p_Rect(m_dx - 2.0F, -128.0F, 3.0F, bb_.g_jscrh + 128.0F);
		p_SetCol(0.0F, 0.0F, 0.0F, 0.45F);
		if (m_CogOpt == 2) {
			p_SetCol(0.0F, 0.0F, 80.0F, 0.75F);
		}
		p_Rect(m_dx, -128.0F, m_BarWide + 32.0F, bb_.g_jscrh + 128.0F);
		// Entering the panel area only moves the focus there and sets both locks; the second check
		// below turns a later press inside it into t_Play.
		if (p_MouseIn(m_dx, -128.0F, m_BarWide + 32.0F, bb_.g_jscrh) != 0 && m_CogOpt != 2 && m_mdis == 0 && m_kdis == 0) {
			p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
		}

		// Draws the play button at the bottom of the side panel.
		t_Play = 0;
		p_SetCol(100.0F, 255.0F, 100.0F, 0.5F);
		if (m_CogOpt != 1) {
			p_SetCol(100.0F, 255.0F, 100.0F, 0.0F);
		}
		p_SetSize(4.0F, 3.0F);
		p_DrawImg(97, bb_.g_jscrw - m_BarWide / 2.0F, bb_.g_jscrh - 48.0F, 3.0F);
		// The play button is invisible unless the wheel has focus (alpha 0), but a press on it
		// always selects the wheel and plays.
		if (p_MouseIn_Centered(bb_.g_jscrw - m_BarWide / 2.0F, bb_.g_jscrh - 48.0F, 128.0F, 128.0F) != 0 && m_mdis == 0 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			t_Play = 1;
			m_CogOpt = 1;
			m_mdis = 1;
			p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
		}
		// With the panel focused, a press inside it plays, which opens the debug page by touch.
		if (p_MouseIn(m_dx, -128.0F, m_BarWide + 32.0F, bb_.g_jscrh) != 0 && m_CogOpt == 2 && m_mdis == 0 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
			m_CogOpt = 2;
			m_kdis = 1;
			m_mdis = 1;
			t_Play = 1;
		}

		// Draws the gold top score list and the green last score list.
		p_SetCol(255.0F, 200.0F, 100.0F, 1.0F);
		p_SetSize(1.5F, -3717.0F);
		// Score block offsets: the top list starts at (m_GameType-1)*10 and the last list
		// g_MaxGames*10 further on. With 6 games, game type 2 reads indices 10 to 19 and 70 to 79.
		m_g = (m_GameType - 1) * 10;
		// Rows that fit: the line height is the font height times the scale, 10 * 1.5 = 15. With a
		// 320-high layout, 320-90-160 = 70 leaves room for 4 rows, clamped to 1 to 10.
		m_t = (int)((float)this.m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y);
		m_s = (int)(bb_.g_jscrh - 90.0F - bb_.g_jscrh / 2.0F);
		m_l = m_s / m_t;
		if (m_l < 1) {
			m_l = 1;
		}
		if (m_l > 10) {
			m_l = 10;
		}
		String t_ftxto = "Top " + String.valueOf(m_l);
		if (m_l == 1) {
			t_ftxto = "Highscore";
		}
		m_m = 0;
		while (m_m <= m_l - 1) {
			// The backslash-n pair is the line break p_Text understands, and each score is
			// right-aligned to 11 characters.
			t_ftxto = t_ftxto + "\\n" + p_rstr(this.m_High[m_g + m_m], 11, " ");
			m_m++;
		}
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_MenuSelect < bb_.g_MaxGames + 1) {
			p_Text(20.0F + (bb_.g_jscrw - m_BarWide - (float)m_MenuIn * 4), 60.0F, t_ftxto, 0.0F, 0.0F);
		}
		p_SetCol(200.0F, 255.0F, 100.0F, 1.0F);
		p_SetSize(1.5F, -3717.0F);
		m_g += bb_.g_MaxGames * 10;
		t_ftxto = "Last " + String.valueOf(m_l);
		if (m_l == 1) {
			t_ftxto = "Last";
		}
		m_m = 0;
		while (m_m <= m_l - 1) {
			t_ftxto = t_ftxto + "\\n" + p_rstr(this.m_High[m_g + m_m], 11, " ");
			m_m++;
		}
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_MenuSelect < bb_.g_MaxGames + 1) {
			p_Text(20.0F + (bb_.g_jscrw - m_BarWide - (float)m_MenuIn * 4), 20.0F + bb_.g_jscrh / 2.0F, t_ftxto, 0.0F, 0.0F);
		}
		p_ResetDraw();

		// Adds the drag velocity to the scroll target and slows it down.
		if (m_MenuAccel != 0.0F) {
			// Flick momentum: the velocity is added to the target each update and loses a quarter.
			// From 40 it drops below 1 after 13 updates, about 156 degrees in total, a little
			// under five items of 32.
			m_MenuScrollAim += m_MenuAccel;
			m_MenuAccel *= 0.75F;
			if (bb_math.g_Abs2(m_MenuAccel) < 1.0F) {
				m_MenuAccel = 0.0F;
			}
		}

		// Eases the menu scroll towards its target and snaps once it is close.
		if (m_MenuScrollAim != m_MenuScroll) {
			// Destination is held in m_MenuScrollAim.
			m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8.0F;
			if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 0.5F) {
				m_MenuScroll = m_MenuScrollAim;
			}
		}

		// Draws the game selection wheel and the options cog in the bottom left corner.
		m_y = (int)(bb_.g_jscrh - 64.0F - (float)m_MenuIn * 8.0F);
		// Wheel hub position in the bottom-left corner, sliding in with m_MenuIn.
		m_x = m_MenuIn * 12 + 38;

		if (m_OptionsOn == 0 && m_CreditsOn == 0 && m_BadgesOn == 0) {
			p_SetCol(255.0F, 255.0F, 255.0F, 0.25F);
			if (m_CogOpt == 0) {
				p_SetCol(255.0F, 255.0F, 255.0F, 0.8F);
			}
			p_SetRot(0.0F);
			p_SetSize(0.5F, -3717.0F);
			p_DrawImg(85, m_x, m_y, 1.0F);
			p_ResetDraw();
			p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
			p_SetSize(1.5F, -3717.0F);
			if (m_CogOpt == 0) {
				// The cog turns only while it has focus; its three layers turn at 1, -2 and 4
				// times the angle.
				m_CogSpin = (m_CogSpin + 0.3F) % 360.0F;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95, m_x, m_y, 8.0F);
			p_SetRot(-m_CogSpin * 2.0F);
			p_DrawImg(95, m_x, m_y, 9.0F);
			p_SetRot(m_CogSpin * 4.0F);
			p_DrawImg(95, m_x, m_y, 10.0F);
			if (p_MouseIn_Centered((float)m_x, (float)m_y, 64.0F, 64.0F) != 0 && m_mdis == 0 && m_kdis == 0 && m_OptionsOn == 0 && m_CreditsOn == 0 && m_BadgesOn == 0) {
				m_OptionsOn = 1;
				m_mdis = 1;
				p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
				m_CogOpt = 0;
			}
			p_SetCol(255.0F, 255.0F, 255.0F, 0.25F);
			if (m_CogOpt == 1) {
				p_SetCol(255.0F, 255.0F, 255.0F, 0.8F);
			}
			p_SetSize(1.5625F, -3717.0F);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85, (float)m_x, (float)m_y, 3.0F);
			// m_mcx -1 marks that no drag has started; it is reset whenever nothing is pressed.
			if (m_mdAll == 0) {
				m_mcx = -1;
			}

			// Dragging around the wheel turns it.
			if (p_MouseIn_Centered((float)m_x, (float)m_y, 500.0F, 500.0F) != 0 && p_MouseIn_Centered((float)m_x, (float)m_y, 64.0F, 64.0F) == 0 && m_mdis < 1) {
				if (m_mcx == -1) {
					m_mcx = m_mx;
					m_mcy = m_my;
				}
				if (m_mcx > -1) {
					// The drag delta is the sum of x and y movement divided by 4, and it is
					// subtracted, so moving the finger 20 units right adds 5 to the velocity. The
					// velocity is capped at 40 either way.
					m_dx = (float)(m_mcx - m_mx + (m_mcy - m_my)) * 0.25F;
					m_MenuAccel -= m_dx;
					if (m_MenuAccel < -40.0F) {
						m_MenuAccel = -40.0F;
					}
					if (m_MenuAccel > 40.0F) {
						m_MenuAccel = 40.0F;
					}
					if (bb_math.g_Abs2(m_dx) > 1.0F) {
						// Locks of -1 mark a real drag. Checks written as below 1 still accept
						// wheel input, while those needing exactly 0, such as starting the
						// selected game, ignore the press.
						m_mdis = -1;
						m_kdis = -1;
					}
					m_CogOpt = 1;
					m_mcx = m_mx;
					m_mcy = m_my;
				}
			}
			int t_topmen = 3;
			t_MenuExit = -1;
			if (bb_.g_isOuya == 1) {
				t_MenuExit = -2;
			}
			m_e = m_MenuSelect;
			p_ResetDraw();
			// Draws up to seven items around the selection, skipping positions at or below
			// t_MenuExit and at or above g_MaxGames.
			m_d = m_MenuSelect - 3;
			while (m_d <= m_MenuSelect + 3) {
				// Draws the wheel items around the current selection.
				if (m_d > t_MenuExit && m_d < bb_.g_MaxGames) {
					m_u = m_d % t_topmen;
					// Item angle in degrees is 32 per item plus the scroll, so once the scroll
					// settles at -m_MenuSelect*32 the selected item sits at 48. Closeness to 45
					// pushes an item outward: at 48, |48-45| = 3 gives (45-3)*1.5 = 63 extra
					// radius and a scale of 1+63/60. The next item, at 80, gets 15; items 45 or
					// more degrees away get 0.
					float t_cx = (float)(m_d * 32) + 48.0F + m_MenuScroll;
					float t_cy = bb_math.g_Abs2(t_cx - 45.0F);
					if (t_cy > 45.0F) {
						t_cy = 45.0F;
					}
					t_cy = (45.0F - t_cy) * 1.5F;
					if (bb_math.g_Abs2(m_MenuAccel) > 0.05F) {
						// While the wheel spins, the item passing between 30 and 60 degrees
						// becomes the selection, and the first and last games push the velocity
						// back when the wheel turns past them.
						if ((t_cx < 30.0F || t_cx > 200.0F) && m_d == m_e && m_MenuSelect == bb_.g_MaxGames - 1) {
							m_MenuAccel = 4.0F;
						}
						if (t_cx > 60.0F && t_cx < 200.0F && m_d == m_e && m_MenuSelect == 0) {
							m_MenuAccel = -4.0F;
						}
						if (t_cx > 30.0F && t_cx < 60.0F && m_d != m_e) {
							m_MenuSelect = m_d;
							p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
						}
					}

					// Converts the item's angle to a position with sin/cos around a 116 pixel radius.
					m_dx = (float)m_x + (float)Math.sin(bb_std_lang.D2R * t_cx) * (116.0F + t_cy);
					m_dy = (float)m_y - (float)Math.cos(bb_std_lang.D2R * t_cx) * (116.0F + t_cy);
					p_SetSize(1.0F, -3717.0F);
					p_Alpha(0.5F);
					if (m_MenuSelect == m_d) {
						p_SetSize(1.0F + t_cy / 60.0F, -3717.0F);
						p_Alpha(1.0F);
					}
					if (m_CogOpt != 1) {
						p_Alpha(0.3F);
					}
					p_SetRot((t_cx - 55.0F) / 2.0F);
					// Each game uses frame m_d % 6 of the button sheet as its icon.
					m_s = m_d % 6;
					if (m_d > -1) {
						p_DrawImg(95, m_dx, m_dy, (float)m_s);
						p_SetSize(m_J_Scale_X * 1.5F, -3717.0F);
					}
					// Position -1 exists only when g_isOuya is 1 (t_MenuExit -2). It uses icon 97
					// frame 1, and starting the wheel on it calls bb_std_lang.error.
					if (m_d == -1) {
						p_SetSize(m_J_Scale_X * 2.0F, -3717.0F);
						p_SetCol(255.0F, 180.0F, 180.0F, -3717.0F);
						p_DrawImg(97, m_dx, m_dy, 1.0F);
						p_SetCol(255.0F, 255.0F, 255.0F, -3717.0F);
					}
					if (m_d == m_MenuSelect) {
						m_q = m_u * 2 + 1;
					}

					// Pressing the item that is already selected starts it, but only once the
					// wheel has settled within 2 degrees and the press is not a drag (m_mdis
					// exactly 0).
					if (p_MouseIn_Radius(m_dx, m_dy, 64.0F, 64.0F) != 0 && m_mdis == 0 && m_mdAll > 0 && m_MenuSelect == m_d && bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2.0F && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
						m_MenuSelect = m_d;
						// The scroll target -index*32 brings that item to 48 degrees, the selected
						// slot.
						m_MenuScrollAim = -((float)(m_MenuSelect * 32));
						m_CogOpt = 1;
						m_mdis = 1;
						p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
						t_Play = 1;
					}
					if (p_MouseIn_Radius(m_dx, m_dy, 52.0F, 52.0F) != 0 && m_mdis < 1 && m_mdAll > 0 && m_MenuSelect != m_d && bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2.0F && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
						// Clicking another item selects it and scrolls the wheel to it.
						m_MenuSelect = m_d;
						m_MenuScrollAim = -((float)(m_MenuSelect * 32));
						m_CogOpt = 1;
						m_mdis = -1;
						p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
					}
				}
				m_d++;
			}
			p_ResetDraw();

			// Lets the keyboard scroll the wheel and choose the highlighted game.
			if (p_PlayKey(0, 1, 0) == 0 && p_PlayKey(8, 1, 0) == 0) {
				//  Holds a repeat delay and initial repeat interval for held arrow keys.
				m_plr[21] = 0.0F;
				m_plr[22] = 30.0F;
			}
			if (p_PlayKey(0, 1, 0) != 0 || p_PlayKey(8, 1, 0) != 0) {
				// Repeat delay is counted down each frame while cursor keys are held.
				m_plr[21] = m_plr[21] - 1.0F;
				if (m_plr[21] < 0.0F) {
					m_kdis = 0;
				}
			}
			if (m_CogOpt == 1) {
				if (bb_.g_jscrw > 600.0F && m_MenuSelect > -1) {
					p_SetSize(1.5F, -3717.0F);
				}

				// Key repeat: while the key is held, the wait before the next step goes 30, 18, 6,
				// then 3 updates, counted down in m_plr[21]. Releasing both keys resets it to 30.
				if (p_PlayKey(0, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0 && m_MenuSelect > t_MenuExit + 1 && m_plr[21] < 1.0F && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					// Each repeated key press scrolls one item and shortens the repeat interval.
					m_plr[21] = m_plr[22];
					m_plr[22] = m_plr[22] - 12.0F;
					if (m_plr[22] < 3.0F) {
						m_plr[22] = 3.0F;
					}
					m_kdis = 1;
					m_mdis = 1;
					m_MenuSelect--;
					p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
					// Snaps the wheel target to the keyboard selection.
					m_MenuScrollAim = -((float)(m_MenuSelect * 32));
				}
				if (p_PlayKey(8, 1, 0) != 0 && m_kdis == 0 && m_mdis == 0 && m_MenuSelect < bb_.g_MaxGames - 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
					m_plr[21] = m_plr[22];
					m_plr[22] = m_plr[22] - 12.0F;
					if (m_plr[22] < 3.0F) {
						m_plr[22] = 3.0F;
					}
					m_kdis = 1;
					m_mdis = 1;
					m_MenuSelect++;
					p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
					m_MenuScrollAim = -((float)(m_MenuSelect * 32));
				}
			}


			// Left/right moves the focus between the options cog and the wheel.
			if (p_PlayKey(3, 1, 0) != 0 && m_CogOpt > 0 && m_kdis == 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				m_CogOpt--;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
			}
			if (p_PlayKey(5, 1, 0) != 0 && m_CogOpt < 1 && m_kdis == 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				m_CogOpt++;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
			}


			// Action keys activate the focused element.
			if ((p_PlayKey(10, 1, 0) != 0 || p_PlayKey(11, 1, 0) != 0 || p_PlayKey(12, 1, 0) != 0) && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				t_Play = 1;
				p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
				m_kdis = 1;
			}

			// The game type is the wheel position plus one, clamped to 1 to g_MaxGames, so
			// position -1 maps to type 1.
			m_GameType = m_MenuSelect + 1;
			if (m_GameType < 1) {
				m_GameType = 1;
			}
			if (m_GameType > bb_.g_MaxGames) {
				m_GameType = bb_.g_MaxGames;
			}

			if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
				// Activated on the options cog: opens the options.
				if (t_Play == 1 && m_CogOpt == 0) {
					m_OptionsOn = 1;
					m_mdis = 1;
					p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
					m_CogOpt = 0;
					m_kdis = 1;
				}

				// Activated on the wheel: starts the selected game.
				if (t_Play == 1 && m_CogOpt == 1) {
					if (m_MenuSelect == -1) {
						bb_std_lang.error("");
					}
					// Records how the game was started; see m_KeyPadMouse.
					if (m_mdAll > 0) {
						m_KeyPadMouse = 2;
					}
					if (m_mdAll == 0) {
						m_KeyPadMouse = 1;
						if (p_PlayKey(10, 0, -1) != 0 || p_PlayKey(11, 0, -1) != 0 || p_PlayKey(12, 0, -1) != 0 || p_PlayKey(13, 0, -1) != 0 || p_PlayKey(14, 0, -1) != 0 || p_PlayKey(15, 0, -1) != 0) {
							m_KeyPadMouse = 0;
						}
					}
					m_MenuScrollAim = -((float)(m_MenuSelect * 32));
					m_mdis = 1;
					m_kdis = 1;
					m_GameMode = 11;
				}

				// Activated on the side panel: opens the debug stats.
				if (t_Play == 1 && m_CogOpt == 2) {
					m_mdis = 1;
					m_kdis = 1;
					m_BadgesOn = 1;
					p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
				}
			}

			p_ResetDraw();
			p_SetSize(0.25F, -3717.0F);
			if (m_CogOpt == 2) {
				p_SetSize(0.35F, -3717.0F);
			}
			// Draws the side panel icon.
			p_DrawImg(93, bb_.g_jscrw - m_BarWide / 2.0F, 32.0F, 0.0F);
			p_ResetDraw();
		}

		// Side panel with the debug stats; an action key or a click closes it again.
		if (m_BadgesOn == 1) {
			// Any action input or press closes the page once both locks are free, so the press
			// that opened it does not also close it.
			if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0|| m_mdAll > 0)&& m_kdis == 0 && m_mdis == 0) {
				m_BadgesOn = 0;
				p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
				m_kdis = 1;
				m_mdis = 1;
			}
			// m_credscrA falls 0.3 per update (1.8 with up or down held) and wraps from -16 back
			// to 0 as m_credscrB gains 1, so B - A/16 grows smoothly. The 11 circles sit 24
			// degrees apart around that value times 4, on a radius of 100.
			m_credscrA -= 0.3F;
			if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(0, 1) != 0) {
				m_credscrA -= 1.5F;
			}
			if (m_credscrA < -16.0F) {
				m_credscrA += 16.0F;
				m_credscrB++;
			}
			p_ResetDraw();
			p_SetSize(1.0F, -3717.0F);
			m_y = 16;
			// x is g_jscrw - m_BarWide plus g_jscrw - 20. Once the panel is full width, m_BarWide
			// equals g_jscrw and the right-aligned text (alignX 2) ends at g_jscrw-20; before that
			// it lies past the right edge.
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, "Debug Stats", 2.0F, 1.0F);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, "Engine", 2.0F, 1.0F);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf((int)Math.floor(bb_.g_jscrw)) + "x" + String.valueOf((int)Math.floor(bb_.g_jscrh)), 2.0F, 1.0F);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, "Screen", 2.0F, 1.0F);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf(bb_app.g_DeviceWidth()) + "x" + String.valueOf(bb_app.g_DeviceHeight()), 2.0F, 1.0F);
			m_y += 16;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, "FPS", 2.0F, 1.0F);
			m_y += 12;
			p_Text(bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf(m_fpsua) + " : " + String.valueOf(m_fpsra), 2.0F, 1.0F);
			m_y += 12;

			// Draws a ring of circles that turns with the scroll counters.
			m_n = 0;
			float t_dx, t_dy;
			while (m_n <= 10) {
				p_Ink(m_n, 1);
				p_Alpha(0.3F);
				t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw - 150.0F) + (float)Math.sin(((float)m_credscrB + -m_credscrA / 16.0F + (float)(m_n * 6)) * 4.0F * bb_std_lang.D2R) * 100.0F;
				t_dy = bb_.g_jscrh / 2.0F + -(float)Math.cos(((float)m_credscrB + -m_credscrA / 16.0F + (float)(m_n * 6)) * 4.0F * bb_std_lang.D2R) * 100.0F;
				p_Oval(t_dx, t_dy,32.0F, 32.0F);
				m_n++;
			}

			// Engine credit at the bottom of the panel.
			t_dx = bb_.g_jscrw - m_BarWide + (bb_.g_jscrw * 0.3F);
			t_dy = bb_.g_jscrh - 64.0F;
			p_ResetDraw();
			p_DrawImg(95, t_dx, t_dy, 12.0F);
			p_Text(t_dx + 32.0F, t_dy + 16.0F, "Coded in", 0.0F, 0.0F);
			p_Text(t_dx + 32.0F, t_dy + 28.0F, "Monkey-X.com", 0.0F, 0.0F);
		}

		return 0;
	}
	/**
	 * Score and badge reporting hooks called by p_LoadMenu; here they do nothing and return 0.
	 */
	public final int p_GC_PostScore(int t_fn,int t_fs) {
		return 0;
	}
	public final int p_GC_Badges() {
		return 0;
	}
	/**
	 * Records m_Score for m_GameType after a game. In the top-10 list it goes before the first
	 * entry it strictly beats, shifting lower entries down and dropping the tenth; it is always
	 * pushed onto the front of the last-10 list. Then it saves. A top list of 500, 300, 100 and a
	 * score of 300 give 500, 300, 300, 100, because 300 does not beat 300.
	 */
	public final int p_LoadMenu() {
		this.m_g = (this.m_GameType - 1) * 10;
		this.m_u = -1;
		for(this.m_n = 0;this.m_n <= 9;this.m_n = this.m_n + 1){
			if(this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {
				this.m_u = this.m_n;
			}
		}
		if(this.m_u > -1) {
			for(this.m_n = 9;this.m_n >= this.m_u + 1;this.m_n = this.m_n - 1){
				this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
			}
			this.m_High[this.m_g + this.m_u] = this.m_Score;
		}
		p_GC_PostScore(this.m_GameType,this.m_High[this.m_g]);
		p_GC_Badges();
		this.m_g = this.m_g + bb_.g_MaxGames * 10;
		for(this.m_n = 9;this.m_n >= 1;this.m_n = this.m_n - 1){
			this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
		}
		this.m_High[this.m_g] = this.m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Loading and start screen, sized from the shorter layout side. t_fn 1, called by p_Loader on
	 * each step, adds two rings of 11 dots turning 16 degrees per call. t_fn 0, used in m_GameMode
	 * 5, waits for a fresh press in the middle half of the layout. It then returns to the menu,
	 * reloads assets and restores 60 updates per second.
	 */
	public final int p_WaitStart(int t_fn) {
		p_CLS2D(40.0F,40.0F,80.0F,1.0F);
		this.m_u = (int)bb_.g_jscrw;
		if(bb_.g_jscrh < bb_.g_jscrw) {
			this.m_u = (int)bb_.g_jscrh;
		}
		this.m_wr = this.m_wr + 16;
		if(t_fn == 1) {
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
				// p_Reload sets m_J_Loader to 1, so all assets load again before the menu runs.
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Spawns a burst at (t_fx, t_fy) in layout units: 3 particles for type 1, 12 for types 2 to 5,
	 * 24 for type 6 and 2 for types 7 and 8. Each lives 90 updates, starts up to 8 units from the
	 * point and drifts with a random sideways speed and a downward speed. The type sets the
	 * colour; type 7 rises instead, and type 8 shoots its two particles in opposite directions.
	 */
	public final int p_AddPart(float t_fx,float t_fy,int t_ft) {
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
			// Takes the last free slot (life 0) found in a full scan of all 128; when none is
			// free, that particle is dropped.
			for(this.m_n = 0;this.m_n <= 127;this.m_n = this.m_n + 1){
				if(this.m_Part[this.m_n * 10] == 0.0F) {
					this.m_f = this.m_n * 10;
				}
			}
			if(this.m_f > -1) {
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
					this.m_Part[this.m_f + 4] = bb_random.g_Rnd2(-6.0F,-2.0F);
					this.m_Part[this.m_f + 1] = this.m_Part[this.m_f + 1] + bb_random.g_Rnd2(-8.0F,8.0F);
					this.m_Part[this.m_f + 3] = 0.0F;
				}
				if(t_ft == 8) {
					// m_m is 1 or 2, so the two directions are 180 degrees apart; both turn 18
					// degrees per step of m_Dead, at speed 8.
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
	 * Returns one of the stored map strings. p_GetLevel reads it as 16 rows of 16 characters,
	 * taking each character minus '0' as the cell value. Arguments other than 0 to 10 get the
	 * final string.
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
	/**
	 * Builds the board for m_GameType and m_Level. It resets per-level state and seeds the random
	 * generator from those two values, so the same level always looks the same. It then picks
	 * colour, map and orientation, shapes walls from neighbours, places the player and pickups,
	 * and sets m_Target. p_LoadGame calls it, and p_Game does after a death or a cleared level.
	 */
	public final int p_GetLevel() {
		// Locks keys for up to 160 updates; p_OnUpdate ends that early once every key is released.
		m_kdis = 160;
		bb_random.g_Seed = bb_app.g_Millisecs();
		m_Shield = 0;
		m_n = 0;
		while (m_n <= 4000) {
			m_Path[m_n] = 0;
			m_n = m_n + 1;
		}
		m_PathTo = 0;
		m_PathAt = 0;
		m_Blue = 0;
		m_All = 0;
		m_Eaten = 0;
		// Level layout is deterministic for a given game type and level
		bb_random.g_Seed = m_GameType * 12345 + m_Level * 12;
		m_m = 1;
		// Sixteen throwaway draws from the new seed before the level's own values are taken.
		while (m_m <= 16) {
			m_a = (int)bb_random.g_Rnd2(1.0f, 2.0f);
			m_m = m_m + 1;
		}
		// The floor of a random value between 0 and 6 picks one of the RGB presets below.
		m_c = (int)Math.floor(bb_random.g_Rnd2(0.0f, 6.0f));
		int t_14 = m_c;
		if (t_14 == 0) {
			m_L_R = 200;
			m_L_G = 80;
			m_L_B = 80;
		} else {
			if (t_14 == 1) {
				m_L_R = 200;
				m_L_G = 140;
				m_L_B = 80;
			} else {
				if (t_14 == 2) {
					m_L_R = 200;
					m_L_G = 200;
					m_L_B = 80;
				} else {
					if (t_14 == 3) {
						m_L_R = 80;
						m_L_G = 200;
						m_L_B = 80;
					} else {
						if (t_14 == 4) {
							m_L_R = 80;
							m_L_G = 200;
							m_L_B = 200;
						} else {
							if (t_14 == 5) {
								m_L_R = 120;
								m_L_G = 120;
								m_L_B = 200;
							} else {
								if (t_14 == 6) {
									m_L_R = 200;
									m_L_G = 80;
									m_L_B = 200;
								}
							}
						}
					}
				}
			}
		}
		// Random starting angle for the colour wave.
		m_L_Rot = (int)bb_random.g_Rnd3(360.0f);
		m_MapString = p_GetLev((int)Math.floor(bb_random.g_Rnd2(0.0f, 10.9f)));
		// Map orientation: 0 as is, 1 mirrored horizontally, 2 rotated 180, 3 mirrored vertically
		m_r = (int)Math.floor(bb_random.g_Rnd2(0.0f, 3.9f));
		m_x = 0;
		while (m_x <= m_gw - 1) {
			m_y = 0;
			while (m_y <= m_gh - 1) {
				// Cell index as described for m_Grid: rows 20 cells wide, 10 ints per cell.
				m_ID = (m_y * 10 * 2 + (m_x)) * 10;
				m_Grid[m_ID] = 1;
				m_Grid[m_ID + 1] = 1;
				// Every cell starts one to two layout heights above its place. p_Game lowers it 12
				// to 20 pixels per update, so the board drops in, and input waits until it has
				// landed.
				m_Grid[m_ID + 4] = (int)(0.0f - bb_random.g_Rnd2(bb_.g_jscrh, bb_.g_jscrh * 2.0f));
				if (m_x == 0 || m_x == m_gw - 1 || m_y == 0 || m_y == m_gh - 1) {
					m_Grid[m_ID] = 1;
				}
				if (m_x > 0 && m_x < m_gw - 1 && m_y > 0 && m_y < m_gh - 1) {
					// Interior cell (x, y) reads map index (y-1)*16 + (x-1), flipped according to
					// m_r. For cell (1, 1) the index is 0 as is, 15 mirrored horizontally, 255
					// rotated and 240 mirrored vertically.
					m_a = (m_y - 1) * 16 + ((m_x - 1));
					if (m_r == 1) {
						m_a = (m_y - 1) * 16 + ((17 - m_x - 1));
					}
					if (m_r == 2) {
						m_a = (17 - m_y - 1) * 16 + ((17 - m_x - 1));
					}
					if (m_r == 3) {
						m_a = (17 - m_y - 1) * 16 + ((m_x - 1));
					}
					if (m_a > -1 && m_a < m_MapString.length()) {
						m_Grid[m_ID] = (int)(m_MapString.charAt(m_a)) - 48;
					}
					// Slot 1 keeps the raw map value because the next pass overwrites slot 0 with
					// a tile shape, and neighbours must still be read from raw values whatever the
					// scan order.
					m_Grid[m_ID + 1] = m_Grid[m_ID];
				}
				m_y = m_y + 1;
			}
			m_x = m_x + 1;
		}
		m_x = 0;
		while (m_x <= m_gw - 1) {
			m_y = 0;
			while (m_y <= m_gh - 1) {
				m_ID = (m_y * 10 * 2 + (m_x)) * 10;
				// 3x3 neighbourhood of the cell, outside the map counts as wall
				m_n = 0;
				while (m_n <= 9) {
					m_matrix[m_n] = 0;
					m_n = m_n + 1;
				}
				m_matrix[1] = 1;
				if (m_x > 0 && m_y > 0) {
					m_matrix[1] = m_Grid[((m_y - 1) * 10 * 2 + ((m_x - 1))) * 10 + 1];
				}
				m_matrix[2] = 1;
				if (m_y > 0) {
					m_matrix[2] = m_Grid[((m_y - 1) * 10 * 2 + ((m_x))) * 10 + 1];
				}
				m_matrix[3] = 1;
				if (m_x < 17 && m_y > 0) {
					m_matrix[3] = m_Grid[((m_y - 1) * 10 * 2 + ((m_x + 1))) * 10 + 1];
				}
				m_matrix[4] = 1;
				if (m_x > 0) {
					m_matrix[4] = m_Grid[((m_y) * 10 * 2 + ((m_x - 1))) * 10 + 1];
				}
				// Column and row 17 are the last on an 18-cell board, so these bounds treat
				// anything outside the board as wall.
				m_matrix[5] = m_Grid[((m_y) * 10 * 2 + ((m_x))) * 10 + 1];
				m_matrix[6] = 1;
				if (m_x < 17) {
					m_matrix[6] = m_Grid[((m_y) * 10 * 2 + ((m_x + 1))) * 10 + 1];
				}
				m_matrix[7] = 1;
				if (m_x > 0 && m_y < 17) {
					m_matrix[7] = m_Grid[((m_y + 1) * 10 * 2 + ((m_x - 1))) * 10 + 1];
				}
				m_matrix[8] = 1;
				if (m_y < 17) {
					m_matrix[8] = m_Grid[((m_y + 1) * 10 * 2 + ((m_x))) * 10 + 1];
				}
				m_matrix[9] = 1;
				if (m_x < 17 && m_y < 17) {
					m_matrix[9] = m_Grid[((m_y + 1) * 10 * 2 + ((m_x + 1))) * 10 + 1];
				}
				// Pick the wall tile shape from the orthogonal neighbours
				int t_sh = 40;
				if (m_matrix[5] == 1) {
					t_sh = 24;
					if (m_matrix[2] == 1 && m_matrix[4] == 0 && m_matrix[6] == 0 && m_matrix[8] == 0) {
						t_sh = 25;
					}
					if (m_matrix[2] == 0 && m_matrix[4] == 0 && m_matrix[6] == 1 && m_matrix[8] == 0) {
						t_sh = 26;
					}
					if (m_matrix[2] == 0 && m_matrix[4] == 0 && m_matrix[6] == 0 && m_matrix[8] == 1) {
						t_sh = 27;
					}
					if (m_matrix[2] == 0 && m_matrix[4] == 1 && m_matrix[6] == 0 && m_matrix[8] == 0) {
						t_sh = 28;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 1 && m_matrix[8] == 0 && m_matrix[4] == 0) {
						t_sh = 29;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 0 && m_matrix[8] == 1 && m_matrix[4] == 0) {
						t_sh = 30;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 0 && m_matrix[8] == 0 && m_matrix[4] == 1) {
						t_sh = 31;
					}
					if (m_matrix[2] == 0 && m_matrix[6] == 1 && m_matrix[8] == 1 && m_matrix[4] == 0) {
						t_sh = 32;
					}
					if (m_matrix[2] == 0 && m_matrix[6] == 1 && m_matrix[8] == 0 && m_matrix[4] == 1) {
						t_sh = 33;
					}
					if (m_matrix[2] == 0 && m_matrix[6] == 0 && m_matrix[8] == 1 && m_matrix[4] == 1) {
						t_sh = 34;
					}
					if (m_matrix[2] == 0 && m_matrix[6] == 1 && m_matrix[8] == 1 && m_matrix[4] == 1) {
						t_sh = 35;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 0 && m_matrix[8] == 1 && m_matrix[4] == 1) {
						t_sh = 36;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 1 && m_matrix[8] == 0 && m_matrix[4] == 1) {
						t_sh = 37;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 1 && m_matrix[8] == 1 && m_matrix[4] == 0) {
						t_sh = 38;
					}
					if (m_matrix[2] == 1 && m_matrix[6] == 1 && m_matrix[8] == 1 && m_matrix[4] == 1) {
						t_sh = 39;
					}
				}
				// Walls become tiles 1 to 16 according to which of the cells above, left, right
				// and below are also walls. A wall with walls only above and to the right gives
				// 29, tile 6. Open cells give 40, tile 17, a pellet.
				m_Grid[m_ID] = t_sh - 23;
				m_Grid[m_ID + 5] = 0;
				// Slot 5 marks pellets present from the start; m_All counts them for the Eaten
				// percentage.
				if (m_Grid[m_ID] == 17) {
					m_Grid[m_ID + 5] = 1;
					m_All = m_All + 1;
				}
				m_y = m_y + 1;
			}
			m_x = m_x + 1;
		}
		// Place the player on a free cell near the centre
		do {
			m_x = (int)bb_random.g_Rnd2((float)(m_gw / 2 - 2), (float)(m_gw / 2 + 2));
			m_y = (int)bb_random.g_Rnd2((float)(m_gh / 2 - 2), (float)(m_gh / 2 + 2));
			m_ID = (m_y * 10 * 2 + (m_x)) * 10;
		} while (!(m_Grid[m_ID] == 17));
		// The start cell is emptied, so the player begins on an empty cell; m_pd 3 faces left.
		m_Grid[m_ID] = 0;
		m_px = m_x;
		m_py = m_y;
		m_pox = 0;
		m_poy = 0;
		m_panim = 0;
		m_pd = 3;
		// m_p+1 pickups are placed, since the loop runs from 0 to m_p: level 1 of game type 2 gets
		// 2. Game type 1 starts two levels behind, so its level 1 gets none. At most 11 are
		// placed.
		m_p = m_Level;
		if (m_GameType == 1) {
			m_p = m_Level - 2;
		}
		if (m_p > 10) {
			m_p = 10;
		}
		m_m = 0;
		while (m_m <= m_p) {
			do {
				m_x = (int)bb_random.g_Rnd2(0.0f, (float)(m_gw));
				m_y = (int)bb_random.g_Rnd2(0.0f, (float)(m_gh));
				// Once the level allows it, m_q picks the pickup type. 0 to 2 turn a board refill
				// (18) into extra empty-cell steps (21), and 3 and 4 into a local refill (20). 8
				// and 9 turn it into a protection (19) paired with a hazard (25) placed elsewhere;
				// 5 to 7 keep 18. Lower game types unlock these later.
				m_q = (int)Math.floor(bb_random.g_Rnd2(0.0f, 10.0f));
				m_ID = (m_y * 10 * 2 + (m_x)) * 10;
			} while (!(m_Grid[m_ID] == 17));
			m_Grid[m_ID] = 18;
			m_c = 1;
			if (m_Level < 2) {
				m_c = 0;
			}
			if (m_GameType == 1 && m_Level < 4) {
				m_c = 0;
			}
			if ((m_q == 0 || m_q == 1 || m_q == 2) && m_c == 1) {
				m_Grid[m_ID] = 21;
			}
			m_c = 1;
			if (m_GameType == 2 && m_Level < 3) {
				m_c = 0;
			}
			if (m_GameType == 1 && m_Level < 6) {
				m_c = 0;
			}
			if ((m_q == 3 || m_q == 4) && m_c == 1) {
				m_Grid[m_ID] = 20;
			}
			m_c = 1;
			if (m_GameType == 2 && m_Level < 4) {
				m_c = 0;
			}
			if (m_GameType == 1 && m_Level < 8) {
				m_c = 0;
			}
			if ((m_q == 8 || m_q == 9) && m_c == 1) {
				m_Grid[m_ID] = 19;
				// Paired cell, kept away from the player's start
				do {
					m_x = (int)bb_random.g_Rnd2(0.0f, (float)(m_gw));
					m_y = (int)bb_random.g_Rnd2(0.0f, (float)(m_gh));
					m_q = (int)Math.floor(bb_random.g_Rnd2(0.0f, 10.0f));
					// Spots within 4 cells of the player are moved to (0, 0), a wall, so the loop
					// draws again; the hazard never starts near the player.
					if (bb_math.g_Abs(m_x - m_px) < 5 && bb_math.g_Abs(m_y - m_py) < 5) {
						m_x = 0;
						m_y = 0;
					}
					m_ID = (m_y * 10 * 2 + (m_x)) * 10;
				} while (!(m_Grid[m_ID] == 17));
				m_Grid[m_ID] = 25;
			}
			m_m = m_m + 1;
		}
		// Estimates what can be eaten: each pellet counts with an 85 percent chance, each board
		// refill counts 40 and each local refill 15.
		int t_total = 0;
		m_x = 0;
		while (m_x <= m_gw) {
			m_y = 0;
			while (m_y <= m_gh) {
				m_ID = (m_y * 10 * 2 + (m_x)) * 10;
				if (m_Grid[m_ID] == 17 && bb_random.g_Rnd2(0.0f, 10.0f) < 8.5f) {
					t_total = t_total + 1;
				}
				if (m_Grid[m_ID] == 18) {
					t_total = t_total + 40;
				}
				if (m_Grid[m_ID] == 20) {
					t_total = t_total + 15;
				}
				m_y = m_y + 1;
			}
			m_x = m_x + 1;
		}
		// Target = level * t * 15 + 15, with t the game type (type 3 counts as 4), at most the
		// estimate minus 20. Game type 2 level 1 needs 45; type 3 level 2 needs 135.
		m_t = m_GameType;
		if (m_t == 3) {
			m_t = 4;
		}
		m_Target = m_Level * m_t * 15 + 15;
		if (m_Target > (t_total - 20)) {
			m_Target = t_total - 20;
		}
		return 0;
	}
	/**
	 * Whether a cell holding tile t_fn can be entered. Pellets and pickups (17 to 29) always can;
	 * empty cells only when t_fp is 1 and m_Blue is above 0; walls never. This is what ends a
	 * level once the player has nothing left to step onto.
	 */
	public final int p_move(int t_fn, int t_fp) {
		if (t_fp == 1 && m_Blue > 0 && t_fn == 0) {
			return 1;
		}
		if ((t_fn > 16 && t_fn < 30)) {
			return 1;
		}
		return 0;
	}
	// Game screen: draws the board, moves the player, handles pickups and scoring, and renders the side panel.
	public final int p_Game() {
		// The clear colour is a third of the level colour in int division, so 200 gives 66.
		p_CLS2D(this.m_L_R / 3, this.m_L_G / 3, this.m_L_B / 3, 1.0f);
		this.m_J_Font = 91;
		// t_mc is a squared-distance limit for tap steering, and t_mgx and t_mgy hold the cell
		// chosen by touch, -1 for none.
		int t_mc = 4000;
		int t_mgx = -1;
		int t_mgy = -1;
		this.m_GameScale = 1.0f;
		// Cell scale that fits 18 cells of 16 units on both axes: a 480x320 layout gives 1.667 and
		// 1.111, so 1.111 is used.
		float t_dx = bb_.g_jscrw / (float)this.m_gw / 16.0f;
		float t_dy = bb_.g_jscrh / (float)this.m_gh / 16.0f;
		this.m_GameScale = t_dy;
		if (t_dx <= t_dy) {
			this.m_GameScale = t_dx;
		}
		float t_cx = bb_.g_jscrw / 2.0f - (float)((this.m_gw - 1) * 8) * this.m_GameScale;
		float t_cy = bb_.g_jscrh / 2.0f - (float)((this.m_gh - 1) * 8) * this.m_GameScale;
		// Portrait puts the board 16 units from the top, centred across; landscape puts it 16 from
		// the left, centred vertically, leaving room for the score panel.
		if (this.m_Orientation == 0) {
			t_cx = bb_.g_jscrw / 2.0f - (float)((this.m_gw - 1) * 8) * this.m_GameScale;
			t_cy = 16.0f;
		}
		if (this.m_Orientation == 1) {
			t_cx = 16.0f;
			t_cy = bb_.g_jscrh / 2.0f - (float)((this.m_gh - 1) * 8) * this.m_GameScale;
		}
		// m_v becomes 1 while any cell is still dropping in or falling out; m_w becomes 1 when a
		// cell lands this update.
		this.m_v = 0;
		this.m_w = 0;
		this.m_L_Rot = (this.m_L_Rot + 1) % 360;
		this.m_x = 0;
		while (this.m_x <= this.m_gw - 1) {
			this.m_y = 0;
			while (this.m_y <= this.m_gh - 1) {
				this.m_ID = (this.m_y * 20 + this.m_x) * 10;
				t_dx = t_cx + (float)this.m_x * (16.0f * this.m_GameScale);
				t_dy = (float)this.m_y * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[this.m_ID + 4];
				if (this.m_Grid[this.m_ID + 4] < 0) {
					this.m_v = 1;
					this.m_Grid[this.m_ID + 4] = (int)((float)this.m_Grid[this.m_ID + 4] + bb_random.g_Rnd2(12.0f, 20.0f));
					if (this.m_Grid[this.m_ID + 4] > 0) {
						this.m_Grid[this.m_ID + 4] = 0;
						this.m_w = 1;
					}
				}
				// Once a death or clear has run 40 updates, resting cells start to fall. Each has
				// a 60 percent chance per update to get a small positive offset, which the next
				// check then grows past the layout height.
				if ((this.m_Dead < -40 || this.m_Dead > 40) && this.m_Grid[this.m_ID + 4] == 0 && bb_random.g_Rnd2(0.0f, 10.0f) < 6.0f) {
					this.m_Grid[this.m_ID + 4] = (int)bb_random.g_Rnd2(1.0f, 4.0f);
				}
				// Falling cells stop at g_jscrh+10, which no longer passes the below-g_jscrh test,
				// so m_v can return to 0 once all of them are gone.
				if (this.m_Grid[this.m_ID + 4] > 0 && this.m_Grid[this.m_ID + 4] < bb_.g_jscrh) {
					this.m_v = 1;
					this.m_Grid[this.m_ID + 4] = (int)((float)this.m_Grid[this.m_ID + 4] + bb_random.g_Rnd2(12.0f, 20.0f));
					if (this.m_Grid[this.m_ID + 4] > bb_.g_jscrh) {
						this.m_Grid[this.m_ID + 4] = (int)(bb_.g_jscrh + 10.0f);
					}
				}
				this.m_s = this.m_Grid[this.m_ID];
				this.m_a = 2;
				// The wall tint waves around the level colour by up to 40 per channel,
				// phase-shifted by position, so the wave travels across the board.
				p_SetCol((float)this.m_L_R + (float)Math.sin((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R) * 40.0f, (float)this.m_L_G + (float)Math.cos((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R) * 40.0f, (float)this.m_L_B - (float)Math.cos((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R) * 40.0f, 1.0f);
				p_SetSize(this.m_GameScale, -3717.0f);
				if (this.m_s == 17) {
					p_SetSize(this.m_GameScale, -3717.0f);
					p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
				}
				// Freshly refilled pellets flash with a random ink and size for the updates left
				// in slot 2.
				if (this.m_Grid[this.m_ID + 2] > 0) {
					this.m_Grid[this.m_ID + 2] -= 1;
					p_Ink((int)bb_random.g_Rnd2(1.0f, 6.0f), 1);
					p_SetSize(bb_random.g_Rnd2(0.8f, 3.0f) * this.m_GameScale, -3717.0f);
				}
				// Pickups draw from image 1 instead of the tile sheet, frames 25 to 28 for tiles
				// 18 to 21.
				if (this.m_s > 17 && this.m_s < 30) {
					this.m_a = 1;
					this.m_s += 8;
					p_SetSize(this.m_GameScale, -3717.0f);
					p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
				}
				if (this.m_s > 16 && this.m_s < 30 || this.m_s == 0) {
					// m_d is the squared distance from the touch to the player's screen position
					// of the last update. A cell under the finger is therefore taken only while
					// the finger is within about 63 units of the player. m_d is the same for every
					// cell, so the first such cell in scan order is kept.
					if (this.m_PlotX < 0 && this.m_Set[6] == 0 && p_MouseIn_Centered(t_dx, t_dy, 16.0f * this.m_GameScale, 16.0f * this.m_GameScale) != 0) {
						this.m_d = (this.m_mx - this.m_pdx) * (this.m_mx - this.m_pdx) + (this.m_my - this.m_pdy) * (this.m_my - this.m_pdy);
						p_Alpha(0.4f);
						if (this.m_d < t_mc) {
							t_mc = this.m_d;
							t_mgx = this.m_x;
							t_mgy = this.m_y;
						}
					}
					if (this.m_PlotX < 0 && this.m_Set[6] == 1 && p_MouseIn_Centered(t_dx, t_dy, 15.0f * this.m_GameScale, 15.0f * this.m_GameScale) != 0) {
						// Path drawing: a cell under the finger is appended when it is next to the
						// last queued cell, or next to the player when the path is empty, up to
						// 128 cells. m_mdis 1 keeps the player from following until the finger
						// lifts.
						if (this.m_PathTo > 0 && this.m_PathTo < 128 && ((this.m_x == this.m_Path[this.m_PathTo * 4] - 1 || this.m_x == this.m_Path[this.m_PathTo * 4] + 1) && this.m_y == this.m_Path[this.m_PathTo * 4 + 1] || (this.m_y == this.m_Path[this.m_PathTo * 4 + 1] - 1 || this.m_y == this.m_Path[this.m_PathTo * 4 + 1] + 1) && this.m_x == this.m_Path[this.m_PathTo * 4])) {
							this.m_PathTo += 1;
							this.m_Path[this.m_PathTo * 4] = this.m_x;
							this.m_Path[this.m_PathTo * 4 + 1] = this.m_y;
							this.m_mdis = 1;
							p_PlaySFX(9, bb_random.g_Rnd2(0.8f, 1.2f), 1.0f, 0.0f);
						}
						if (this.m_PathTo == 0 && ((this.m_x == this.m_px - 1 || this.m_x == this.m_px + 1) && this.m_y == this.m_py || (this.m_y == this.m_py - 1 || this.m_y == this.m_py + 1) && this.m_x == this.m_px)) {
							this.m_PathTo += 1;
							this.m_Path[this.m_PathTo * 4] = this.m_x;
							this.m_Path[this.m_PathTo * 4 + 1] = this.m_y;
							this.m_mdis = 1;
							p_PlaySFX(9, bb_random.g_Rnd2(0.8f, 1.2f), 1.0f, 0.0f);
						}
					}
				}
				// Original pellets use frame 17 and refilled ones frame 16.
				if (this.m_s == 17 && this.m_Grid[this.m_ID + 5] == 1) {
					this.m_s = 18;
				}
				// Hazard cells cycle through 8 frames every 32 updates, using a second set of
				// frames while a protection is held.
				if (this.m_Grid[this.m_ID] == 25) {
					this.m_a = 1;
					this.m_s = this.m_L_Rot / 4 % 8 + 33;
					if (this.m_Shield > 0) {
						this.m_s += 8;
					}
				}
				if (this.m_s > 0) {
					p_DrawImg(this.m_a, t_dx, t_dy, (float)(this.m_s - 1));
				}
				this.m_y += 1;
			}
			this.m_x += 1;
		}
		// A second pass draws a large faint halo under each pickup (frame 48 at 3 times the scale,
		// alpha 0.3), tinted by type.
		this.m_x = 0;
		while (this.m_x <= this.m_gw - 1) {
			this.m_y = 0;
			while (this.m_y <= this.m_gh - 1) {
				this.m_s = this.m_Grid[(this.m_y * 20 + this.m_x) * 10];
				t_dx = t_cx + (float)this.m_x * (16.0f * this.m_GameScale);
				t_dy = (float)this.m_y * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[(this.m_y * 20 + this.m_x) * 10 + 4];
				p_SetSize(this.m_GameScale * 3.0f, -3717.0f);
				if (this.m_s == 18) {
					p_SetCol(255.0f, 140.0f, 140.0f, 0.3f);
				}
				if (this.m_s == 19) {
					p_SetCol(140.0f, 255.0f, 255.0f, 0.3f);
				}
				if (this.m_s == 20) {
					p_SetCol(255.0f, 255.0f, 140.0f, 0.3f);
				}
				if (this.m_s == 21) {
					p_SetCol(140.0f, 255.0f, 140.0f, 0.3f);
				}
				if (this.m_s == 18 || this.m_s == 19 || this.m_s == 20 || this.m_s == 21) {
					p_DrawImg(1, t_dx, t_dy, 48.0f);
				}
				this.m_y += 1;
			}
			this.m_x += 1;
		}
		p_ResetDraw();
		// Plays the landing sound when a cell landed this update.
		if (this.m_w == 1) {
			p_PlaySFX(6, bb_random.g_Rnd2(0.8f, 1.2f), bb_random.g_Rnd2(0.6f, 1.0f), bb_random.g_Rnd2(-0.5f, 0.5f));
		}
		p_ResetDraw();
		p_SetSize(this.m_GameScale * 0.9f, -3717.0f);
		// The player's screen position adds the slide offset and the drop offset of its cell, so
		// the player falls with the board.
		t_dx = (float)this.m_px * (16.0f * this.m_GameScale) + t_cx + (float)this.m_pox * this.m_GameScale;
		t_dy = (float)this.m_py * (16.0f * this.m_GameScale) + t_cy + (float)this.m_poy * this.m_GameScale + (float)this.m_Grid[(this.m_py * 20 + this.m_px) * 10 + 4];
		this.m_pdx = (int)t_dx;
		this.m_pdy = (int)t_dy;
		if (this.m_Dead == 0) {
			if (this.m_Blue > 0) {
				p_SetCol(100.0f, 255.0f, 255.0f, 1.0f);
			}
			// Two frames per direction, the second while sliding: facing right and moving gives
			// frame 3.
			p_DrawImg(1, t_dx, t_dy, (float)(this.m_pd * 2 + (this.m_pox == 0 && this.m_poy == 0 ? 0 : 1)));
			if (this.m_Blue > 0) {
				p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
				p_SetSize(1.0f, -3717.0f);
				p_Text(t_dx, t_dy - 24.0f, String.valueOf(this.m_Blue), 1.0f, 1.0f);
			}
			// With the target met, a second jittering copy is drawn over the player.
			if (this.m_Target < 1) {
				p_Alpha(0.75f);
				p_SetSize(bb_random.g_Rnd2(0.5f, 1.5f) * this.m_GameScale, bb_random.g_Rnd2(0.5f, 1.5f) * this.m_GameScale);
				p_DrawImg(1, t_dx, t_dy, (float)(this.m_pd * 2 + this.m_panim / 4 % 2));
			}
		}
		// Death: spawns particles in a spiral, spins the player and plays 8 frames over 48
		// updates. Past 56, once the board has fallen away, a life is lost, and either the level
		// is rebuilt or m_EndofGame is set.
		if (this.m_Dead > 0) {
			this.m_Dead += 1;
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 8);
			p_SetRot((float)(this.m_Dead / 8) * 90.0f);
			if (this.m_Dead < 48) {
				p_DrawImg(1, t_dx, t_dy, (float)(this.m_Dead / 6) + 8.0f);
			}
			if (this.m_Dead > 56 && this.m_v == 0) {
				this.m_Dead = 0;
				this.m_Lives -= 1;
				if (this.m_Lives > 0) {
					p_GetLevel();
				}
				if (this.m_Lives < 1 && this.m_EndofGame == 0) {
					this.m_EndofGame = 1;
				}
			}
		}
		// Level cleared: pays out 5 bonus items per update at 5 points each and bounces the player
		// upward. It moves on to the next level once past -56, with the board settled and the
		// bonus paid.
		if (this.m_Dead < 0) {
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 7);
			this.m_n = 1;
			while (this.m_n <= 5) {
				if (this.m_BonusGets > 0) {
					this.m_BonusGets -= 1;
					this.m_Score += 5;
				}
				this.m_n += 1;
			}
			this.m_Dead -= 1;
			p_SetRot((float)(this.m_Dead / 8) * 90.0f);
			// Bounce height is |(m_Dead-16)*((m_Dead-8)/4)| - 160, not below 0. At -10 this is
			// 26*4 - 160, below 0, so 0; at -40 it is 56*12 - 160 = 512.
			this.m_e = bb_math.g_Abs((this.m_Dead - 16) * ((this.m_Dead - 8) / 4)) - 160;
			if (this.m_e < 0) {
				this.m_e = 0;
			}
			if (this.m_Dead > -48) {
				p_DrawImg(1, t_dx, t_dy - (float)this.m_e, (float)(bb_math.g_Abs(this.m_Dead) / 6) + 16.0f);
			}
			if (this.m_Dead < -56 && this.m_v == 0 && this.m_BonusGets == 0) {
				this.m_Dead = 0;
				this.m_Level += 1;
				p_GetLevel();
			}
		}
		// A step moves 3 pixels per update and snaps to the next cell once the offset passes 16. A
		// key press sets 3, then 6, 9, 12, 15 and 18 follow over the next five updates, so one
		// cell takes six updates.
		this.m_Moved = 0;
		this.m_s = 3;
		if (this.m_pox > 0 && this.m_Dead == 0) {
			this.m_pox += this.m_s;
			this.m_Moved = 1;
			if (this.m_pox > 16) {
				this.m_pox = 0;
				this.m_px += 1;
			}
			this.m_panim += 1;
		}
		if (this.m_poy > 0 && this.m_Dead == 0) {
			this.m_poy += this.m_s;
			this.m_Moved = 1;
			if (this.m_poy > 16) {
				this.m_poy = 0;
				this.m_py += 1;
			}
			this.m_panim += 1;
		}
		if (this.m_pox < 0 && this.m_Dead == 0) {
			this.m_pox -= this.m_s;
			this.m_Moved = 1;
			if (this.m_pox < -16) {
				this.m_pox = 0;
				this.m_px -= 1;
			}
			this.m_panim += 1;
		}
		if (this.m_poy < 0 && this.m_Dead == 0) {
			this.m_poy -= this.m_s;
			this.m_Moved = 1;
			if (this.m_poy < -16) {
				this.m_poy = 0;
				this.m_py -= 1;
			}
			this.m_panim += 1;
		}
		// Pickups act on the cell the player occupies, so their effect happens on the update the
		// step completes.
		this.m_ID = (this.m_py * 20 + this.m_px) * 10;
		// Each step onto an empty cell uses up one of m_Blue's steps.
		if (this.m_Grid[this.m_ID] == 0 && this.m_Moved == 1 && this.m_pox == 0 && this.m_poy == 0 && this.m_Blue > 0) {
			this.m_Blue -= 1;
			p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
		}
		if (this.m_Grid[this.m_ID] == 17) {
			this.m_Grid[this.m_ID] = 0;
			this.m_Score += 5;
			// Volume factor: 3 for an original pellet and 2 for a refilled one, later divided by
			// 3.
			this.m_v = this.m_Grid[this.m_ID + 5] + 2;
			if (this.m_Grid[this.m_ID + 5] == 1) {
				this.m_Score += 15;
				this.m_Grid[this.m_ID + 5] = 0;
				this.m_Eaten += 1;
			}
			this.m_sfxr = 1 - this.m_sfxr;
			this.m_s = 0;
			// Sounds 11 to 18 replace the pellet sound when the remaining target before this
			// pellet is 21, 11, or 6 down to 1.
			if (this.m_Target == 21) {
				p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 11) {
				p_PlaySFX(12, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 6) {
				p_PlaySFX(13, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 5) {
				p_PlaySFX(14, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 4) {
				p_PlaySFX(15, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 3) {
				p_PlaySFX(16, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 2) {
				p_PlaySFX(17, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			if (this.m_Target == 1) {
				p_PlaySFX(18, 1.0f, 1.0f, 0.0f);
				this.m_s = 1;
			}
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 1);
			this.m_Target -= 1;
			if (this.m_s == 0) {
				p_PlaySFX(this.m_sfxr + 4, 1.0f, (float)this.m_v / 3.0f, 0.0f);
			}
		}
		// Tile 18 refills every empty cell on the board with pellets that flash for 60 to 150
		// updates. Refilled pellets carry no slot 5 flag, so they score 5 points and do not count
		// toward the percentage.
		if (this.m_Grid[this.m_ID] == 18) {
			p_PlaySFX(1, 1.0f, 1.0f, 0.0f);
			this.m_Grid[this.m_ID] = 0;
			this.m_Score += 25;
			this.m_Target -= 1;
			this.m_x = 0;
			while (this.m_x <= this.m_gw) {
				this.m_y = 0;
				while (this.m_y <= this.m_gh) {
					if (this.m_Grid[(this.m_y * 20 + this.m_x) * 10] == 0) {
						this.m_Grid[(this.m_y * 20 + this.m_x) * 10] = 17;
						this.m_Grid[(this.m_y * 20 + this.m_x) * 10 + 2] = (int)bb_random.g_Rnd2(60.0f, 150.0f);
					}
					this.m_y += 1;
				}
				this.m_x += 1;
			}
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 2);
		}
		if (this.m_Grid[this.m_ID] == 19) {
			this.m_Shield += 1;
			p_PlaySFX(19, 1.0f, 1.0f, 0.0f);
			this.m_Grid[this.m_ID] = 0;
			this.m_Score += 25;
			this.m_Target -= 1;
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 3);
		}
		// Tile 20 refills only empty cells within 5 cells of the player, an 11 by 11 square.
		if (this.m_Grid[this.m_ID] == 20) {
			p_PlaySFX(1, 1.0f, 1.0f, 0.0f);
			this.m_Grid[this.m_ID] = 0;
			this.m_Score += 25;
			this.m_Target -= 1;
			this.m_x = 0;
			while (this.m_x <= this.m_gw) {
				this.m_y = 0;
				while (this.m_y <= this.m_gh) {
					if (this.m_Grid[(this.m_y * 20 + this.m_x) * 10] == 0 && bb_math.g_Abs(this.m_x - this.m_px) < 6 && bb_math.g_Abs(this.m_y - this.m_py) < 6) {
						this.m_Grid[(this.m_y * 20 + this.m_x) * 10] = 17;
						this.m_Grid[(this.m_y * 20 + this.m_x) * 10 + 2] = (int)bb_random.g_Rnd2(60.0f, 150.0f);
					}
					this.m_y += 1;
				}
				this.m_x += 1;
			}
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 4);
		}
		// Tile 21 gives 5 steps onto empty cells and counts toward neither the target nor the
		// score.
		if (this.m_Grid[this.m_ID] == 21) {
			p_PlaySFX(10, 1.0f, 1.0f, 0.0f);
			this.m_Blue += 5;
			this.m_Grid[this.m_ID] = 0;
			p_AddPart((float)this.m_pdx, (float)this.m_pdy, 5);
		}
		// Also counts cells whose original pellet was replaced by a pickup or by the start
		// position, so m_Eaten can reach m_All.
		if (this.m_Grid[this.m_ID + 5] == 1) {
			this.m_Grid[this.m_ID + 5] = 0;
			this.m_Eaten += 1;
		}
		// Hazard: without protection the player dies. With one, the protection is used up, nearby
		// empty cells refill and 100 points are added.
		if (this.m_Grid[this.m_ID] == 25) {
			this.m_Grid[this.m_ID] = 0;
			if (this.m_Shield == 0) {
				p_PlaySFX(21, 1.0f, 1.0f, 0.0f);
				this.m_Dead = 1;
			}
			if (this.m_Shield > 0) {
				this.m_Shield -= 1;
				this.m_x = 0;
				while (this.m_x <= this.m_gw) {
					this.m_y = 0;
					while (this.m_y <= this.m_gh) {
						if (this.m_Grid[(this.m_y * 20 + this.m_x) * 10] == 0 && bb_math.g_Abs(this.m_x - this.m_px) < 6 && bb_math.g_Abs(this.m_y - this.m_py) < 6) {
							this.m_Grid[(this.m_y * 20 + this.m_x) * 10] = 17;
							this.m_Grid[(this.m_y * 20 + this.m_x) * 10 + 2] = (int)bb_random.g_Rnd2(60.0f, 150.0f);
						}
						this.m_y += 1;
					}
					this.m_x += 1;
				}
				this.m_Score += 100;
				p_PlaySFX(20, 1.0f, 1.0f, 0.0f);
				p_AddPart((float)this.m_pdx, (float)this.m_pdy, 6);
			}
		}
		// During play m_kdis counts down between steps; the countdown stops while the pause screen
		// or game over is up.
		if (this.m_kdis > 0 && this.m_Paused == 0 && this.m_EndofGame == 0) {
			this.m_kdis -= 1;
		}
		this.m_cl = 1;
		this.m_cr = 1;
		this.m_cd = 1;
		this.m_cu = 1;
		// The wall ring keeps the player off the outer cells, so px-1 and py-1 always stay on the
		// board.
		this.m_cl = p_move(this.m_Grid[(this.m_py * 20 + (this.m_px - 1)) * 10], 1);
		this.m_cr = p_move(this.m_Grid[(this.m_py * 20 + (this.m_px + 1)) * 10], 1);
		this.m_cu = p_move(this.m_Grid[((this.m_py - 1) * 20 + this.m_px) * 10], 1);
		this.m_cd = p_move(this.m_Grid[((this.m_py + 1) * 20 + this.m_px) * 10], 1);
		this.m_s = 3;
		p_SetSize(this.m_GameScale, -3717.0f);
		p_SetCol(255.0f, 255.0f, 255.0f, 0.5f);
		this.m_n = 0;
		// Queued path cells are drawn as frame 49 dots; an x of 0 marks an empty entry.
		while (this.m_n <= 128) {
			if (this.m_Path[this.m_n * 4] > 0) {
				t_dx = t_cx + (float)this.m_Path[this.m_n * 4] * (16.0f * this.m_GameScale);
				t_dy = (float)this.m_Path[this.m_n * 4 + 1] * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[this.m_ID + 4];
				p_DrawImg(1, t_dx, t_dy, 49.0f);
			}
			this.m_n += 1;
		}
		// Following the path: once the finger is up and the player stands still, the player steps
		// toward the first queued cell if it is an enterable neighbour. The queue then shifts down
		// one entry either way, so an unreachable cell is dropped.
		if (this.m_mdis == 0 && this.m_PathTo > 0 && this.m_pox == 0 && this.m_poy == 0) {
			t_dx = (float)this.m_Path[4];
			t_dy = (float)this.m_Path[5];
			if (this.m_cu == 1 && t_dy == (float)(this.m_py - 1) && t_dx == (float)this.m_px) {
				this.m_poy -= this.m_s;
				this.m_pd = 0;
				this.m_kdis = 0;
			}
			if (this.m_cl == 1 && t_dx == (float)(this.m_px - 1) && t_dy == (float)this.m_py) {
				this.m_pox -= this.m_s;
				this.m_pd = 3;
				this.m_kdis = 0;
			}
			if (this.m_cr == 1 && t_dx == (float)(this.m_px + 1) && t_dy == (float)this.m_py) {
				this.m_pox += this.m_s;
				this.m_pd = 1;
				this.m_kdis = 0;
			}
			if (this.m_cd == 1 && t_dy == (float)(this.m_py + 1) && t_dx == (float)this.m_px) {
				this.m_poy += this.m_s;
				this.m_pd = 2;
				this.m_kdis = 0;
			}
			this.m_n = 1;
			while (this.m_n <= 128) {
				this.m_Path[this.m_n * 4] = this.m_Path[this.m_n * 4 + 4];
				this.m_Path[this.m_n * 4 + 1] = this.m_Path[this.m_n * 4 + 5];
				this.m_n += 1;
			}
			this.m_PathTo -= 1;
		}
		// m_c is 1 when the press is left of and above the board's far edges, the area tap and
		// swipe steering use.
		this.m_c = 0;
		if (this.m_mx < (this.m_gw - 1) * (16.0f * this.m_GameScale) + t_cx && this.m_my < (this.m_gh - 1) * (16.0f * this.m_GameScale) + t_cy) {
			this.m_c = 1;
		}
		p_ResetDraw();
		if (this.m_mdAll == 0) {
			this.m_PlotX = -1;
			this.m_PlotY = -1;
		}
		// Drag stick (Set[7] 1): a press outside that area, or one that has already started a
		// stick, anchors it at the first touch. Being more than 32 units off the anchor sets
		// direction pulses in m_but for this update. Beyond 64 units the anchor trails the finger
		// by 8 per update.
		if (this.m_Paused == 0 && this.m_EndofGame == 0 && (this.m_c == 0 || this.m_PlotX > -1) && this.m_Set[7] == 1 && this.m_mdAll > 0) {
			this.m_c = 0;
			this.m_mdis = 1;
			if (this.m_PlotX < 0) {
				this.m_PlotX = this.m_mx;
				this.m_PlotY = this.m_my;
			}
			if (this.m_PlotX > 0) {
				p_SetCol(255.0f, 255.0f, 0.0f, 0.2f);
				p_Oval((float)this.m_PlotX, (float)this.m_PlotY, 64.0f, 64.0f);
				p_SetCol(0.0f, 0.0f, 0.0f, 0.2f);
				p_Oval((float)this.m_PlotX, (float)this.m_PlotY, 60.0f, 60.0f);
				p_SetCol(255.0f, 125.0f, 0.0f, 0.4f);
				p_Oval((float)this.m_mx, (float)this.m_my, 24.0f, 24.0f);
				if (this.m_mx - 32 > this.m_PlotX) {
					this.m_but[5] = 1;
				}
				if (this.m_mx + 32 < this.m_PlotX) {
					this.m_but[3] = 1;
				}
				if (this.m_my - 32 > this.m_PlotY) {
					this.m_but[8] = 1;
				}
				if (this.m_my + 32 < this.m_PlotY) {
					this.m_but[0] = 1;
				}
				if (this.m_mx - 64 > this.m_PlotX) {
					this.m_PlotX += 8;
				}
				if (this.m_mx + 64 < this.m_PlotX) {
					this.m_PlotX -= 8;
				}
				if (this.m_my - 64 > this.m_PlotY) {
					this.m_PlotY += 8;
				}
				if (this.m_my + 64 < this.m_PlotY) {
					this.m_PlotY -= 8;
				}
			}
		}
		p_ResetDraw();
		// The top-left 32 by 32 corner belongs to the pause button.
		if (this.m_mx < 32 && this.m_my < 32) {
			this.m_c = 0;
		}
		// Swipe steering when no cell was tapped: the dominant axis must be more than 24 units
		// from the player, and the target is the board edge in that direction. If that way is
		// blocked and the other axis is more than 14 off, the target becomes the edge on the other
		// axis, so the player slides around corners.
		if (this.m_mdAll > 0 && t_mgx == -1 && this.m_c == 1 && this.m_Set[6] == 0) {
			if (bb_math.g_Abs(this.m_mx - this.m_pdx) > bb_math.g_Abs(this.m_my - this.m_pdy) && bb_math.g_Abs(this.m_mx - this.m_pdx) > 24) {
				t_mgy = this.m_py;
				if (this.m_mx < this.m_pdx) {
					t_mgx = 0;
					if (this.m_cl == 0 && bb_math.g_Abs(this.m_my - this.m_pdy) > 14) {
						t_mgx = this.m_px;
						if (this.m_my < this.m_pdy) {
							t_mgy = 0;
						}
						if (this.m_my > this.m_pdy) {
							t_mgy = this.m_gh;
						}
					}
				}
				if (this.m_mx > this.m_pdx) {
					t_mgx = this.m_gw;
					if (this.m_cr == 0 && bb_math.g_Abs(this.m_my - this.m_pdy) > 14) {
						t_mgx = this.m_px;
						if (this.m_my < this.m_pdy) {
							t_mgy = 0;
						}
						if (this.m_my > this.m_pdy) {
							t_mgy = this.m_gh;
						}
					}
				}
			}
			if (bb_math.g_Abs(this.m_mx - this.m_pdx) < bb_math.g_Abs(this.m_my - this.m_pdy) && bb_math.g_Abs(this.m_my - this.m_pdy) > 24) {
				t_mgx = this.m_px;
				if (this.m_my < this.m_pdy) {
					t_mgy = 0;
					if (this.m_cu == 0 && bb_math.g_Abs(this.m_mx - this.m_pdx) > 14) {
						t_mgy = this.m_py;
						if (this.m_mx < this.m_pdx) {
							t_mgx = 0;
						}
						if (this.m_mx > this.m_pdx) {
							t_mgx = this.m_gw;
						}
					}
				}
				if (this.m_my > this.m_pdy) {
					t_mgy = this.m_gh;
					if (this.m_cd == 0 && bb_math.g_Abs(this.m_mx - this.m_pdx) > 14) {
						t_mgy = this.m_py;
						if (this.m_mx < this.m_pdx) {
							t_mgx = 0;
						}
						if (this.m_mx > this.m_pdx) {
							t_mgx = this.m_gw;
						}
					}
				}
			}
		}
		// Having no enterable neighbour ends the level: a death if the target is unmet, otherwise
		// a clear with the surplus kept as bonus.
		if (this.m_cu == 0 && this.m_cl == 0 && this.m_cr == 0 && this.m_cd == 0 && this.m_EndofGame == 0 && this.m_Paused == 0) {
			if (this.m_Target > 0 && this.m_Dead == 0) {
				this.m_Dead = 1;
				p_PlaySFX(3, 1.0f, 1.0f, 0.0f);
			}
			if (this.m_Target < 1 && this.m_Dead == 0) {
				p_PlaySFX(2, 1.0f, 1.0f, 0.0f);
				this.m_Dead = -1;
				this.m_BonusGets = bb_math.g_Abs(this.m_Target);
				// The percent bonuses add up: 95 percent eaten gives 1000 + 1500 + 2500 = 5000,
				// and above 98 percent another 5000 is added.
				this.m_p = this.m_Eaten * 100 / this.m_All;
				if (this.m_p > 49) {
					this.m_Score += 1000;
				}
				if (this.m_p > 74) {
					this.m_Score += 1500;
				}
				if (this.m_p > 89) {
					this.m_Score += 2500;
				}
				if (this.m_p > 98) {
					this.m_Score += 5000;
				}
			}
		}
		// Step repeat delay is Set[2] times 3 updates, 12 for the default of 4.
		this.m_t = this.m_Set[2] * 3;
		// Keys start a step only when the player stands on a cell, the game is running and the
		// board has settled. The order up, left, right, down decides when several are held, since
		// the first one sets m_kdis.
		if (this.m_pox == 0 && this.m_poy == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_v == 0) {
			if (p_PlayKey(0, 1, 0) != 0 && this.m_kdis == 0 && this.m_cu == 1) {
				this.m_poy = -this.m_s;
				this.m_pd = 0;
				this.m_kdis = this.m_t;
			}
			if (p_PlayKey(3, 1, 0) != 0 && this.m_kdis == 0 && this.m_cl == 1) {
				this.m_pox = -this.m_s;
				this.m_pd = 3;
				this.m_kdis = this.m_t;
			}
			if (p_PlayKey(5, 1, 0) != 0 && this.m_kdis == 0 && this.m_cr == 1) {
				this.m_pox = this.m_s;
				this.m_pd = 1;
				this.m_kdis = this.m_t;
			}
			if (p_PlayKey(8, 1, 0) != 0 && this.m_kdis == 0 && this.m_cd == 1) {
				this.m_poy = this.m_s;
				this.m_pd = 2;
				this.m_kdis = this.m_t;
			}
			if (this.m_pox == 0 && this.m_poy == 0 && this.m_Dead == 0) {
				this.m_panim = 0;
			}
		}
		// Touch steering moves one cell toward the tapped or swiped target, trying up, left, right
		// and down in that order.
		if (this.m_pox == 0 && this.m_poy == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_v == 0 && t_mgx > -1 && this.m_mdAll > 0) {
			if (t_mgy < this.m_py && this.m_kdis == 0 && this.m_cu == 1) {
				this.m_pox = 0;
				this.m_poy = -this.m_s;
				this.m_pd = 0;
				this.m_kdis = this.m_t;
			}
			if (t_mgx < this.m_px && this.m_kdis == 0 && this.m_cl == 1) {
				this.m_poy = 0;
				this.m_pox = -this.m_s;
				this.m_pd = 3;
				this.m_kdis = this.m_t;
			}
			if (t_mgx > this.m_px && this.m_kdis == 0 && this.m_cr == 1) {
				this.m_poy = 0;
				this.m_pox = this.m_s;
				this.m_pd = 1;
				this.m_kdis = this.m_t;
			}
			if (t_mgy > this.m_py && this.m_kdis == 0 && this.m_cd == 1) {
				this.m_pox = 0;
				this.m_poy = this.m_s;
				this.m_pd = 2;
				this.m_kdis = this.m_t;
			}
		}
		// Particles move by their speed, fade with alpha life/90 and are drawn as 4 by 4 squares;
		// life 0 frees the slot.
		this.m_n = 0;
		while (this.m_n <= 127) {
			this.m_ID = this.m_n * 10;
			if (this.m_Part[this.m_ID] > 0.0f) {
				this.m_Part[this.m_ID + 1] += this.m_Part[this.m_ID + 3];
				this.m_Part[this.m_ID + 2] += this.m_Part[this.m_ID + 4];
				p_SetCol(this.m_Part[this.m_ID + 6], this.m_Part[this.m_ID + 7], this.m_Part[this.m_ID + 8], this.m_Part[this.m_ID] / 90.0f);
				p_Rect(this.m_Part[this.m_ID + 1] - 2.0f, this.m_Part[this.m_ID + 2] - 2.0f, 4.0f, 4.0f);
				this.m_Part[this.m_ID] -= 1.0f;
				if (this.m_Part[this.m_ID + 6] < 1.0f) {
					this.m_Part[this.m_ID + 6] = 0.0f;
				}
			}
			this.m_n += 1;
		}
		p_ResetDraw();
		// The displayed score closes a sixth of the gap per update in int division and snaps
		// within 6: a score of 100 from 0 shows 16, then 30.
		this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
		if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
			this.m_ShowScore = this.m_Score;
		}
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		// Landscape: the panel is centred halfway between the board width and the right edge, and
		// lives run leftward from the top-right corner, 24 units apart.
		if (this.m_Orientation == 1) {
			float t_cx1 = (bb_.g_jscrw - 16.0f * (float)this.m_gw * this.m_GameScale) / 2.0f;
			t_cx1 = bb_.g_jscrw - t_cx1;
			p_Alpha(1.0f);
			this.m_y = (int)(bb_.g_jscrh * 0.1f);
			if (this.m_Target > 0) {
				p_SetSize(1.5f, -3717.0f);
				p_Text(t_cx1, (float)this.m_y, "Goal", 1.0f, 1.0f);
				this.m_y += 40;
			}
			if (this.m_Target < 1) {
				p_SetSize(1.5f, -3717.0f);
				p_Text(t_cx1, (float)this.m_y, "BONUS", 1.0f, 1.0f);
				this.m_y += 40;
			}
			p_SetSize(2.0f, -3717.0f);
			p_Text(t_cx1, (float)this.m_y, p_rstr(bb_math.g_Abs(this.m_Target), 4, "0"), 1.0f, 1.0f);
			this.m_y += 32;
			p_SetSize(1.0f, -3717.0f);
			if (this.m_Dead < 0) {
				p_Text(t_cx1, (float)this.m_y, p_rstr(bb_math.g_Abs(this.m_BonusGets), 4, "0"), 1.0f, 1.0f);
			}
			this.m_y += 32;
			this.m_p = this.m_Eaten * 100 / this.m_All;
			p_Alpha(0.5f);
			if (this.m_p > 49) {
				p_Alpha(0.7f);
			}
			if (this.m_p > 74) {
				p_Alpha(0.9f);
			}
			if (this.m_p > 89) {
				p_Alpha(1.0f);
			}
			p_SetSize(1.5f, -3717.0f);
			p_Text(t_cx1, (float)this.m_y, "Eaten", 1.0f, 1.0f);
			this.m_y += 32;
			p_Text(t_cx1, (float)this.m_y, p_rstr(this.m_p, 3, "0") + "%", 1.0f, 1.0f);
			p_Alpha(1.0f);
			this.m_y += 48;
			p_SetSize(1.5f, -3717.0f);
			p_Text(t_cx1, (float)this.m_y, "Score", 1.0f, 1.0f);
			this.m_y += 32;
			p_SetSize(1.0f, -3717.0f);
			p_Text(t_cx1, (float)this.m_y, p_rstr(this.m_ShowScore, 8, "0"), 1.0f, 1.0f);
			this.m_y += 64;
			p_SetSize(1.5f, -3717.0f);
			this.m_x = (int)(bb_.g_jscrw + 8.0f);
			this.m_n = 1;
			while (this.m_n <= this.m_Lives) {
				this.m_x -= 24;
				this.m_c = 1;
				// The last life blinks while dying. Java's % keeps the sign, so it never blinks
				// during a clear, when m_Dead is negative.
				if (this.m_n == this.m_Lives && this.m_Dead % 30 > 14) {
					this.m_c = 0;
				}
				if (this.m_c == 1) {
					p_DrawImg(1, (float)this.m_x, 16.0f, 63.0f);
				}
				this.m_n += 1;
			}
		}
		// Portrait: the goal sits at a quarter and the score at three quarters of the width, 100
		// units above the bottom.
		if (this.m_Orientation == 0) {
			t_cx = (bb_.g_jscrw - (16.0f * (float)this.m_gw * this.m_GameScale + 32.0f)) / 2.0f;
			p_Alpha(1.0f);
			this.m_y = (int)(bb_.g_jscrh - 100.0f);
			t_cx = bb_.g_jscrw * 0.25f;
			if (this.m_Target > 0) {
				p_SetSize(1.5f, -3717.0f);
				p_Text(t_cx, (float)this.m_y, "Goal", 1.0f, 1.0f);
				this.m_y += 32;
			}
			if (this.m_Target < 1) {
				p_SetSize(1.5f, -3717.0f);
				p_Text(t_cx, (float)this.m_y, "BONUS", 1.0f, 1.0f);
				this.m_y += 32;
			}
			p_SetSize(2.0f, -3717.0f);
			p_Text(t_cx, (float)this.m_y, p_rstr(bb_math.g_Abs(this.m_Target), 4, "0"), 1.0f, 1.0f);
			this.m_y += 32;
			p_SetSize(1.0f, -3717.0f);
			if (this.m_Dead < 0) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - 64.0f, p_rstr(bb_math.g_Abs(this.m_BonusGets), 4, "0"), 1.0f, 1.0f);
			}
			this.m_y = (int)(bb_.g_jscrh - 100.0f);
			t_cx = bb_.g_jscrw * 0.75f;
			p_SetSize(1.5f, -3717.0f);
			p_Text(t_cx, (float)this.m_y, "Score", 1.0f, 1.0f);
			this.m_y += 32;
			p_SetSize(1.0f, -3717.0f);
			p_Text(t_cx, (float)this.m_y, p_rstr(this.m_ShowScore, 8, "0"), 1.0f, 1.0f);
			this.m_y += 32;
			this.m_p = this.m_Eaten * 100 / this.m_All;
			p_Alpha(0.5f);
			if (this.m_p > 49) {
				p_Alpha(0.7f);
			}
			if (this.m_p > 74) {
				p_Alpha(0.9f);
			}
			if (this.m_p > 89) {
				p_Alpha(1.0f);
			}
			p_Text(t_cx, (float)this.m_y, p_rstr(this.m_p, 3, "0") + "%", 1.0f, 1.0f);
			p_SetSize(1.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
			this.m_x = (int)(bb_.g_jscrw + 8.0f);
			this.m_n = 1;
			while (this.m_n <= this.m_Lives) {
				this.m_x -= 24;
				this.m_c = 1;
				if (this.m_n == this.m_Lives && this.m_Dead % 30 > 14) {
					this.m_c = 0;
				}
				if (this.m_c == 1) {
					p_DrawImg(1, (float)this.m_x, 16.0f, 63.0f);
				}
				this.m_n += 1;
			}
		}
		return 0;
	}
	// Draws the image and returns 1 if any touch point lies inside it while pressed
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		this.p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		m_n=0;
		while(m_n<=9){
			// The box is the image size in layout units (m_imgd times m_J_RetinaD) times the
			// current scale, centred on the point. Touch slots that are up hold -3717 and never
			// match.
			if(m_tx[m_n]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[m_n]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
				if(m_ty[m_n]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[m_n]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
			m_n++;
		}
		return m_o;
	}
	// Queues a line entry in the sprite buffer
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Pause screen drawn over the game while m_Paused is 1. It slides a dark overlay and three
	 * buttons in or out, animates a trail the directions can adjust, and handles resume, quit and
	 * options. When g_isOuya is 1 it also shows the overscan slider.
	 */
	public final int p_PauseMenu(){
		// -3717 keeps the clear colour but empties the queue, so the board p_Game queued this
		// update is not drawn while paused.
		p_CLS2D(-3717.0f,-1.0f,-1.0f,-1.0f);
		m_J_Font=90;
		p_ResetDraw();
		// The overlay alpha follows the slide: |m_PausedIn| divided by 0.8 of the layout height.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// Slides 24 units per update; from -64 on a 320-high layout it passes 160 after 10
		// updates. On the way out, m_Paused drops to 0 once the position is below -32.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_sx=bb_.g_jscrw/2.0f+96.0f;
		float t_sy=bb_.g_jscrh/2.0f;
		float t_sr=bb_.g_jscrh*0.45f;
		// The trail radius is 45 percent of the height or of the width minus 96, whichever is
		// smaller.
		if((bb_.g_jscrw-96.0f)*0.45f<t_sr){
			t_sr=(bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f)%360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
		// The point is the centre plus a slow circle of radius t_sr minus the wave, plus a fast
		// circle of radius m_PauseWave. Up and down change the wave between 0 and t_sr; left and
		// right change the fast speed between 0 and 128.
		t_sx+=(float)(Math.sin(m_PauseRot*bb_std_lang.D2R))*(t_sr-m_PauseWave);
		t_sy-=(float)(Math.cos(m_PauseRot*bb_std_lang.D2R))*(t_sr-m_PauseWave);
		t_sx+=(float)(Math.sin(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		t_sy-=(float)(Math.cos(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		if(this.p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(this.p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		if(m_PauseWave>t_sr){
			m_PauseWave=t_sr;
		}
		if(this.p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(this.p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f);
		// Trail of line segments following the moving point
		m_PauseBit[202]=t_sx;
		m_PauseBit[203]=t_sy;
		m_n=0;
		while(m_n<=100){
			// Colour per segment comes from its index and m_PauseRotC, clamped to 0 to 255.
			m_r=(int)((float)(m_n)+(float)(Math.sin((m_PauseRotC+m_n*2)*bb_std_lang.D2R))*(float)(m_n));
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)(m_n)+(float)(Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R))*(float)(m_n));
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)(m_n)-(float)(Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R))*(float)(m_n));
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			// Each point moves down one slot per update, so the 101 segments trace the point's
			// recent positions, each drawn twice half a unit apart.
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n++;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,m_PausedIn-154,256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,m_PausedIn-158,8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256.0f,16.0f)!=0){
				if(m_mdis==0){
					m_mdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					// A click sets 96 when the margin is below 32 and 1 otherwise. The marker sits
					// at Set[14]*2.67, so 96 reaches the right end of the 256-wide bar.
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
			if(this.p_PlayKeyAll(14,1)!=0){
				if(m_kdis==0){
					// Inputs 14 and 15 step the overscan by 16, clamped to 1 to 96 below, and the
					// margin applies at once.
					if(m_Set[14]>0){
						m_Set[14]=m_Set[14]-16;
						m_kdis=1;
					}
				}
			}
			if(this.p_PlayKeyAll(15,1)!=0){
				if(m_kdis==0){
					if(m_Set[14]<96){
						m_Set[14]=m_Set[14]+16;
						m_kdis=1;
					}
				}
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// The buttons slide with the overlay: x = 64 - (half height - m_PausedIn), reaching 64
		// when fully open.
		float t_Yin=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		m_x=(int)(64.0f-t_Yin);
		m_y=196;
		// Resume button: sets m_PausedMove to -1, so the overlay slides out and clears m_Paused at
		// the end.
		if(this.p_Button(97,(float)(m_x),(float)(m_y),3)!=0){
			if(m_mdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_mdis=1;
				this.p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		// m_PausedMenu 0 highlights resume; up moves the focus to quit (-1) and down to options
		// (1).
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(this.p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_kdis=1;
					this.p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(this.p_PlayKeyAll(0,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=-1;
					m_kdis=1;
					this.p_PlaySFX(98,0.8f,0.5f,0.0f);
				}
			}
			if(this.p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=1;
					m_kdis=1;
					this.p_PlaySFX(98,1.2f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(64.0f-t_Yin);
		m_y=96;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit button: hides the pause at once and sets m_EndofGame, which starts p_GameOver.
		if(this.p_Button(97,(float)(m_x),(float)(m_y),1)!=0){
			if(m_mdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				this.p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(this.p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=0;
					m_PausedMove=-1;
					m_PausedIn=-64;
					m_EndofGame=1;
					m_mdis=1;
					m_kdis=1;
					this.p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
			}
			if(this.p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					this.p_PlaySFX(98,0.8f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_Yin);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The options cog spins only while the options panel is closed.
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(this.p_Button(95,(float)(m_x),(float)(m_y),10)!=0){
			if(m_mdis==0){
				m_OptionsOn=1;
				m_mdis=1;
				this.p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(this.p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_OptionsOn=1;
					m_kdis=1;
					this.p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(this.p_PlayKeyAll(0,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					this.p_PlaySFX(98,0.8f,0.5f,0.0f);
				}
			}
		}
		// Back closes the pause the same way resume does.
		if(this.p_PlayKeyAll(99,1)!=0){
			if(m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=-1;
				this.p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		return 0;
	}
	/**
	 * Runs after p_Game each update. It keeps the menu slide reset and opens the pause from back
	 * (and from fn 13 when g_isOuya is 1) or from the button at (16, 16). While paused it draws
	 * the pause screen.
	 */
	public final int p_InGame(){
		this.p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so fn 13 counts only when g_isOuya is 1.
		if((this.p_PlayKeyAll(99,1)!=0 || this.p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0){
			if(m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=1;
				m_PausedMenu=0;
				this.p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(this.p_PlayKey(99,1,0)!=0 && m_Paused==0){
			if(m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=1;
				m_PausedMenu=0;
				this.p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(this.p_Button(97,16.0f,16.0f,0)!=0 && m_mdis==0){
			if(m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				this.p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Starts a new game from m_GameMode 11: score 0, 3 lives, level 1 on an 18 by 18 board, then
	 * m_GameMode 10.
	 */
	public final int p_LoadGame(){
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_Lives=3;
		m_Level=1;
		m_gw=18;
		m_gh=18;
		p_GetLevel();
		return 0;
	}
	// Returns the rank label the current score reaches in the high score table
	public final String p_MyNth(){
		String t_out="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// The rank is the first entry the score equals or beats, 1 to 10, left in m_n for
			// p_GameOver, with an empty label when there is none. Because equality counts, the
			// label still appears after p_LoadMenu has inserted the score, and a score of 0
			// against an empty table gives '1st!'.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m++;
		}
		if(m_n==1){
			t_out="1st!";
		}else if(m_n==2){
			t_out="2nd";
		}else if(m_n==3){
			t_out="3rd";
		}else if(m_n==4){
			t_out="4th";
		}else if(m_n==5){
			t_out="5th";
		}else if(m_n==6){
			t_out="6th";
		}else if(m_n==7){
			t_out="7th";
		}else if(m_n==8){
			t_out="8th";
		}else if(m_n==9){
			t_out="9th";
		}else if(m_n==10){
			t_out="10th";
		}
		return t_out;
	}
	/**
	 * Game-over banner and its fade. While m_GameMode is 10, m_Ending counts up to 90. Then the
	 * mode becomes 2, so p_OnUpdate records the score and returns to the menu, and m_Ending
	 * restarts at 75. In the menu it falls by 2 per update, so the banner fades out over about 38
	 * updates.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			//game over banner
			float t_floaty=(m_Ending /40.0f);
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			// The bars and words slide 12 units per update until 45 percent of the height, GAME
			// from the top and OVER from the bottom.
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
			// p_MyNth leaves the rank in m_n; the call above is made for that side effect.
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
		// Draws the box and returns 1 if a touch that is down lies strictly inside it; uses the
		// shared m_n.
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
	/**
	 * Options panel, drawn over whatever screen is active while m_OptionsOn is 1 or while it
	 * slides out. It holds m_kdis and m_mdis at 1 so the screen below ignores input, and uses its
	 * own locks m_Okdis and m_Omdis. Those stay set until the panel is fully open at m_OptionsIn
	 * 30.
	 */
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
		// Back also closes the panel and saves.
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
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
			p_Rect(bb_.g_jscrw*(0.6f)-132+m_Set[ 14 ]*(2.67f),m_y-8,8,16);
			if(p_MouseIn_Centered(bb_.g_jscrw*(0.6f),(m_y-8),256,16)!=0){
				if(m_Omdis==0){
					m_Omdis=1;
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
		if(m_OptionsSelect==m_o){
			p_SetCol(0,180,255,0.5f);
		}
		// Row 1, the sound toggle: touching the row focuses it, and an action input on the focused
		// row toggles it.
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
		// t_HasMusicStream is fixed at 0 here, so sound is a plain on/off toggle and values other
		// than 0 or 1 are reset to 0.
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
			m_x=(int)(bb_.g_jscrw-264);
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
		// With the cog focused, inputs 15, 10 or 11 close the panel and save.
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
		// Up or left and down or right move the focus between 0 and m_o, one row per key press.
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
		// The panel's mouse lock frees when nothing is pressed, and its key lock when no input is
		// held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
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
		m_img[ t_fi ]=bb_graphics.g_LoadImage2(t_file,16*m_J_Retina ,16*m_J_Retina ,128,1);
		m_imgd[ t_fi*3 ]=t_fw;
		m_imgd[ t_fi*3+1 ]=t_fh;
		m_imgd[ t_fi*3+2 ]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Pads the number to three digits: 1 loads 'sfx/001.wav', 21 'sfx/021.wav' and 99
	 * 'sfx/099.wav'.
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
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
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
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]++;
				// slide the badge panel in from the left, then back out near the end of its display time
				m_x=-m_w+m_BadgeTick[m_b]*16;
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
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16,m_BadgeGet[m_b]);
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
		if(bb_input.g_KeyHit(432) != 0){
			bb_std_lang.error("");
		}
		if(bb_input.g_KeyHit(121) != 0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		m_mx=(int)((bb_input.g_MouseX()/m_scaleX));
		m_my=(int)((bb_input.g_MouseY()/m_scaleY));
		if(m_md==0 && bb_input.g_MouseDown(0) != 0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;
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
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn++;
			}
			// The Debug Stats page widens the side panel to the whole screen, and back when it closes.
			if(m_BadgesOn==1){
				m_BadgesIn=Math.min(m_BadgesIn+16.0f,bb_.g_jscrw-140.0f);
			}
			if(m_BadgesOn==0){
				m_BadgesIn=Math.max(m_BadgesIn-16.0f,0.0f);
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
		for(m_n=0;m_n<=19;m_n=m_n+1){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0 && (m_Set[7]==0 || m_Set[7]==2)){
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
			m_J_AXU+=-((m_J_AXU-m_J_AX)/4.0f);
			m_J_AYU+=-((m_J_AYU-m_J_AY)/4.0f);
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7) != 0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode != 5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra),0.0f,0.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra),0.0f,0.0f);
			}
		}
		p_ShowBadges();
		return 0;
	}
}
