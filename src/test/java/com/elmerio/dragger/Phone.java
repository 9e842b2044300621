package com.elmerio.dragger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the phone's part for the game under Robolectric: starts Dragger, gives its SurfaceView a
 * screen so that the game's own loop thread draws, lets that loop run a number of frames (as a
 * display would pace it), delivers touches and keys through the activity between frames, and
 * tells what the phone shows beside the screen. Tests use it with
 * {@code @Config(qualifiers = Phone.LANDSCAPE, shadows = Phone.Surface.class)} and native graphics.
 */
public class Phone {
	public static final String LANDSCAPE = "w800dp-h480dp-land";
	static final int[] SOUNDS = { R.raw.ingamerushy, R.raw.lose, R.raw.menubgm, R.raw.sad, R.raw.sfx_collectstar,
			R.raw.sfx_collisionhappy, R.raw.sfx_explosion, R.raw.sfx_rubbersqueak, R.raw.win };

	final ActivityController<Dragger> controller;
	final Dragger activity;
	final DraggerView view;
	final Screen screen;
	private long[] lastPattern;

	/** The SurfaceView's shadow: its holder is the phone's screen. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		private Screen screen;

		@Override
		@Implementation
		protected synchronized SurfaceHolder getHolder() {
			if (screen == null)
				screen = new Screen(realView);
			return screen;
		}
	}

	/** An 800x480 screen that hands the loop a canvas only for the frames the phone allows. */
	static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
		final Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		private final View view;
		private int allowed;
		private long drawn;

		Screen(View view) {
			this.view = view;
		}

		private boolean running() {
			return !(view instanceof DraggerView) || ((DraggerView) view).isRunning;
		}

		@Override
		public synchronized Canvas lockCanvas() {
			while (allowed == 0 && running()) {
				try {
					wait(5);
				} catch (InterruptedException e) {
					return null;
				}
			}
			if (!running())
				return null;
			allowed--;
			return new Canvas(bitmap);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			drawn++;
			notifyAll();
		}

		/** Lets the loop draw n frames and waits for them. */
		synchronized void frames(int n) {
			long until = drawn + n;
			allowed += n;
			notifyAll();
			long deadline = System.currentTimeMillis() + 60000 + n * 100L;
			while (drawn < until && running() && System.currentTimeMillis() < deadline) {
				try {
					wait(5);
				} catch (InterruptedException e) {
					break;
				}
			}
			allowed = 0;
		}
	}

	private Phone() {
		Context context = RuntimeEnvironment.getApplication();
		for (int id : SOUNDS) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource(context, Uri.parse("android.resource://com.elmerio.dragger/" + id)),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		controller = Robolectric.buildActivity(Dragger.class).setup();
		activity = controller.get();
		view = DraggerView.getInstance();
		screen = (Screen) view.getHolder();
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		idle();
	}

	/** Starts Dragger as the launcher would. */
	public static Phone start() {
		return new Phone();
	}

	/** N frames of the game's loop, then the main looper runs what the loop posted. */
	public void frames(int n) {
		screen.frames(n);
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Down at the first point, a few moves, up at the second, a frame after each. */
	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	public int state() {
		return DraggerView.currentState;
	}

	/** Intents started since the last call, as "ACTION data" (a chooser shows what it shares). */
	public List<String> intents() {
		List<String> out = new ArrayList<String>();
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			if (shared != null)
				out.add(intent.getAction() + " " + shared.getAction() + " " + shared.getStringExtra(Intent.EXTRA_TEXT));
			else
				out.add(intent.getAction() + " " + intent.getDataString());
		}
		return out;
	}

	/** Sound effects played since the last call, by their raw resource. */
	public List<Integer> sounds() {
		List<Integer> out = new ArrayList<Integer>();
		for (int id : SOUNDS) {
			if (shadowOf(DraggerView.mSoundPool).wasResourcePlayed(id))
				out.add(id);
		}
		shadowOf(DraggerView.mSoundPool).clearPlayed();
		return out;
	}

	public String music() {
		return (playing(DraggerView.music) ? "menu " : "") + (playing(DraggerView.music_sad) ? "sad " : "")
				+ (playing(DraggerView.music_rushy) ? "rushy " : "");
	}

	private static boolean playing(android.media.MediaPlayer player) {
		try {
			return player != null && player.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	/** True once when the game has vibrated since the last call. */
	public boolean vibrated() {
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		long[] pattern = vibrator.getPattern();
		boolean fresh = pattern != null && pattern != lastPattern;
		lastPattern = pattern;
		return fresh;
	}

	public boolean bannerShown() {
		return Dragger.imAdView != null && Dragger.imAdView.getVisibility() == View.VISIBLE;
	}

	public int musicVolume() {
		return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
				.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/** From the logo to the main menu. */
	public Phone toMenu() {
		frames(320);
		return this;
	}

	/**
	 * Opens a level from the main menu as a player would: mode, page tab, tile, then the intro's
	 * button until play starts.
	 */
	public Phone openLevel(int index) {
		tap(190, 157);
		frames(2);
		tap(index < 60 ? 200 : 400, index < 60 ? 200 : 320);
		frames(2);
		if (index < 60 && index >= 20) {
			tap(index < 40 ? 280 : 370, 445);
			frames(2);
		}
		tapTile(index);
		for (int i = 0; i < 3 && state() == GameState.LEVEL_POPUP; i++) {
			frames(2);
			if (state() == GameState.LEVEL_POPUP)
				tap(750, 450);
		}
		frames(2);
		return this;
	}

	/** Taps the tile of a level on the level screen on show. */
	public void tapTile(int index) {
		int row = (index % 20) / 4, col = index % 4;
		tap(56 + 115 * col + 50, (index < 60 ? 38 : 52) + 75 * row + 35);
	}

	/** Pulls the striker back by (dx, dy) from its centre and lets go. */
	public void shoot(int dx, int dy) {
		drag(BallConstant.s1, BallConstant.s2, BallConstant.s1 - dx, BallConstant.s2 - dy);
	}

	/** The current frame as a PNG. */
	public void shot(String path) throws Exception {
		synchronized (screen) {
			OutputStream out = new FileOutputStream(path);
			screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
	}

	/** Pauses the activity (the loop stops) without destroying it: onDestroy ends the process. */
	public void pause() {
		controller.pause();
		idle();
	}

	public void resume() {
		controller.resume();
		idle();
	}
}
