/*
 * Registers the module with the Kroll runtime through a native bootstrap call.
 */
package ti.nartex.slidemenu;

import org.appcelerator.kroll.KrollExternalModule;

public class SlidemenuBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}
	private native void nativeBootstrap();
}
