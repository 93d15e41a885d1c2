package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stand-in for the Titanium runtime: runs scripts on Rhino, with require(), Ti.App and Ti.UI.
 */
public class RhinoRuntime extends KrollRuntime {
	private static ScriptableObject globalScope;
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();
	private final Map<String, Object> modules = new HashMap<>();

	public RhinoRuntime() {
		Context cx = enter();
		try {
			globalScope = cx.initStandardObjects();
			Scriptable ti = cx.newObject(globalScope);
			Scriptable app = cx.newObject(globalScope);
			Scriptable ui = cx.newObject(globalScope);
			TiApplication.getInstance().getAppProperties().forEach((key, value) -> app.put(key, app, value));
			ui.put("createView", ui, new LambdaFunction(globalScope, "createView", 1, this::createView));
			// Ti.UI.createWindow builds the same plain view as createView in this stub, whereas
			// Titanium's createWindow returns a window proxy.
			ui.put("createWindow", ui, new LambdaFunction(globalScope, "createWindow", 1, this::createView));
			ti.put("App", ti, app);
			ti.put("UI", ti, ui);
			globalScope.put("Ti", globalScope, ti);
			globalScope.put("Titanium", globalScope, ti);
			globalScope.put("require", globalScope, new LambdaFunction(globalScope, "require", 1,
					(c, scope, thisObj, args) -> require(Context.toString(args[0]))));
		} finally {
			Context.exit();
		}
	}

	public static Scriptable getGlobalScope() {
		return globalScope;
	}

	private static Context enter() {
		Context cx = Context.enter();
		cx.setOptimizationLevel(-1);
		return cx;
	}

	public void addExternalModule(String id, Class<? extends KrollExternalModule> bootstrap) {
		externalModules.put(id, bootstrap);
	}

	@Override
	public Object evalString(String source, String filename) {
		Context cx = enter();
		try {
			return cx.evaluateString(globalScope, source, filename, 1, null);
		} finally {
			Context.exit();
		}
	}

	private Object createView(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		return Proxy.sharedPrototype(TiViewProxyPrototype.class).jsConstructor(scope, args);
	}

	/**
	 * Loads an added module's native library, bootstraps it once and answers its module object.
	 */
	private Object require(String id) {
		Object module = modules.get(id);
		if (module == null) {
			Class<? extends KrollExternalModule> bootstrap = externalModules.get(id);
			if (bootstrap == null) {
				// require() here only resolves modules registered through addExternalModule,
				// whereas Titanium's require also loads CommonJS modules from script files.
				throw Context.reportRuntimeError("Requested module not found: " + id);
			}
			System.loadLibrary(id);
			try {
				bootstrap.getDeclaredConstructor().newInstance().bootstrap();
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
			String name = KrollModule.getCustomModuleInfo(id).getName();
			module = ProxyFactory.createRhinoProxy(Context.getCurrentContext(), globalScope, id + "." + name + "Module", new Object[0]);
			modules.put(id, module);
		}
		return module;
	}
}
