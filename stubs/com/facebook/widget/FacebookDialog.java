/*
 * Stand-in for the Facebook SDK's native share dialog types (see com.facebook.Session).
 */
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {

	public static class PendingCall {
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}
}
