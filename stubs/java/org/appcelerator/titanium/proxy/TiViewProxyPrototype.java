package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for the Titanium runtime: the Rhino prototype of view proxies, with addEventListener, and
 * add and open for plain views and windows.
 */
public class TiViewProxyPrototype extends Proxy {
	private static final String CLASS_TAG = "TiViewProxy";
	/**
	 * Only three prototype methods are defined here, whereas Titanium's generated view prototype
	 * also has remove, show, hide and property accessors, and gives open only to windows.
	 */
	private static final int Id_addEventListener = 1, Id_add = 2, Id_open = 3, MAX_PROTOTYPE_ID = 3;

	private static TiViewProxyPrototype tiViewProxyPrototype;

	public TiViewProxyPrototype() {
		if (tiViewProxyPrototype == null && getClass().equals(TiViewProxyPrototype.class)) {
			tiViewProxyPrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
	}

	public static TiViewProxyPrototype getProxyPrototype() {
		return tiViewProxyPrototype;
	}

	public static void dispose() {
		tiViewProxyPrototype = null;
	}

	@Override
	public String getClassName() {
		return CLASS_TAG;
	}

	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(ViewProxy.class, getRhinoObject(), args, creationUrl);
	}

	@Override
	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	@Override
	protected int findPrototypeId(String s) {
		switch (s) {
			case "addEventListener": return Id_addEventListener;
			case "add": return Id_add;
			case "open": return Id_open;
		}
		return 0;
	}

	@Override
	protected void initPrototypeId(int id) {
		switch (id) {
			case Id_addEventListener: initPrototypeMethod(CLASS_TAG, id, "addEventListener", 2); break;
			case Id_add: initPrototypeMethod(CLASS_TAG, id, "add", 1); break;
			default: initPrototypeMethod(CLASS_TAG, id, "open", 0);
		}
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		KrollProxy proxy = (KrollProxy) ((Proxy) thisObj).getProxy();
		switch (f.methodId()) {
			case Id_addEventListener:
				proxy.addEventListener(Context.toString(args[0]), (Function) args[1]);
				break;
			case Id_add:
				((ViewProxy) proxy).add((TiViewProxy) TypeConverter.jsObjectToJavaObject(args[0], thisObj));
				break;
			default:
				((ViewProxy) proxy).open();
		}
		return Undefined.instance;
	}
}
