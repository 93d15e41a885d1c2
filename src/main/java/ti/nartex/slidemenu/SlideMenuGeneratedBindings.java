/*
 * Registers the Rhino prototype classes for the slide-menu proxy and module under their fully
 * qualified names, so the bindings can find them.
 */
package ti.nartex.slidemenu;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class SlideMenuGeneratedBindings
{
  public static void init()
  {
    KrollBindings.addExternalBinding("ti.nartex.slidemenu.SlideMenuProxy", SlideMenuProxyPrototype.class);
    KrollBindings.addExternalBinding("ti.nartex.slidemenu.SlideMenuModule", SlideMenuModulePrototype.class);
  }
}
