/*
 * Checks how CardioTrainerProActivity reacts at startup to the main app's install state. If the
 * main app is installed with the add-on's key, the activity starts the main app's launcher
 * activity the way a home-screen launcher would and then finishes. If the main app is missing, or
 * signed with another key, it shows an install dialog instead. Confirming that dialog opens the
 * market page and finishes the add-on, and cancelling it finishes the add-on without starting
 * anything.
 */
package com.lorbebex.CardioTrainer.pro_feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorbebex.CardioTrainer.InstalledApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CardioTrainerProActivityTest {

	private static final String MAIN_APP = "com.lorbebex.CardioTrainer";

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Every test needs the add-on signed, because its key is what the main app's signature is
	 * compared against.
	 */
	@Before
	public void signAddOn() {
		InstalledApps.signAddOn(context);
	}

	/**
	 * setup drives the activity through creation and resume, so the startup check has already run
	 * for the returned activity.
	 */
	private static Activity start() {
		return Robolectric.buildActivity(CardioTrainerProActivity.class).setup().get();
	}

	@Test
	public void mainAppWithSameKeyIsStartedLikeTheLauncherAndAddOnFinishes() {
		InstalledApps.install(context, MAIN_APP, InstalledApps.ADD_ON_KEY);
		Activity activity = start();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName(MAIN_APP, MAIN_APP + ".BeforeBeginActivity"), intent.getComponent());
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
		// The flags are compared exactly, so any extra flag the activity adds would fail this
		// check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, intent.getFlags());
		assertTrue(activity.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void mainAppMissingShowsInstallDialogWhoseButtonOpensItsMarketPage() {
		Activity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// While the dialog is up, the add-on stays open; it finishes only after the user chooses.
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.install_dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.install_dialog_msg), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.install_dialog_button_text),
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's work runs on the main looper, so the looper is idled before the started
		// intent and the finish state are read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + MAIN_APP, intent.getDataString());
		assertFalse(dialog.isShowing());
		// Here the add-on finishes after sending the user to the market, which is the opposite of
		// MoveYourBotLauncher, where the caller stays open.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancellingTheInstallDialogFinishesTheAddOn() {
		Activity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		// Pressing back on the dialog cancels it, and cancelling is expected to finish the add-on
		// as well.
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void mainAppWithAnotherKeyCountsAsMissing() {
		// The package is present but signed with OTHER_KEY, so the expected result is the same as
		// in the missing case: a dialog, no started intent, and the add-on left open.
		InstalledApps.install(context, MAIN_APP, InstalledApps.OTHER_KEY);
		Activity activity = start();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
