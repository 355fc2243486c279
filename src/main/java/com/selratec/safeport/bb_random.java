package com.selratec.safeport;

class bb_random{
	static int g_Seed;
	/**
	 * Steps the linear congruential state and gives its high 24 bits as a value from 0 up to 1.
	 */
	static double g_Rnd(){
		g_Seed=g_Seed*1103515245+12345;
		return (double)(g_Seed>>>8)/16777216.0;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return (float)(t_low+(t_high-t_low)*g_Rnd());
	}
}
