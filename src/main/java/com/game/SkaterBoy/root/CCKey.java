package com.game.SkaterBoy.root;

/** Key input: b() takes the key pressed since the last b() as this frame's. */
public class CCKey
{
	int pending = -1;
	int key = -1;

	public synchronized void a(int keyCode)
	{
		this.pending = keyCode;
	}

	public synchronized void b()
	{
		this.key = this.pending;
		this.pending = -1;
	}

	public boolean c()
	{
		return this.key != -1;
	}

	public int d()
	{
		return this.key;
	}
}
