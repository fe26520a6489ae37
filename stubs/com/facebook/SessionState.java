/*
 * Stand-in for the Facebook SDK's session states (see Session).
 */
package com.facebook;

public enum SessionState {
	/**
	 * Only OPENED exists here, unlike the SDK, which also has opening and closed states.
	 */
	OPENED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
