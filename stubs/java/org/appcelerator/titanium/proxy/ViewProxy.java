package org.appcelerator.titanium.proxy;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.appcelerator.titanium.view.TiUIView;

/**
 * Stand-in for the Titanium runtime: the plain view and window of Ti.UI.createView and
 * Ti.UI.createWindow.
 */
public class ViewProxy extends TiViewProxy {
	@Override
	public TiUIView createView(Activity activity) {
		TiUIView view = new TiUIView(this);
		view.setNativeView(new FrameLayout(activity));
		return view;
	}

	public void add(TiViewProxy child) {
		child.setActivity(activity);
		TiUIView view = child.getOrCreateView();
		int width = view.getLayoutParams().autoFillsWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = view.getLayoutParams().autoFillsHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		((ViewGroup) getOrCreateView().getNativeView()).addView(view.getNativeView(), new FrameLayout.LayoutParams(width, height));
	}

	/**
	 * Shows this view as the window of the root activity.
	 */
	public void open() {
		// The view replaces the root activity's content here, while Titanium shows a window in an
		// activity of its own.
		activity.setContentView(getOrCreateView().getNativeView());
	}
}
