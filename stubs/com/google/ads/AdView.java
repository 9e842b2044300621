/*
 * Stand-in for the ad service's banner view: an empty view that sits in the layout, takes the
 * calls the game makes and can be shown or hidden. It shows no ad and calls no network.
 */
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	/** Nothing is fetched. */
	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}

	public void destroy() {
	}
}
