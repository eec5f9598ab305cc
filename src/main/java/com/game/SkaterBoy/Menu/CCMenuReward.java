/*
 * Runs the overlay that offers to continue a run by watching a rewarded video. open() starts a
 * five-second countdown, and update() then counts down, reads touch and resolves a choice. Button
 * 0 records the stage in watchedStages and plays the video. Button 1, or the countdown running
 * out, marks the player over and shows the result panel. A completed video sets the player's
 * continued flag and calls rideOn. A stage stays in watchedStages until clearWatched(), and that
 * is what isRewardAvailable() checks.
 */
package com.game.SkaterBoy.Menu;

import com.adControler.FyAdControler;
import com.adListener.RewardedVideoListener;
import com.game.SkaterBoy.code.CCButton;
import com.game.SkaterBoy.code.CCStageRun;
import com.game.SkaterBoy.code.CCToolKit;
import com.game.SkaterBoy.root.CCMain;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.util.HashMap;

public class CCMenuReward implements RewardedVideoListener, OnActionCompleted
{
	public static final int digitSprites[] = { 597, 598, 599, 600, 601, 602, 603, 604, 605, 606 };
	public boolean active;
	public int readyVideos;
	public boolean videoShown;
	/**
	 * Keys are stage numbers as decimal strings; only key presence is ever checked.
	 */
	public HashMap watchedStages;
	/**
	 * open() sets this to -1, and update() only acts while it stays -1.
	 */
	int result;
	final CCButton[] buttons;
	final CCStageRun stage;
	private float countdown;
	
	public CCMenuReward(CCStageRun stage)
	{
		this.active = false;
		this.videoShown = false;
		this.buttons = new CCButton[2];
		this.readyVideos = 0;
		this.watchedStages = new HashMap();
		this.stage = stage;
		int index;
		for(index = 0; index < 2; ++index)
		{
			this.buttons[index] = new CCButton();
		}

		// Registers this object for the rewarded-video callbacks below.
		FyAdControler.initRewardedAd(this);
	}
	
	void layoutButtons()
	{
		this.buttons[0].layer = 5;
		this.buttons[0].setSprites(734, 521, 734, 0);
		this.buttons[0].setArea(192, 188, 150, 48, 75, 24);
		this.buttons[1].layer = 5;
		this.buttons[1].setSprites(736, 521, 736, 0);
		this.buttons[1].setArea(459, 0, 48, 48, 48, 24);
	}
	
	public void update(float deltaTime)
	{
		if(this.active && this.result == -1) {
			int selection = -1;
			if(this.countdown >= 0.0f) {
				// Shows the remaining time rounded up: 4.3 seconds draws 5 and 0.2 draws 1. The
				// timeout branch fires once the countdown drops below zero.
				CCToolKit.showNum(CCMenuReward.digitSprites, (int)(this.countdown + 1.0f), 275, 144, 24, 1, 6, 0);
				this.countdown -= deltaTime;
				CCMain.keys.poll();
				CCMain.touch.poll();
				int touchState = -1;
				int touchY = -1;
				int touchX = -1;
				// A new press wins over a held one, and a release read afterwards overrides both,
				// so a press and release in the same frame counts as a release.
				if(CCMain.touch.down(0) != -1) {
					touchX = CCMain.touch.downX(0);
					touchY = CCMain.touch.downY(0);
					touchState = 0;
				}
				else if(CCMain.touch.held(0) != -1) {
					touchX = CCMain.touch.heldX(0, 0);
					touchY = CCMain.touch.heldY(0, 0);
					touchState = 1;
				}

				if(CCMain.touch.up(0) != -1) {
					touchX = CCMain.touch.upX(0);
					touchY = CCMain.touch.upY(0);
					touchState = 2;
				}

				// While the finger is down the highlight follows it; on release, the button under
				// it becomes the selection.
				for(int i = 0; i < 2; ++i) {
					if(touchState == 0 || touchState == 1) {
						if(this.buttons[i].contains(touchX, touchY, 0, 0)) {
							this.buttons[i].pressed = 1;
						}
						else {
							this.buttons[i].pressed = 0;
						}
					}
					else {
						if(touchState != 2) {
							continue;
						}
						if(!this.buttons[i].contains(touchX, touchY, 0, 0)) {
							continue;
						}
						this.buttons[i].pressed = 0;
						selection = i;
					}
				}

			}
			else {
				// Countdown ran out: behave as if the second button was pressed.
				selection = 1;
			}

			if(selection >= 0) {
				Gbd.audio.playSound(2, 1);
				// Clearing active makes later frames skip this method and stops draw() from
				// drawing the overlay.
				this.active = false;
			}

			switch(selection) {
			case 0: {
				// Marking the stage before the video starts makes isRewardAvailable() false for it
				// from then on.
				this.watchedStages.put(Integer.toString(this.stage.number), "1");
				FyAdControler.showRewardedVideoAd();
				this.videoShown = true;
				return;
			}
			case 1: {
				FyAdControler.showBannerRightTop();
				this.stage.player.over = 1;
				this.stage.player.run.result.show(false);
				return;
			}
			}
		}
	}
	
	public void clearWatched()
	{
		this.watchedStages.remove(Integer.toString(this.stage.number));
	}
	
	public boolean isRewardAvailable()
	{
		return FyAdControler.isRewardReady() && !this.watchedStages.containsKey(Integer.toString(this.stage.number));
	}
	
	public void open()
	{
		this.active = true;
		this.countdown = 5.0f;
		this.result = -1;
		this.layoutButtons();
		if(FyAdControler.isRewardReady()) {
			this.buttons[0].state = 0;
		}
		else {
			this.buttons[0].state = 2;
		}

		int i;
		for(i = 0; i < 2; ++i) {
			this.buttons[i].pressed = 0;
		}

		// The banner stays hidden while the overlay is up; the end-run branch of update() shows it
		// again.
		FyAdControler.hiddenBanner();
	}
	
	public void draw()
	{
		int i;
		if(this.active) {
			// Tiles the backdrop every 32 pixels from x 0 to 512, seventeen copies.
			for(i = 0; i < 534; i += 32) {
				Gbd.canvas.writeSprite(608, i, 0, 5);
			}

			Gbd.canvas.writeSprite(735, 269, 88, 5);
			for(i = 0; i < 2; ++i) {
				this.buttons[i].drawBase();
				if(this.buttons[i].pressed == 1) {
					Gbd.canvas.writeSprite(this.buttons[i].sprites[1], this.buttons[i].x, this.buttons[i].y, this.buttons[i].layer);
				}
			}

		}
	}
	
	@Override
	public void fadeInCompleted()
	{
		
	}
	
	@Override
	public void fadeOutCompleted()
	{
		// Resolves result the same way update() resolves a selection.
		this.active = false;
		switch(this.result) {
		case 0: {
			this.watchedStages.put(Integer.toString(this.stage.number), "1");
			FyAdControler.showRewardedVideoAd();
			this.videoShown = true;
			break;
		}
		case 1: {
			this.stage.player.over = 1;
			this.stage.player.run.result.show(false);
			return;
		}
		}
	}
	
	@Override
	public void rewardVideoFailed()
	{
		
	}
	
	@Override
	public void rewaredVideoCompleted()
	{
		// A finished video continues the run: the player is flagged as continued and rideOn() is
		// called.
		--this.readyVideos;
		this.stage.player.continued = 1;
		this.stage.player.rideOn();
	}
	
	@Override
	public void rewaredVideoReady()
	{
		++this.readyVideos;
	}
}
