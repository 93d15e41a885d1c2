package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for the Titanium runtime: converts values between scripts and Java.
 */
public class TypeConverter {
	public static Object javaObjectToJsObject(Object value, Scriptable scope) {
		return value instanceof KrollProxy ? ((KrollProxy) value).getRhinoObject() : value;
	}

	/**
	 * Script objects become their native proxies or a KrollDict, whole numbers Integer, undefined null.
	 */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof Undefined) {
			return null;
		} else if (value instanceof Proxy) {
			return ((Proxy) value).getProxy();
		} else if (value instanceof Number) {
			double number = ((Number) value).doubleValue();
			return number == (int) number ? (Object) (int) number : (Object) number;
		} else if (value instanceof CharSequence) {
			return value.toString();
		} else if (value instanceof NativeObject) {
			KrollDict dict = new KrollDict();
			for (Object id : ((NativeObject) value).getIds()) {
				dict.put(id.toString(), jsObjectToJavaObject(ScriptableObject.getProperty((NativeObject) value, id.toString()), scope));
			}
			return dict;
		}
		// Arrays, dates and functions come back unchanged in this stub, whereas Titanium's
		// converter turns script arrays into Java arrays.
		return value;
	}
}
