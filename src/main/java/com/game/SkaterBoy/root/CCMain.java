package com.game.SkaterBoy.root;

import android.view.MotionEvent;

import com.game.SkaterBoy.Menu.CCMenuSelect;
import com.game.SkaterBoy.code.CCButton;
import com.game.SkaterBoy.code.CCStageRun;
import com.rabbit.gbd.Gbd;

/** The game: hands touches and frames to the current screen and lets the engine's time pass. */
public class CCMain implements CCObject
{
	public static final CCTouch touch = new CCTouch();
	public static final CCKey keys = new CCKey();
	public final CCStageRun stageRun;
	final CCMenuSelect select;
	final CCButton startButton = new CCButton();
	CCObject screen;

	/** State 1: a title and one start button, whose release opens the selection screen. */
	final CCObject mainMenu = new CCObject() {
		@Override
		public boolean onTouch(MotionEvent event)
		{
			CCMain.touch.add(event);
			return true;
		}

		@Override
		public void runFrame(float deltaTime)
		{
			CCMain.keys.poll();
			CCMain.touch.poll();
			Gbd.canvas.writeSprite(510, 267, 80, 0);
			if(CCMain.this.startButton.tapped(CCMain.touch.state(), CCMain.touch.x, CCMain.touch.y)) {
				CCMain.this.openSelect(0, 0);
				return;
			}
			CCMain.this.startButton.draw();
		}

		@Override
		public void leave()
		{
		}
	};

	public CCMain()
	{
		this.stageRun = new CCStageRun(this);
		this.select = new CCMenuSelect(this);
		this.startButton.setSprites(511, 512, 511, 0);
		this.startButton.setArea(192, 200, 150, 48, 0, 0);
		this.setState(1);
	}

	public void setScreen(CCObject next)
	{
		if(this.screen != null) {
			this.screen.leave();
		}
		this.screen = next;
	}

	/** Switches by number; 1, the main menu, is the only one used. */
	public void setState(int state)
	{
		if(state == 1) {
			CCMain.touch.clear();
			this.setScreen(this.mainMenu);
		}
	}

	public void openSelect(int mode, int stage)
	{
		this.setScreen(this.select);
		this.select.enter(mode, stage);
	}

	@Override
	public boolean onTouch(MotionEvent event)
	{
		this.screen.onTouch(event);
		return true;
	}

	@Override
	public void runFrame(float deltaTime)
	{
		Gbd.canvas.update(deltaTime);
		this.screen.runFrame(deltaTime);
	}

	@Override
	public void leave()
	{
	}
}
