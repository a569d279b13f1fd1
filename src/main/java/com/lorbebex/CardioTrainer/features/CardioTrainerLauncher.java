/*
 * Starts the main trainer app by its package and start activity through LaunchUtils, or shows a
 * dialog offering its store page if no copy signed with the caller's key is installed.
 */
package com.lorbebex.CardioTrainer.features;

import android.app.Activity;

import com.lorbebex.common.android.utils.LaunchUtils;

public class CardioTrainerLauncher {

	public static final String CARDIO_TRAINER_MAIN_PACKAGE_NAME = "com.lorbebex.CardioTrainer";
	public static final String CARDIO_TRAINER_START_ACTIVITY = "com.lorbebex.CardioTrainer.BeforeBeginActivity";
	public static final String CARDIO_TRAINER_USER_FRIENDLY_NAME = "CardioTrainer training partner";
	
	public static void launchOrInstall(Activity launchingActivity, int dialogTitleResId, int dialogMsgResId, int dialogBtnTextResId) {

		// True finishes the calling activity after the launch, or once the dialog is clicked or
		// cancelled.
		boolean finishCallingActivity = true; 
		LaunchUtils.launchOrInstallPackage(launchingActivity,  
				dialogTitleResId, dialogMsgResId, dialogBtnTextResId, CARDIO_TRAINER_MAIN_PACKAGE_NAME, CARDIO_TRAINER_START_ACTIVITY,
				finishCallingActivity);
	}

}
