package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.TiApplication;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium runtime: the native side of a script object, holding its properties and
 * event listeners.
 */
public class KrollProxy implements KrollProxySupport {
	protected final KrollDict properties = new KrollDict();
	/**
	 * Each property's value before its last setProperty, for propertyChanged.
	 */
	protected final KrollDict previousProperties = new KrollDict();
	protected Activity activity;
	private Scriptable rhinoObject;
	private final Map<String, List<Function>> listeners = new HashMap<>();

	/**
	 * Makes the native proxy of a script object, with args[0] as its creation properties.
	 */
	public static KrollProxy createProxy(Class<? extends KrollProxy> type, Object rhinoObject, Object[] args, String creationUrl) {
		KrollProxy proxy;
		try {
			proxy = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		proxy.rhinoObject = (Scriptable) rhinoObject;
		if (args.length > 0 && args[0] instanceof Scriptable) {
			proxy.properties.putAll((KrollDict) TypeConverter.jsObjectToJavaObject(args[0], proxy.rhinoObject));
		}
		proxy.activity = TiApplication.getInstance().getCurrentActivity();
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return rhinoObject;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		previousProperties.put(name, properties.put(name, value));
	}

	public void onPropertyChanged(String name, Object value) {
	}

	public void addEventListener(String name, Function listener) {
		listeners.computeIfAbsent(name, key -> new ArrayList<>()).add(listener);
	}

	/**
	 * Calls the script listeners of the event with an object that holds data's entries.
	 */
	public void fireEvent(String name, KrollDict data) {
		// Listeners run at once on the calling thread and get only data's entries, while
		// Titanium's events also carry type and source.
		Context cx = Context.enter();
		try {
			Scriptable scope = RhinoRuntime.getGlobalScope();
			for (Function listener : listeners.getOrDefault(name, new ArrayList<>())) {
				Scriptable event = cx.newObject(scope);
				data.forEach((key, value) -> event.put(key, event, TypeConverter.javaObjectToJsObject(value, scope)));
				listener.call(cx, scope, rhinoObject, new Object[] { event });
			}
		} finally {
			Context.exit();
		}
	}
}
