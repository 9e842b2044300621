/*
 * Holds a Context and passes each scaling request straight to Bitmap.createScaledBitmap with the
 * caller's width, height and filter flag.
 */
package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Scales the game's bitmaps to the screen.
 */
public class MyScale {

	Context context;

	public MyScale(Context context) {
		this.context = context;
	}

	public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap, width, height, filter);
	}
}
