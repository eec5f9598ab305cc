package com.game.SkaterBoy.code;

// A new player's progress. Per world (4), a holds the stages open in it; per stage (120), d, f and
// e are its gold, silver and bronze medals and g whether it is unlocked.
public class CCStageInf
{
	public static final int[] a = { 1, 0, 0, 0 };
	public static final boolean[] d = new boolean[120];
	public static final boolean[] e = new boolean[120];
	public static final boolean[] f = new boolean[120];
	public static final boolean[] g = new boolean[120];

	static {
		g[0] = true;
	}
}
