/*
 * Launches the app from its manifest launcher and checks the activity's title, icon and theme,
 * then the backgrounds of the slide menu's left, center and right views.
 */
package hull.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;

import com.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
  @Test
  public void launchShowsTheSlideMenuOfAppJs() throws Exception
  {
    LaunchedApp app = new LaunchedApp();
    assertEquals("Hull News Android", app.activity.getTitle().toString());
    assertEquals(R.drawable.appicon, app.activity.getApplicationInfo().icon);
    assertEquals(R.style.Theme_Titanium, app.activity.getPackageManager().getActivityInfo(app.activity.getComponentName(), 0).getThemeResource());
    SlidingMenu menu = app.slidingMenu();
    // The casts fail with ClassCastException if a side has no plain color background.
    assertEquals(0xFF2E7D32, ((ColorDrawable) menu.getLeftContent().getBackground()).getColor());
    assertEquals(0xFFFAFAFA, ((ColorDrawable) menu.getContent().getBackground()).getColor());
    assertEquals(0xFF1565C0, ((ColorDrawable) menu.getRightContent().getBackground()).getColor());
    // 1 is the content state, so the app starts with both menus closed.
    assertEquals(1, menu.getState());
  }
}
