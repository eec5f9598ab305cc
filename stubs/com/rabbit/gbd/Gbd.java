// Stand-in for the game engine and its renderer (not in these sources): the canvas keeps what a
// frame wrote so that it can be read back, and finishes a started fade once its time has passed.
package com.rabbit.gbd;

import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.util.ArrayList;

public class Gbd
{
	public static final Graphics canvas = new Graphics();
	public static final Audio audio = new Audio();

	public static class Graphics
	{
		/** This frame's sprites as { id, x, y, layer }. */
		public final ArrayList<int[]> sprites = new ArrayList<>();
		OnActionCompleted listener;
		CCActionType action;
		float remaining;

		public void setCompletionListener(OnActionCompleted listener)
		{
			this.listener = listener;
		}

		public void loadText(String texture, int x, int y)
		{
		}

		public void startAction(CCActionType type, int layer, float seconds)
		{
			this.action = type;
			this.remaining = seconds;
		}

		public void writeSprite(int id, int x, int y, int layer)
		{
			this.sprites.add(new int[] { id, x, y, layer });
		}

		public void writeSprite(int id, int x, int y, int layer, float r, float g, float b, float a,
				float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY)
		{
			this.writeSprite(id, x, y, layer);
		}

		/** Starts a frame: drops the last frame's sprites and lets the time pass. */
		public void update(float deltaTime)
		{
			this.sprites.clear();
			if(this.action != null && (this.remaining -= deltaTime) <= 0f) {
				CCActionType done = this.action;
				this.action = null;
				if(done == CCActionType.FadeInFromBlack) {
					this.listener.fadeInCompleted();
				}
				else {
					this.listener.fadeOutCompleted();
				}
			}
		}
	}

	public static class Audio
	{
		public int music = -1;

		public void playMusic(int track, boolean loop)
		{
			this.music = track;
		}

		public void playSound(int sound, int volume)
		{
		}
	}
}
