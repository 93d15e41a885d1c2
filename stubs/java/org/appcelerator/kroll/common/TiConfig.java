package org.appcelerator.kroll.common;

/**
 * Stand-in for the Titanium runtime: build settings.
 */
public class TiConfig {
	public static final boolean LOGD = false;
}
