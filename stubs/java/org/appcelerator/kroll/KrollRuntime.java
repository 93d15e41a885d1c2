package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;

/**
 * Stand-in for the Titanium runtime: the current script runtime.
 */
public abstract class KrollRuntime {
	private static KrollRuntime instance;

	/**
	 * Makes the runtime current; the one before it is disposed with every prototype it used.
	 */
	public static void init(Context context, KrollRuntime runtime) {
		if (instance != null) {
			KrollGeneratedBindings.dispose();
		}
		instance = runtime;
	}

	public static KrollRuntime getInstance() {
		return instance;
	}

	public abstract Object evalString(String source, String filename);
}
