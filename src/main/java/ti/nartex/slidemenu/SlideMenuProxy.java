/*
 * Script-facing proxy for the slide menu: it owns the native SlideMenuView and holds the left,
 * center and right content proxies. Each setter records its proxy first, then applies it to the
 * view on the UI thread, either directly or by posting a message and blocking until handleMessage
 * has run it. Getters return the stored proxies without touching the view.
 */
package ti.nartex.slidemenu;

import android.app.Activity;
import android.os.Message;

import org.appcelerator.kroll.common.AsyncResult;
import org.appcelerator.kroll.common.TiMessenger;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class SlideMenuProxy extends TiViewProxy {

	protected TiViewProxy leftView;
	protected TiViewProxy centerView;
	protected TiViewProxy rightView;

	/**
	 * The three message codes work out to 310, 311 and 312.
	 */
	private static final int MSG_FIRST_ID = 210;
	private static final int MSG_SET_LEFT_VIEW = MSG_FIRST_ID + 100;
	private static final int MSG_SET_CENTER_VIEW = MSG_FIRST_ID + 101;
	private static final int MSG_SET_RIGHT_VIEW = MSG_FIRST_ID +102;

	public TiUIView createView(Activity activity) {
		TiUIView view = new SlideMenuView(this);
		// The view is sized to fill its parent on both axes.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	public SlideMenuView getSlideMenuView(){
		// Creates the view on first use; the cast relies on createView producing a SlideMenuView.
		return (SlideMenuView)getOrCreateView();
	}

	public void setLeftView(TiViewProxy view) {
		leftView = view;
		if (!TiApplication.isUIThread()) {
			// The message carries no data; the handler reads leftView, assigned just above, so the
			// field must be set before sending.
			Message message = getMainHandler().obtainMessage(MSG_SET_LEFT_VIEW);
			TiMessenger.sendBlockingMainMessage(message);


		} else {
			handleSetLeftView();
		}
	}

	public void setCenterView(TiViewProxy view) {
		centerView = view;
		if (!TiApplication.isUIThread()) {
			Message message = getMainHandler().obtainMessage(MSG_SET_CENTER_VIEW);
			TiMessenger.sendBlockingMainMessage(message);


		} else {
			handleSetCenterView();
		}
	}

	public void setRightView(TiViewProxy view) {
		rightView = view;
		if (!TiApplication.isUIThread()) {
			Message message = getMainHandler().obtainMessage(MSG_SET_RIGHT_VIEW);
			TiMessenger.sendBlockingMainMessage(message);


		} else {
			handleSetRightView();
		}
	}

	public TiViewProxy getLeftView() {
		return leftView;
	}

	public TiViewProxy getCenterView() {
		return centerView;
	}

	public TiViewProxy getRightView() {
		return rightView;
	}
	private void handleSetLeftView(){

		getSlideMenuView().setLeftView(leftView);
	}

	private void handleSetCenterView(){
		getSlideMenuView().setCenterView(centerView);

	}

	private void handleSetRightView(){
		getSlideMenuView().setRightView(rightView);
	}

	@Override
	public boolean handleMessage(Message message) {
		// Stays null for forwarded messages, so only the three set messages are acknowledged here.
		AsyncResult result = null;
		boolean handled;
		switch (message.what) {

		case MSG_SET_LEFT_VIEW: {
			result = (AsyncResult) message.obj;
			handleSetLeftView();
			handled = true;
			break;
		}
		case MSG_SET_CENTER_VIEW: {
			result = (AsyncResult) message.obj;
			handleSetCenterView();
			handled = true;
			break;
		}
		case MSG_SET_RIGHT_VIEW: {
			result = (AsyncResult) message.obj;
			handleSetRightView();
			handled = true;
			break;
		}



		default: {
			handled = super.handleMessage(message);
			break;
		}
		}

		// Release the thread blocked in sendBlockingMainMessage
		if (result != null) {
			result.setResult(null);
		}
		return handled;
	}
}
