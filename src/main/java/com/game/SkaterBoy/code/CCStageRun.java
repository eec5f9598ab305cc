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
	public int m;
	public Player j = new Player();
	public final Result y = new Result();
	final CCMain main;
	final CCMenuReward reward;

	public CCStageRun(CCMain main)
	{
		this.main = main;
		this.reward = new CCMenuReward(this);
	}

	public void a(int stage)
	{
		this.m = stage;
		this.reward.clearWatched();
		this.j = new Player();
		this.y.open = false;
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
		if(this.y.open) {
			if(this.y.panel.tapped(CCMain.touch.state(), CCMain.touch.x, CCMain.touch.y)) {
				this.main.openSelect(1, this.m);
				return;
			}
			this.y.panel.draw();
		}
		else if(this.j.D == 0 && (this.j.ride -= deltaTime) <= 0f) {
			if(this.reward.isRewardAvailable()) {
				this.reward.open();
			}
			else {
				this.j.D = 1;
				this.y.a(false);
			}
		}
	}

	@Override
	public void leave()
	{
	}

	/** The run's player: c is 1 once continued, D 1 once the run is over, G its run. */
	public class Player
	{
		public int c;
		public int D;
		public final CCStageRun G = CCStageRun.this;
		float ride = RIDE_SECONDS;

		/** Continues: the player gets up and rides on. */
		public void c()
		{
			this.ride = RIDE_SECONDS;
		}
	}

	/** The result panel: a release on it opens the stage grid on this stage. */
	public static class Result
	{
		final CCButton panel = new CCButton();
		boolean open;

		public void a(boolean cleared)
		{
			this.open = true;
			int sprite = cleared ? 702 : 701;
			this.panel.setSprites(sprite, sprite, sprite, 0);
			this.panel.setArea(117, 60, 300, 200, 0, 0);
		}
	}
}
