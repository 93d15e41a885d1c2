package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium runtime: the entry point of a module added to the runtime.
 */
public interface KrollExternalModule {
	void bootstrap();
}
