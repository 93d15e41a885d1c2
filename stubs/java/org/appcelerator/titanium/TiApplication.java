package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.appcelerator.kroll.KrollDict;

/**
 * Stand-in for the Titanium runtime: the application base that holds the app info, the stylesheet
 * and the activity that new proxies use.
 */
public class TiApplication extends Application {
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private final KrollDict appProperties = new KrollDict();
	Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static TiApplication getInstance() {
		return instance;
	}

	public static boolean isUIThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Publishes appInfo as the values scripts read from Ti.App.
	 */
	public void postAppInfo() {
		appProperties.put("id", appInfo.getId());
		appProperties.put("name", appInfo.getName());
		appProperties.put("version", appInfo.getVersion());
		appProperties.put("publisher", appInfo.getPublisher());
		appProperties.put("url", appInfo.getUrl());
		appProperties.put("copyright", appInfo.getCopyright());
		appProperties.put("description", appInfo.getDescription());
		appProperties.put("guid", appInfo.getGUID());
		appProperties.put("deployType", appInfo.getDeployType());
	}

	public KrollDict getAppProperties() {
		return appProperties;
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity context) {
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}
}
