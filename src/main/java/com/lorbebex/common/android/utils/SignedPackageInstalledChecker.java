/*
 * Both checks fetch PackageInfo with GET_SIGNATURES and compare only the first certificate string.
 * checkForPackageFromList is true when any listed package passes. getVersionName reads a package's
 * version without a signature check.
 */
package com.lorbebex.common.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/*
 * Checks whether a particular package is installed and signed with the same key as the
 * calling application.
 */
public class SignedPackageInstalledChecker {

	public static boolean checkForPackageFromList(Context callingContext, 
			String... packagesToCheck) {

		boolean haveCompanionGame = false;
		// Stops at the first package that passes; with no arguments it returns false.
		for (String packageToCheck : packagesToCheck) {
			if (checkForPackage(callingContext, packageToCheck)){
				haveCompanionGame = true;
				break;
			}
		} 
		return(haveCompanionGame);

	}

	public static boolean checkForPackage(Context callingContext, String featurePackageName) {

		boolean havePackage = false;

		// A null name gives false without any lookup.
		if (featurePackageName == null) {
			havePackage = false;
		} else {
			try {

				PackageManager packageManager = callingContext.getPackageManager();
				// If either lookup throws NameNotFoundException, the result is false.
				PackageInfo callingPkgInfo = getPackageInfo(callingContext.getPackageName(), packageManager);
				PackageInfo featurePkgInfo = getPackageInfo(featurePackageName, packageManager);
				if (checkSignaturesEqual(callingPkgInfo, featurePkgInfo)) {
					havePackage = true;
				}
			} catch (PackageManager.NameNotFoundException ne) {
				havePackage = false;
			}
		}
		return(havePackage);
	}

	private static boolean checkSignaturesEqual(PackageInfo callingPkgInfo, PackageInfo featurePkgInfo) {

		boolean haveEqualCeritificates = false;

		// Expects the caller to have exactly one signature; a mismatch is only logged unless
		// crash-on-assertions is set.
		DebugUtils.assertTrue(callingPkgInfo.signatures.length == 1);

		int numSignatures = callingPkgInfo.signatures.length;
		// The counts must match, then only index 0 is compared. One signature each with equal
		// strings gives true, while one against two gives false.
		if (numSignatures == featurePkgInfo.signatures.length) {
			haveEqualCeritificates = callingPkgInfo.signatures[0].toCharsString().equals(
					featurePkgInfo.signatures[0].toCharsString());
		} else {
			haveEqualCeritificates = false;
		}
		return (haveEqualCeritificates);
	}

	private static PackageInfo getPackageInfo(String packageName,
			PackageManager packageManager) throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
	}
	
	// returns null if the package isn't installed
	public static String getVersionName(Context callingContext, String featurePackageName) {
		
		// Unlike checkForPackage, any installed package of that name returns its version, whatever
		// key signed it.
		String versionName = null;
		
		try {
			PackageManager packageManager = callingContext.getPackageManager();
			PackageInfo featurePkgInfo = getPackageInfo(featurePackageName, packageManager);
			
			versionName = featurePkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException ne) {
			// nothing to do
		}
		
		return versionName;
	}
}
