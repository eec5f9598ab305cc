/*
 * Keeps the player's continue count and draws it right-aligned with the reward menu's digit
 * sprites.
 */
package com.game.SkaterBoy.code;

import com.game.SkaterBoy.Menu.CCMenuReward;

public class CCMakeEatContinue
{
	/** The player's stock of continues. */
	public static int count;

	public static void showNumInSelectMenu(int x, int y)
	{
		CCToolKit.showNum(CCMenuReward.digitSprites, count, x, y, 16, 1, 0, 0);
	}
}
