package com.game.SkaterBoy.Menu;

/** A swipe point: a is x, b is y and c its time in seconds. */
public class TrailPoint
{
	public float a;
	public float b;
	public float c;
}
