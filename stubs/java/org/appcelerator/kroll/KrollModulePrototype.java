/*
 * The first plain instance becomes the shared prototype and registers so dispose() can reset it.
 */
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;

/**
 * Stand-in for the Titanium runtime: the Rhino prototype that module prototypes chain to.
 */
public class KrollModulePrototype extends Proxy {
	private static KrollModulePrototype krollModulePrototype;

	public KrollModulePrototype() {
		if (krollModulePrototype == null && getClass().equals(KrollModulePrototype.class)) {
			krollModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
	}

	public static KrollModulePrototype getProxyPrototype() {
		return krollModulePrototype;
	}

	public static void dispose() {
		krollModulePrototype = null;
	}

	@Override
	public String getClassName() {
		return "KrollModule";
	}

	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(KrollModule.class, getRhinoObject(), args, creationUrl);
	}
}
