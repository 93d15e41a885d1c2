/*
 * Evaluates script in a freshly launched app and checks what the Ti.App properties and the slide
 * menu module's require() give back.
 */
package hull.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptTest
{
  @Test
  public void scriptsReadTheAppInfo() throws Exception
  {
    assertEquals("hull.news|Hull News Android|1.0|appmaker|http://www.apps.example|2015 by appmaker|not specified|"
        + "00000000-0000-0000-0000-000000000000|production", new LaunchedApp().run(
        "[Ti.App.id, Ti.App.name, Ti.App.version, Ti.App.publisher, Ti.App.url, Ti.App.copyright, Ti.App.description,"
        + " Ti.App.guid, Ti.App.deployType].join('|')"));
  }

  @Test
  public void requireLoadsTheSlideMenuModule() throws Exception
  {
    LaunchedApp app = new LaunchedApp();
    // A second require() returns the same object, and both the factory and new make SlideMenuProxy
    // objects.
    assertEquals("0 1 2 0 -1 true [object SlideMenuProxy] [object SlideMenuProxy]", app.run(
        "var m = require('ti.nartex.slidemenu');"
        + "[m.STATE_LEFT_VISIBLE, m.STATE_DEFAULT, m.STATE_RIGHT_VISIBLE, m.EDGES_NONE, m.EDGES_FULLSCREEN,"
        + " m === require('ti.nartex.slidemenu'), String(m.createSlideMenu({})), String(new m.SlideMenu({}))].join(' ')"));
    // An id with no module behind it fails inside the script, which reaches Java as a
    // RhinoException.
    assertThrows(RhinoException.class, () -> app.run("require('ti.unknown')"));
  }
}
