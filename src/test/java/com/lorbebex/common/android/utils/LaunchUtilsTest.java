/*
 * Tests the intent and dialog helpers in LaunchUtils and MarketUtils from a plain activity. The
 * update dialog's positive button opens a package's market page and finishes the caller only when
 * asked to. The intent factories produce either a launcher-style start or a bring-to-top start.
 * The market helpers build URIs for a package page and for a developer search.
 */
package com.lorbebex.common.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lorbebex.CardioTrainer.pro_feature.CardioTrainerProActivity;
import com.lorbebex.CardioTrainer.pro_feature.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchUtilsTest {

	/**
	 * JUnit creates a new test instance for each test, so each test gets its own freshly set-up
	 * activity.
	 */
	private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

	private void clickUpdateDialogButton(boolean finishCallingActivity) {
		LaunchUtils.showDialogToSendUserToMarketForUpdate(caller, R.string.install_dialog_title,
				R.string.install_dialog_msg, R.string.install_dialog_button_text, "com.example.other", finishCallingActivity);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click is handled on the main looper, so idling it is what makes the market intent
		// appear as started.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.other", shadowOf(caller).getNextStartedActivity().getDataString());
	}

	@Test
	public void updateDialogOpensThePackagesMarketPageAndFinishesCallerOnlyWhenAsked() {
		// The order matters: an activity cannot stop finishing once it has started, so the case
		// that must leave the caller open runs first.
		clickUpdateDialogButton(false);
		assertFalse(caller.isFinishing());
		clickUpdateDialogButton(true);
		assertTrue(caller.isFinishing());
	}

	@Test
	public void launcherLikeIntentForAClassOfThisApp() {
		Intent intent = LaunchUtils.createIntentToLaunchAppLikeLauncher(caller, CardioTrainerProActivity.class);

		assertEquals(new ComponentName(caller, CardioTrainerProActivity.class), intent.getComponent());
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, intent.getFlags());
	}

	@Test
	public void bringToTopIntentHasClearTopAndNoNewTask() {
		Intent intent = LaunchUtils.createIntentToLaunchActivityToTop("com.example.other", "com.example.other.Start");

		assertEquals(new ComponentName("com.example.other", "com.example.other.Start"), intent.getComponent());
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		// Unlike the launcher-style intent, these flags include CLEAR_TOP and leave out NEW_TASK,
		// and no launcher category is asserted.
		assertEquals(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
	}

	@Test
	public void marketPagesForAPackageAndForADeveloper() {
		MarketUtils.openMarketPageForPackage(caller, "com.example.other");
		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.other", intent.getDataString());

		MarketUtils.openMarketPageForDeveloper(caller, "Example Developer", "Example App");
		intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The query is the app name followed by pub: and the quoted developer name, compared as an
		// unencoded string.
		assertEquals("market://search?q=Example App pub:\"Example Developer\"", intent.getDataString());
	}
}
