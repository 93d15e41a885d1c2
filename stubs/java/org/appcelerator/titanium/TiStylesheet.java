package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium runtime: an application's stylesheet; nothing reads it here.
 */
public class TiStylesheet {
}
