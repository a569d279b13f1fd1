/*
 * Starts the game package through LaunchUtils in the same way, or shows the install dialog built
 * from the caller's string resources.
 */
package com.lorbebex.CardioTrainer.features;

import android.app.Activity;

import com.lorbebex.common.android.utils.LaunchUtils;

public class MoveYourBotLauncher {

	public static final String MOVE_YOUR_BOT_PACKAGE_NAME = "com.lorbebex.moveyourbot";
	public static final String MOVE_YOUR_BOT_START_ACTIVITY = "com.lorbebex.moveyourbot.MoveYourBotGameActivity";

	public static void launchOrInstall(Activity launchingActivity, int dialogTitleResId, int dialogMsgResId, int dialogBtnTextResId) { 
		// False keeps the calling activity open after the launch and after the dialog closes.
		boolean finishCallingActivity = false; 
		LaunchUtils.launchOrInstallPackage(launchingActivity,  
				dialogTitleResId, dialogMsgResId, dialogBtnTextResId, MOVE_YOUR_BOT_PACKAGE_NAME, MOVE_YOUR_BOT_START_ACTIVITY,
				finishCallingActivity);
	}
}
