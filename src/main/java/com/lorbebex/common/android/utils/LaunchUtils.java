/*
 * Builds intents that start an activity in another package. It either launches an installed,
 * same-signed package or offers that package's store page through InstallPackageDialog.
 */
package com.lorbebex.common.android.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class LaunchUtils {

	public static void launchOrInstallPackage(Activity launchingActivity, 
			int dialogTitleResId, int dialogMsgResId, int dialogBtnTextResId,
			String packageName, String appStartActivity,
			boolean finishCallingActivity) {
		// A copy signed with a different key counts as missing and leads to the dialog.
		if (SignedPackageInstalledChecker.checkForPackage(launchingActivity, packageName)) {
			Intent intent = createIntentToLaunchAppLikeLauncher(packageName, appStartActivity);
			launchingActivity.startActivity(intent);
			if (finishCallingActivity) {
				launchingActivity.finish();
			}

		} else {
			// Here the finish choice passes to the dialog, which acts on click or cancel instead
			// of now.
			new InstallPackageDialog(launchingActivity, dialogTitleResId, dialogMsgResId, dialogBtnTextResId, 
					packageName, finishCallingActivity).show();
		}
	}

	/**
	 * Skips the installed check and always shows the dialog.
	 */
	public static void showDialogToSendUserToMarketForUpdate(Activity callingActivity, 
			int dialogTitleResId, int dialogMsgResId, int dialogBtnTextResId,
			String packageName, boolean finishCallingActivity) {
		InstallPackageDialog dialog = new InstallPackageDialog(callingActivity, dialogTitleResId, dialogMsgResId, dialogBtnTextResId, packageName, finishCallingActivity);
		dialog.show();
	}

	public static Intent createIntentToLaunchAppLikeLauncher(Context context, Class<?> cls) {
		return createIntentToLaunchAppLikeLauncher(new ComponentName(context, cls));
	}

	public static Intent createIntentToLaunchAppLikeLauncher(String packageName, String appStartActivity) {
		return createIntentToLaunchAppLikeLauncher(new ComponentName(packageName, appStartActivity));
	}

	/**
	 * ACTION_MAIN with CATEGORY_LAUNCHER, NEW_TASK and RESET_TASK_IF_NEEDED imitate a home-screen
	 * tap. An existing task of that app is brought forward instead of the activity joining the
	 * caller's task.
	 */
	private static Intent createIntentToLaunchAppLikeLauncher(ComponentName componentName) {
		Intent startAppIntent = new Intent(Intent.ACTION_MAIN);
		startAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		startAppIntent.setComponent(componentName);
		startAppIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                Intent.FLAG_ACTIVITY_NEW_TASK);

		return startAppIntent;
	}


	/**
	 * Has no launcher category and no NEW_TASK. CLEAR_TOP removes the activities above an existing
	 * instance of the target in its task.
	 */
	public static Intent createIntentToLaunchActivityToTop(String packageName, String appStartActivity) {
		Intent startAppIntent = new Intent(Intent.ACTION_MAIN);
		startAppIntent.setComponent(new ComponentName(packageName, appStartActivity));
		startAppIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
	                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return startAppIntent;
	}

}
