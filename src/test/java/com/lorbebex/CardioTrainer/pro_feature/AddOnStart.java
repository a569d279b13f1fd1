/*
 * Runs the add-on's start activity once under a setup chosen by the main.app system property and
 * prints what the user would see: the started intent, whether the add-on finished, and the
 * dialog's title, message and button text if a dialog is showing. The property "same" installs the
 * main app with the add-on's key, "missing" (also the default) installs nothing, and any other
 * value installs it with OTHER_KEY. Nothing is asserted, so the test passes in every case and only
 * reports.
 */
package com.lorbebex.CardioTrainer.pro_feature;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.lorbebex.CardioTrainer.InstalledApps;
import com.lorbebex.CardioTrainer.features.CardioTrainerLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the add-on as the launcher does, with the main app installed with the add-on's key
 * (-Dmain.app=same), with another key (other) or not at all (missing), and prints what the user gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnStart {

	@Test
	public void start() {
		Context context = RuntimeEnvironment.getApplication();
		// With no -Dmain.app given this defaults to "missing", which skips the install below.
		String mainApp = System.getProperty("main.app", "missing");
		InstalledApps.signAddOn(context);
		if (!mainApp.equals("missing")) {
			// Any value other than "missing" and "same", for example "other", falls through to
			// OTHER_KEY.
			InstalledApps.install(context, CardioTrainerLauncher.CARDIO_TRAINER_MAIN_PACKAGE_NAME,
					mainApp.equals("same") ? InstalledApps.ADD_ON_KEY : InstalledApps.OTHER_KEY);
		}
		// Building the activity through setup runs its start logic, so the launch or the dialog
		// has already happened when get returns.
		CardioTrainerProActivity activity = Robolectric.buildActivity(CardioTrainerProActivity.class).setup().get();

		System.out.println("main app: " + mainApp);
		Intent started = shadowOf(activity).getNextStartedActivity();
		System.out.println("started: " + (started == null ? "nothing" : started.toUri(0)));
		System.out.println("add-on finished: " + activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog may have been created and then dismissed, so the dialog is printed only while
		// it is still showing.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog title: " + shadowOf(dialog).getTitle());
			System.out.println("dialog message: " + shadowOf(dialog).getMessage());
			System.out.println("dialog button: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		}
	}
}
