// Stand-in for the ad network's rewarded-video listener (no ad network here).
package com.adListener;

public interface RewardedVideoListener
{
	void rewardVideoFailed();

	void rewaredVideoCompleted();

	void rewaredVideoReady();
}
