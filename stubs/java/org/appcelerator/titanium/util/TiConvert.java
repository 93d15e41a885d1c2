package org.appcelerator.titanium.util;

import org.appcelerator.titanium.TiDimension;

/**
 * Stand-in for the Titanium runtime: value conversions; every dimension type reads alike here.
 */
public class TiConvert {
	public static TiDimension toTiDimension(Object value, int type) {
		return new TiDimension(String.valueOf(value));
	}
}
