package com.game.SkaterBoy.root;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

// Touch input: events queue up until a() takes them as this frame's. Per pointer, a(p) is not -1
// when it went down this frame, g(p) while it is held and d(p) when it was released this frame.
public class CCTouch
{
	final ArrayList<MotionEvent> queue = new ArrayList<>();
	final int[][] down = new int[16][];
	final int[][] held = new int[16][];
	final int[][] up = new int[16][];
	/** Where h() found pointer 0. */
	public int x, y;

	public synchronized void c(MotionEvent event)
	{
		this.queue.add(MotionEvent.obtain(event));
	}

	public synchronized void c()
	{
		this.queue.clear();
		Arrays.fill(this.down, null);
		Arrays.fill(this.held, null);
		Arrays.fill(this.up, null);
	}

	public synchronized void a()
	{
		Arrays.fill(this.down, null);
		Arrays.fill(this.up, null);
		for(MotionEvent event : this.queue) {
			for(int i = 0; i < event.getPointerCount(); ++i) {
				int pointer = event.getPointerId(i);
				int[] at = { (int)event.getX(i), (int)event.getY(i) };
				int action = event.getActionMasked();
				if(i != event.getActionIndex() || action == MotionEvent.ACTION_MOVE) {
					this.held[pointer] = at;
				}
				else if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
					this.down[pointer] = this.held[pointer] = at;
				}
				else {
					this.up[pointer] = at;
					this.held[pointer] = null;
				}
			}
			event.recycle();
		}

		this.queue.clear();
	}

	/** Pointer 0's state this frame (0 down, 1 held, 2 released, -1 none) at x, y. */
	public int h()
	{
		int[] at = this.up[0] != null ? this.up[0] : this.down[0] != null ? this.down[0] : this.held[0];
		this.x = at == null ? -1 : at[0];
		this.y = at == null ? -1 : at[1];
		return this.up[0] != null ? 2 : this.down[0] != null ? 0 : at == null ? -1 : 1;
	}

	public int a(int pointer)
	{
		return this.down[pointer] == null ? -1 : pointer;
	}

	public int b(int pointer)
	{
		return this.down[pointer][0];
	}

	public int c(int pointer)
	{
		return this.down[pointer][1];
	}

	public int g(int pointer)
	{
		return this.held[pointer] == null ? -1 : pointer;
	}

	/** The held pointer's x; history 0 is its latest place. */
	public int a(int pointer, int history)
	{
		return this.held[pointer][0];
	}

	public int b(int pointer, int history)
	{
		return this.held[pointer][1];
	}

	public int d(int pointer)
	{
		return this.up[pointer] == null ? -1 : pointer;
	}

	public int e(int pointer)
	{
		return this.up[pointer][0];
	}

	public int f(int pointer)
	{
		return this.up[pointer][1];
	}
}
