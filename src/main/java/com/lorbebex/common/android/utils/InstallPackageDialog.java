/*
 * A one-button alert that opens the store page for a package. Clicking or cancelling finishes the
 * parent activity when asked to, then dismisses the dialog.
 */
package com.lorbebex.common.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class InstallPackageDialog extends AlertDialog implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {

	private String packageName;
	private Activity parentActivity;


	private boolean finishParentActivity;

	protected InstallPackageDialog(Activity parentActivity, 
			int dialogTitleResId, int dialogMsgResId, int dialogBtnTextResId,
			String packageName, 
			boolean finishParentActivity) {
		super(parentActivity);

		this.parentActivity = parentActivity;
		this.packageName = packageName;

		this.finishParentActivity = finishParentActivity;


		setTitle(dialogTitleResId);
		setMessage(parentActivity.getString(dialogMsgResId));
		setButton(parentActivity.getString(dialogBtnTextResId), this);
		setOnCancelListener(this);


	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// The single button set in the constructor reports BUTTON1. A failure to open the store is
		// caught and printed, so the finish and dismiss below still run.
		case BUTTON1:
			try {
				MarketUtils.openMarketPageForPackage(parentActivity, packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		if (finishParentActivity) {
			parentActivity.finish();
		}
		this.dismiss();
	}

	/**
	 * A cancel, such as pressing back, lands here, so the parent activity is finished the same way
	 * as after a click.
	 */
	@Override public void onCancel(DialogInterface arg0) {
		if (finishParentActivity) {
			parentActivity.finish();
		}
		this.dismiss();
	}

}
