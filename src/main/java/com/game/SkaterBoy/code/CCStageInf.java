package com.game.SkaterBoy.code;

// A new player's progress: per world (4) the stages open in it, per stage (120) its medals and
// whether it is unlocked.
public class CCStageInf
{
	public static final int[] openStages = { 1, 0, 0, 0 };
	public static final boolean[] goldMedal = new boolean[120];
	public static final boolean[] bronzeMedal = new boolean[120];
	public static final boolean[] silverMedal = new boolean[120];
	public static final boolean[] unlocked = new boolean[120];

	static {
		unlocked[0] = true;
	}
}
