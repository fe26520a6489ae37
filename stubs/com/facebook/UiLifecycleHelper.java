/*
 * Stand-in for the Facebook SDK's lifecycle helper (see Session). No native Facebook dialog runs
 * here, so there is no pending call to finish and the forwarded calls have nothing to do.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	/**
	 * The callback is never kept or called, unlike the SDK's helper, which passes it session
	 * changes.
	 */
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data,
			FacebookDialog.Callback callback) {
	}
}
