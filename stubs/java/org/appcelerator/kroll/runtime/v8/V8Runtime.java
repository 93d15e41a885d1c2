package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;

/**
 * Stand-in for the Titanium runtime: V8 can't be had on every machine kind, so scripts run on Rhino.
 */
public class V8Runtime extends RhinoRuntime {
}
