/*
 * Root activity of the app; all behaviour comes from the Titanium root activity class.
 */
package hull.news;

import org.appcelerator.titanium.TiRootActivity;

public final class HullNewsAndroidActivity extends TiRootActivity
{

}
