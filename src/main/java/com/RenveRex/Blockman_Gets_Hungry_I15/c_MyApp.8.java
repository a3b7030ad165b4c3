package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App {
    int m_GameMode = 0;
    float m_J_RetinaD = 0.0f;
    int[] m_imgd = new int[300];
    int m_GameType = 0;
    int m_MenuIn = 0;
    int m_Paused = 0;
    int m_PausedMove = 0;
    int m_PausedIn = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int[] m_High = new int[bb_.g_MaxGames * 10 * 5];
    int m_b = 0;
    int m_g = 0;
    int m_r = 0;
    int m_Orientation = 0;
    int m_sprtup = 0;
    float[] m_sprt = new float[37500];
    int m_mdAll = 0;
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_kdis = 0;
    float m_J_Scale_X = 0.0f;
    float m_J_Scale_Y = 0.0f;
    float m_J_Rot = 0.0f;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    int m_J_Font = 0;
    int m_OptionsOn = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    float m_CogSpin = 0.0f;
    int m_Score = 0;
    int m_gw = 0;
    int m_gh = 0;
    int m_Lives = 0;
    int m_Level = 0;
    int m_EndofGame = 0;
    int m_PausedMenu = 0;
    int m_o = 0;
    float m_PauseRot = 0.0f;
    float m_PauseRotB = 0.0f;
    float m_PausePulse = 25.0f;
    float m_PauseRotC = 0.0f;
    float m_PauseWave = 25.0f;
    float[] m_PauseBit = new float[512];
    int m_Ending = 0;

    // Draws the image and returns 1 if any touch point lies inside it while pressed
    public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
        this.p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
        m_o=0;
        m_n=0;
        while(m_n<=9){
            // The image is treated as centred on (fx,fy) with half of its stored width and height.
            // For width 64 at scale 1 with m_J_RetinaD 1 and fx=100, x must lie strictly between
            // 68 and 132. This overwrites the shared m_n, so callers must not be looping on m_n.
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
        // Each entry takes 15 floats, and the highest slot written is +12. With this guard the
        // buffer of 37500 holds at most 2500 entries. Extra calls are dropped without any error.
        if(m_sprtup<37485){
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
    public final int p_PauseMenu(){
        p_CLS2D(-3717.0f,-1.0f,-1.0f,-1.0f);
        m_J_Font=90;
        p_ResetDraw();
        // Alpha follows the slide distance. With jscrh=480 and m_PausedIn=240 it is 240/384, about
        // 0.63.
        p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(float)(bb_.g_jscrh*0.8f));
        p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
        // The menu moves 24 per frame. Sliding out stops once it is below -32, which is when
        // m_Paused clears.
        if(m_PausedMove==1 && m_PausedIn<(float)(bb_.g_jscrh)/2.0f){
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
        // The radius is 45% of the smaller of screen height and width minus 96, so the orbit stays
        // on screen.
        if((bb_.g_jscrw-96.0f)*0.45f<t_sr){
            t_sr=(bb_.g_jscrw-96.0f)*0.45f;
        }
        m_PauseRot=(m_PauseRot+1.0f)%360.0f;
        m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
        m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
        t_sx+=(float)(Math.sin(m_PauseRot*bb_std_lang.D2R))*(t_sr-m_PauseWave);
        t_sy-=(float)(Math.cos(m_PauseRot*bb_std_lang.D2R))*(t_sr-m_PauseWave);
        t_sx+=(float)(Math.sin(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
        t_sy-=(float)(Math.cos(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
        // Keys 0 and 8 also move the m_PausedMenu selection below, so one press does both.
        if(this.p_PlayKeyAll(0,1)!=0){
            m_PauseWave-=1.0f;
        }
        if(this.p_PlayKeyAll(8,1)!=0){
            m_PauseWave+=1.0f;
        }
        if(m_PauseWave<0.0f){
            m_PauseWave=0.0f;
        }
        // m_PauseWave is capped at the radius, so t_sr-m_PauseWave never goes negative.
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
            // Each segment is drawn before the shift on the next two lines, so segment n joins the
            // point stored last frame to the one after it. Each frame the 102-point trail moves
            // one slot toward index 0 and the oldest point is dropped. Only indices 0 to 203 of
            // m_PauseBit are used.
            p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
            p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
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
                    // Both tests read the old g_overscan. A value of 32 or more becomes 1, and
                    // anything below 32, including 1, becomes 96.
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
            // Stepping by 16 can pass the bounds, for example 1-16=-15. This clamp keeps m_Set[14]
            // in 1..96 before it is copied to g_overscan.
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)(m_Set[14]);
        }
        float t_Yin=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(50.0f,50.0f,250.0f,1.0f);
        // t_Yin reaches 0 when m_PausedIn is at jscrh/2, so this button slides in with the menu
        // and stops at x=64.
        m_x=(int)(64.0f-t_Yin);
        m_y=196;
        if(this.p_Button(97,(float)(m_x),(float)(m_y),3)!=0){
            if(m_mdis==0){
                // m_Paused stays 1 so the menu keeps drawing while it slides out. The check near
                // the top of this method clears it later.
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                this.p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
        }
        if(m_PausedMenu==0){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
            if(this.p_PlayKeyAll(10,1)!=0){
                // Acting only while m_kdis is 0, then setting it, keeps a held key from firing
                // again each frame.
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
        if(this.p_Button(97,(float)(m_x),(float)(m_y),1)!=0){
            if(m_mdis==0){
                // Quitting sets m_PausedIn to -64 and clears m_Paused at once, so there is no
                // slide-out.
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
        if(m_OptionsOn==0){
            // The cog only spins while options are closed.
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
    public final int p_InGame(){
        this.p_ResetDraw();
        // The menu slide value is held at -32 for the whole game.
        m_MenuIn=-32;
        // && binds tighter than ||, so this reads as key 99, or key 13 on Ouya only. Every pause
        // trigger needs m_Paused==0, and m_Paused stays 1 while the menu slides out, so a trigger
        // can't re-open it then.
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
            // Rows are 10 entries per game type and m_GameType starts at 1. The first entry the
            // score meets or beats sets the rank, so a tie takes that place. This assumes the row
            // is sorted high to low. For row 500,400,... a score of 450 gives "2nd". If the score
            // reaches no entry, the result is "".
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
}
