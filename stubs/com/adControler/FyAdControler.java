// Stand-in for the ad network: there is none here. No banner is ever received and no rewarded
// video is ready unless a test's own loadRewardedVideo() call loads one.
package com.adControler;

import com.adListener.RewardedVideoListener;

public class FyAdControler
{
	public static boolean bannerShown;
	static boolean rewardReady;
	static RewardedVideoListener listener;

	public static void initRewardedAd(RewardedVideoListener videoListener)
	{
		listener = videoListener;
		rewardReady = false;
	}

	public static void loadRewardedVideo()
	{
		rewardReady = true;
		listener.rewaredVideoReady();
	}

	public static boolean isRewardReady()
	{
		return rewardReady;
	}

	/** Plays the loaded video at once, to its end. */
	public static void showRewardedVideoAd()
	{
		if(rewardReady) {
			rewardReady = false;
			listener.rewaredVideoCompleted();
		}
		else {
			listener.rewardVideoFailed();
		}
	}

	public static void showBannerRightTop()
	{
		bannerShown = true;
	}

	public static void hiddenBanner()
	{
		bannerShown = false;
	}

	public static boolean isBannerReceived()
	{
		return false;
	}
}
