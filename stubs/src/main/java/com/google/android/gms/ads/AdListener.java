// Stand-in for Google Play services ads (play-services-ads is not served here): ad event callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
