package com.game.SkaterBoy.Menu;

import android.view.KeyEvent;

import com.game.SkaterBoy.code.CCButton;
import com.game.SkaterBoy.root.CCMain;
import com.rabbit.gbd.Gbd;

// The world menu: four world buttons and a back button. selection is the result (0 none, 1 back,
// 256 | the chosen world); exiting is set once a result is reported.
public class CCMenuSelectWorld
{
	public static final int[] titleSprites = { 534, 535, 536, 537 };
	final CCButton[] worldButtons = new CCButton[4];
	final CCButton backButton = new CCButton();
	int world;
	public int selection;
	public boolean exiting;

	public CCMenuSelectWorld()
	{
		for(int i = 0; i < 4; ++i) {
			this.worldButtons[i] = new CCButton();
			this.worldButtons[i].setSprites(540, 541, 540, titleSprites[i]);
			this.worldButtons[i].setArea(27 + i * 125, 100, 105, 120, 0, 0);
		}

		this.backButton.setSprites(530, 531, 530, 0);
		this.backButton.setArea(420, 280, 120, 64, 0, 0);
	}

	/** Opens the menu on the world of the given stage. */
	public void open(int stage)
	{
		this.world = stage / 30;
		this.selection = 0;
	}

	public void update(float deltaTime)
	{
		if(this.exiting) {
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
			this.exiting = true;
			this.selection = result;
		}
	}

	public void draw()
	{
		for(int i = 0; i < 4; ++i) {
			this.worldButtons[i].draw();
			Gbd.canvas.writeSprite(i == this.world ? 533 : 532, 72 + i * 125, 230, 0);
		}

		this.backButton.draw();
	}
}
