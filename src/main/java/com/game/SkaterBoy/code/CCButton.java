package com.game.SkaterBoy.code;

import com.rabbit.gbd.Gbd;

// A button: a is its state (0 shown, 2 greyed, -1 not open), b is 1 while pressed, c its sprites
// (normal, pressed, greyed, label), d its layer, e, f, g, h its area, i, j the sprite's offset and
// k the gesture mark (1 pressed in this gesture, 2 released on it).
public class CCButton
{
	public int a;
	public int b;
	public final int[] c = new int[4];
	public int d;
	public int e, f, g, h, i, j;
	public int k;

	public void a(int normal, int pressed, int greyed, int label)
	{
		this.c[0] = normal;
		this.c[1] = pressed;
		this.c[2] = greyed;
		this.c[3] = label;
	}

	public void a(int x, int y, int width, int height, int offsetX, int offsetY)
	{
		this.e = x;
		this.f = y;
		this.g = width;
		this.h = height;
		this.i = offsetX;
		this.j = offsetY;
	}

	/** Whether x, y is on the button, its area grown by marginX, marginY. */
	public boolean b(int x, int y, int marginX, int marginY)
	{
		return x >= this.e - marginX && x < this.e + this.g + marginX && y >= this.f - marginY && y < this.f + this.h + marginY;
	}

	/** Handles this frame's touch (0 down, 1 held, 2 released) and returns the state it handled. */
	public int a(int state, int x, int y)
	{
		boolean hit = this.b(x, y, 0, 0);
		if(state == 0) {
			this.k = hit ? 1 : 0;
		}

		if(state == 0 || state == 1) {
			this.b = hit && this.k == 1 ? 1 : 0;
		}
		else if(state == 2) {
			this.b = 0;
			this.k = hit && this.k == 1 ? 2 : 0;
		}
		return state;
	}

	/** Whether this frame's touch released a press on the button. */
	public boolean tapped(int state, int x, int y)
	{
		if(this.a(state, x, y) == 2 && this.k == 2) {
			this.k = 0;
			return true;
		}
		return false;
	}

	public void b()
	{
		this.c();
		if(this.b == 1) {
			Gbd.canvas.writeSprite(this.c[1], this.e + this.i, this.f + this.j, this.d);
		}
	}

	public void c()
	{
		Gbd.canvas.writeSprite(this.c[this.a == 2 ? 2 : 0], this.e + this.i, this.f + this.j, this.d);
		if(this.c[3] != 0) {
			Gbd.canvas.writeSprite(this.c[3], this.e + this.i, this.f + this.j, this.d);
		}
	}
}
