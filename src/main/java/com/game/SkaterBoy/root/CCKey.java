package com.game.SkaterBoy.root;

/** Key input: poll() takes the key pressed since the last poll() as this frame's. */
public class CCKey
{
	int pending = -1;
	int key = -1;

	public synchronized void press(int keyCode)
	{
		this.pending = keyCode;
	}

	public synchronized void poll()
	{
		this.key = this.pending;
		this.pending = -1;
	}

	public boolean pressed()
	{
		return this.key != -1;
	}

	public int code()
	{
		return this.key;
	}
}
