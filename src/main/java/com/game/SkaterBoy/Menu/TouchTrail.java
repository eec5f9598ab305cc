package com.game.SkaterBoy.Menu;

import android.os.SystemClock;

import java.util.ArrayList;

/** Tracks one swipe. state is 2 once the touch has moved past the drag threshold. */
public class TouchTrail
{
	final ArrayList<TrailPoint> points = new ArrayList<>();
	int threshold;
	public int state;

	public void reset()
	{
		this.points.clear();
		this.state = 0;
	}

	/** Starts a gesture. */
	public void start()
	{
		this.reset();
		this.state = 1;
	}

	public void setThreshold(int threshold)
	{
		this.threshold = threshold;
	}

	/** Records a point and returns the x movement to scroll by, offset added, once past the threshold. */
	public int add(int x, int y, float offset)
	{
		TrailPoint point = new TrailPoint();
		point.x = x;
		point.y = y;
		point.time = SystemClock.uptimeMillis() / 1000f;
		TrailPoint last = this.points.isEmpty() ? point : this.points.get(this.points.size() - 1);
		this.points.add(point);
		if(Math.abs(x - this.points.get(0).x) > this.threshold) {
			this.state = 2;
		}
		return this.state == 2 ? (int)(x - last.x + offset) : 0;
	}

	public int size()
	{
		return this.points.size();
	}

	public TrailPoint get(int index)
	{
		return this.points.get(index);
	}
}
