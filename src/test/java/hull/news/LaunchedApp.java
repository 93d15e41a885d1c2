/*
 * Resolves the launcher activity through the package manager and builds it through Robolectric's
 * full start-up. Tests can then evaluate script and find the menu in the window's content. Script
 * runs on the calling thread, and run() drains the main looper afterwards, so UI work the script
 * posted is done before the caller checks anything.
 */
package hull.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

import org.appcelerator.kroll.KrollRuntime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches the app as Android does, from its manifest's launcher, and runs scripts through its runtime.
 */
public final class LaunchedApp
{
  public final Activity activity;

  public LaunchedApp() throws ClassNotFoundException
  {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("hull.news");
    Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs the whole start-up, up to a visible, laid-out window.
    activity = Robolectric.buildActivity(type, launcher).setup().get();
  }

  public Object run(String script)
  {
    Object result = KrollRuntime.getInstance().evalString(script, "test.js");
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  /**
   * The SlidingMenu of the window on screen.
   */
  public SlidingMenu slidingMenu()
  {
    return find(activity.findViewById(android.R.id.content));
  }

  private static SlidingMenu find(View view)
  {
    if (view instanceof SlidingMenu)
    {
      return (SlidingMenu) view;
    }
    // Depth-first in child order; the first match wins, and null means there is none in this
    // subtree.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
    {
      SlidingMenu found = find(((ViewGroup) view).getChildAt(i));
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
