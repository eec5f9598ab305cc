// Stand-in for the game engine's action listener (the engine is not in these sources).
package com.rabbit.gbd.graphics.action;

public interface OnActionCompleted
{
	void fadeInCompleted();

	void fadeOutCompleted();
}
