package com.game.SkaterBoy.Menu;

/** A swipe point; its time is in seconds. */
public class TrailPoint
{
	public float x;
	public float y;
	public float time;
}
