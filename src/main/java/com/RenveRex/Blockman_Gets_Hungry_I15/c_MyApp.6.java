package com.RenveRex.Blockman_Gets_Hungry_I15;

class c_MyApp extends c_App{
	int m_GameType = 0;
	int m_n = 0;
	int m_c = 0;
	int m_r = 0;
	int m_a = 0;
	int m_kdis = 0;
	int m_t = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	int m_q = 0;
	int m_L_R = 0;
	int m_L_G = 0;
	int m_L_B = 0;
	int m_gw = 0;
	int m_gh = 0;
	int m_L_Rot = 0;
	int m_ID = 0;
	// 20 columns per row, 10 values per cell
	int[] m_Grid = new int[80 * 3 * 4 * 5];
	int m_PathTo = 0;
	int[] m_Path = new int[80 * 3 * 4 * 5];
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
	int m_PathAt = 0;
	int m_All = 0;
	int m_Eaten = 0;
	int m_Level = 0;
	String m_MapString = "";
	int[] m_matrix = new int[10];

	public final int p_GetLevel() {
		m_kdis = 10 * 4 * 4;
		bb_random.g_Seed = bb_app.g_Millisecs();
		m_Shield = 0;
		m_n = 0;
		while (m_n <= 80 * 50) {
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
		// These 16 draws are discarded and only advance the generator; changing the count shifts
		// every later draw and so changes every level's layout.
		while (m_m <= 16) {
			m_a = (int)bb_random.g_Rnd2((float)(1), (float)(2));
			m_m = m_m + 1;
		}
		m_c = (int)Math.floor((float)bb_random.g_Rnd2(0.0f, 6.0f));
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
		m_L_Rot = (int)bb_random.g_Rnd3(360.0f);
		// Flooring [0,10.9) picks one of 11 layouts, 0 to 10.
		m_MapString = p_GetLev((int)Math.floor((float)bb_random.g_Rnd2(0.0f, 10.9f)));
		// Map orientation: 0 as is, 1 mirrored horizontally, 2 rotated 180, 3 mirrored vertically
		m_r = (int)Math.floor((float)bb_random.g_Rnd2(0.0f, 3.9f));
		m_x = 0;
		while (m_x <= m_gw - 1) {
			m_y = 0;
			while (m_y <= m_gh - 1) {
				m_ID = (m_y * 10 * 2 + (m_x)) * 10;
				m_Grid[m_ID] = 1;
				m_Grid[m_ID + 1] = 1;
				// Slot 4 starts between -2*g_jscrh and -g_jscrh.
				m_Grid[m_ID + 4] = (int)(0.0f - bb_random.g_Rnd2((float)(bb_.g_jscrh), (float)(bb_.g_jscrh * 2.0f)));
				if (m_x == 0 || m_x == m_gw - 1 || m_y == 0 || m_y == m_gh - 1) {
					m_Grid[m_ID] = 1;
				}
				if (m_x > 0 && m_x < m_gw - 1 && m_y > 0 && m_y < m_gh - 1) {
					// The map string holds 16 characters per interior row, so cell (1,1) reads
					// index 0. With orientation 1 the same cell reads index 15, the end of that
					// row. Digits '0' to '9' become 0 to 9, and an index outside the string leaves
					// the cell as wall 1.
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
					// Slot 1 keeps the raw map value because slot 0 is overwritten with a tile
					// shape in the next pass; neighbours are read from slot 1, so the result does
					// not depend on visiting order.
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
				// The column and row bounds here assume 17 is the last index.
				if (m_x < 17 && m_y > 0) {
					m_matrix[3] = m_Grid[((m_y - 1) * 10 * 2 + ((m_x + 1))) * 10 + 1];
				}
				m_matrix[4] = 1;
				if (m_x > 0) {
					m_matrix[4] = m_Grid[((m_y) * 10 * 2 + ((m_x - 1))) * 10 + 1];
				}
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
				m_Grid[m_ID] = t_sh - 23;
				m_Grid[m_ID + 5] = 0;
				if (m_Grid[m_ID] == 17) {
					// Slot 5 flags the cell and m_All counts every free cell.
					m_Grid[m_ID + 5] = 1;
					m_All = m_All + 1;
				}
				m_y = m_y + 1;
			}
			m_x = m_x + 1;
		}
		// Place the player on a free cell near the centre
		do {
			m_x = (int)bb_random.g_Rnd2((float)((int)(m_gw / 2) - 2), (float)((int)(m_gw / 2) + 2));
			m_y = (int)bb_random.g_Rnd2((float)((int)(m_gh / 2) - 2), (float)((int)(m_gh / 2) + 2));
			m_ID = (m_y * 10 * 2 + (m_x)) * 10;
		} while (!(m_Grid[m_ID] == 17));
		// Tile 0 is not counted as free in the totals below.
		m_Grid[m_ID] = 0;
		m_px = m_x;
		m_py = m_y;
		m_pox = 0;
		m_poy = 0;
		m_panim = 0;
		m_pd = 3;
		m_p = m_Level;
		if (m_GameType == 1) {
			m_p = m_Level - 2;
		}
		if (m_p > 10) {
			m_p = 10;
		}
		m_m = 0;
		// This runs m_p + 1 times, so up to 11 items. Game type 1 starts two levels later, and a
		// negative m_p places none.
		while (m_m <= m_p) {
			do {
				// Truncation gives 0 to m_gw - 1.
				m_x = (int)bb_random.g_Rnd2(0.0f, (float)(m_gw));
				m_y = (int)bb_random.g_Rnd2(0.0f, (float)(m_gh));
				m_q = (int)Math.floor((float)bb_random.g_Rnd2(0.0f, 10.0f));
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
			// Draws 5 to 7, or any draw whose level gate is closed, leave tile 18.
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
					m_q = (int)Math.floor((float)bb_random.g_Rnd2(0.0f, 10.0f));
					// Candidates within 5 cells of the player on both axes are moved to (0,0).
					// That is a border wall, never 17, so the loop draws again.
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
		// Each free cell counts 1 with 85% chance, each 18 counts 40 and each 20 counts 15.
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
					t_total = t_total + 4 * 10;
				}
				if (m_Grid[m_ID] == 20) {
					t_total = t_total + 15;
				}
				m_y = m_y + 1;
			}
			m_x = m_x + 1;
		}
		m_t = m_GameType;
		if (m_t == 3) {
			m_t = 4;
		}
		// For example, level 2 of game type 1 gives 2*1*15+15 = 45. Game type 3 is weighted as 4,
		// and the target is capped at 20 below t_total.
		m_Target = m_Level * m_t * 3 * 5 + 15;
		if (m_Target > (t_total - 4 * 5)) {
			m_Target = t_total - 4 * 5;
		}
		return 0;
	}

	/**
	 * Tiles 17 to 29 can be entered. Tile 0 can be entered only when t_fp is 1 and m_Blue is
	 * positive.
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
}
