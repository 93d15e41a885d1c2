/*
 * Native module exposing slide-menu state codes: left visible 0, default 1, right visible 2.
 */
package ti.nartex.slidemenu;

import org.appcelerator.kroll.KrollModule;

public class SlideMenuModule
  extends KrollModule
{
  public static final int STATE_DEFAULT = 1;
  public static final int STATE_LEFT_VISIBLE = 0;
  public static final int STATE_RIGHT_VISIBLE = 2;
}
