/*
 * Builds the game on create and forwards the view's touches and the key presses to it. While
 * resumed it runs one frame, then reposts itself 16 ms later on the main looper; pausing removes
 * the pending post.
 */
package com.game.SkaterBoy.root;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/** The launcher: runs the game's frames on the main looper and hands it touches and keys. */
public class CCActivity extends Activity implements Runnable
{
	final Handler handler = new Handler(Looper.getMainLooper());
	CCMain main;
	long lastFrame;

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		this.main = new CCMain();
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event)
			{
				return CCActivity.this.main.onTouch(event);
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Restarting the clock keeps the paused time out of the first frame's delta.
		this.lastFrame = SystemClock.uptimeMillis();
		this.handler.post(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		this.handler.removeCallbacks(this);
	}

	@Override
	public void run()
	{
		long now = SystemClock.uptimeMillis();
		// Delta is in seconds, e.g. a 16 ms gap passes 0.016.
		this.main.runFrame((now - this.lastFrame) / 1000f);
		this.lastFrame = now;
		this.handler.postDelayed(this, 16);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		CCMain.keys.press(keyCode);
		// Back is reported as handled here without the default handling; other keys still get it.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
