/*
 * Hosts a SlidingMenu as a Titanium view, with optional left and right menus beside a center
 * content view. The constructor builds the menu, adds edge shadows and registers this object for
 * open and close callbacks. processProperties applies the first property set in a fixed order
 * (views, widths, edge thresholds, then state) and writes defaults back to the proxy.
 * propertyChanged applies later changes. The callbacks keep two state fields: currentPreState
 * changes when a transition starts and currentState when it ends. setLeftView and setRightView
 * read both fields to close a side before its content is removed.
 */
package ti.nartex.slidemenu;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.slidingmenu.lib.SlidingMenu;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiDimension;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiUIView;

public class SlideMenuView extends TiUIView implements
		SlidingMenu.OnOpenListener, SlidingMenu.OnOpenedListener,
		SlidingMenu.OnCloseListener, SlidingMenu.OnClosedListener {

	// Menu states: 0 = left open, 1 = closed, 2 = right open
	private int currentState = SlideMenuModule.STATE_DEFAULT;
	/**
	 * Set by onOpen and onClose as soon as a transition starts, so it can lead currentState while
	 * an animation runs.
	 */
	private int currentPreState = SlideMenuModule.STATE_DEFAULT;

	public SlideMenuView(TiViewProxy proxy) {
		super(proxy);
		// The menu uses the proxy's activity as its context, so the proxy must already have an
		// activity here.
		SlidingMenu v = new SlidingMenu(proxy.getActivity());
		int[] colors = new int[] { 0xFF000000, 0x00000000 };
		GradientDrawable leftShadow = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, colors);
		GradientDrawable rightShadow = new GradientDrawable(
				GradientDrawable.Orientation.LEFT_RIGHT, colors);
		v.setLeftShadowDrawable(leftShadow);
		v.setRightShadowDrawable(rightShadow);

		// Five density-independent pixels become device pixels, for example 10px at a display
		// density of 2.0.
		int shadowWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5,
				proxy.getActivity().getResources().getDisplayMetrics());
		v.setShadowWidth(shadowWidth);

		// These registrations feed the callbacks below, which keep both state fields current and
		// fire stateChanged.
		v.setOnOpenListener(this);
		v.setOnOpenedListener(this);
		v.setOnCloseListener(this);
		v.setOnClosedListener(this);
		v.setTouchModeAbove(0);
		v.setTouchModeBehind(0);
		setNativeView(v);
	}

	private SlidingMenu getSlidingMenuView() {
		return (SlidingMenu) getNativeView();
	}

	/**
	 * Turns a Titanium dimension such as "300dp" or a number into pixels, measured against the
	 * menu view.
	 */
	private int tiDimToPx(Object value) {
		TiDimension tiDimention = TiConvert.toTiDimension(value, 18);
		return tiDimention.getAsPixels(getSlidingMenuView());
	}

	@Override
	public void propertyChanged(String key, Object oldValue, Object newValue,
			KrollProxy proxy) {

		// Any open side is closed before both widths change, then the same side is reopened, so it
		// is redrawn at the new width.
		if (key.equals("menuWidth")) {
			int preState = getSlidingMenuView().getState();
			if (preState != SlideMenuModule.STATE_DEFAULT) {
				getSlidingMenuView().showContent();
			}
			getSlidingMenuView().setLeftBehindWidth(tiDimToPx(newValue));
			getSlidingMenuView().setRightBehindWidth(tiDimToPx(newValue));
			if (preState == SlideMenuModule.STATE_LEFT_VISIBLE) {
				getSlidingMenuView().showLeftMenu();
			} else if (preState == SlideMenuModule.STATE_RIGHT_VISIBLE) {
				getSlidingMenuView().showRightMenu();
			}

		} else if (key.equals("leftWidth")) {
			// Only an open left menu is closed and reopened; a closed or right-open menu just gets
			// the new left width.
			int preState = getSlidingMenuView().getState();
			if (preState == SlideMenuModule.STATE_LEFT_VISIBLE) {
				getSlidingMenuView().showContent();
			}
			getSlidingMenuView().setLeftBehindWidth(tiDimToPx(newValue));
			if (preState == SlideMenuModule.STATE_LEFT_VISIBLE) {
				getSlidingMenuView().showLeftMenu();
			}

		} else if (key.equals("rightWidth")) {
			int preState = getSlidingMenuView().getState();
			if (preState == SlideMenuModule.STATE_RIGHT_VISIBLE) {
				getSlidingMenuView().showContent();
			}
			getSlidingMenuView().setRightBehindWidth(tiDimToPx(newValue));
			if (preState == SlideMenuModule.STATE_RIGHT_VISIBLE) {
				getSlidingMenuView().showRightMenu();
			}

		} else if (key.equals("state")) {
			// A null state is ignored, and a non-Integer value fails the cast with a
			// ClassCastException.
			if (newValue != null) {
				int state = (Integer) newValue;
				if (getSlidingMenuView() != null) {
					// Opening a side with no content falls back to showing the content, so every
					// other value behaves as STATE_DEFAULT.
					if (state == SlideMenuModule.STATE_LEFT_VISIBLE
							&& getSlidingMenuView().getLeftContent() != null) {
						getSlidingMenuView().showLeftMenu();
					} else if (state == SlideMenuModule.STATE_RIGHT_VISIBLE
							&& getSlidingMenuView().getRightContent() != null) {
						getSlidingMenuView().showRightMenu();
					} else
						getSlidingMenuView().showContent();
				}
			}
		} else if (key.equals("edgesSize")) {
			// A null edge size becomes 0, so the threshold is set to zero pixels.
			if (newValue == null)
				newValue = 0;
			TiDimension tiDimention = TiConvert.toTiDimension(newValue, 18);
			int value = tiDimention.getAsPixels(getSlidingMenuView());
			getSlidingMenuView().setLeftMarginThreshold(value);
			getSlidingMenuView().setRightMarginThreshold(value);
		} else if (key.equals("leftEdgeSize")) {
			if (newValue == null)
				newValue = 0;
			TiDimension tiDimention = TiConvert.toTiDimension(newValue, 18);
			int value = tiDimention.getAsPixels(getSlidingMenuView());
			getSlidingMenuView().setLeftMarginThreshold(value);
		} else if (key.equals("rightEdgeSize")) {
			if (newValue == null)
				newValue = 0;
			TiDimension tiDimention = TiConvert.toTiDimension(newValue, 18);
			int value = tiDimention.getAsPixels(getSlidingMenuView());
			getSlidingMenuView().setRightMarginThreshold(value);
		} else if (key.equals("edgeTopMargin")) {
			if (newValue == null)
				newValue = 0;
			TiDimension tiDimention = TiConvert.toTiDimension(newValue, 18);
			int value = tiDimention.getAsPixels(getSlidingMenuView());
			getSlidingMenuView().setTopMarginThreshold(value);
		}

		// The base class still gets every key, including those handled above, so its generic
		// property handling runs too.
		super.propertyChanged(key, oldValue, newValue, proxy);
	}

	/**
	 * Returns null for a null proxy. Otherwise it binds the proxy to this view's activity, creates
	 * or reuses its native view and sets it to fill its parent.
	 */
	private View getViewFromTiViewProxy(TiViewProxy vpx) {
		View vw = null;
		if (vpx != null) {
			vpx.setActivity(proxy.getActivity());
			TiUIView uiView = vpx.getOrCreateView();
			vw = uiView.getNativeView();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			vw.setLayoutParams(layoutParams);
		}
		return vw;
	}

	/**
	 * Does nothing when the new view is the one already installed. When the left content is
	 * removed while the left menu is opening or open, the menu first snaps closed without
	 * animation, so it never shows an empty side.
	 */
	public void setLeftView(TiViewProxy leftViewProxy) {
		View cView = getSlidingMenuView().getLeftContent();
		View lView = getViewFromTiViewProxy(leftViewProxy);
		if (cView != lView) {
			if (lView == null
					&& (currentPreState == SlideMenuModule.STATE_LEFT_VISIBLE
							|| currentState == SlideMenuModule.STATE_LEFT_VISIBLE))
				getSlidingMenuView().showContent(false);
			if (lView != null)
				lView.setVisibility(View.VISIBLE);
			getSlidingMenuView().setLeftContent(lView);
			if (lView != null)
				lView.requestLayout();
			// The replaced view is made visible again, because the menu may have hidden it.
			if (cView != null)
				cView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Always replaces the content. A null proxy gets a dark grey LinearLayout placeholder, so the
	 * menu always has center content.
	 */
	public void setCenterView(TiViewProxy centerViewProxy) {
		View cView = getSlidingMenuView().getContent();
		View centerView = getViewFromTiViewProxy(centerViewProxy);
		if (centerView == null) {
			centerView = new LinearLayout(proxy.getActivity());
			centerView.setBackgroundColor(0xFF333333);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			centerView.setLayoutParams(layoutParams);
		}
		getSlidingMenuView().setContent(centerView);
		if (cView != null && cView != centerView)
			cView.setVisibility(View.VISIBLE);
	}

	public void setRightView(TiViewProxy rightViewProxy) {
		View cView = getSlidingMenuView().getRightContent();
		View rView = getViewFromTiViewProxy(rightViewProxy);
		if (cView != rView) {
			if (rView == null
					&& (currentPreState == SlideMenuModule.STATE_RIGHT_VISIBLE
							|| currentState == SlideMenuModule.STATE_RIGHT_VISIBLE))
				getSlidingMenuView().showContent(false);
			if (rView != null)
				rView.setVisibility(View.VISIBLE);
			getSlidingMenuView().setRightContent(rView);
			if (rView != null)
				rView.requestLayout();
			if (cView != null)
				cView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Views are installed before the state is applied, because opening a side requires that side's
	 * content to be present.
	 */
	@Override
	public void processProperties(KrollDict properties) {
		super.processProperties(properties);
		SlideMenuProxy smp = (SlideMenuProxy) proxy;
		// centerView
		if (properties.containsKey("centerView")) {
			smp.centerView = (TiViewProxy) properties.get("centerView");
			setCenterView(smp.centerView);
		} else
			setCenterView(null);
		// leftView
		if (properties.containsKey("leftView")) {
			smp.leftView = (TiViewProxy) properties.get("leftView");
			setLeftView(smp.leftView);
		}
		// rightView
		if (properties.containsKey("rightView")) {
			smp.rightView = (TiViewProxy) properties.get("rightView");
			setRightView(smp.rightView);
		}

		// Missing sizes default to menuWidth "300dp", edgesSize "30dp" and edgeTopMargin "0dp".
		// Each default is written back to the proxy so later reads of the property see it.
		Object w = "300dp";
		if (properties.containsKey("menuWidth"))
			w = properties.get("menuWidth");
		else
			proxy.setProperty("menuWidth", w);
		// leftWidth and rightWidth fall back to menuWidth; for example, a menuWidth of "250dp"
		// with no leftWidth gives a left width of 250dp and stores "250dp" as leftWidth.
		Object leftWidth = w;
		if (properties.containsKey("leftWidth"))
			leftWidth = properties.get("leftWidth");
		else
			proxy.setProperty("leftWidth", leftWidth);
		getSlidingMenuView().setLeftBehindWidth(
				TiConvert.toTiDimension(leftWidth, 18)
						.getAsPixels(getSlidingMenuView()));
		Object rightWidth = w;
		if (properties.containsKey("rightWidth"))
			rightWidth = properties.get("rightWidth");
		else
			proxy.setProperty("rightWidth", rightWidth);
		getSlidingMenuView().setRightBehindWidth(
				TiConvert.toTiDimension(rightWidth, 18)
						.getAsPixels(getSlidingMenuView()));

		// edgesSize
		Object edgesSize = "30dp";
		if (properties.containsKey("edgesSize"))
			edgesSize = properties.get("edgesSize");
		else
			proxy.setProperty("edgesSize", edgesSize);
		int leftMarginThreshold = TiConvert.toTiDimension(edgesSize, 18)
				.getAsPixels(getSlidingMenuView());
		int rightMarginThreshold = leftMarginThreshold;
		// leftEdgeSize and rightEdgeSize override edgesSize for one side only, and unlike the
		// other sizes they are not written back when absent.
		if (properties.containsKey("leftEdgeSize")) {
			leftMarginThreshold = TiConvert.toTiDimension(
					properties.get("leftEdgeSize"), 18)
					.getAsPixels(getSlidingMenuView());
		}
		if (properties.containsKey("rightEdgeSize")) {
			rightMarginThreshold = TiConvert.toTiDimension(
					properties.get("rightEdgeSize"), 18)
					.getAsPixels(getSlidingMenuView());
		}

		getSlidingMenuView().setLeftMarginThreshold(leftMarginThreshold);
		getSlidingMenuView().setRightMarginThreshold(rightMarginThreshold);

		// edgeTopMargin
		Object edgeTopMargin = "0dp";
		if (properties.containsKey("edgeTopMargin"))
			edgeTopMargin = properties.get("edgeTopMargin");
		else
			proxy.setProperty("edgeTopMargin", edgeTopMargin);
		int marginTopThreshold = TiConvert.toTiDimension(edgeTopMargin, 18)
				.getAsPixels(getSlidingMenuView());
		getSlidingMenuView().setTopMarginThreshold(marginTopThreshold);

		// state
		int state = SlideMenuModule.STATE_DEFAULT;
		// A null state counts as missing and becomes STATE_DEFAULT, matching the fallback for a side
		// with no content.
		if (properties.containsKey("state") && properties.get("state") != null)
			state = (Integer) properties.get("state");
		else
			proxy.setProperty("state", state);
		if (state == SlideMenuModule.STATE_LEFT_VISIBLE
				&& getSlidingMenuView().getLeftContent() != null) {
			getSlidingMenuView().showLeftMenu();
		} else if (state == SlideMenuModule.STATE_RIGHT_VISIBLE
				&& getSlidingMenuView().getRightContent() != null) {
			getSlidingMenuView().showRightMenu();
		} else
			getSlidingMenuView().showContent();

	}

	/**
	 * The proxy's state property takes the menu's own getState value, while the stateChanged event
	 * carries the state passed in.
	 */
	private void setState(int state) {
		proxy.setProperty("state", getSlidingMenuView().getState());
		KrollDict data = new KrollDict();
		data.put("state", state);
		proxy.fireEvent("stateChanged", data);
	}

	@Override
	public void onOpen(int open) {
		// Gets the side being opened; currentState changes only later, in onOpened.
		currentPreState = open;
		setState(currentPreState);
	}

	@Override
	public void onClose() {
		currentPreState = SlideMenuModule.STATE_DEFAULT;
		setState(currentPreState);
	}

	@Override
	public void onOpened() {
		// The finished open adopts the side recorded when it started.
		currentState = currentPreState;
	}

	@Override
	public void onClosed() {
		currentState = SlideMenuModule.STATE_DEFAULT;
	}

}
