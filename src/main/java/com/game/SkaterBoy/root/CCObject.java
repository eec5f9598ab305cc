package com.game.SkaterBoy.root;

import android.view.MotionEvent;

/** A screen that CCMain drives. */
public interface CCObject
{
	boolean onTouch(MotionEvent event);

	void runFrame(float deltaTime);

	void leave();
}
