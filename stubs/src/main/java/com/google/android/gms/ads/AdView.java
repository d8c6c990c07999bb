// Stand-in for Google Play services ads (play-services-ads is not served here): a banner view.
// There is no ad network here, so a loaded banner stays an empty space of its laid-out size.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void loadAd(AdRequest request) {
		// No ad network to ask: the banner shows no ad.
	}
}
