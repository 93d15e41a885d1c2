package ti.admob;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Stand-in for the Admob ad module, which is not rebuilt: its bootstrap binds nothing.
 */
public class AdmobBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
