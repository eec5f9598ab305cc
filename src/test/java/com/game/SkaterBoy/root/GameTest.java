/*
 * Robolectric tests run the real activity: touches go to its content view, keys go to the
 * activity, and idling the main looper runs the frames it posts every 16 ms. Checks read the last
 * frame's sprites from the engine canvas, or the screen and player state.
 */
package com.game.SkaterBoy.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adControler.FyAdControler;
import com.game.SkaterBoy.code.CCStageInf;
import com.rabbit.gbd.Gbd;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	CCActivity activity;
	CCMain main;
	View view;

	@Before
	public void launch()
	{
		// setup() carries the activity through resume, which posts the first frame; the 20 ms idle
		// runs it so the main menu is drawn.
		this.activity = Robolectric.buildActivity(CCActivity.class).setup().get();
		this.main = this.activity.main;
		this.view = ((ViewGroup)this.activity.findViewById(android.R.id.content)).getChildAt(0);
		this.idle(20);
	}

	void idle(long millis)
	{
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	void touch(int action, int x, int y)
	{
		// Each event gets its own 16 ms idle so the next frame polls it alone; a down and a
		// release in one frame would read as a release only, and CCButton.tapped needs the down
		// first.
		this.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		this.idle(16);
	}

	void swipe(int... xs)
	{
		this.touch(MotionEvent.ACTION_DOWN, xs[0], 150);
		for(int x : xs) {
			this.touch(MotionEvent.ACTION_MOVE, x, 150);
		}
		this.touch(MotionEvent.ACTION_UP, xs[xs.length - 1], 150);
		this.idle(1500);
	}

	void tap(int x, int y)
	{
		this.touch(MotionEvent.ACTION_DOWN, x, y);
		this.touch(MotionEvent.ACTION_UP, x, y);
	}

	boolean shows(int sprite, int x)
	{
		// Matches any sprite of the last frame by id, and by x unless x is negative: shows(533,
		// 282) needs sprite 533 drawn at x 282.
		return Gbd.canvas.sprites.stream().anyMatch(s -> s[0] == sprite && (x < 0 || s[1] == x));
	}

	void enterRun()
	{
		this.main.stageRun.start(0);
		this.main.setScreen(this.main.stageRun);
	}

	@Test
	public void start()
	{

		Gbd.canvas.sprites.forEach(s -> System.out.println("sprite " + Arrays.toString(s)));
		assertTrue(this.shows(510, -1));
	}

	@Test
	public void selectionScreen()
	{
		// Clearing the track first means the check passes only if the start tap plays track 0.
		Gbd.audio.music = -1;
		this.tap(200, 210);
		assertEquals(0, Gbd.audio.music);
		// 50,150 lies on world button 0, which spans x 27 to 132 and y 100 to 220.
		this.tap(50, 150);
		this.idle(400);
		assertTrue("a tap during the fade-in is ignored", this.shows(540, -1));
		CCStageInf.openStages[1] = 20;
		this.tap(180, 150);
		CCStageInf.openStages[1] = 0;
		assertTrue("world 1 opens on page 1", this.shows(535, -1) && this.shows(533, 282));
		this.swipe(100, 300, 400, 400, 400);
		assertTrue("a drag past half a page turns it", this.shows(533, 252));
		this.swipe(400, 300, 200, 120, 120, 120);
		assertTrue("and back", this.shows(533, 282));
		this.swipe(300, 330, 360, 390);
		assertTrue("a flick turns the page", this.shows(533, 252));
		this.swipe(400, 380, 360, 340);
		assertTrue(this.shows(533, 282));
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.idle(20);
		assertTrue("back key: world menu", this.shows(540, -1));
		this.tap(450, 300);
		this.idle(400);
		assertTrue("back: main menu", this.shows(510, -1));
		this.tap(200, 210);
		this.idle(400);
		this.tap(50, 150);
		// A down at 50,20 released at 50,80 selects nothing, while a full tap at 50,80 below opens
		// stage 0: only a down on a button arms its release.
		this.touch(MotionEvent.ACTION_DOWN, 50, 20);
		this.touch(MotionEvent.ACTION_MOVE, 50, 80);
		this.touch(MotionEvent.ACTION_UP, 50, 80);
		this.idle(400);
		assertSame("a release on a stage not pressed selects nothing", this.main.select, this.main.screen);
		this.tap(50, 80);
		this.idle(400);
		assertSame(this.main.stageRun, this.main.screen);
		assertEquals(0, this.main.stageRun.number);
	}

	@Test
	public void enterClampsTheStage()
	{
		// Out-of-range stages are clamped: 500 gives the last world's title, sprite 537, and -5
		// gives the first's, 534.
		this.main.openSelect(1, 500);
		this.idle(20);
		assertTrue(this.shows(537, 268) && this.shows(533, 282));
		this.main.openSelect(1, -5);
		this.idle(20);
		assertTrue(this.shows(534, 268) && this.shows(533, 252));
	}

	@Test
	public void watchingTheVideoContinuesTheRunOnce()
	{
		FyAdControler.loadRewardedVideo();
		this.enterRun();
		// 3.1 s passes the 3 s ride, so the ride's end has been handled.
		this.idle(3100);
		assertTrue("overlay with its countdown", this.shows(735, -1) && this.shows(602, -1));
		this.tap(200, 200);
		assertEquals(1, this.main.stageRun.player.continued);
		FyAdControler.loadRewardedVideo();
		// The continue restarts the 3 s ride: it still runs after 2.9 s, and after 3.1 s the run
		// falls with no second offer, even with a video loaded again.
		this.idle(2900);
		assertEquals("riding again", 0, this.main.stageRun.player.over);
		this.idle(200);
		assertEquals("a watched stage goes straight to game over", 1, this.main.stageRun.player.over);
		// 200,100 is on the result panel (x 117 to 417, y 60 to 260), whose release opens the
		// stage grid.
		this.tap(200, 100);
		this.idle(400);
		assertTrue("the stage grid of its world", this.shows(534, 268) && this.shows(561, 23));
		this.enterRun();
		this.idle(3100);
		assertTrue("a new run clears the watched mark", this.shows(735, -1));
	}

	@Test
	public void theRunEndsWithoutAVideo()
	{
		this.enterRun();
		this.idle(3100);
		// Without a loaded video the ride's end shows the failed result, sprite 701.
		assertFalse(this.shows(735, -1));
		assertEquals(1, this.main.stageRun.player.over);
		assertTrue(this.shows(701, -1));
		FyAdControler.loadRewardedVideo();
		this.enterRun();
		this.idle(3100);
		assertFalse(FyAdControler.bannerShown);
		this.idle(5100);
		assertEquals("the countdown ran out", 1, this.main.stageRun.player.over);
		assertTrue(FyAdControler.bannerShown);
		this.enterRun();
		this.idle(3100);
		this.tap(480, 20);
		assertEquals("skipped", 1, this.main.stageRun.player.over);
	}
}
