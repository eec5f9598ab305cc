package com.game.SkaterBoy.code;

import com.rabbit.gbd.Gbd;

public class CCToolKit
{
	/** Draws value right-aligned at x, at least digits digits, gap px apart; the last argument is unused here. */
	public static void showNum(int[] digitSprites, int value, int x, int y, int gap, int digits, int layer, int flags)
	{
		for(int n = 0; n < digits || value > 0; ++n) {
			Gbd.canvas.writeSprite(digitSprites[value % 10], x - n * gap, y, layer);
			value /= 10;
		}
	}
}
