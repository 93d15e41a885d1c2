package org.appcelerator.titanium.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.view.TiUIView;

/**
 * Stand-in for the Titanium runtime: a proxy with a native view, created once on the proxy's activity.
 */
public abstract class TiViewProxy extends KrollProxy implements Handler.Callback {
	private TiUIView view;

	public abstract TiUIView createView(Activity activity);

	public TiUIView getOrCreateView() {
		// The view is built on whatever thread calls this, whereas Titanium's TiViewProxy moves
		// view creation to the main thread.
		if (view == null) {
			view = createView(activity);
			view.processProperties(properties);
		}
		return view;
	}

	@Override
	public void onPropertyChanged(String name, Object value) {
		if (view != null) {
			view.propertyChanged(name, previousProperties.get(name), value, this);
		}
	}

	public Handler getMainHandler() {
		return new Handler(Looper.getMainLooper(), this);
	}

	@Override
	public boolean handleMessage(Message message) {
		// Every message is left unhandled in this stub, whereas Titanium's TiViewProxy handles its
		// own view messages here.
		return false;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
