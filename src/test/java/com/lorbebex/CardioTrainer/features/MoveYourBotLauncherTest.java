/*
 * Checks MoveYourBotLauncher.launchOrInstall from a plain activity that is signed like the add-on.
 * When the game is installed with the same key, the launcher starts the game's activity directly.
 * When the game is missing, it shows an install dialog whose positive button opens the game's
 * market page. In both cases the caller must stay open.
 */
package com.lorbebex.CardioTrainer.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lorbebex.CardioTrainer.InstalledApps;
import com.lorbebex.CardioTrainer.pro_feature.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoveYourBotLauncherTest {

	/**
	 * Package of the game; both the started component and the market URI are built from it.
	 */
	private static final String GAME = "com.lorbebex.moveyourbot";

	private Activity caller;

	/**
	 * Runs before each test so that the caller's signature is present when the launcher compares
	 * keys.
	 */
	@Before
	public void startCaller() {
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		InstalledApps.signAddOn(caller);
	}

	/**
	 * Passes the add-on's install dialog strings, so the dialog shown when the game is missing
	 * uses those resources.
	 */
	private void launchOrInstall() {
		MoveYourBotLauncher.launchOrInstall(caller, R.string.install_dialog_title, R.string.install_dialog_msg,
				R.string.install_dialog_button_text);
	}

	@Test
	public void gameWithSameKeyIsStartedAndCallerStaysOpen() {
		InstalledApps.install(caller, GAME, InstalledApps.ADD_ON_KEY);
		launchOrInstall();

		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(new ComponentName(GAME, GAME + ".MoveYourBotGameActivity"), intent.getComponent());
		// With a matching game there must be no dialog at all, only the started activity.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Unlike the add-on's own start, which finishes after the main app has been launched, this
		// caller is expected to remain open.
		assertFalse(caller.isFinishing());
	}

	@Test
	public void gameMissingOffersItsMarketPageAndCallerStaysOpen() {
		// Nothing is installed here, so the check fails and the dialog path is taken.
		launchOrInstall();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button click posts its work to the main looper; idling runs it, and only then is the
		// market intent recorded and the dialog dismissed.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("market://details?id=" + GAME, shadowOf(caller).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
		assertFalse(caller.isFinishing());
	}
}
