package com.game.SkaterBoy.Menu;

import android.os.SystemClock;

import java.util.ArrayList;

/** Tracks one swipe. b is 2 once the touch has moved past the drag threshold. */
public class TouchTrail
{
	final ArrayList<TrailPoint> points = new ArrayList<>();
	int threshold;
	public int b;

	public void a()
	{
		this.points.clear();
		this.b = 0;
	}

	/** Starts a gesture. */
	public void b()
	{
		this.a();
		this.b = 1;
	}

	public void a(int threshold)
	{
		this.threshold = threshold;
	}

	/** Records a point and returns the x movement to scroll by, offset added, once past the threshold. */
	public int a(int x, int y, float offset)
	{
		TrailPoint point = new TrailPoint();
		point.a = x;
		point.b = y;
		point.c = SystemClock.uptimeMillis() / 1000f;
		TrailPoint last = this.points.isEmpty() ? point : this.points.get(this.points.size() - 1);
		this.points.add(point);
		if(Math.abs(x - this.points.get(0).a) > this.threshold) {
			this.b = 2;
		}
		return this.b == 2 ? (int)(x - last.a + offset) : 0;
	}

	public int d()
	{
		return this.points.size();
	}

	public TrailPoint b(int index)
	{
		return this.points.get(index);
	}
}
