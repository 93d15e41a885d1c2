package org.appcelerator.titanium.view;

import android.graphics.Color;
import android.view.View;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.proxy.TiViewProxy;

/**
 * Stand-in for the Titanium runtime: the native side of a view proxy.
 */
public class TiUIView {
	protected TiViewProxy proxy;
	private View nativeView;
	private final LayoutParams layoutParams = new LayoutParams();

	public TiUIView(TiViewProxy proxy) {
		this.proxy = proxy;
	}

	/**
	 * How the parent sizes this view: fill where set, else wrap.
	 */
	public static class LayoutParams {
		public boolean autoFillsWidth;
		public boolean autoFillsHeight;
	}

	public LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setNativeView(View view) {
		nativeView = view;
	}

	public View getNativeView() {
		return nativeView;
	}

	public void processProperties(KrollDict properties) {
		// Only backgroundColor is applied in this stub, whereas Titanium's TiUIView also handles
		// layout, opacity, visibility and other keys.
		if (properties.containsKey("backgroundColor")) {
			propertyChanged("backgroundColor", null, properties.get("backgroundColor"), proxy);
		}
	}

	public void propertyChanged(String key, Object oldValue, Object newValue, KrollProxy proxy) {
		if (key.equals("backgroundColor")) {
			nativeView.setBackgroundColor(Color.parseColor(String.valueOf(newValue)));
		}
	}
}
