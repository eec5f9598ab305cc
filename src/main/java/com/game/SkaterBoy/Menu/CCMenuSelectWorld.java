package com.game.SkaterBoy.Menu;

import android.view.KeyEvent;

import com.game.SkaterBoy.code.CCButton;
import com.game.SkaterBoy.root.CCMain;
import com.rabbit.gbd.Gbd;

// The world menu: four world buttons and a back button. l is the result (0 none, 1 back, 256 |
// the chosen world) and m the busy flag, set once a result is reported.
public class CCMenuSelectWorld
{
	/** The worlds' title sprites. */
	public static final int[] d = { 534, 535, 536, 537 };
	final CCButton[] worldButtons = new CCButton[4];
	final CCButton backButton = new CCButton();
	int world;
	public int l;
	public boolean m;

	public CCMenuSelectWorld()
	{
		for(int i = 0; i < 4; ++i) {
			this.worldButtons[i] = new CCButton();
			this.worldButtons[i].setSprites(540, 541, 540, d[i]);
			this.worldButtons[i].setArea(27 + i * 125, 100, 105, 120, 0, 0);
		}

		this.backButton.setSprites(530, 531, 530, 0);
		this.backButton.setArea(420, 280, 120, 64, 0, 0);
	}

	/** Opens the menu on the world of the given stage. */
	public void a(int stage)
	{
		this.world = stage / 30;
		this.l = 0;
	}

	public void a(float deltaTime)
	{
		if(this.m) {
			return;
		}

		CCMain.keys.poll();
		CCMain.touch.poll();
		int state = CCMain.touch.state();
		int result = 0;
		for(int i = 0; i < 4; ++i) {
			if(this.worldButtons[i].tapped(state, CCMain.touch.x, CCMain.touch.y)) {
				result = 256 | i;
			}
		}

		if(this.backButton.tapped(state, CCMain.touch.x, CCMain.touch.y) || CCMain.keys.pressed() && CCMain.keys.code() == KeyEvent.KEYCODE_BACK) {
			result = 1;
		}

		if(result != 0) {
			Gbd.audio.playSound(0, 1);
			this.m = true;
			this.l = result;
		}
	}

	public void b()
	{
		for(int i = 0; i < 4; ++i) {
			this.worldButtons[i].draw();
			Gbd.canvas.writeSprite(i == this.world ? 533 : 532, 72 + i * 125, 230, 0);
		}

		this.backButton.draw();
	}
}
