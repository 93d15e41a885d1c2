package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stand-in for the Titanium runtime: the root activity, which runs app.js.
 */
public class TiRootActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.currentActivity = this;
		app.verifyCustomModules(this);
		// Titanium's root activity extends TiLaunchActivity, whereas this one extends Activity and
		// evaluates app.js directly in onCreate.
		KrollRuntime.getInstance().evalString(KrollAssetHelper.readAsset("app.js"), "app.js");
	}
}
