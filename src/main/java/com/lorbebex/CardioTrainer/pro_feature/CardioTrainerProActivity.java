package com.lorbebex.CardioTrainer.pro_feature;

import android.app.Activity;
import android.os.Bundle;

import com.lorbebex.CardioTrainer.features.CardioTrainerLauncher;

/**
 * Trampoline with no UI of its own. The launcher finishes it once the main app starts or the
 * install dialog is dismissed.
 */
public class CardioTrainerProActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// launch the main app, or offer to install it if it's missing
		CardioTrainerLauncher.launchOrInstall(this, R.string.install_dialog_title, 
				R.string.install_dialog_msg, R.string.install_dialog_button_text);	
	}
}
