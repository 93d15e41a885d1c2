/*
 * Each test launches the app, builds a window holding a menu from script, and drives it through
 * script or through touches sent from Java. It then checks the native SlidingMenu and the states
 * that stateChanged collected. The menu is 640px wide, as the right shadow's bounds show, so a
 * right-edge distance is 640 minus x.
 */
package ti.nartex.slidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.slidingmenu.lib.SlidingMenu;

import hull.news.LaunchedApp;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.RobolectricTestRunner;

/**
 * Scripts drive the module in the launched app; xhdpi, so 1dp is 2px.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest
{
	private LaunchedApp app;

	/**
	 * Opens a window holding a slide menu made with the options; events collects stateChanged's e.state.
	 */
	private SlidingMenu open(String options) throws Exception {
		// Each call launches a new app and replaces app, so later run() calls reach the newest
		// menu.
		app = new LaunchedApp();
		app.run("var m = require('ti.nartex.slidemenu'), events = [];"
				+ "function view(color) { return Ti.UI.createView({ backgroundColor: color }); }"
				+ "var l = view('#ff0000'), c = view('#00ff00'), r = view('#0000ff');"
				+ "var menu = m.createSlideMenu(" + options + ");"
				+ "menu.addEventListener('stateChanged', function (e) { events.push(e.state); });"
				+ "var w = Ti.UI.createWindow(); w.add(menu); w.open();");
		return app.slidingMenu();
	}

	private Object run(String script) {
		return app.run(script);
	}

	private static int color(android.view.View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static void swipe(SlidingMenu menu, float fromX, float y, float toX) {
		// One timestamp and a single move straight to toX, so a swipe is judged on toX - fromX
		// alone; equal points make a tap.
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			menu.dispatchTouchEvent(MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? fromX : toX, y, 0));
		}
	}

	@Test
	public void viewsShowAndComeBackToScripts() throws Exception {
		SlidingMenu menu = open("{ leftView: l, centerView: c, rightView: r }");
		assertEquals(0xFFFF0000, color(menu.getLeftContent()));
		assertEquals(0xFF00FF00, color(menu.getContent()));
		assertEquals(0xFF0000FF, color(menu.getRightContent()));
		assertEquals(true, run("menu.leftView === l && menu.getCenterView() === c && menu.getRightView() === r"));
		run("menu.rightView = null; menu.setCenterView(null)");
		assertNull(menu.getRightContent());
		// Clearing the center shows a dark gray view instead of none, while a cleared side is
		// removed.
		assertEquals(0xFF333333, color(menu.getContent()));
		assertEquals(true, run("menu.rightView === null"));
	}

	@Test
	public void clearingAnOpenSideClosesItAndOnlyViewsAreTaken() throws Exception {
		SlidingMenu menu = open("{ leftView: l, rightView: r }");
		run("menu.setState(m.STATE_LEFT_VISIBLE); menu.setLeftView(null)");
		assertEquals(1, menu.getState());
		assertEquals("0,1", run("events.join()"));
		assertThrows(RhinoException.class, () -> run("menu.setRightView('x')"));
		assertThrows(RhinoException.class, () -> run("menu.setRightView()"));
		assertEquals(0xFF0000FF, color(menu.getRightContent()));
	}

	@Test
	public void aSetterOffTheUiThreadIsDoneThereWhileTheCallerWaits() throws Exception {
		SlidingMenu menu = open("{}");
		// Calls evalString directly, so nothing on this thread drains the main looper.
		Thread script = new Thread(() -> KrollRuntime.getInstance().evalString("menu.setLeftView(view('#ffff00'))", "test.js"));
		script.start();
		script.join(500);
		// Still blocked: the setter waits for the UI thread, which runs nothing until the looper
		// is idled below.
		assertTrue(script.isAlive());
		assertNull(menu.getLeftContent());
		while (script.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			script.join(10);
		}
		assertEquals(0xFFFFFF00, color(menu.getLeftContent()));
	}

	@Test
	public void widthsDefaultFallBackAndReopenAnOpenMenu() throws Exception {
		SlidingMenu menu = open("{ leftView: l, rightView: r }");
		// Widths default to 300dp, and edges to 30dp, which is 60px.
		assertEquals("300dp 300dp 300dp 30dp 0dp 1", run("[menu.menuWidth, menu.leftWidth, menu.rightWidth, menu.edgesSize, menu.edgeTopMargin, menu.state].join(' ')"));
		menu = open("{ leftView: l, rightView: r, menuWidth: '100dp', rightWidth: '40px' }");
		assertEquals("100dp 100dp 40px", run("[menu.menuWidth, menu.getLeftWidth(), menu.rightWidth].join(' ')"));
		// leftWidth falls back to menuWidth, so opening moves the content 100dp, which is 200px.
		run("menu.state = 0");
		assertEquals(200, menu.getContent().getTranslationX(), 0);
		run("menu.setRightWidth('10dp')");
		// Resizing the closed right side leaves the open left menu alone, so the events still hold
		// only the 0 from opening.
		assertEquals("0", run("events.join()"));
		run("menu.leftWidth = 50");
		// A plain number is taken as pixels; resizing the open side closes and reopens it, adding
		// 1 and 0 to the events.
		assertEquals(50, menu.getContent().getTranslationX(), 0);
		run("menu.setMenuWidth('30px')");
		// menuWidth replaces both side widths set before it: the left goes from 50px to 30px here,
		// and the right, though set to 10dp, opens 30px next.
		assertEquals(30, menu.getContent().getTranslationX(), 0);
		assertEquals("0,1,0,1,0", run("events.join()"));
		run("menu.setState(2)");
		assertEquals(-30, menu.getContent().getTranslationX(), 0);
		menu = open("{ leftView: l, menuWidth: 100, rightWidth: 50, edgesSize: 20, leftEdgeSize: 10, rightEdgeSize: 10, edgeTopMargin: 0, state: 0 }");
		assertEquals(100, menu.getContent().getTranslationX(), 0);
	}

	@Test
	public void stateOpensAndClosesAndFallsBackToTheContent() throws Exception {
		SlidingMenu menu = open("{ leftView: l, state: 2 }");
		// There is no right view, so state 2 at creation leaves the content shown.
		assertEquals(1, menu.getState());
		run("menu.setState(m.STATE_LEFT_VISIBLE)");
		assertEquals(0, menu.getState());
		assertEquals(0, run("menu.state"));
		run("menu.state = m.STATE_DEFAULT; menu.setState(m.STATE_RIGHT_VISIBLE)");
		assertEquals(1, menu.getState());
		assertEquals("0,1", run("events.join()"));
		menu.showLeftMenu();
		// Opening from Java reaches the script too: stateChanged adds 0, and the script reads
		// state 0.
		assertEquals("0,1,0 0", run("events.join() + ' ' + menu.getState()"));
	}

	@Test
	public void edgesStartSwipesAndTouchesOnTheContentClose() throws Exception {
		SlidingMenu menu = open("{ leftView: l, rightView: r }");
		// The left edge is 60px wide, so a press at x=70 opens nothing.
		swipe(menu, 70, 100, 300);
		assertEquals(1, menu.getState());
		// x=50 is inside the edge, and moving 250px right opens the left menu.
		swipe(menu, 50, 100, 300);
		assertEquals(0, menu.getState());
		// With the left menu 600px wide, x=620 is on the content, and a tap there closes the menu
		// on release.
		swipe(menu, 620, 100, 620);
		assertEquals(1, menu.getState());
		// x=630 is 640 - 630 = 10px from the right edge, and a leftward move opens the right menu.
		swipe(menu, 630, 100, 300);
		assertEquals(2, menu.getState());
		// With the right menu open, the content ends at 640 - 600 = 40, so a press at x=20 lands
		// on it and a move right closes the menu.
		swipe(menu, 20, 100, 400);
		assertEquals(1, menu.getState());
		run("menu.setEdgesSize(m.EDGES_NONE)");
		swipe(menu, 5, 100, 300);
		assertEquals(1, menu.getState());
		run("menu.edgesSize = m.EDGES_FULLSCREEN; menu.setEdgeTopMargin('50dp')");
		// Full-screen edges accept any x, but the 50dp top margin is 100px, so a press at y=90 is
		// ignored and one at y=100 opens the left side.
		swipe(menu, 320, 90, 600);
		assertEquals(1, menu.getState());
		swipe(menu, 320, 100, 600);
		assertEquals(0, menu.getState());
	}

	@Test
	public void perSideEdgesOverrideAndNullResets() throws Exception {
		SlidingMenu menu = open("{ leftView: l, rightView: r, edgesSize: '10px', leftEdgeSize: '100px' }");
		// 640 - 630 = 10 is not below the 10px right edge, while the 100px left edge takes a press
		// at x=90.
		swipe(menu, 630, 100, 300);
		assertEquals(1, menu.getState());
		swipe(menu, 90, 100, 300);
		assertEquals(0, menu.getState());
		run("menu.state = 1; menu.leftEdgeSize = null; menu.setRightEdgeSize('20px')");
		swipe(menu, 5, 100, 300);
		assertEquals(1, menu.getState());
		// 640 - 625 = 15px fits the new 20px right edge but would not fit the 10px edgesSize.
		swipe(menu, 625, 100, 300);
		assertEquals(2, menu.getState());
	}

	@Test
	public void anOpenMenuDrawsItsShadowAgainstTheContent() throws Exception {
		SlidingMenu menu = open("{ leftView: l, rightView: r, menuWidth: '100px' }");
		List<RectF> shadows = new ArrayList<>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(640, 940, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRect(RectF rect, Paint paint) {
				if (paint.getShader() instanceof LinearGradient) {
					shadows.add(new RectF(rect));
				}
			}
		};
		menu.draw(canvas);
		run("menu.state = 0");
		menu.draw(canvas);
		run("menu.state = 2");
		menu.draw(canvas);
		// Shadows are 10px wide at the content's edge. With the left open, content at x=100 gives
		// 90 to 100; with the right open, content moved by -100 ends at 540, giving 540 to 550.
		assertEquals(List.of(new RectF(90, 0, 100, menu.getHeight()), new RectF(540, 0, 550, menu.getHeight())), shadows);
	}

	@Test
	public void everyPropertyAndAccessorReachesItsOwnProperty() throws Exception {
		open("{ leftView: l, rightView: r }");
		// Each property gets two distinct values, 1px and 2px for the first and so on, so a getter
		// or setter bound to another property shows up in wrong.
		assertEquals("", run("var wrong = [], n = 1;"
				+ "['menuWidth', 'leftWidth', 'rightWidth', 'edgesSize', 'leftEdgeSize', 'rightEdgeSize', 'edgeTopMargin'].forEach(function (p) {"
				+ "  var P = p[0].toUpperCase() + p.substring(1), a = (n++) + 'px', b = (n++) + 'px';"
				+ "  menu[p] = a; if (menu['get' + P]() !== a) wrong.push('get' + P);"
				+ "  menu['set' + P](b); if (menu[p] !== b) wrong.push('set' + P);"
				+ "});"
				+ "['leftView', 'centerView', 'rightView'].forEach(function (p) {"
				+ "  var P = p[0].toUpperCase() + p.substring(1), a = view('#123456'), b = view('#654321');"
				+ "  menu[p] = a; if (menu['get' + P]() !== a) wrong.push('get' + P);"
				+ "  menu['set' + P](b); if (menu[p] !== b) wrong.push('set' + P);"
				+ "});"
				+ "menu.state = 0; if (menu.getState() !== 0) wrong.push('getState');"
				+ "menu.setState(2); if (menu.state !== 2) wrong.push('setState');"
				+ "wrong.join()"));
	}
}
