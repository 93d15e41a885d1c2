package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium runtime: what a script object's native proxy is.
 */
public interface KrollProxySupport {
}
