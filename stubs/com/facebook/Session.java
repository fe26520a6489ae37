/*
 * Stand-in for the Facebook SDK's login session. There is no Facebook account here:
 * openActiveSession opens a session at once, makes it the active one and calls back with an
 * opened state.
 */
package com.facebook;

import android.app.Activity;

public class Session {

	private static Session activeSession;

	private SessionState state = SessionState.OPENED;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	/**
	 * Ignores activity and allowLoginUI, unlike the SDK, which may show a login screen.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			StatusCallback callback) {
		activeSession = new Session();
		callback.call(activeSession, activeSession.state, null);
		return activeSession;
	}

	public boolean isOpened() {
		return state.isOpened();
	}
}
