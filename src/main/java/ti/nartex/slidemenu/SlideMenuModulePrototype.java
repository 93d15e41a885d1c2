/*
 * Rhino-side prototype for the slide-menu module: it publishes the state and edge constants, a
 * createSlideMenu function and a lazily resolved SlideMenu property to JavaScript. Rhino calls
 * findPrototypeId and findInstanceIdInfo to turn a property name into a numeric id, then
 * initPrototypeId, execIdCall or get/setInstanceIdValue to act on that id. The first exact
 * instance becomes a shared static prototype that later instances chain through, until dispose
 * clears it.
 */
package ti.nartex.slidemenu;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;

public class SlideMenuModulePrototype extends KrollModulePrototype
{

	private static final String TAG = "SlideMenuModulePrototype";
	private static final boolean DBG = TiConfig.LOGD;
	private static final String CLASS_TAG = "SlideMenuModule";

	/**
	 * Set by the first constructor call of this exact class and cleared by dispose.
	 */
	private static SlideMenuModulePrototype slideMenuModulePrototype;

	private static final int ISTART = 0;
	/**
	 * Prototype ids and instance ids are separate numbering spaces, so constructor and SlideMenu
	 * both being 1 do not clash.
	 */
	private static final int Id_constructor = ISTART + 1;
	private static final int Id_SlideMenu = ISTART + 1;
	private static final int Id_createSlideMenu = ISTART + 2;
	/**
	 * Highest ids Rhino will ask about: 1 instance slot and 2 prototype slots.
	 */
	public static final int MAX_INSTANCE_ID = ISTART + Id_SlideMenu;
		public static final int MAX_PROTOTYPE_ID = ISTART + Id_createSlideMenu;

		private Object API_SlideMenu = null;

		public SlideMenuModulePrototype()
		{
			// Subclasses never take the shared slot; only the first plain instance is registered.
			if (slideMenuModulePrototype == null && this.getClass().equals(SlideMenuModulePrototype.class)) {
				slideMenuModulePrototype = this;
				KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
			}
	        isModule = true;
		putConst("STATE_RIGHT_VISIBLE", this, SlideMenuModule.STATE_RIGHT_VISIBLE);
		putConst("STATE_DEFAULT", this, SlideMenuModule.STATE_DEFAULT);
		putConst("STATE_LEFT_VISIBLE", this, SlideMenuModule.STATE_LEFT_VISIBLE);
		putConst("EDGES_NONE", this, 0);
		putConst("EDGES_FULLSCREEN", this, -1);
	}

	public static SlideMenuModulePrototype getProxyPrototype()
	{
		return slideMenuModulePrototype;
	}

	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		slideMenuModulePrototype = null;
	}

	public Scriptable getPrototype()
	{
		// The shared instance links to the generic module prototype and every other instance links
		// to the shared one, forming a two-level chain.
		return (this == slideMenuModulePrototype) ? KrollModulePrototype.getProxyPrototype() : slideMenuModulePrototype;
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(SlideMenuModule.class, getRhinoObject(), args, creationUrl);
	}

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s)
	{
		// Matches by length first, then confirms the exact text: "createSlideMenu" (15 chars)
		// gives 2, while an 11-character name other than "constructor" falls back to 0, meaning
		// not found.
		int id = 0;
		String X = null;
		int s_length = s.length();
		if (s_length == 11) { X="constructor";id=Id_constructor; }
		else if (s_length == 15) { X="createSlideMenu";id=Id_createSlideMenu; }
		if (X != null && X != s && !X.equals(s)) id = 0;
		return id;
	}

	protected void initPrototypeId(int id)
	{
		String name;
		int arity;
		switch (id) {
			case Id_constructor: arity=0; name="constructor"; break;
			case Id_createSlideMenu: arity=1; name="createSlideMenu"; break;
			default: super.initPrototypeId(id); return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result = null;
		// Functions tagged by other classes belong to parent prototypes and are passed up.
		if (!f.hasTag(CLASS_TAG)) {
			result = super.execIdCall(f, cx, scope, thisObj, args);
		} else {
			int id = f.methodId();
			switch(id) {
				case Id_constructor:	result = jsConstructor(scope, args); break;
				// Builds a new slide-menu proxy from the script arguments.
				case Id_createSlideMenu:	result = ProxyFactory.createRhinoProxy(cx, scope, "ti.nartex.slidemenu.SlideMenuProxy", args); break;
				default: throw new IllegalArgumentException(String.valueOf(id));
			}
		}
		return result;
	}

	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		int s_length = s.length();
		if (s_length == 9) { X="SlideMenu";id=Id_SlideMenu; }
		if (X != null && X != s && !X.equals(s)) id = 0;
		// Marked PERMANENT so scripts cannot delete the SlideMenu property.
		if (id != 0) id = instanceIdInfo(PERMANENT, id);
		return id;
	}

	protected String getInstanceIdName(int id)
	{
		switch (id) {
			case Id_SlideMenu: return "SlideMenu";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		// Walks up from start to the nearest object of this type so each instance keeps its own
		// cached binding; if none is found, this object is used.
		SlideMenuModulePrototype instance = this;
		while (start != null) {
			if (start instanceof SlideMenuModulePrototype) {
				instance = (SlideMenuModulePrototype) start;
				break;
			}
			start = start.getPrototype();
		}
		switch(id) {
			case Id_SlideMenu:
				// The proxy binding is resolved once on first read and then cached.
				if (instance.API_SlideMenu == null) {
					Context cx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					instance.API_SlideMenu = KrollBindings.getProxyBinding(cx, scope, "ti.nartex.slidemenu.SlideMenuProxy", SlideMenuProxyPrototype.class);
				}
				return instance.API_SlideMenu;
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		Scriptable originalStart = start;
		SlideMenuModulePrototype instance = this;
		while (start != null) {
			if (start instanceof SlideMenuModulePrototype) {
				instance = (SlideMenuModulePrototype) start;
				break;
			}
			start = start.getPrototype();
		}
		switch(id) {
			case Id_SlideMenu:
				// Proxy values replace the cached binding; anything else becomes an ordinary
				// property, with no attributes, on the object the script assigned to.
				if (value instanceof Proxy) { instance.API_SlideMenu = value; return;} defineProperty(originalStart, "SlideMenu", value, EMPTY); return;
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	public String getClassName()
	{
		return CLASS_TAG;
	}

}
