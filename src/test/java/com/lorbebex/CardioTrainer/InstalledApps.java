/*
 * Fakes installed packages for Robolectric tests by writing into the shadow package manager.
 * signAddOn signs the app under test with ADD_ON_KEY, and install adds another package signed with
 * a chosen key, so code that compares signatures sees either a match or a mismatch. signAddOn must
 * run before any such comparison.
 */
package com.lorbebex.CardioTrainer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/** The device's part: signs the add-on and installs other apps in the shadow package manager. */
public class InstalledApps {

	/**
	 * Two different signature keys: a package signed with ADD_ON_KEY matches the signed add-on,
	 * and one signed with OTHER_KEY does not.
	 */
	public static final String ADD_ON_KEY = "0a0b0c0d";
	public static final String OTHER_KEY = "01020304";

	/**
	 * Changes the package info that the shadow package manager already holds for the context's own
	 * package, rather than installing a new one.
	 */
	public static void signAddOn(Context context) {
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.signatures = new Signature[] { new Signature(ADD_ON_KEY) };
	}

	public static void install(Context context, String packageName, String key) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Every package installed here reports version "1.0", which is what getVersionName tests
		// expect.
		info.versionName = "1.0";
		info.signatures = new Signature[] { new Signature(key) };
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(context.getPackageManager()).installPackage(info);
	}
}
