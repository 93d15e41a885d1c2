package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Titanium runtime: the prototype classes a runtime used, disposed with it.
 */
public class KrollGeneratedBindings {
	private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<>();

	public static void registerUsedPrototypeClass(Class<?> type) {
		usedPrototypeClasses.add(type);
	}

	/**
	 * Calls the static dispose() of every registered prototype class.
	 */
	public static void dispose() {
		try {
			for (Class<?> type : usedPrototypeClasses) {
				type.getMethod("dispose").invoke(null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		usedPrototypeClasses.clear();
	}
}
