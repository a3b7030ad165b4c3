package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App {
    int m_KeyPadMouse = 0;

	// top level game state.
    int m_GameMode = 0;
    
    int[] m_imgd = new int[300];

	// game picked on the menu wheel, counted from 1.
    int m_GameType = 0;

	// slide-in offset of the menu; counts up towards 0.
    int m_MenuIn = 0;
    
	// loop counter.
    int m_n = 0;
            
    int[] m_High = new int[bb_.g_MaxGames * 10 * 5];
    
    int m_g = 0;
    
    int m_fpsra = 0;
    
    int m_fpsua = 0;
    
	// latest mouse x position.
    int m_mx = 0;
    
	// latest mouse y position.
    int m_my = 0;
    
	// above 0 while the mouse is pressed.
    int m_mdAll = 0;

	// mouse input lock; the menu ignores clicks while it is not 0.
    int m_mdis = 0;
    
    int m_kdis = 0;
    
    int m_CreditsOn = 0;
    
	// 1 while the side panel with the debug stats is open.
    int m_BadgesOn = 0;
    
    float m_J_Scale_X = 0.0F;
    float m_J_Scale_Y = 0.0F;
    
    int m_J_Font = 0;
    
    float m_BadgesIn = 0.0F;
    
    float m_BarWide = 0.0F;
    
	// horizontal screen coordinate used while placing panels and wheel items.
    float m_dx = 0.0F;
    
	// which menu element has focus on the main screen: 0 = options cog, 1 = game wheel, 2 = side panel.
    int m_CogOpt = 1;
    
	// 1 while the options screen is open.
    int m_OptionsOn = 0;
    
	// line height of the menu font.
    int m_t = 0;

    int m_s = 0;
            
	// number of score lines that fit on screen.
    int m_l = 0;
    
    int m_m = 0;
       
	// currently selected item on the game wheel.
    int m_MenuSelect = 0;

	// current scroll velocity applied when dragging or flicking the menu wheel.
    float m_MenuAccel = 0.0F;

	// target value that m_MenuScroll smoothly moves towards during menu motion.
    float m_MenuScrollAim = 0.0F;
    
	// smoothed rendering value for the menu wheel position used by p_Menu().
    float m_MenuScroll = 0.0F;
    
	// vertical screen position of the wheel centre and of text lines.
    int m_y = 0;
    
    int m_x = 0;

	// continuous spin value used to animate the gear/cog icon on the main menu.
    float m_CogSpin = 0.0F;

	// last mouse x position used to measure drag/click movement across frames.
    int m_mcx = 0;
    
	// last mouse y position used to measure drag/click movement across frames.
    int m_mcy = 0;
    
    int m_e = 0;
    
    // loop counter for the wheel items in p_Menu.
    int m_d = 0;
    
    int m_u = 0;

	// temporary vertical screen coordinate used while laying out icons and wheel items during menu drawing.
    float m_dy = 0.0F;
    
    int m_q = 0;
    
	// player/input value table; p_Menu keeps its key repeat timing in slots 21 and 22.
    float[] m_plr = new float[500];
       
	// scroll counters that turn the circles on the side panel.
    float m_credscrA = 0.0F;
    
    int m_credscrB = 0;

    public final int p_Menu() {
        int t_Play;
        int t_MenuExit;

		// Clears the screen to dark blue.
        p_CLS2D(0.0F, 0.0F, 80.0F, -1.0F);
        
        // Font image 90.
        m_J_Font = 90;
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
        // On Ouya, Escape (key code 27) also triggers this; setting both locks stops the same
        // press from acting anywhere else.
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        p_ResetDraw();
        
		// Draws the title background images.
        p_SetSize(3.0F, -3717.0F);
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
        // The m_CogOpt != 2 test makes the sound and the lock happen once on entering, not every
        // frame.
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
        if (p_MouseIn_Centered(bb_.g_jscrw - m_BarWide / 2.0F, bb_.g_jscrh - 48.0F, 128.0F, 128.0F) != 0 && m_mdis == 0 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            t_Play = 1;
            m_CogOpt = 1;
            m_mdis = 1;
            p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
        }
        // With focus already on the panel and input unlocked, the pointer merely being over the
        // panel counts as activation and opens the stats.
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
        // Each game owns 10 score slots. Top scores fill the first MaxGames * 10 entries and last
        // scores the block after them, so game 2 reads its top scores at 10..19. m_GameType must
        // already be at least 1 here, because 0 would index below the array. It is clamped only
        // further down, so this frame shows the previous frame's game.
        m_g = (m_GameType - 1) * 10;
        // Three entries per image id; font 90 reads index 271, and ids up to 99 fit in the 300
        // entries.
        m_t = (int)((float)this.m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y);
        m_s = (int)(bb_.g_jscrh - 90.0F - bb_.g_jscrh / 2.0F);
        // m_s / m_t is integer division, so m_t must be at least 1 or it throws. Example: a screen
        // 480 high gives m_s = 150; with m_t = 16 that is 9 lines, then clamped to 1..10.
        m_l = (int)(float)Math.floor((float)(m_s / m_t));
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
            // "\\n" is the two characters backslash and n, not a line break character.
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
            // Velocity loses a quarter each frame and is dropped below 1. A full flick of 40 adds
            // 40 + 30 + 22.5 + ..., just under 160, to the target, or about five items.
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
                // Turns 0.3 degrees per frame only while the cog has focus; the modulo keeps the
                // value within one turn. The other two layers turn at minus double and at four
                // times that.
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
            // The backdrop turns with m_MenuScroll, so it moves along with the items.
            p_SetRot(m_MenuScroll);
            p_DrawImg(85, (float)m_x, (float)m_y, 3.0F);
            // -1 means no drag anchor while the mouse is up, so a new press anchors at its own
            // position instead of measuring from the last one.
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
                    // Sums the x and y movement and quarters it: moving 8 pixels left or up gives
                    // 2. The velocity is then clamped to ±40.
                    m_dx = (float)(m_mcx - m_mx + (m_mcy - m_my)) * 0.25F;
                    m_MenuAccel -= m_dx;
                    if (m_MenuAccel < -40.0F) {
                        m_MenuAccel = -40.0F;
                    }
                    if (m_MenuAccel > 40.0F) {
                        m_MenuAccel = 40.0F;
                    }
                    if (bb_math.g_Abs2(m_dx) > 1.0F) {
                        // A drag of more than 1 sets both locks to -1. That still passes the "< 1"
                        // tests that keep the drag and the picking of other items working, but
                        // fails every "== 0" test, so releasing after a drag neither starts the
                        // selected game nor moves focus.
                        m_mdis = -1;
                        m_kdis = -1;
                    }
                    m_CogOpt = 1;
                    m_mcx = m_mx;
                    m_mcy = m_my;
                }
            }
            int t_topmen = 3;
            // Items below this index are skipped. -2 on Ouya lets an extra item -1 appear, drawn
            // from image 97, and up-key selection can reach it because that stops at t_MenuExit +
            // 1.
            t_MenuExit = -1;
            if (bb_.g_isOuya == 1) {
                t_MenuExit = -2;
            }
            m_e = m_MenuSelect;
            p_ResetDraw();
            // Only seven items, three on either side of the selection, are laid out each frame.
            m_d = m_MenuSelect - 3;
            while (m_d <= m_MenuSelect + 3) {
				// Draws the wheel items around the current selection.
                if (m_d > t_MenuExit && m_d < bb_.g_MaxGames) {
                    // Java's remainder keeps the sign, so item -1 gives m_u = -1 and m_q = -1,
                    // while item 4 gives m_u = 1 and m_q = 3.
                    m_u = m_d % t_topmen;
                    // Item angle in degrees, 32 per item. With m_MenuScroll at -m_MenuSelect * 32
                    // the selected item sits at 48; for example selection 2 with scroll -64 puts
                    // items 1, 2 and 3 at 16, 48 and 80.
                    float t_cx = (float)(m_d * 32) + 48.0F + m_MenuScroll;
                    // Distance from 45, capped at 45, becomes an outward push of 0 to 67.5. At 48
                    // the push is (45 - 3) * 1.5 = 63, giving radius 179; at 16 it is 24, giving
                    // radius 140.
                    float t_cy = bb_math.g_Abs2(t_cx - 45.0F);
                    if (t_cy > 45.0F) {
                        t_cy = 45.0F;
                    }
                    t_cy = (45.0F - t_cy) * 1.5F;
                    // Only while the wheel moves: any other item passing the 30..60 band becomes
                    // the selection. A first or last selection that has drifted out of the band
                    // gets a fixed velocity of 4 back, so the wheel cannot run past either end.
                    if (bb_math.g_Abs2(m_MenuAccel) > 0.05F) {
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
                    // The icon cycles through frames 0..5 of image 95, so icons repeat every six
                    // games; m_s is reused here.
                    m_s = m_d % 6;
                    if (m_d > -1) {
                        p_DrawImg(95, m_dx, m_dy, (float)m_s);
                        p_SetSize(m_J_Scale_X * 1.5F, -3717.0F);
                    }
                    if (m_d == -1) {
                        p_SetSize(m_J_Scale_X * 2.0F, -3717.0F);
                        p_SetCol(255.0F, 180.0F, 180.0F, -3717.0F);
                        p_DrawImg(97, m_dx, m_dy, 1.0F);
                        p_SetCol(255.0F, 255.0F, 255.0F, -3717.0F);
                    }
                    if (m_d == m_MenuSelect) {
                        m_q = m_u * 2 + 1;
                    }

                    // Clicking the selected item plays it only when the lock is at 0 and the wheel
                    // is within 2 of its target. Its hit radius of 64 is wider than the 52 used
                    // for other items.
                    if (p_MouseIn_Radius(m_dx, m_dy, 64.0F, 64.0F) != 0 && m_mdis == 0 && m_mdAll > 0 && m_MenuSelect == m_d && bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 2.0F && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
                        m_MenuSelect = m_d;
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
                        // The lock is -1 rather than 1 for the same reason: holding the button
                        // after picking an item can keep dragging, but cannot start that item
                        // until the lock returns to 0.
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

            // A selection of -1 or below maps to game 1, and anything past the last game maps to
            // MaxGames.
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
                    // Records what started the game: 2 when the mouse is pressed, otherwise 1,
                    // lowered to 0 when any of keys 10 to 15 reports through the second PlayKey
                    // query form.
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
                    m_mdis = 1;
                    p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
                    m_kdis = 1;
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
        	// Both locks must be 0, so the press that opened the panel, which set them to 1,
        	// cannot also close it.
        	if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0|| m_mdAll > 0)&& m_kdis == 0 && m_mdis == 0) {
                m_BadgesOn = 0;
                p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
                m_kdis = 1;
                m_mdis = 1;
            }
            // Drifts 0.3 per frame, or 1.8 with up or down held. Each 16 units wraps into
            // m_credscrB, so B - A/16 keeps growing steadily while A stays small.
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
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, "Debug Stats", 2.0F, 1.0F);
            m_y += 16;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, "Engine", 2.0F, 1.0F);
            m_y += 12;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf((int)(float)Math.floor(bb_.g_jscrw)) + "x" + String.valueOf((int)(float)Math.floor(bb_.g_jscrh)), 2.0F, 1.0F);
            m_y += 16;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, "Screen", 2.0F, 1.0F);
            m_y += 12;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth())) + "x" + String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())), 2.0F, 1.0F);
            m_y += 16;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, "FPS", 2.0F, 1.0F);
            m_y += 12;
            p_Text(bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 20.0F), (float)m_y, String.valueOf((int)(float)Math.floor((float)m_fpsua)) + " : " + String.valueOf((int)(float)Math.floor((float)m_fpsra)), 2.0F, 1.0F);
            m_y += 12;

			// Draws a ring of circles that turns with the scroll counters.
            m_n = 0;
            float t_dx, t_dy;
            while (m_n <= 10) {
            	p_Ink(m_n, 1);
				p_Alpha(0.3F);
				// Circles sit 6 * 4 = 24 degrees apart on a 100 pixel radius, so the 11 of them
				// span 240 degrees, not a full ring.
				t_dx = bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw - 150.0F) + (float)Math.sin(((float)m_credscrB + -m_credscrA / 16.0F + (float)(m_n * 6)) * 4.0F * bb_std_lang.D2R) * 100.0F;
				t_dy = (float)bb_.g_jscrh / 2.0F + -(float)Math.cos(((float)m_credscrB + -m_credscrA / 16.0F + (float)(m_n * 6)) * 4.0F * bb_std_lang.D2R) * 100.0F;
    	    	p_Oval(t_dx, t_dy,32.0F, 32.0F);
                m_n++;
            }

			// Engine credit at the bottom of the panel.
			t_dx = (float)bb_.g_jscrw - m_BarWide + ((float)bb_.g_jscrw * 0.3F);
			t_dy = (float)bb_.g_jscrh - 64.0F;
			p_ResetDraw();
            p_DrawImg(95, t_dx, t_dy, 12.0F);
			p_Text(t_dx + 32.0F, t_dy + 16.0F, "Coded in", 0.0F, 0.0F);
            p_Text(t_dx + 32.0F, t_dy + 28.0F, "Monkey-X.com", 0.0F, 0.0F);
        }

        return 0;
    }

}
