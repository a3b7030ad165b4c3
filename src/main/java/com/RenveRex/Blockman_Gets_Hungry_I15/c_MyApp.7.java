package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App {
    int m_Paused = 0;
    int m_n = 0;
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_c = 0;
    int m_v = 0;
    int m_w = 0;
    int m_Orientation = 0;
    int m_a = 0;
    int m_mx = 0;
    int m_my = 0;
    int m_mdAll = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_J_Font = 0;
    int m_t = 0;
    int m_s = 0;
    int m_y = 0;
    int m_x = 0;
    int m_e = 0;
    int m_d = 0;
    int m_Score = 0;
    int m_L_R = 0;
    int m_L_G = 0;
    int m_L_B = 0;
    float m_GameScale = 0.0F;
    int m_gw = 0;
    int m_gh = 0;
    int m_L_Rot = 0;
    int m_ID = 0;
    /**
     * Board cells, 10 ints each, 20 cells per row: cell (x, y) starts at (y*20 + x)*10. Slot 0 is
     * the tile, slot 2 a flash countdown, slot 4 a vertical pixel offset for the drop animation,
     * and slot 5 a flag that is counted into m_Eaten when cleared.
     */
    int[] m_Grid = new int[4800];
    int m_Dead = 0;
    int m_PlotX = 0;
    int m_pdx = 0;
    int m_pdy = 0;
    int m_PathTo = 0;
    /**
     * Queued path steps, 4 ints each, with x at n*4 and y at n*4+1. Entry 0 is never filled, so
     * the next step is always at indices 4 and 5, and m_PathTo is the count.
     */
    int[] m_Path = new int[4800];
    int m_px = 0;
    int m_py = 0;
    int m_Shield = 0;
    int m_pox = 0;
    int m_poy = 0;
    int m_Blue = 0;
    int m_pd = 0;
    int m_Target = 0;
    int m_panim = 0;
    int m_p = 0;
    /**
     * 128 particles of 10 floats: life, x, y, x speed, y speed, then red, green and blue in slots
     * 6 to 8.
     */
    float[] m_Part = new float[1280];
    int m_Lives = 0;
    int m_All = 0;
    int m_Eaten = 0;
    int m_Level = 0;
    int m_EndofGame = 0;
    int m_BonusGets = 0;
    int m_Moved = 0;
    int m_sfxr = 0;
    int m_cl = 0;
    int m_cr = 0;
    int m_cd = 0;
    int m_cu = 0;
    int m_PlotY = 0;
    int m_ShowScore = 0;

    // Game screen: draws the board, moves the player, handles pickups and scoring, and renders the side panel.
    public final int p_Game() {
        p_CLS2D(this.m_L_R / 3, this.m_L_G / 3, this.m_L_B / 3, 1.0f);
        this.m_J_Font = 91;
        int t_mc = 4000;
        int t_mgx = -1;
        int t_mgy = -1;
        this.m_GameScale = 1.0f;
        // Scale so the whole board fits at 16 px per cell, taking the smaller of the width and
        // height ratios. A 480x800 screen with a 20x24 board gives 1.5 and about 2.08, so 1.5 is
        // used.
        float t_dx = (float)bb_.g_jscrw / (float)this.m_gw / 16.0f;
        float t_dy = (float)bb_.g_jscrh / (float)this.m_gh / 16.0f;
        this.m_GameScale = t_dy;
        if (t_dx <= t_dy) {
            this.m_GameScale = t_dx;
        }
        // Centres the board: (gw-1)*8 is half the span between the first and last cell centres.
        // With a 480 px width, gw 20 and scale 1.5 this is 240 - 228 = 12.
        float t_cx = (float)bb_.g_jscrw / 2.0f - (float)((this.m_gw - 1) * 8) * this.m_GameScale;
        float t_cy = (float)bb_.g_jscrh / 2.0f - (float)((this.m_gh - 1) * 8) * this.m_GameScale;
        // Orientation 0 pins the board to the top, leaving the bottom for the panel; orientation 1
        // pins it to the left, leaving the right side.
        if (this.m_Orientation == 0) {
            t_cx = (float)bb_.g_jscrw / 2.0f - (float)((this.m_gw - 1) * 8) * this.m_GameScale;
            t_cy = 16.0f;
        }
        if (this.m_Orientation == 1) {
            t_cx = 16.0f;
            t_cy = (float)bb_.g_jscrh / 2.0f - (float)((this.m_gh - 1) * 8) * this.m_GameScale;
        }
        this.m_v = 0;
        this.m_w = 0;
        // m_L_Rot cycles 0 to 359 and drives both the colour ripple and the tile 25 animation.
        this.m_L_Rot = (this.m_L_Rot + 1) % 360;
        this.m_x = 0;
        while (this.m_x <= this.m_gw - 1) {
            this.m_y = 0;
            while (this.m_y <= this.m_gh - 1) {
                this.m_ID = (this.m_y * 20 + this.m_x) * 10;
                t_dx = t_cx + (float)this.m_x * (16.0f * this.m_GameScale);
                t_dy = (float)this.m_y * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[this.m_ID + 4];
                // Negative offset: the cell is dropping in from above. It rises toward 0 and is
                // clamped there; m_v marks that some cell is still animating, and m_w that one
                // landed this frame.
                if (this.m_Grid[this.m_ID + 4] < 0) {
                    this.m_v = 1;
                    this.m_Grid[this.m_ID + 4] = (int)((float)this.m_Grid[this.m_ID + 4] + bb_random.g_Rnd2(12.0f, 20.0f));
                    if (this.m_Grid[this.m_ID + 4] > 0) {
                        this.m_Grid[this.m_ID + 4] = 0;
                        this.m_w = 1;
                    }
                }
                // Once the death or level-end animation is past 40 frames, each resting cell has a
                // 60% chance per frame to start falling away.
                if ((this.m_Dead < -40 || this.m_Dead > 40) && this.m_Grid[this.m_ID + 4] == 0 && bb_random.g_Rnd2(0.0f, 10.0f) < 6.0f) {
                    this.m_Grid[this.m_ID + 4] = (int)bb_random.g_Rnd2(1.0f, 4.0f);
                }
                // Positive offset: the cell falls off the bottom. It is capped at jscrh + 10, past
                // the jscrh bound, so it stops being updated and no longer sets m_v.
                if (this.m_Grid[this.m_ID + 4] > 0 && this.m_Grid[this.m_ID + 4] < bb_.g_jscrh) {
                    this.m_v = 1;
                    this.m_Grid[this.m_ID + 4] = (int)((float)this.m_Grid[this.m_ID + 4] + bb_random.g_Rnd2(12.0f, 20.0f));
                    if (this.m_Grid[this.m_ID + 4] > bb_.g_jscrh) {
                        this.m_Grid[this.m_ID + 4] = (int)((float)bb_.g_jscrh + 10.0f);
                    }
                }
                this.m_s = this.m_Grid[this.m_ID];
                this.m_a = 2;
                // Ripples the level colour by up to 40 per channel, with the phase taken from
                // m_L_Rot plus 4 degrees per column and 8 per row.
                p_SetCol((float)this.m_L_R + (float)Math.sin((double)((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R)) * 40.0f, (float)this.m_L_G + (float)Math.cos((double)((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R)) * 40.0f, (float)this.m_L_B - (float)Math.cos((double)((float)(this.m_L_Rot + this.m_x * 4 + this.m_y * 8) * bb_std_lang.D2R)) * 40.0f, 1.0f);
                p_SetSize(this.m_GameScale, -3717.0f);
                if (this.m_s == 17) {
                    p_SetSize(this.m_GameScale, -3717.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                }
                // Flash countdown set by refills; random ink and size are used while it runs.
                if (this.m_Grid[this.m_ID + 2] > 0) {
                    this.m_Grid[this.m_ID + 2] -= 1;
                    p_Ink((int)bb_random.g_Rnd2(1.0f, 6.0f), 1);
                    p_SetSize(bb_random.g_Rnd2(0.8f, 3.0f) * this.m_GameScale, -3717.0f);
                }
                // Tiles 18 to 29 come from image set 1, shifted by 8 frames.
                if (this.m_s > 17 && this.m_s < 30) {
                    this.m_a = 1;
                    this.m_s += 8;
                    p_SetSize(this.m_GameScale, -3717.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                }
                // Pointer checks only run over cells with tile 0 or 17 to 29.
                if (this.m_s > 16 && this.m_s < 30 || this.m_s == 0) {
                    if (this.m_PlotX < 0 && this.m_Set[6] == 0 && p_MouseIn_Centered(t_dx, t_dy, 16.0f * this.m_GameScale, 16.0f * this.m_GameScale) != 0) {
                        // m_d is the squared distance from the pointer to the player's screen
                        // position from the previous frame, so it is the same for every cell. A
                        // tap only picks a cell within about 63 px of the player (63 squared is
                        // 3969, under 4000), and the first hovered cell in scan order wins.
                        this.m_d = (this.m_mx - this.m_pdx) * (this.m_mx - this.m_pdx) + (this.m_my - this.m_pdy) * (this.m_my - this.m_pdy);
                        p_Alpha(0.4f);
                        if (this.m_d < t_mc) {
                            t_mc = this.m_d;
                            t_mgx = this.m_x;
                            t_mgy = this.m_y;
                        }
                    }
                    if (this.m_PlotX < 0 && this.m_Set[6] == 1 && p_MouseIn_Centered(t_dx, t_dy, 15.0f * this.m_GameScale, 15.0f * this.m_GameScale) != 0) {
                        // Drawing mode: a cell is appended only if it is a 4-neighbour of the last
                        // queued step, or of the player when the queue is empty. The queue holds
                        // at most 128 steps.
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
                // A flagged tile 17 is drawn with the next frame.
                if (this.m_s == 17 && this.m_Grid[this.m_ID + 5] == 1) {
                    this.m_s = 18;
                }
                if (this.m_Grid[this.m_ID] == 25) {
                    this.m_a = 1;
                    // Tile 25 steps through frames 33 to 40, one every 4 rotation steps, shifted
                    // by 8 while a shield is held.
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
        // Second pass draws a 3x-size tinted glow behind tiles 18 to 21.
        this.m_x = 0;
        while (this.m_x <= this.m_gw - 1) {
            this.m_y = 0;
            while (this.m_y <= this.m_gh - 1) {
                this.m_s = this.m_Grid[(this.m_y * 20 + this.m_x) * 10];
                t_dx = t_cx + (float)this.m_x * (16.0f * this.m_GameScale);
                t_dy = (float)this.m_y * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[this.m_ID + 4];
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
        if (this.m_w == 1) {
            p_PlaySFX(6, bb_random.g_Rnd2(0.8f, 1.2f), bb_random.g_Rnd2(0.6f, 1.0f), bb_random.g_Rnd2(-0.5f, 0.5f));
        }
        p_ResetDraw();
        p_SetSize(this.m_GameScale * 0.9f, -3717.0f);
        t_dx = (float)this.m_px * (16.0f * this.m_GameScale) + t_cx + (float)this.m_pox * this.m_GameScale;
        t_dy = (float)this.m_py * (16.0f * this.m_GameScale) + t_cy + (float)this.m_poy * this.m_GameScale + (float)this.m_Grid[(this.m_py * 20 + this.m_px) * 10 + 4];
        // Kept for the next frame's pointer tests, which run before the player is drawn.
        this.m_pdx = (int)t_dx;
        this.m_pdy = (int)t_dy;
        if (this.m_Dead == 0) {
            if (this.m_Blue > 0) {
                p_SetCol(100.0f, 255.0f, 255.0f, 1.0f);
            }
            int i = this.m_pd * 2;
            // Two frames per facing direction; the odd one is used while mid-step.
            p_DrawImg(1, t_dx, t_dy, (float)(i + (this.m_pox == 0 && this.m_poy == 0 ? 0 : 1)));
            if (this.m_Blue > 0) {
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_SetSize(1.0f, -3717.0f);
                p_Text(t_dx, t_dy - 24.0f, String.valueOf(this.m_Blue), 1.0f, 1.0f);
            }
            if (this.m_Target < 1) {
                p_Alpha(0.75f);
                p_SetSize(bb_random.g_Rnd2(0.5f, 1.5f) * this.m_GameScale, bb_random.g_Rnd2(0.5f, 1.5f) * this.m_GameScale);
                p_DrawImg(1, t_dx, t_dy, (float)(this.m_pd * 2 + this.m_panim / 4 % 2));
            }
        }
        // Positive m_Dead counts up through the death animation: one 90-degree turn every 8
        // frames, with frames 8 to 15 shown while it is under 48.
        if (this.m_Dead > 0) {
            this.m_Dead += 1;
            p_AddPart((float)this.m_pdx, (float)this.m_pdy, 8);
            p_SetRot((float)Math.floor((double)(float)(this.m_Dead / 8)) * 90.0f);
            if (this.m_Dead < 48) {
                p_DrawImg(1, t_dx, t_dy, (float)Math.floor((double)(float)(this.m_Dead / 6)) + 8.0f);
            }
            // Waits for m_v so every cell has finished falling before the life is taken and the
            // level reloaded.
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
        // Negative m_Dead counts down through the level-end animation, paying out up to 5 bonus
        // units a frame at 5 points each.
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
            p_SetRot((float)Math.floor((double)(float)(this.m_Dead / 8)) * 90.0f);
            // Hop height, with integer division truncating toward zero. At m_Dead -20 it is
            // |(-36)*(-7)| - 160 = 92; near the start it stays clamped to 0.
            this.m_e = bb_math.g_Abs((this.m_Dead - 16) * ((this.m_Dead - 8) / 4)) - 160;
            if (this.m_e < 0) {
                this.m_e = 0;
            }
            if (this.m_Dead > -48) {
                p_DrawImg(1, t_dx, t_dy - (float)this.m_e, (float)Math.floor((double)(float)(bb_math.g_Abs(this.m_Dead) / 6)) + 16.0f);
            }
            // The next level loads only after falling cells settle and the bonus has been fully
            // paid out.
            if (this.m_Dead < -56 && this.m_v == 0 && this.m_BonusGets == 0) {
                this.m_Dead = 0;
                this.m_Level += 1;
                p_GetLevel();
            }
        }
        // Each active step advances 3 px a frame. Passing 16 snaps the offset to 0 and moves the
        // player one cell, so a step starting at 3 takes 5 more frames (6, 9, 12, 15, 18).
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
        this.m_ID = (this.m_py * 20 + this.m_px) * 10;
        // Each completed step onto an empty cell uses one m_Blue charge.
        if (this.m_Grid[this.m_ID] == 0 && this.m_Moved == 1 && this.m_pox == 0 && this.m_poy == 0 && this.m_Blue > 0) {
            this.m_Blue -= 1;
            p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
        }
        if (this.m_Grid[this.m_ID] == 17) {
            this.m_Grid[this.m_ID] = 0;
            this.m_Score += 5;
            // m_v is reused as the pickup volume factor: 2 or 3, giving 2/3 or full volume.
            // Because it is now non-zero, the move checks further down skip this frame.
            this.m_v = this.m_Grid[this.m_ID + 5] + 2;
            if (this.m_Grid[this.m_ID + 5] == 1) {
                this.m_Score += 15;
                this.m_Grid[this.m_ID + 5] = 0;
                this.m_Eaten += 1;
            }
            this.m_sfxr = 1 - this.m_sfxr;
            this.m_s = 0;
            // Goal counts of 21, 11 and 6 down to 1 get their own sounds instead of the
            // alternating sounds 4 and 5.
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
        if (this.m_Grid[this.m_ID] == 18) {
            p_PlaySFX(1, 1.0f, 1.0f, 0.0f);
            this.m_Grid[this.m_ID] = 0;
            this.m_Score += 25;
            this.m_Target -= 1;
            this.m_x = 0;
            while (this.m_x <= this.m_gw) {
                this.m_y = 0;
                while (this.m_y <= this.m_gh) {
                    // Fills every empty cell with tile 17 and gives each a flash lasting 60 to 150
                    // frames.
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
        if (this.m_Grid[this.m_ID] == 20) {
            p_PlaySFX(1, 1.0f, 1.0f, 0.0f);
            this.m_Grid[this.m_ID] = 0;
            this.m_Score += 25;
            this.m_Target -= 1;
            this.m_x = 0;
            while (this.m_x <= this.m_gw) {
                this.m_y = 0;
                while (this.m_y <= this.m_gh) {
                    // Same fill, but only within 5 cells of the player on each axis.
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
        // Adds 5 m_Blue charges; unlike the other pickups it neither scores nor counts toward
        // m_Target.
        if (this.m_Grid[this.m_ID] == 21) {
            p_PlaySFX(10, 1.0f, 1.0f, 0.0f);
            this.m_Blue += 5;
            this.m_Grid[this.m_ID] = 0;
            p_AddPart((float)this.m_pdx, (float)this.m_pdy, 5);
        }
        if (this.m_Grid[this.m_ID + 5] == 1) {
            this.m_Grid[this.m_ID + 5] = 0;
            this.m_Eaten += 1;
        }
        // A held shield is spent instead of a life, refilling nearby cells and scoring 100.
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
        // The key repeat delay only counts down during play.
        if (this.m_kdis > 0 && this.m_Paused == 0 && this.m_EndofGame == 0) {
            this.m_kdis -= 1;
        }
        this.m_cl = 1;
        this.m_cr = 1;
        this.m_cd = 1;
        this.m_cu = 1;
        // 1 when the neighbouring tile can be entered, as judged by p_move.
        this.m_cl = p_move(this.m_Grid[(this.m_py * 20 + (this.m_px - 1)) * 10], 1);
        this.m_cr = p_move(this.m_Grid[(this.m_py * 20 + (this.m_px + 1)) * 10], 1);
        this.m_cu = p_move(this.m_Grid[((this.m_py - 1) * 20 + this.m_px) * 10], 1);
        this.m_cd = p_move(this.m_Grid[((this.m_py + 1) * 20 + this.m_px) * 10], 1);
        this.m_s = 3;
        p_SetSize(this.m_GameScale, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 0.5f);
        this.m_n = 0;
        while (this.m_n <= 128) {
            if (this.m_Path[this.m_n * 4] > 0) {
                t_dx = t_cx + (float)this.m_Path[this.m_n * 4] * (16.0f * this.m_GameScale);
                t_dy = (float)this.m_Path[this.m_n * 4 + 1] * (16.0f * this.m_GameScale) + t_cy + (float)this.m_Grid[this.m_ID + 4];
                p_DrawImg(1, t_dx, t_dy, 49.0f);
            }
            this.m_n += 1;
        }
        // Follows the queue one step at a time once the drag has ended (m_mdis 0) and the player
        // sits on a cell. The head entry is dropped even when that move is blocked.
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
            // Shifts the queue down one entry so the next step is again at indices 4 and 5. The
            // reads go up to index 517, inside the array.
            this.m_n = 1;
            while (this.m_n <= 128) {
                this.m_Path[this.m_n * 4] = this.m_Path[this.m_n * 4 + 4];
                this.m_Path[this.m_n * 4 + 1] = this.m_Path[this.m_n * 4 + 5];
                this.m_n += 1;
            }
            this.m_PathTo -= 1;
        }
        this.m_c = 0;
        // m_c is 1 while the pointer is above and left of the last cell centre.
        if (this.m_mx < (this.m_gw - 1) * (16.0f * this.m_GameScale) + t_cx && this.m_my < (this.m_gh - 1) * (16.0f * this.m_GameScale) + t_cy) {
            this.m_c = 1;
        }
        p_ResetDraw();
        // Releasing the pointer clears the virtual stick anchor.
        if (this.m_mdAll == 0) {
            this.m_PlotX = -1;
            this.m_PlotY = -1;
        }
        // Virtual stick (m_Set[7] is 1): it starts only from a touch outside the board area, then
        // keeps going wherever the pointer moves. Clearing m_c stops tap steering meanwhile.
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
                // Moving more than 32 px from the anchor presses the matching direction button.
                // Past 64 px, the anchor is dragged 8 px a frame after the pointer.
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
        // Touches in the top-left 32x32 corner never steer.
        if (this.m_mx < 32 && this.m_my < 32) {
            this.m_c = 0;
        }
        if (this.m_mdAll > 0 && t_mgx == -1 && this.m_c == 1 && this.m_Set[6] == 0) {
            // Swipe steering: the dominant axis, if over 24 px, targets the far edge of that row
            // or column. If that way is blocked and the other axis is off by more than 14 px, the
            // other axis is taken instead.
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
        // Boxed in on all four sides: die if the goal is unmet, otherwise end the level.
        if (this.m_cu == 0 && this.m_cl == 0 && this.m_cr == 0 && this.m_cd == 0 && this.m_EndofGame == 0 && this.m_Paused == 0) {
            if (this.m_Target > 0 && this.m_Dead == 0) {
                this.m_Dead = 1;
                p_PlaySFX(3, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_Target < 1 && this.m_Dead == 0) {
                p_PlaySFX(2, 1.0f, 1.0f, 0.0f);
                this.m_Dead = -1;
                // Every pickup beyond the goal pushes m_Target below 0, so its magnitude is the
                // bonus to pay out.
                this.m_BonusGets = bb_math.g_Abs(this.m_Target);
                // m_All must be non-zero here. Percentage bonuses stack, so 100% eaten earns 1000
                // + 1500 + 2500 + 5000 = 10000.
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
        // Delay between keyboard or tap steps, 3 frames per unit of m_Set[2].
        this.m_t = this.m_Set[2] * 3;
        // New steps start only on a cell, during play, and while no cell is animating.
        if (this.m_pox == 0 && this.m_poy == 0 && this.m_Paused == 0 && this.m_EndofGame == 0 && this.m_v == 0) {
            // Key indices 0, 3, 5 and 8 are up, left, right and down: the same indices the stick
            // writes into m_but.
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
        // Tap steering moves along one axis only, so the other offset is cleared.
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
        // Each live particle moves by its speed, fades as life/90 and loses one life per frame.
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
        // Eases the shown score by a sixth of the gap each frame, so a gap of 100 closes by 16.
        // Once the gap is under 6 the integer division gives 0, and only the snap below lets it
        // reach the real score.
        this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
        if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
            this.m_ShowScore = this.m_Score;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        if (this.m_Orientation == 1) {
            // Panel x is the screen width less half the width the board leaves unused.
            float t_cx1 = ((float)bb_.g_jscrw - 16.0f * (float)this.m_gw * this.m_GameScale) / 2.0f;
            t_cx1 = (float)bb_.g_jscrw - t_cx1;
            p_Alpha(1.0f);
            this.m_y = (int)((float)bb_.g_jscrh * 0.1f);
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
            this.m_x = (int)((float)bb_.g_jscrw + 8.0f);
            this.m_n = 1;
            while (this.m_n <= this.m_Lives) {
                this.m_x -= 24;
                this.m_c = 1;
                // The last life icon blinks during the death count, hidden when m_Dead % 30 is
                // above 14, which is 15 of every 30 frames. During the level-end count m_Dead is
                // negative and Java's % stays negative, so it never blinks then.
                if (this.m_n == this.m_Lives && this.m_Dead % 30 > 14) {
                    this.m_c = 0;
                }
                if (this.m_c == 1) {
                    p_DrawImg(1, (float)this.m_x, 16.0f, 63.0f);
                }
                this.m_n += 1;
            }
        }
        if (this.m_Orientation == 0) {
            // Bottom panel: the goal sits at a quarter of the width, score and eaten percent at
            // three quarters, and the bonus count in the centre.
            t_cx = ((float)bb_.g_jscrw - (16.0f * (float)this.m_gw * this.m_GameScale + 32.0f)) / 2.0f;
            float f = (float)bb_.g_jscrw - t_cx;
            p_Alpha(1.0f);
            this.m_y = (int)((float)bb_.g_jscrh - 100.0f);
            t_cx = (float)bb_.g_jscrw * 0.25f;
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
                p_Text((float)bb_.g_jscrw * 0.5f, (float)bb_.g_jscrh - 64.0f, p_rstr(bb_math.g_Abs(this.m_BonusGets), 4, "0"), 1.0f, 1.0f);
            }
            this.m_y = (int)((float)bb_.g_jscrh - 100.0f);
            t_cx = (float)bb_.g_jscrw * 0.75f;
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
            this.m_x = (int)((float)bb_.g_jscrw + 8.0f);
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
}
