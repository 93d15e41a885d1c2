package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium runtime: the prototype classes registered under their proxy names.
 */
public class KrollBindings {
	static final Map<String, Class<? extends Proxy>> bindings = new HashMap<>();

	public static void addExternalBinding(String name, Class<? extends Proxy> binding) {
		bindings.put(name, binding);
	}

	/**
	 * The constructor that scripts call with new.
	 */
	public static Object getProxyBinding(Context cx, Scriptable scope, String name, Class<? extends Proxy> binding) {
		Proxy prototype = Proxy.sharedPrototype(binding);
		IdFunctionObject constructor = (IdFunctionObject) prototype.get("constructor", prototype);
		constructor.markAsConstructor(prototype);
		return constructor;
	}
}
