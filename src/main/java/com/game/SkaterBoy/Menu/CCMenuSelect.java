/*
 * Hosts the world and stage selection menus, switching on mode (0 for the world list, 1 for the
 * stage list) and running update and then draw each frame. Each child menu reports through its
 * selection: 1 means back, and bit 256 with the low byte marks a chosen item. transitioning blocks
 * input while a fade runs. Once a fade-out ends, fadeOutCompleted acts on the stored selection by
 * returning to the main menu or starting a stage.
 */
package com.game.SkaterBoy.Menu;

import android.view.MotionEvent;

import com.game.SkaterBoy.code.CCMakeEatContinue;
import com.game.SkaterBoy.code.CCMusicPlay;
import com.game.SkaterBoy.code.CCStageInf;
import com.game.SkaterBoy.root.CCMain;
import com.game.SkaterBoy.root.CCObject;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCMenuSelect implements CCObject, OnActionCompleted
{
	final CCMain main;
	int mode;
	final CCMenuSelectWorld worldMenu;
	final CCMenuSelectStage stageMenu;
	boolean transitioning;
	
	public CCMenuSelect(CCMain core)
	{
		this.worldMenu = new CCMenuSelectWorld();
		this.stageMenu = new CCMenuSelectStage();
		this.main = core;
	}
	
	void draw()
	{
		switch(this.mode) {
		case 0:
			this.worldMenu.draw();
			break;
		case 1:
			this.stageMenu.draw();
			break;
		default:
			break;
		}

		CCMakeEatContinue.showNumInSelectMenu(30, 296);
	}
	
	void update(float deltaTime)
	{
		if(!this.transitioning) {
			switch(this.mode) {
			case 0:
				// transitioning is always false in this branch, so this clears the child's exiting
				// flag each frame before its update.
				this.worldMenu.exiting = this.transitioning;
				this.worldMenu.update(deltaTime);
				if(this.worldMenu.selection != 0) {
					// Copying the child's flag stops this screen from updating once a pick is
					// made.
					this.transitioning = this.worldMenu.exiting;
				}

				if(this.worldMenu.selection == 1) {
					this.fadeOut();
					break;
				}

				// Bit 256 marks a chosen world; the low byte holds its index.
				if((this.worldMenu.selection & 256) > 0) {
					this.openStage(this.worldMenu.selection & 255);
				}
				break;
			case 1:
				// Clears the exiting flag that layout() sets on open, which is what lets the stage
				// list read input.
				this.stageMenu.exiting = this.transitioning;
				this.stageMenu.update(deltaTime);
				if(this.stageMenu.selection != 0) {
					this.transitioning = this.stageMenu.exiting;
				}

				if(this.stageMenu.selection == 1) {
					// Going back from the stage list opens the world list directly, with no fade.
					this.selectWorld(this.stageMenu.world);
					break;
				}

				if((this.stageMenu.selection & 256) > 0) {
					this.fadeOut();
				}
				break;
			default:
				break;
			}
		}
	}
	
	void openStage(int world)
	{
		this.mode = 1;
		this.transitioning = false;
		// Opens on the second page when the world has more than 15 open stages.
		this.stageMenu.open(world, (CCStageInf.openStages[world] > 15 ? 1 : 0));
	}
	
	public void enter(int mode, int stage)
	{
		// Clamped to 0..119, so stage / 30 below gives a world from 0 to 3.
		if(stage < 0) {
			stage = 0;
		}

		if(stage >= 120) {
			stage = 119;
		}

		CCMusicPlay.playMusic(0, true);
		CCMain.touch.clear();
		CCMain.keys.poll();
		this.transitioning = true;
		Gbd.canvas.setCompletionListener(this);
		Gbd.canvas.loadText("scr_menu_select.tex", 0, 0);
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		this.mode = mode;
		switch(this.mode) {
		case 1: {
			// Stage 47, for example, opens world 1 on page 1, since 47 % 30 = 17 and 17 / 15 = 1.
			this.stageMenu.open(stage / 30, stage % 30 / 15);
			return;
		}
		}

		this.worldMenu.open(stage);
	}
	
	@Override
	public boolean onTouch(MotionEvent event)
	{
		// Events are only queued here; update() consumes them through touch.poll().
		CCMain.touch.add(event);
		return false;
	}
	
	void fadeOut()
	{
		this.transitioning = true;
		Gbd.canvas.setCompletionListener(this);
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
	}
	
	@Override
	public void runFrame(float deltaTime)
	{
		this.update(deltaTime);
		this.draw();
	}
	
	void selectWorld(int world)
	{
		this.mode = 0;
		this.transitioning = false;
		// world * 30 is the first stage of that world.
		this.worldMenu.open(world * 30);
	}
	
	void goToMainMenu()
	{
		this.main.setState(1);
	}
	
	void startStage(int stage)
	{
		this.main.stageRun.start(stage);
		this.main.setScreen(this.main.stageRun);
	}
	
	@Override
	public void leave()
	{
		
	}
	
	@Override
	public void fadeInCompleted()
	{
		this.transitioning = false;
	}
	
	@Override
	public void fadeOutCompleted()
	{
		switch(this.mode) {
		case 0:
			if(this.worldMenu.selection == 1) {
				this.goToMainMenu();
			}
			break;
		case 1:
			if((this.stageMenu.selection & 256) > 0) {
				this.startStage(this.stageMenu.selection & 255);
			}
			break;
		default:
			break;
		}
	}
}
