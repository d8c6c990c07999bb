// Stand-in for Google Play services ads (play-services-ads is not served here): an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			// Test devices only matter to the ad network, which is not here.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
