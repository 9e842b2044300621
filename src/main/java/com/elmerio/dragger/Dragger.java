/*
 * Runs the game as a full-screen landscape activity whose content is a DraggerView, with an ad
 * banner laid over its top edge. Lifecycle calls are forwarded to the view. The view is handed
 * back through onRetainNonConfigurationInstance, so a configuration change reuses it instead of
 * building a new one. The remaining methods are helpers for the view: opening store and social
 * pages, sharing, vibrating, and showing or hiding the banner through a static Handler.
 */
package com.elmerio.dragger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Dragger extends Activity {

	private DraggerView mDraggerView;

	int width;
	int height;
	
	Vibrator vibrator;

	int require_add_width;
	// Banner view instance
	static AdView imAdView;
	/**
	 * Created at class load with no looper argument, so it posts to the looper of the thread that
	 * loads the class. The ad methods go through it so they can be called from other threads.
	 */
	private static Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		vibrator =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		// A view retained across a configuration change is reused. It is taken out of the old
		// layout and becomes the whole content, and no ad banner is added.
		DraggerView data = (DraggerView) super
				.getLastNonConfigurationInstance();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		if (data == null) {
			
			 // An exception anywhere in this setup is swallowed and the remaining steps are
			 // skipped.
			 try
			 {
			mDraggerView = new DraggerView(this, width, height);

			RelativeLayout relativeLayout = new RelativeLayout(this);
			setContentView(relativeLayout);

			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			relativeLayout.addView(mDraggerView, mainLayoutParams);

			imAdView = new AdView(this, AdSize.BANNER,
					"YOUR_AD_UNIT_ID");

			imAdView.setHorizontalGravity(Gravity.RIGHT);

			AdRequest adRequest = new AdRequest();
			imAdView.loadAd(adRequest);

			RelativeLayout.LayoutParams imAdParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			imAdParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// centre the banner for the common banner widths
			if (width > 480) {

				// For example, width 800 gives (800-480)/2 = 160 px. Width 480 falls to the next
				// branch and gives 80, and width 320 gives 40.
				require_add_width = (width - 480) / 2;

			}
			if (width > 320 && width < 481) {
				require_add_width = (width - 320) / 2;
			}
			if (width < 321) {
				require_add_width = (width - 240) / 2;
			}
			// Only the left margin is set, which shifts the banner right by the computed amount.
			imAdParams.setMargins(require_add_width, 0, 0, 0);
			relativeLayout.addView(imAdView, imAdParams);

			
		
			 }catch(Exception e)
			 {
				 
			 }
			

		}

		else {
			mDraggerView = data;
			if (data.getParent() != null)
				((ViewGroup) data.getParent()).removeView(data);
			setContentView(mDraggerView);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		super.onRetainNonConfigurationInstance();
		// The returned view comes back from getLastNonConfigurationInstance in the next onCreate.
		return mDraggerView;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();

		try {

			mDraggerView.onPause();

		} catch (Exception e) {
			
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		try {

			mDraggerView.onResume();

		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {

		// Destroys the ad, releases the shared sound pool and music, and cancels vibration before
		// ending the process with System.exit(0). An exception in any step skips the rest, the
		// exit included.
		try {
			if (imAdView != null)
				imAdView.destroy();
			DraggerView.mSoundPool.release();
			DraggerView.music_release();
			cancel();
			super.onDestroy();
			mDraggerView = null;
			System.exit(0);
		} catch (Exception e) {
			
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	

	public void twistMobLink() {

		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
		startActivity(browserIntent);

	}

	public void rateMe() {

		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.elmerio.dragger"));
		startActivity(browserIntent);

	}

	
	public void vibratate()
	{
		try
		{
			// One 100 ms buzz; failures such as a missing vibrator service are ignored.
			vibrator.vibrate(100L);
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void vibrate(long[] patterns,int repeat)
	{
		// repeat is the pattern index where repetition restarts, and -1 means play once. Values at
		// or past the end of the pattern are dropped here rather than passed to the service.
		if(repeat < patterns.length)
		{
			try
			{
			vibrator.vibrate(patterns,repeat);
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
	public void cancel()
	{
		try
		{
			vibrator.cancel();
		}
		catch(Exception e)
		{
			
		}
	}

	public void faceBook(int score, int high_level) {
		// Shares the store link as plain text through the system chooser.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.elmerio.dragger");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App score!");
		startActivity(Intent.createChooser(shareIntent, "Share..."));

	}

	public void Like_FB() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://m.facebook.com/exampledeveloper"));
		startActivity(browserIntent);

	}

	/**
	 * This is used to hide the advertisement.
	 */
	public static void disableAdvertise() {
		handler.post(new Runnable() {
			public void run() {
				// Skipping a banner that is already hidden avoids repeated stopLoading calls.
				if (imAdView != null && imAdView.getVisibility() != View.INVISIBLE) {
						imAdView.stopLoading();
						imAdView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	/**
	 * This is used to show the advertisement.
	 */
	public static void enableAdvertise() {
		handler.post(new Runnable() {
			public void run() {
				// Each time the banner is shown again, a fresh ad request is loaded.
				if (imAdView != null && imAdView.getVisibility() != View.VISIBLE) {
					AdRequest adRequest = new AdRequest();
					imAdView.loadAd(adRequest);
					imAdView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

}
