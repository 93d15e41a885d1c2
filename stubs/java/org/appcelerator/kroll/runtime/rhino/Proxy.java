package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stand-in for the Titanium runtime: the base of every prototype. A prototype class's first instance
 * is its shared prototype; every script object is a further instance linked to its native proxy.
 */
public abstract class Proxy extends IdScriptableObject {
	protected boolean isModule;
	private KrollProxySupport proxy;

	/**
	 * The shared prototype of the class, set up on first use after its parent's.
	 */
	static Proxy sharedPrototype(Class<? extends Proxy> type) {
		try {
			Proxy prototype = (Proxy) type.getMethod("getProxyPrototype").invoke(null);
			if (prototype == null) {
				type.getConstructor().newInstance();
				prototype = (Proxy) type.getMethod("getProxyPrototype").invoke(null);
			}
			if (prototype.getParentScope() == null) {
				Scriptable scope = RhinoRuntime.getGlobalScope();
				prototype.setParentScope(scope);
				Class<? extends Proxy> parent = prototype.getParent();
				prototype.setPrototype(parent == null ? ScriptableObject.getObjectPrototype(scope) : sharedPrototype(parent));
				if (prototype.getMaxPrototypeId() > 0) {
					prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
				}
			}
			return prototype;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public KrollProxySupport getProxy() {
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	/**
	 * Makes a script object of this prototype's class and its native proxy.
	 */
	public Object jsConstructor(Scriptable scope, Object[] args) {
		Proxy object;
		try {
			object = getClass().getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		object.setParentScope(scope);
		object.setPrototype(this);
		// The native proxy gets a null creation URL in this stub, whereas Titanium passes the URL
		// of the script that created the object.
		object.proxy = object.createProxy(null, args);
		return object;
	}

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	protected Class<? extends Proxy> getParent() {
		return null;
	}

	protected int getMaxPrototypeId() {
		return 0;
	}

	public Object getProperty(String name) {
		return TypeConverter.javaObjectToJsObject(((KrollProxy) proxy).getProperty(name), this);
	}

	public void setProperty(String name, Object value) {
		((KrollProxy) proxy).setProperty(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	public void onPropertyChanged(String name, Object value) {
		((KrollProxy) proxy).onPropertyChanged(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	@Override
	protected Object getInstanceIdValue(int id) {
		return getInstanceIdValue(id, this);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value) {
		setInstanceIdValue(id, this, value);
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return super.getInstanceIdValue(id);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		super.setInstanceIdValue(id, value);
	}
}
