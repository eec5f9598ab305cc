/*
 * Draws and drives the stage grid of one world: 30 buttons in two pages of 15, five columns by
 * three rows. Page 1 sits 534 pixels to the right, and the whole grid is shifted by scrollX.
 * open() sets the world and page and calls layout(), which copies lock and medal flags from
 * CCStageInf. In update(), dragging moves scrollX, and a release calls snapToPage() to pick a page
 * and start a slide that scroll() advances each frame. A tap on an open stage sets selection to
 * 256 plus its global index, and the back button or back key sets 1.
 */
package com.game.SkaterBoy.Menu;

import android.view.KeyEvent;

import com.adControler.FyAdControler;
import com.game.SkaterBoy.code.CCButton;
import com.game.SkaterBoy.code.CCStageInf;
import com.game.SkaterBoy.code.CCToolKit;
import com.game.SkaterBoy.root.CCMain;
import com.rabbit.gbd.Gbd;

public class CCMenuSelectStage
{
	static final int[] numberSprites = { 567, 568, 569, 570, 571, 572, 573, 574, 575, 576 };
	boolean exiting;
	final CCButton backButton;
	int animFrame;
	/**
	 * Pixels per second; negative while sliding left (scrollState 1), positive while sliding right
	 * (2).
	 */
	float scrollVelocity;
	final boolean[] goldMedal;
	final boolean[] bronzeMedal;
	int selection;
	int currentPage;
	float scrollX;
	float pulsePhase;
	float pulseScale;
	int selectedIndex;
	float dragOffset;
	/**
	 * 0 means idle or dragging, 1 sliding left to the target page, 2 sliding right.
	 */
	int scrollState;
	final boolean[] silverMedal;
	final CCButton[] stageButtons;
	final TouchTrail swipeTracker;
	final boolean[] unlocked;
	int world;
	
	CCMenuSelectStage()
	{
		this.goldMedal = new boolean[30];
		this.silverMedal = new boolean[30];
		this.bronzeMedal = new boolean[30];
		this.unlocked = new boolean[30];
		this.backButton = new CCButton();
		this.stageButtons = new CCButton[30];
		this.swipeTracker = new TouchTrail();
		int i;
		for(i = 0; i < 30; ++i) {
			this.stageButtons[i] = new CCButton();
		}

		this.world = 0;
	}
	
	void layout()
	{
		// Setting exiting leaves input off until the parent clears it.
		this.selection = 0;
		this.exiting = true;
		int offset = this.world * 30;
		int yPos = 58;
		int column = 0;
		// Buttons run 105 pixels apart in a row and 75 apart in a column: button 0 sits at (23,
		// 58), 4 at (443, 58), 5 at (23, 133) and 15 at (557, 58).
		int xPos = 23;
		int i;
		for(i = 0; i < 30; ++i) {
			this.stageButtons[i].gesture = 0;
			// Buttons past the world's count get state -1. The hit loop skips them, and draw() shows
			// them with sprites 562 and 563.
			if(i < CCStageInf.openStages[this.world]) {
				this.stageButtons[i].state = 0;
			}
			else {
				this.stageButtons[i].state = -1;
			}

			// The second 15 stages sit on the next page, one screen width to the right.
			if(i < 15) {
				this.stageButtons[i].setArea(xPos, yPos, 72, 55, 0, 0);
			}
			else {
				this.stageButtons[i].setArea(xPos + 534, yPos, 72, 55, 0, 0);
			}

			++column;
			xPos += 105;
			if(column >= 5) {
				column = 0;
				yPos += 75;
				xPos = 23;
			}

			// After the fifteenth button the row and column restart, so page 1 begins at the top
			// left again.
			if(i == 14) {
				yPos = 58;
				column = 0;
				xPos = 23;
			}
		}

		this.backButton.setSprites(530, 531, 530, 0);
		this.backButton.setArea(420, 280, 120, 64, 0, 0);
		i = 0;
		while(i < 30) {
			int stage = offset + i;
			this.unlocked[i] = CCStageInf.unlocked[stage];
			// Medals of a locked stage are cleared in CCStageInf itself, not only in this copy.
			if(!this.unlocked[i]) {
				CCStageInf.goldMedal[stage] = false;
				CCStageInf.silverMedal[stage] = false;
				CCStageInf.bronzeMedal[stage] = false;
			}

			this.goldMedal[i] = CCStageInf.goldMedal[stage];
			this.silverMedal[i] = CCStageInf.silverMedal[stage];
			this.bronzeMedal[i] = CCStageInf.bronzeMedal[stage];
			++i;
		}

		this.scrollX = 0f;
		this.currentPage = 0;
		this.selectedIndex = 0;
		this.dragOffset = 0f;
		this.scrollVelocity = 0f;
		this.scrollState = 0;
		this.swipeTracker.reset();
	}
	
	public void update(float deltaTime)
	{
		if(!this.exiting) {
			CCMain.keys.poll();
			CCMain.touch.poll();
			int touchX;
			int touchY;
			int state;
			if(CCMain.touch.down(0) != -1) {
				touchX = CCMain.touch.downX(0);
				touchY = CCMain.touch.downY(0);
				// A new press restarts the trail with drag offset 0 and threshold 20; the held
				// branch lowers the threshold to 2 once the tracker's state reaches 2.
				this.dragOffset = 0f;
				this.swipeTracker.start();
				this.swipeTracker.add(touchX, touchY, this.dragOffset);
				this.swipeTracker.setThreshold(20);
				state = 0;
			}
			else if(CCMain.touch.held(0) != -1) {
				touchX = CCMain.touch.heldX(0, 0);
				touchY = CCMain.touch.heldY(0, 0);
				int delta = this.swipeTracker.add(touchX, touchY, this.dragOffset);
				if(this.swipeTracker.state == 2) {
					this.swipeTracker.setThreshold(2);
				}

				// The finger moves the grid only when no slide is running.
				if(this.scrollState == 0) {
					this.scrollX = delta + this.scrollX;
				}
				state = 1;
			}
			else {
				state = -1;
				touchY = -1;
				touchX = -1;
			}

			if(CCMain.touch.up(0) != -1) {
				touchX = CCMain.touch.upX(0);
				touchY = CCMain.touch.upY(0);
				this.snapToPage(touchX, touchY);
				state = 2;
			}

			int buttonIndex = 0;
			int selection;
			while(true) {
				if(buttonIndex >= 30) {
					selection = 0;
					break;
				}

				// While sliding, every button is cleared, so nothing can be chosen mid-animation.
				if(this.scrollState != 0) {
					this.stageButtons[buttonIndex].pressed = 0;
					this.stageButtons[buttonIndex].gesture = 0;
				}
				else if(this.stageButtons[buttonIndex].state != -1 && this.stageButtons[buttonIndex].contains(touchX - (int)this.scrollX, touchY, 0, 0)) {
					if(state == 1 || state == 0) {
						this.stageButtons[buttonIndex].pressed = 1;
						if(state == 0) {
							this.stageButtons[buttonIndex].gesture = 1;
						}
					}
					else if(state == 2) {
						this.stageButtons[buttonIndex].pressed = 0;
						// Only a button pressed in this same gesture (gesture 1) can be chosen. For
						// example, world 2 with button 4 gives 256 | 64 = 320; indices stay below
						// 120, so they fit in the low byte.
						if(this.stageButtons[buttonIndex].gesture == 1) {
							// Bit 256 marks a chosen stage; the low byte holds its index.
							selection = 256 | this.world * 30 + buttonIndex;
							this.stageButtons[buttonIndex].gesture = 0;
							break;
						}
						this.stageButtons[buttonIndex].gesture = 0;
					}
				}
				else if(state > -1) {
					this.stageButtons[buttonIndex].pressed = 0;
					this.stageButtons[buttonIndex].gesture = 0;
				}

				++buttonIndex;
			}

			this.scroll(deltaTime);
			this.pulsePhase += deltaTime * 5.5f;
			// pulseScale swings between 0.93 and 1.07 and scales the lock sprite in draw().
			this.pulseScale = (float)Math.sin(this.pulsePhase) * 0.07f + 1.0f;
			if(this.backButton.handle(state, touchX, touchY) == 2) {
				if(this.backButton.gesture == 2) {
					selection = 1;
					this.backButton.gesture = 0;
				}
			}

			if(CCMain.keys.pressed() && CCMain.keys.code() == KeyEvent.KEYCODE_BACK) {
				selection = 1;
			}

			if(selection != 0) {
				Gbd.audio.playSound(0, 1);
				this.exiting = true;
				this.selection = selection;
			}
		}
	}
	
	public void open(int world, int page)
	{
		this.world = world;
		this.layout();
		if(page >= 2) {
			page = 0;
		}

		this.scrollX = -(page * 534);
		this.currentPage = page;
		this.pulseScale = 1f;
		this.pulsePhase = 0f;
		this.animFrame = 0;
		FyAdControler.showBannerRightTop();
	}
	
	public void draw()
	{
		// The title's x depends on whether an ad banner has been received, and world 3 is shifted
		// further right.
		if(FyAdControler.isBannerReceived()) {
			if(this.world == 3) {
				Gbd.canvas.writeSprite(CCMenuSelectWorld.titleSprites[this.world], 120, 27, 0);
			}
			else {
				Gbd.canvas.writeSprite(CCMenuSelectWorld.titleSprites[this.world], 100, 27, 0);
			}
		}
		else {
			Gbd.canvas.writeSprite(CCMenuSelectWorld.titleSprites[this.world], 268, 27, 0);
		}

		int index;
		for(index = 0; index < 30; ++index) {
			int x = (int)(this.scrollX + this.stageButtons[index].x + this.stageButtons[index].offsetX);
			int y = this.stageButtons[index].y + this.stageButtons[index].offsetY;
			if(this.stageButtons[index].state == 0) {
				Gbd.canvas.writeSprite(561, x, y, 0);
				// Labels 1 to 9 are a single sprite; from 10 on, showNum is given two digits and
				// an x 8 pixels further right.
				if(index < 9) {
					Gbd.canvas.writeSprite(CCMenuSelectStage.numberSprites[index + 1], 27 + x, y + 27, 0);
				}
				else {
					CCToolKit.showNum(CCMenuSelectStage.numberSprites, index + 1, 27 + x + 8, y + 27, 16, 2, 0, 0);
				}

				if(!this.unlocked[index]) {
					Gbd.canvas.writeSprite(577, 35 + x, y, 1, 1f, 1f, 1f, 1f, this.pulseScale, this.pulseScale, 0f, false, false);
				}

				if(this.goldMedal[index]) {
					Gbd.canvas.writeSprite(566, x + 60, y + 11, 0);
				}

				if(this.silverMedal[index]) {
					Gbd.canvas.writeSprite(565, x + 61, y + 28, 0);
				}

				if(this.bronzeMedal[index]) {
					Gbd.canvas.writeSprite(564, x + 60, y + 43, 0);
				}
			}
			else {
				Gbd.canvas.writeSprite(562, x, y, 0);
				Gbd.canvas.writeSprite(563, x + (this.stageButtons[index].width >> 1), y + (this.stageButtons[index].height >> 1), 0);
			}

			if(this.stageButtons[index].pressed == 1) {
				Gbd.canvas.writeSprite(580, x, y, 0);
			}
		}

		this.backButton.draw();
		int indicatorX = 252;
		for(index = 0; index < 2; ++index) {
			if(index == this.currentPage) {
				Gbd.canvas.writeSprite(533, indicatorX, 293, 0);
			}
			else {
				Gbd.canvas.writeSprite(532, indicatorX, 293, 0);
			}

			indicatorX += 30;
		}

	}
	
	/**
	 * Each frame adds 50 to the speed toward the target, capped at 800, and stops exactly on the
	 * target rather than passing it. Sliding left from -530 at -800 with deltaTime 0.016 gives
	 * -542.8, so scrollX is set to -534 and scrollState to 0.
	 */
	void scroll(float deltaTime)
	{
		float position = this.scrollX;
		float target = -(this.currentPage * 534);
		switch(this.scrollState) {
		case 0:
			this.scrollVelocity = 0f;
			break;
		case 1: {
			// Speed pointing away from the target is dropped first, so the slide restarts from
			// rest.
			if(this.scrollVelocity > 0f) {
				this.scrollVelocity = 0f;
			}

			this.scrollVelocity -= 50f;
			if(this.scrollVelocity < -800f) {
				this.scrollVelocity = -800f;
			}

			float next = position + this.scrollVelocity * deltaTime;
			if(next <= target) {
				this.scrollState = 0;
			}
			else {
				target = next;
			}

			this.scrollX = target;
			break;
		}
		case 2: {
			if(this.scrollVelocity < 0f) {
				this.scrollVelocity = 0f;
			}

			this.scrollVelocity = 50f + this.scrollVelocity;
			if(this.scrollVelocity > 800f) {
				this.scrollVelocity = 800f;
			}

			float next = position + this.scrollVelocity * deltaTime;
			if(next >= target) {
				this.scrollState = 0;
			}
			else {
				target = next;
			}

			this.scrollX = target;
			break;
		}
		default:
			break;
		}
	}
	
	// Picks the page to settle on after a release, from the current offset and the fling speed.
	void snapToPage(int touchX, int touchY)
	{
		// position is how far the content is scrolled: scrollX -300 gives 300 / 534 = 0.56, which
		// rounds up to page 1.
		float position = -this.scrollX;
		boolean roundedUp = false;
		float pagePosition = position / 534f;
		if(pagePosition - (int)pagePosition > 0.5f) {
			pagePosition += 1f;
			roundedUp = true;
		}

		float targetPage = (int)pagePosition;
		// During a slide, the page already being moved to is the base instead.
		if(this.scrollState != 0) {
			targetPage = this.currentPage;
		}

		// A positive fling means x grew across the last trail points.
		float velocity = this.computeFling();
		if(velocity > 0f) {
			if(this.scrollState == 0) {
				// A rightward fling undoes the rounding up, so 0.56 with such a fling stays on
				// page 0; a leftward fling that did not round up moves one page on.
				if(roundedUp) {
					targetPage -= 1f;
				}
			}
			else if(this.scrollState == 2) {
				targetPage -= 1f;
				if(velocity < this.scrollVelocity) {
					velocity = this.scrollVelocity;
				}
			}
			else {
				velocity = this.scrollVelocity;
			}
		}
		else if(velocity < 0f) {
			if(this.scrollState == 0) {
				if(!roundedUp) {
					targetPage += 1f;
				}
			}
			else if(this.scrollState == 1) {
				targetPage += 1f;
				if(velocity > this.scrollVelocity) {
					velocity = this.scrollVelocity;
				}
			}
			else {
				velocity = this.scrollVelocity;
			}
		}
		else {
			velocity = this.scrollVelocity;
		}

		// Dragging past the left edge (position below 0) or past the last page clamps to page 0 or
		// 1 with a fixed speed of 100.
		if(targetPage < 0f || position < 0f) {
			velocity = -100f;
			targetPage = 0f;
		}
		else if(targetPage >= 2f) {
			velocity = 100f;
			targetPage = 1f;
		}

		this.currentPage = (int)targetPage;
		float targetX = -targetPage * 534f;
		// The slide direction follows the target, and the fling speed is kept only when it already
		// points that way.
		if(targetX < this.scrollX) {
			this.scrollVelocity = (velocity > 0f) ? 0f : velocity;
			this.scrollState = 1;
		}
		else if(targetX > this.scrollX) {
			this.scrollVelocity = (velocity < 0f) ? 0f : velocity;
			this.scrollState = 2;
		}
	}
	
	/**
	 * Needs three trail points and reports no fling with fewer. Otherwise it returns the speed
	 * between the last two points, scaled by 0.88 and truncated.
	 */
	int computeFling()
	{
		int result;
		if(this.swipeTracker.size() < 3) {
			result = 0;
		}
		else {
			float velocity = 0f;
			TrailPoint prevPoint = null;
			int i = 0;
			while(i < 3) {
				TrailPoint point = this.swipeTracker.get(this.swipeTracker.size() - 3 + i);
				if(i != 0) {
					velocity = (point.x - prevPoint.x) / (point.time - prevPoint.time);
					if(velocity >= 0f && velocity < 0f) {
						return 0;
					}

					if(velocity < 0f && velocity > 0f) {
						return 0;
					}
				}

				++i;
				prevPoint = point;
			}

			velocity *= 0.88f;
			result = (int)velocity;
		}

		return result;
	}
}
