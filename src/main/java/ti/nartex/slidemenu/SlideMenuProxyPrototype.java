/*
 * Exposes a slide-menu view to Rhino JavaScript by mapping names such as getState or leftView to
 * small integer ids, installing the matching functions and properties, and routing each call or
 * property access to the Java SlideMenuProxy behind the script object. Prototype ids 1 to 23 cover
 * the constructor plus a getter and setter function per property, while instance ids 1 to 11 cover
 * the properties themselves. Three view properties are converted between script objects and
 * TiViewProxy through TypeConverter and the proxy's typed accessors. The other eight are kept in
 * the generic property store, and each write is followed by onPropertyChanged. One instance of
 * this exact class is kept as a shared prototype that other instances chain to, and dispose clears
 * it.
 */
package ti.nartex.slidemenu;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class SlideMenuProxyPrototype extends TiViewProxyPrototype {
	/**
	 * Name reported to scripts, and also the tag stamped on every function installed by
	 * initPrototypeId; execIdCall uses it to tell this class's functions from inherited ones.
	 */
	private static final String CLASS_TAG = "SlideMenuProxy";
	private static final String TAG = "SlideMenuProxyPrototype";

	/**
	 * Shared prototype instance: set by the first construction of this exact class, cleared by
	 * dispose, and used by getPrototype to link other instances to it.
	 */
	private static SlideMenuProxyPrototype slideMenuProxyPrototype;
	/**
	 * Debug logging in every accessor is gated on the runtime's LOGD flag.
	 */
	private static final boolean DBG = TiConfig.LOGD;

	public SlideMenuProxyPrototype() {
		// Only the first instance of exactly this class, never one of a subclass, becomes the
		// shared prototype and registers the class; later instances leave it alone until dispose
		// resets it to null.
		if (slideMenuProxyPrototype == null && getClass().equals(SlideMenuProxyPrototype.class)) {
			slideMenuProxyPrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
	}

	/**
	 * After this call, getProxyPrototype returns null until another instance of this class is
	 * constructed.
	 */
	public static void dispose() {
		if (DBG) Log.d(TAG, "dispose()");
		slideMenuProxyPrototype = null;
	}

	public static SlideMenuProxyPrototype getProxyPrototype() {
		return slideMenuProxyPrototype;
	}

	@Override
	public String getClassName() {
		return CLASS_TAG;
	}

	@Override
	public Scriptable getPrototype() {
		// The shared prototype chains up to the view prototype, while every other instance chains
		// to the shared one, so a lookup goes instance, then this class, then
		// TiViewProxyPrototype.
		return this == slideMenuProxyPrototype ? TiViewProxyPrototype.getProxyPrototype() : slideMenuProxyPrototype;
	}

	@Override
	protected Class<? extends Proxy> getParent() {
		return TiViewProxyPrototype.class;
	}

	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		// Builds the Java SlideMenuProxy paired with this script object, passing along the
		// constructor arguments and the creation URL.
		return KrollProxy.createProxy(SlideMenuProxy.class, getRhinoObject(), args, creationUrl);
	}

	/**
	 * Gets the centerView property.
	 */
	public Object getCenterView(Context context, Scriptable jsThis, Object[] args) {
		if (DBG) Log.d(TAG, "getCenterView()");
		Object _rhinoResult_;

		// The casts inside the try mean that a receiver which is not a Proxy, or is backed by
		// another proxy class, fails there, and the catch rethrows that failure to the script as a
		// runtime error.
		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			TiViewProxy _javaResult_ = proxy.getCenterView();
			// Convert Java value to Rhino value
			_rhinoResult_ = TypeConverter.javaObjectToJsObject(_javaResult_, this);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			// throwAsScriptRuntimeEx throws, so this assignment only satisfies Java's
			// definite-assignment rule for the return below.
			_rhinoResult_ = Undefined.instance;
		}
		return _rhinoResult_;
	}

	/**
	 * Set the rightView property.
	 */
	public void setRightView(Context context, Scriptable jsThis, Object[] args) {
		if (DBG) Log.d(TAG, "setRightView()");
		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			//Validate arguments
			if (args.length < 1) {
				// Extra arguments are ignored; only the first one is used.
				throw new IllegalArgumentException("setRightView: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// null passes this check and is converted like any other value; a number, string or
			// other non-proxy value is logged and rejected.
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String err = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, err);
				throw new IllegalArgumentException(err);
			}

			// Convert arguments value -> Rhino type to Java type
			TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(args[0], jsThis);
			// Invoke method
			proxy.setRightView(_javaValue_);

		} catch (Throwable t) {
			// Both the argument errors above and any failure from the Java setter reach the script
			// as a runtime error.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Set the centerView property.
	 */
	public void setCenterView(Context context, Scriptable jsThis, Object[] args) {
		// Same validation and conversion as setRightView, applied to the center view.
		if (DBG) Log.d(TAG, "setCenterView()");
		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			//Validate arguments
			if (args.length < 1) {
				throw new IllegalArgumentException("setCenterView: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String err = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, err);
				throw new IllegalArgumentException(err);
			}

			// Convert arguments value -> Rhino type to Java type
			TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(args[0], jsThis);
			// Invoke method
			proxy.setCenterView(_javaValue_);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}


	/**
	 * Gets the rightView property.
	 */
	public Object getRightView(Context context, Scriptable jsThis, Object[] args) {
		if (DBG) Log.d(TAG, "getRightView()");
		Object _rhinoResult_;

		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			TiViewProxy _javaResult_ = proxy.getRightView();
			// Convert Java value to Rhino value
			_rhinoResult_ = TypeConverter.javaObjectToJsObject(_javaResult_, this);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			_rhinoResult_ = Undefined.instance;
		}
		return _rhinoResult_;
	}

	/**
	 * Gets the leftView property.
	 */
	public Object getLeftView(Context context, Scriptable jsThis, Object[] args) {
		if (DBG) Log.d(TAG, "getLeftView()");
		Object _rhinoResult_;

		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			TiViewProxy _javaResult_ = proxy.getLeftView();
			// Convert Java value to Rhino value
			_rhinoResult_ = TypeConverter.javaObjectToJsObject(_javaResult_, this);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			_rhinoResult_ = Undefined.instance;
		}
		return _rhinoResult_;
	}

	/**
	 * Set the leftView property.
	 */
	public void setLeftView(Context context, Scriptable jsThis, Object[] args) {
		if (DBG) Log.d(TAG, "setLeftView()");
		try {

			//Get proxy
			SlideMenuProxy proxy = (SlideMenuProxy) ((Proxy) jsThis).getProxy();
			//Validate arguments
			if (args.length < 1) {
				throw new IllegalArgumentException("setLeftView: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String err = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, err);
				throw new IllegalArgumentException(err);
			}

			// Convert arguments value -> Rhino type to Java type
			TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(args[0], jsThis);
			// Invoke method
			proxy.setLeftView(_javaValue_);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}


	/**
	 * Get value for property: centerView
	 */
	public Proxy getter_centerView() {
		// Property-read path used by getInstanceIdValue: unlike getCenterView it reads the
		// SlideMenuProxy of this object rather than of a passed receiver, and lets exceptions
		// propagate instead of rethrowing them as script errors.
		if (DBG) Log.d(TAG, "get centerView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		TiViewProxy _javaResult_ = proxy.getCenterView();
		// Convert Java value to Rhino value
		Proxy _rhinoResult_ = (Proxy) TypeConverter.javaObjectToJsObject(_javaResult_, this);
		return _rhinoResult_;
	}

	/**
	 * Set value for property: centerView
	 */
	public void setter_centerView(Object val) {
		if (DBG) Log.d(TAG, "set centerView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		// On this property-write path a value of the wrong type is only logged, not rejected, so
		// it still reaches the converter and the TiViewProxy cast below.
		if (!(val instanceof Proxy) && val != null) {
			String err = "Invalid value, expected type Proxy, got: " + val;
			Log.e(TAG, err);
		}
		// Convert Rhino value -> Java value
		TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(val, this);
		// Invoke method
		proxy.setCenterView(_javaValue_);
	}

	/**
	 * Get value for property: leftView
	 */
	public Proxy getter_leftView() {
		if (DBG) Log.d(TAG, "get leftView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		TiViewProxy _javaResult_ = proxy.getLeftView();
		// Convert Java value to Rhino value
		Proxy _rhinoResult_ = (Proxy) TypeConverter.javaObjectToJsObject(_javaResult_, this);
		return _rhinoResult_;
	}

	/**
	 * Set value for property: leftView
	 */
	public void setter_leftView(Object val) {
		if (DBG) Log.d(TAG, "set leftView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		if (!(val instanceof Proxy) && val != null) {
			String err = "Invalid value, expected type Proxy, got: " + val;
			Log.e(TAG, err);
		}
		// Convert Rhino value -> Java value
		TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(val, this);
		// Invoke method
		proxy.setLeftView(_javaValue_);
	}

	/**
	 * Get value for property: rightView
	 */
	public Proxy getter_rightView() {
		if (DBG) Log.d(TAG, "get rightView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		TiViewProxy _javaResult_ = proxy.getRightView();
		// Convert Java value to Rhino value
		Proxy _rhinoResult_ = (Proxy) TypeConverter.javaObjectToJsObject(_javaResult_, this);
		return _rhinoResult_;
	}

	/**
	 * Set value for property: rightView
	 */
	public void setter_rightView(Object val) {
		if (DBG) Log.d(TAG, "set rightView");

		//Get proxy
		SlideMenuProxy proxy = (SlideMenuProxy) getProxy();
		if (!(val instanceof Proxy) && val != null) {
			String err = "Invalid value, expected type Proxy, got: " + val;
			Log.e(TAG, err);
		}
		// Convert Rhino value -> Java value
		TiViewProxy _javaValue_ = (TiViewProxy) TypeConverter.jsObjectToJavaObject(val, this);
		// Invoke method
		proxy.setRightView(_javaValue_);
	}

	/**
	 * Two id spaces share these constants: prototype functions (constructor and getX/setX, 1 to
	 * 23) and instance properties (1 to 11). Equal values across the spaces, such as
	 * Id_constructor and Id_centerView both being 1, do not clash because each space is handled by
	 * different methods.
	 */
	private static final int Id_constructor = 1,
			Id_getCenterView = 18,
			Id_setCenterView = 20,
			Id_getRightView = 21,
			Id_setRightView = 19,
			Id_getLeftView = 22,
			Id_setLeftView = 23,
			Id_centerView = 1,
			Id_leftView = 2,
			Id_rightView = 3,
			Id_getMenuWidth = 2,
			Id_getLeftWidth = 4,
			Id_getRightWidth = 6,
			Id_setMenuWidth = 3,
			Id_setLeftWidth = 5,
			Id_setRightWidth = 7,
			Id_menuWidth = 4,
			Id_leftWidth = 5,
			Id_rightWidth = 6,
			Id_getState = 8,
			Id_setState = 9,
			Id_getEdgesSize = 10,
			Id_setEdgesSize = 11,
			Id_getLeftEdgeSize = 12,
			Id_setLeftEdgeSize = 13,
			Id_getRightEdgeSize = 14,
			Id_setRightEdgeSize = 15,
			Id_getEdgeTopMargin = 16,
			Id_setEdgeTopMargin = 17,
			Id_state = 7,
			Id_edgesSize = 8,
			Id_leftEdgeSize = 9,
			Id_rightEdgeSize = 10,
			Id_edgeTopMargin = 11;

	/**
	 * Each maximum equals the highest id in its space: 11 for instance properties and 23 for
	 * prototype functions.
	 */
	public static final int MAX_INSTANCE_ID = 11,
			MAX_PROTOTYPE_ID = 23;

	private static final int ISTART = 0;

	@Override
	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	@Override
	protected int findPrototypeId(String s) {
		// Maps a function name to its prototype id, or to 0 when the name is unknown. Length plus
		// one or two characters select a single candidate, and only that candidate is compared in
		// full, so each lookup does at most one string comparison.
		int id;
		String X = null;
		L0: {
			id = 0;
			int c;
			int s_length = s.length();
			// Example: "setState" has length 8 and starts with 's', giving Id_setState, which is
			// 9.
			if (s_length == 8) {
				c = s.charAt(0);
				if (c == 'g') {
					X = "getState";
					id = Id_getState;
				} else if (c == 's') {
					X = "setState";
					id = Id_setState;
				}
			} else if (s_length == 11) {
				c = s.charAt(0);
				if (c == 'c') {
					X = "constructor";
					id = Id_constructor;
				} else if (c == 'g') {
					X = "getLeftView";
					id = Id_getLeftView;
				} else if (c == 's') {
					X = "setLeftView";
					id = Id_setLeftView;
				}
			} else if (s_length == 12) {
				// Names of this length differ in their fourth character
				switch (s.charAt(3)) {
					// E, L, M and R separate EdgesSize, LeftWidth, MenuWidth and RightView; the
					// first letter then picks the get or set form.
					case 'E':
						c = s.charAt(0);
						if (c == 'g') {
							X = "getEdgesSize";
							id = Id_getEdgesSize;
						} else if (c == 's') {
							X = "setEdgesSize";
							id = Id_setEdgesSize;
						}
						// break L0 leaves the labelled block and goes straight to the full
						// comparison.
						break L0;

					case 'L':
						c = s.charAt(0);
						if (c == 'g') {
							X = "getLeftWidth";
							id = Id_getLeftWidth;
						} else if (c == 's') {
							X = "setLeftWidth";
							id = Id_setLeftWidth;
						}
						break L0;

					case 'M':
						c = s.charAt(0);
						if (c == 'g') {
							X = "getMenuWidth";
							id = Id_getMenuWidth;
						} else if (c == 's') {
							X = "setMenuWidth";
							id = Id_setMenuWidth;
						}
						break L0;

					case 'R':
						c = s.charAt(0);
						if (c == 'g') {
							X = "getRightView";
							id = Id_getRightView;
						} else if (c == 's') {
							X = "setRightView";
							id = Id_setRightView;
						}
						break L0;
				}
			} else if (s_length == 13) {
				c = s.charAt(0);
				if (c == 'g') {
					// At length 13, getRightWidth ends in 'h' and getCenterView in 'w', so the
					// last character decides.
					c = s.charAt(12);
					if (c == 'h') {
						X = "getRightWidth";
						id = Id_getRightWidth;
					} else if (c == 'w') {
						X = "getCenterView";
						id = Id_getCenterView;
					}
				} else if (c == 's') {
					c = s.charAt(12);
					if (c == 'h') {
						X = "setRightWidth";
						id = Id_setRightWidth;
					} else if (c == 'w') {
						X = "setCenterView";
						id = Id_setCenterView;
					}
				}
			} else if (s_length == 15) {
				c = s.charAt(0);
				if (c == 'g') {
					X = "getLeftEdgeSize";
					id = Id_getLeftEdgeSize;
				} else if (c == 's') {
					X = "setLeftEdgeSize";
					id = Id_setLeftEdgeSize;
				}
			} else if (s_length == 16) {
				c = s.charAt(0);
				if (c == 'g') {
					// At length 16 the last character separates RightEdgeSize ('e') from
					// EdgeTopMargin ('n').
					c = s.charAt(15);
					if (c == 'e') {
						X = "getRightEdgeSize";
						id = Id_getRightEdgeSize;
					} else if (c == 'n') {
						X = "getEdgeTopMargin";
						id = Id_getEdgeTopMargin;
					}
				} else if (c == 's') {
					c = s.charAt(15);
					if (c == 'e') {
						X = "setRightEdgeSize";
						id = Id_setRightEdgeSize;
					} else if (c == 'n') {
						X = "setEdgeTopMargin";
						id = Id_setEdgeTopMargin;
					}
				}
			}
		}
		// The candidate is confirmed by identity first, then by equals. A name that only shares
		// length and key letters, such as "getStale", picks getState above and is reset to 0 here.
		if (X != null && X != s && !X.equals(s)) id = 0;
		return id;
	}

	@Override
	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	@Override
	protected void initPrototypeId(int id) {
		String name;
		int arity;
		// Getters declare arity 0 and setters arity 1; any id not listed belongs to the parent
		// prototype and is passed up.
		switch (id) {
			case Id_constructor:
				arity = 0;
				name = "constructor";
				break;
			case Id_getCenterView:
				arity = 0;
				name = "getCenterView";
				break;
			case Id_getRightView:
				arity = 0;
				name = "getRightView";
				break;
			case Id_getLeftView:
				arity = 0;
				name = "getLeftView";
				break;
			case Id_getMenuWidth:
				arity = 0;
				name = "getMenuWidth";
				break;
			case Id_getLeftWidth:
				arity = 0;
				name = "getLeftWidth";
				break;
			case Id_getRightWidth:
				arity = 0;
				name = "getRightWidth";
				break;
			case Id_getState:
				arity = 0;
				name = "getState";
				break;
			case Id_getEdgesSize:
				arity = 0;
				name = "getEdgesSize";
				break;
			case Id_getLeftEdgeSize:
				arity = 0;
				name = "getLeftEdgeSize";
				break;
			case Id_getRightEdgeSize:
				arity = 0;
				name = "getRightEdgeSize";
				break;
			case Id_getEdgeTopMargin:
				arity = 0;
				name = "getEdgeTopMargin";
				break;
			case Id_setCenterView:
				arity = 1;
				name = "setCenterView";
				break;
			case Id_setLeftView:
				arity = 1;
				name = "setLeftView";
				break;
			case Id_setRightView:
				arity = 1;
				name = "setRightView";
				break;
			case Id_setMenuWidth:
				arity = 1;
				name = "setMenuWidth";
				break;
			case Id_setLeftWidth:
				arity = 1;
				name = "setLeftWidth";
				break;
			case Id_setRightWidth:
				arity = 1;
				name = "setRightWidth";
				break;
			case Id_setState:
				arity = 1;
				name = "setState";
				break;
			case Id_setEdgesSize:
				arity = 1;
				name = "setEdgesSize";
				break;
			case Id_setLeftEdgeSize:
				arity = 1;
				name = "setLeftEdgeSize";
				break;
			case Id_setRightEdgeSize:
				arity = 1;
				name = "setRightEdgeSize";
				break;
			case Id_setEdgeTopMargin:
				arity = 1;
				name = "setEdgeTopMargin";
				break;
			default:
				super.initPrototypeId(id);
				return;
		}
		// Installing the function under CLASS_TAG is what later lets execIdCall recognize it as
		// belonging to this class.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {

		// Functions installed by parent prototypes carry another tag and are handled by the
		// parent.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// Walk up from the receiver to the nearest object of this class, so a call made on an
		// object that only inherits from one still reaches its backing proxy.
		while (thisObj != null && !(thisObj instanceof SlideMenuProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		SlideMenuProxyPrototype proxy = (SlideMenuProxyPrototype) thisObj;
		Object result;
		int id = f.methodId();
		switch (id) {
			case Id_constructor:
				// The constructor id builds a new script object from the call's arguments.
				result = jsConstructor(scope, args);
				break;
			case Id_getCenterView:
				// The three view accessors go through the checked methods above, receiving the
				// located object as jsThis.
				result = getCenterView(cx, thisObj, args);
				break;
			case Id_getRightView:
				result = getRightView(cx, thisObj, args);
				break;
			case Id_getLeftView:
				result = getLeftView(cx, thisObj, args);
				break;
			case Id_getMenuWidth:
				// Plain properties are read straight from the property store, with no type
				// conversion.
				result = proxy.getProperty("menuWidth");
				break;
			case Id_getLeftWidth:
				result = proxy.getProperty("leftWidth");
				break;
			case Id_getRightWidth:
				result = proxy.getProperty("rightWidth");
				break;
			case Id_getState:
				result = proxy.getProperty("state");
				break;
			case Id_getEdgesSize:
				result = proxy.getProperty("edgesSize");
				break;
			case Id_getLeftEdgeSize:
				result = proxy.getProperty("leftEdgeSize");
				break;
			case Id_getRightEdgeSize:
				result = proxy.getProperty("rightEdgeSize");
				break;
			case Id_getEdgeTopMargin:
				result = proxy.getProperty("edgeTopMargin");
				break;
			case Id_setCenterView:
				setCenterView(cx, thisObj, args);
				// Setters always return undefined to the script, whatever the Java setter does.
				result = Undefined.instance;
				break;
			case Id_setLeftView:
				setLeftView(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_setRightView:
				setRightView(cx, thisObj, args);
				result = Undefined.instance;
				break;
			case Id_setMenuWidth:
				// Each plain setter stores the first argument, then calls onPropertyChanged with
				// the same value; any further arguments are ignored.
				proxy.setProperty("menuWidth", args[0]);
				proxy.onPropertyChanged("menuWidth", args[0]);
				result = Undefined.instance;
				break;
			case Id_setLeftWidth:
				proxy.setProperty("leftWidth", args[0]);
				proxy.onPropertyChanged("leftWidth", args[0]);
				result = Undefined.instance;
				break;
			case Id_setRightWidth:
				proxy.setProperty("rightWidth", args[0]);
				proxy.onPropertyChanged("rightWidth", args[0]);
				result = Undefined.instance;
				break;
			case Id_setState:
				proxy.setProperty("state", args[0]);
				proxy.onPropertyChanged("state", args[0]);
				result = Undefined.instance;
				break;
			case Id_setEdgesSize:
				proxy.setProperty("edgesSize", args[0]);
				proxy.onPropertyChanged("edgesSize", args[0]);
				result = Undefined.instance;
				break;
			case Id_setLeftEdgeSize:
				proxy.setProperty("leftEdgeSize", args[0]);
				proxy.onPropertyChanged("leftEdgeSize", args[0]);
				result = Undefined.instance;
				break;
			case Id_setRightEdgeSize:
				proxy.setProperty("rightEdgeSize", args[0]);
				proxy.onPropertyChanged("rightEdgeSize", args[0]);
				result = Undefined.instance;
				break;
			case Id_setEdgeTopMargin:
				proxy.setProperty("edgeTopMargin", args[0]);
				proxy.onPropertyChanged("edgeTopMargin", args[0]);
				result = Undefined.instance;
				break;
			default:
				// Reached only by a CLASS_TAG function whose id has no case in this switch.
				throw new IllegalArgumentException(String.valueOf(id));
		}
		return result;
	}

	@Override
	protected int findInstanceIdInfo(String s) {
		// Same lookup scheme as findPrototypeId, applied to property names: length alone fixes the
		// candidate at lengths 5, 8 and 12, and the first letter splits the others.
		int id;
		String X = null;
		L0: {
			id = 0;
			int s_length;
			s_length = s.length();
			if (s_length == 5) {
				X = "state";
				id = Id_state;
			} else if (s_length == 8) {
				X = "leftView";
				id = Id_leftView;
			} else if (s_length == 9) {
				// Example: "edgesSize" has length 9 and starts with 'e', giving Id_edgesSize,
				// which is 8.
				switch (s.charAt(0)) {
					case 'm':
						X = "menuWidth";
						id = Id_menuWidth;
						break L0;

					case 'l':
						X = "leftWidth";
						id = Id_leftWidth;
						break L0;

					case 'r':
						X = "rightView";
						id = Id_rightView;
						break L0;

					case 'e':
						X = "edgesSize";
						id = Id_edgesSize;
						break L0;
				}
			} else if (s_length == 10) {
				int c = s.charAt(0);
				if (c == 'c') {
					X = "centerView";
					id = Id_centerView;
				} else if (c == 'r') {
					X = "rightWidth";
					id = Id_rightWidth;
				}
			} else if (s_length == 12) {
				X = "leftEdgeSize";
				id = Id_leftEdgeSize;
			} else if (s_length == 13) {
				int c = s.charAt(0);
				if (c == 'e') {
					X = "edgeTopMargin";
					id = Id_edgeTopMargin;
				} else if (c == 'r') {
					X = "rightEdgeSize";
					id = Id_rightEdgeSize;
				}
			}
		}
		// Example: "rightSize" has length 9 and starts with 'r', so it picks rightView and then
		// fails the comparison, returning 0. Found ids are combined with the PERMANENT attribute,
		// so scripts cannot delete these properties.
		if (X != null && X != s && !X.equals(s)) id = 0;
		// All instance properties are permanent
		if (id != 0) id = instanceIdInfo(PERMANENT, id);
		return id;
	}

	@Override
	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		// As in execIdCall, find the nearest object of this class on the chain; if there is none,
		// this prototype itself receives the write.
		while (start != null && !(start instanceof SlideMenuProxyPrototype)) {
			start = start.getPrototype();
		}
		SlideMenuProxyPrototype proxy = (start instanceof SlideMenuProxyPrototype) ?
			(SlideMenuProxyPrototype) start : this;
		switch (id) {
			case Id_centerView:
				// View properties go through the setter_ methods for conversion to TiViewProxy;
				// the rest are stored as given and then announced with onPropertyChanged.
				proxy.setter_centerView(value);
				return;
			case Id_leftView:
				proxy.setter_leftView(value);
				return;
			case Id_rightView:
				proxy.setter_rightView(value);
				return;
			case Id_menuWidth:
				proxy.setProperty("menuWidth", value);
				proxy.onPropertyChanged("menuWidth", value);
				return;
			case Id_leftWidth:
				proxy.setProperty("leftWidth", value);
				proxy.onPropertyChanged("leftWidth", value);
				return;
			case Id_rightWidth:
				proxy.setProperty("rightWidth", value);
				proxy.onPropertyChanged("rightWidth", value);
				return;
			case Id_state:
				proxy.setProperty("state", value);
				proxy.onPropertyChanged("state", value);
				return;
			case Id_edgesSize:
				proxy.setProperty("edgesSize", value);
				proxy.onPropertyChanged("edgesSize", value);
				return;
			case Id_leftEdgeSize:
				proxy.setProperty("leftEdgeSize", value);
				proxy.onPropertyChanged("leftEdgeSize", value);
				return;
			case Id_rightEdgeSize:
				proxy.setProperty("rightEdgeSize", value);
				proxy.onPropertyChanged("rightEdgeSize", value);
				return;
			case Id_edgeTopMargin:
				proxy.setProperty("edgeTopMargin", value);
				proxy.onPropertyChanged("edgeTopMargin", value);
				return;
			default:
				// Only the ids that findInstanceIdInfo returns, 1 to 11, are expected here.
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	@Override
	protected Object getInstanceIdValue(int id, Scriptable start) {
		// Uses the same chain walk as setInstanceIdValue, so reads and writes of one property
		// resolve to the same object.
		while (start != null && !(start instanceof SlideMenuProxyPrototype)) {
			start = start.getPrototype();
		}
		SlideMenuProxyPrototype proxy = (start instanceof SlideMenuProxyPrototype) ?
			(SlideMenuProxyPrototype) start : this;
		switch (id) {
			case Id_centerView:
				// View properties come back as converted Proxy objects; the plain ones are
				// returned exactly as stored.
				return proxy.getter_centerView();
			case Id_leftView:
				return proxy.getter_leftView();
			case Id_rightView:
				return proxy.getter_rightView();
			case Id_menuWidth:
				return proxy.getProperty("menuWidth");
			case Id_leftWidth:
				return proxy.getProperty("leftWidth");
			case Id_rightWidth:
				return proxy.getProperty("rightWidth");
			case Id_state:
				return proxy.getProperty("state");
			case Id_edgesSize:
				return proxy.getProperty("edgesSize");
			case Id_leftEdgeSize:
				return proxy.getProperty("leftEdgeSize");
			case Id_rightEdgeSize:
				return proxy.getProperty("rightEdgeSize");
			case Id_edgeTopMargin:
				return proxy.getProperty("edgeTopMargin");
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	@Override
	protected String getInstanceIdName(int id) {
		// Reverse of findInstanceIdInfo; a property added there must also be added here and in
		// both value methods, under the same id.
		switch (id) {
			case Id_centerView:
				return "centerView";
			case Id_leftView:
				return "leftView";
			case Id_rightView:
				return "rightView";
			case Id_menuWidth:
				return "menuWidth";
			case Id_leftWidth:
				return "leftWidth";
			case Id_rightWidth:
				return "rightWidth";
			case Id_state:
				return "state";
			case Id_edgesSize:
				return "edgesSize";
			case Id_leftEdgeSize:
				return "leftEdgeSize";
			case Id_rightEdgeSize:
				return "rightEdgeSize";
			case Id_edgeTopMargin:
				return "edgeTopMargin";
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

}
