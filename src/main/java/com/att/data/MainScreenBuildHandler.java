/*
 * Receives messages carrying an int under "i" in their data bundle and passes it to the activity's
 * showButton on the handler's thread.
 */
package com.att.data;

import android.os.Handler;
import android.os.Message;

import com.att.PromilleTesterActivity;

public class MainScreenBuildHandler extends Handler {

	private PromilleTesterActivity pta;

	public MainScreenBuildHandler(PromilleTesterActivity pta) {
		this.pta = pta;
	}

	@Override
	public void handleMessage(Message msg) {
		int no = msg.getData().getInt("i");
		pta.showButton(no);
	}
}
