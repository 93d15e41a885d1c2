package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium runtime: makes script objects from their bindings' names.
 */
public class ProxyFactory {
	public static Object createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args) {
		Class<? extends Proxy> binding = KrollBindings.bindings.get(name);
		if (binding == null) {
			throw Context.reportRuntimeError("No binding for " + name);
		}
		return Proxy.sharedPrototype(binding).jsConstructor(scope, args);
	}
}
