package com.game.SkaterBoy.root;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

// Touch input: events queue up until poll() takes them as this frame's. Per pointer, down(p) is
// not -1 when it went down this frame, held(p) while it is held and up(p) when it was released.
public class CCTouch
{
	final ArrayList<MotionEvent> queue = new ArrayList<>();
	final int[][] downAt = new int[16][];
	final int[][] heldAt = new int[16][];
	final int[][] upAt = new int[16][];
	/** Where state() found pointer 0. */
	public int x, y;

	public synchronized void add(MotionEvent event)
	{
		this.queue.add(MotionEvent.obtain(event));
	}

	public synchronized void clear()
	{
		this.queue.clear();
		Arrays.fill(this.downAt, null);
		Arrays.fill(this.heldAt, null);
		Arrays.fill(this.upAt, null);
	}

	public synchronized void poll()
	{
		Arrays.fill(this.downAt, null);
		Arrays.fill(this.upAt, null);
		for(MotionEvent event : this.queue) {
			for(int i = 0; i < event.getPointerCount(); ++i) {
				int pointer = event.getPointerId(i);
				int[] at = { (int)event.getX(i), (int)event.getY(i) };
				int action = event.getActionMasked();
				if(i != event.getActionIndex() || action == MotionEvent.ACTION_MOVE) {
					this.heldAt[pointer] = at;
				}
				else if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
					this.downAt[pointer] = this.heldAt[pointer] = at;
				}
				else {
					this.upAt[pointer] = at;
					this.heldAt[pointer] = null;
				}
			}
			event.recycle();
		}

		this.queue.clear();
	}

	/** Pointer 0's state this frame (0 down, 1 held, 2 released, -1 none) at x, y. */
	public int state()
	{
		int[] at = this.upAt[0] != null ? this.upAt[0] : this.downAt[0] != null ? this.downAt[0] : this.heldAt[0];
		this.x = at == null ? -1 : at[0];
		this.y = at == null ? -1 : at[1];
		return this.upAt[0] != null ? 2 : this.downAt[0] != null ? 0 : at == null ? -1 : 1;
	}

	public int down(int pointer)
	{
		return this.downAt[pointer] == null ? -1 : pointer;
	}

	public int downX(int pointer)
	{
		return this.downAt[pointer][0];
	}

	public int downY(int pointer)
	{
		return this.downAt[pointer][1];
	}

	public int held(int pointer)
	{
		return this.heldAt[pointer] == null ? -1 : pointer;
	}

	/** The held pointer's x; history 0 is its latest place. */
	public int heldX(int pointer, int history)
	{
		return this.heldAt[pointer][0];
	}

	public int heldY(int pointer, int history)
	{
		return this.heldAt[pointer][1];
	}

	public int up(int pointer)
	{
		return this.upAt[pointer] == null ? -1 : pointer;
	}

	public int upX(int pointer)
	{
		return this.upAt[pointer][0];
	}

	public int upY(int pointer)
	{
		return this.upAt[pointer][1];
	}
}
