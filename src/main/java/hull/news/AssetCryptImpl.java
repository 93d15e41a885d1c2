package hull.news;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Reads the scripts under Resources/ of the app's assets; this build ships them as plain text.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
  /**
   * Paths are relative to Resources/ in the assets, and a missing or unreadable asset gives null
   * rather than an exception.
   */
  public String readAsset(String path)
  {
    try (InputStream in = TiApplication.getInstance().getAssets().open("Resources/" + path))
    {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
