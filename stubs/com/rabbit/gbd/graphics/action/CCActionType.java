// Stand-in for the game engine's screen actions (the engine is not in these sources).
package com.rabbit.gbd.graphics.action;

public enum CCActionType
{
	FadeInFromBlack, FadeOutToBlack
}
