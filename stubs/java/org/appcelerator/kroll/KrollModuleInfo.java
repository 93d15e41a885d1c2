package org.appcelerator.kroll;

/**
 * Stand-in for the Titanium runtime: what an app declares of a module it bundles.
 */
public class KrollModuleInfo {
	private final String name;
	private final String id;

	/**
	 * Only name and id are kept in this stub, while Titanium's class keeps every argument.
	 */
	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
