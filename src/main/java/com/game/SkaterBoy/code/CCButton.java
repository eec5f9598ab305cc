package com.game.SkaterBoy.code;

import com.rabbit.gbd.Gbd;

// A button. state is 0 shown, 2 greyed or -1 not open; sprites are normal, pressed, greyed and
// label; gesture is 1 once pressed in this gesture and 2 once released on it.
public class CCButton
{
	public int state;
	public int pressed;
	public final int[] sprites = new int[4];
	public int layer;
	public int x, y, width, height, offsetX, offsetY;
	public int gesture;

	public void setSprites(int normal, int pressed, int greyed, int label)
	{
		this.sprites[0] = normal;
		this.sprites[1] = pressed;
		this.sprites[2] = greyed;
		this.sprites[3] = label;
	}

	public void setArea(int x, int y, int width, int height, int offsetX, int offsetY)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/** Whether x, y is on the button, its area grown by marginX, marginY. */
	public boolean contains(int x, int y, int marginX, int marginY)
	{
		return x >= this.x - marginX && x < this.x + this.width + marginX && y >= this.y - marginY && y < this.y + this.height + marginY;
	}

	/** Handles this frame's touch (0 down, 1 held, 2 released) and returns the state it handled. */
	public int handle(int state, int x, int y)
	{
		boolean hit = this.contains(x, y, 0, 0);
		if(state == 0) {
			this.gesture = hit ? 1 : 0;
		}

		if(state == 0 || state == 1) {
			this.pressed = hit && this.gesture == 1 ? 1 : 0;
		}
		else if(state == 2) {
			this.pressed = 0;
			this.gesture = hit && this.gesture == 1 ? 2 : 0;
		}
		return state;
	}

	/** Whether this frame's touch released a press on the button. */
	public boolean tapped(int state, int x, int y)
	{
		if(this.handle(state, x, y) == 2 && this.gesture == 2) {
			this.gesture = 0;
			return true;
		}
		return false;
	}

	public void draw()
	{
		this.drawBase();
		if(this.pressed == 1) {
			Gbd.canvas.writeSprite(this.sprites[1], this.x + this.offsetX, this.y + this.offsetY, this.layer);
		}
	}

	public void drawBase()
	{
		Gbd.canvas.writeSprite(this.sprites[this.state == 2 ? 2 : 0], this.x + this.offsetX, this.y + this.offsetY, this.layer);
		if(this.sprites[3] != 0) {
			Gbd.canvas.writeSprite(this.sprites[3], this.x + this.offsetX, this.y + this.offsetY, this.layer);
		}
	}
}
