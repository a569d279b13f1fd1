/*
 * Tests SignedPackageInstalledChecker against three package states set up before each test: one
 * package signed with the add-on's key, one signed with another key, and one missing. Only a
 * listed package signed with the same key as the add-on counts as installed. getVersionName, on
 * the other hand, reads the version of any installed package, whatever its key.
 */
package com.lorbebex.common.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorbebex.CardioTrainer.InstalledApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignedPackageInstalledCheckerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void installPackages() {
		// The add-on must be signed first, because the checker compares other packages against the
		// app's own signature.
		InstalledApps.signAddOn(context);
		InstalledApps.install(context, "com.example.same", InstalledApps.ADD_ON_KEY);
		InstalledApps.install(context, "com.example.other", InstalledApps.OTHER_KEY);
	}

	@Test
	public void trueWhenOneListedPackageHasTheSameKey() {
		// The matching package comes last, so the check has to continue past a missing package and
		// a mismatched one instead of stopping at the first.
		assertTrue(SignedPackageInstalledChecker.checkForPackageFromList(context,
				"com.example.missing", "com.example.other", "com.example.same"));
	}

	@Test
	public void falseForMissingOrOtherKeyPackagesAnEmptyListAndNull() {
		assertFalse(SignedPackageInstalledChecker.checkForPackageFromList(context,
				"com.example.missing", "com.example.other"));
		// An empty list gives false.
		assertFalse(SignedPackageInstalledChecker.checkForPackageFromList(context));
		// A null package name gives false rather than throwing.
		assertFalse(SignedPackageInstalledChecker.checkForPackage(context, null));
	}

	@Test
	public void versionNameOfInstalledPackageAndNullWhenMissing() {
		// The version is returned even though this package's key differs, so getVersionName does
		// not compare signatures.
		assertEquals("1.0", SignedPackageInstalledChecker.getVersionName(context, "com.example.other"));
		assertNull(SignedPackageInstalledChecker.getVersionName(context, "com.example.missing"));
	}
}
