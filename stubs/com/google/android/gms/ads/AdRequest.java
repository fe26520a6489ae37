/*
 * Stand-in for the Google Mobile Ads request (see AdView): it carries nothing to any server.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		/**
		 * The gender is ignored, unlike the SDK, which adds it to the request.
		 */
		public Builder setGender(int gender) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
