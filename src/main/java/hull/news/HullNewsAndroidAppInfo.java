/*
 * Answers the Titanium runtime's application metadata queries with fixed values: identity,
 * version, publisher details, icon asset, analytics and window flags. Each getter returns a
 * constant, so results never change while the app runs.
 */
package hull.news;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class HullNewsAndroidAppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  public HullNewsAndroidAppInfo(TiApplication app)
  {
  }

  public String getDeployType()
  {
    return "production";
  }

  public String getId()
  {
    return "hull.news";
  }

  public String getName()
  {
    return "Hull News Android";
  }

  public String getVersion()
  {
    return "1.0";
  }

  public String getPublisher()
  {
    return "appmaker";
  }

  public String getUrl()
  {
    return "http://www.apps.example";
  }

  public String getCopyright()
  {
    return "2015 by appmaker";
  }

  public String getDescription()
  {
    return "not specified";
  }

  public String getIcon()
  {
    return "appicon.png";
  }

  public boolean isAnalyticsEnabled()
  {
    return true;
  }

  public String getGUID()
  {
    return "00000000-0000-0000-0000-000000000000";
  }

  /**
   * Both window flags are false: the app is not fullscreen and the navigation bar stays shown.
   */
  public boolean isFullscreen()
  {
    return false;
  }

  public boolean isNavBarHidden()
  {
    return false;
  }
}
