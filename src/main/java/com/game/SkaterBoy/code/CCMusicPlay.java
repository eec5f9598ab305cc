package com.game.SkaterBoy.code;

import com.rabbit.gbd.Gbd;

public class CCMusicPlay
{
	/** Starts the track unless it already plays. */
	public static void playMusic(int track, boolean loop)
	{
		if(Gbd.audio.music != track) {
			Gbd.audio.playMusic(track, loop);
		}
	}
}
