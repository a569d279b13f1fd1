/*
 * Opens store pages by filling market: URI templates with String.format and starting an
 * ACTION_VIEW intent on the given context.
 */
package com.lorbebex.common.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtils {
	protected static final String MARKET_DETAILS_FOR_PACKAGE_FORMAT_STRING = "market://details?id=%s";
	protected static final String MARKET_SEARCH_FIND_PACKAGE_FORMAT_STRING = "market://search?q=%s pname:%s";
	protected static final String MARKET_SEARCH_FIND_DEVELOPER_FORMAT_STRING = "market://search?q=%s pub:\"%s\"";
	public static final String MARKET_WSL_DEVELOPER_NAME = "Sample Apps Co.";
	
	public static String BUNDLE_PACKAGE_NAME = "com.lorbebex.CardioTrainer_bundled"; 

	public static void openMarketPageForPackage(Context context, String packageName) {
		String url = String.format(MARKET_DETAILS_FOR_PACKAGE_FORMAT_STRING, packageName);
		// If no app handles market: URIs, startActivity throws, and InstallPackageDialog catches
		// that.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);	
	}

	public static void openMarketPageForDeveloper(Context context, String developerName, String userFriendlyName) {
		// userFriendlyName fills the query and developerName fills the quoted publisher, so
		// developer "Dev" and name "Trainer" yield q=Trainer pub:"Dev".
		String url = String.format(MARKET_SEARCH_FIND_DEVELOPER_FORMAT_STRING, userFriendlyName, developerName);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);	
	}
}
