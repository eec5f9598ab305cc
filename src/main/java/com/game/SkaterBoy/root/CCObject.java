package com.game.SkaterBoy.root;

import android.view.MotionEvent;

/** A screen: a(event) gets a touch, b(deltaTime) runs one frame, f() runs when it is left. */
public interface CCObject
{
	boolean a(MotionEvent event);

	void b(float deltaTime);

	void f();
}
