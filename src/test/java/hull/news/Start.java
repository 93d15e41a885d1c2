/*
 * Launches the app as a debugging aid with no assertions, walks the decor view depth-first to
 * print it, and draws it into a bitmap the size of the laid-out window. NATIVE graphics mode makes
 * that drawing produce real pixels.
 */
package hull.news;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: `mvn -q test -Dtest=Start` prints the screen's view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
  @Test
  public void start() throws Exception
  {
    View root = new LaunchedApp().activity.getWindow().getDecorView();
    print(root, "");
    // The size comes from the layout done at launch; a zero width or height would make
    // createBitmap throw.
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    try (FileOutputStream out = new FileOutputStream("target/screen.png"))
    {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void print(View view, String indent)
  {
    // Only plain colors are shown, as eight hex digits with alpha first; for example, opaque green
    // prints #FF00FF00.
    String background = view.getBackground() instanceof ColorDrawable
        ? String.format(" #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
    System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getLeft() + "," + view.getTop() + "," + view.getRight() + ","
        + view.getBottom() + "] " + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden") + background);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
    {
      print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
  }
}
