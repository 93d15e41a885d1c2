package org.appcelerator.kroll;

import java.util.HashMap;

/**
 * Stand-in for the Titanium runtime: property and event data keyed by name.
 */
public class KrollDict extends HashMap<String, Object> {
}
