/*
 * Supplies the application's stylesheet type, adding nothing to the Titanium base class.
 */
package hull.news;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
