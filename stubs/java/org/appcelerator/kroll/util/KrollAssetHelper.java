package org.appcelerator.kroll.util;

/**
 * Stand-in for the Titanium runtime: every script is read through the app's AssetCrypt.
 */
public class KrollAssetHelper {
	public interface AssetCrypt {
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	public static String readAsset(String path) {
		// This throws until setAssetCrypt has run, while Titanium falls back to the packaged
		// assets.
		return assetCrypt.readAsset(path);
	}
}
