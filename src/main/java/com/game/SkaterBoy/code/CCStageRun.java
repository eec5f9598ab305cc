package com.game.SkaterBoy.code;

import android.view.MotionEvent;

import com.game.SkaterBoy.Menu.CCMenuReward;
import com.game.SkaterBoy.root.CCMain;
import com.game.SkaterBoy.root.CCObject;
import com.rabbit.gbd.Gbd;

// A run of one stage. The skating itself is not in these sources: a ride of a few seconds stands
// in for it and always ends in a fall.
public class CCStageRun implements CCObject
{
	static final float RIDE_SECONDS = 3f;
	public int number;
	public Player player = new Player();
	public final Result result = new Result();
	final CCMain main;
	final CCMenuReward reward;

	public CCStageRun(CCMain main)
	{
		this.main = main;
		this.reward = new CCMenuReward(this);
	}

	public void start(int stage)
	{
		this.number = stage;
		this.reward.clearWatched();
		this.player = new Player();
		this.result.shown = false;
	}

	@Override
	public boolean onTouch(MotionEvent event)
	{
		CCMain.touch.add(event);
		return true;
	}

	@Override
	public void runFrame(float deltaTime)
	{
		Gbd.canvas.writeSprite(700, 100, 200, 0);
		if(this.reward.active) {
			this.reward.update(deltaTime);
			this.reward.draw();
			return;
		}

		CCMain.keys.poll();
		CCMain.touch.poll();
		if(this.result.shown) {
			if(this.result.panel.tapped(CCMain.touch.state(), CCMain.touch.x, CCMain.touch.y)) {
				this.main.openSelect(1, this.number);
				return;
			}
			this.result.panel.draw();
		}
		else if(this.player.over == 0 && (this.player.ride -= deltaTime) <= 0f) {
			if(this.reward.isRewardAvailable()) {
				this.reward.open();
			}
			else {
				this.player.over = 1;
				this.result.show(false);
			}
		}
	}

	@Override
	public void leave()
	{
	}

	/** The run's player. */
	public class Player
	{
		public int continued;
		public int over;
		public final CCStageRun run = CCStageRun.this;
		float ride = RIDE_SECONDS;

		/** The player gets up and rides on. */
		public void rideOn()
		{
			this.ride = RIDE_SECONDS;
		}
	}

	/** The result panel: a release on it opens the stage grid on this stage. */
	public static class Result
	{
		final CCButton panel = new CCButton();
		boolean shown;

		public void show(boolean cleared)
		{
			this.shown = true;
			int sprite = cleared ? 702 : 701;
			this.panel.setSprites(sprite, sprite, sprite, 0);
			this.panel.setArea(117, 60, 300, 200, 0, 0);
		}
	}
}
