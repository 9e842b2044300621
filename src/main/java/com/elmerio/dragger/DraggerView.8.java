package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;

/**
 * Game surface that turns touches into actions through the static currentState. On ACTION_DOWN,
 * hit tests set "pressed" flags, and the matching ACTION_UP tests the same rectangles again to
 * act. Changing a rectangle in one branch means changing its twin in the other.
 */
public class DraggerView extends SurfaceView implements Runnable,
		CollisionListener {
	public static MediaPlayer music;
	public static MediaPlayer music_rushy;
	public static MediaPlayer music_sad;
	Context mContext;

	public static int currentState = 0;
	public Bitmap fb_i, like, exit;
	public static int nplay = 0;
	public Bitmap swipemenu;
	public Bitmap menustripimg;
	public Bitmap youwon;
	int px3, py3;
	public Bitmap bticon;
	public static int sfx_rubbersqueak;

	/**
	 * One slot per level, 80 in all. Indexes 0-59 are the three 20-level pages of normal mode and
	 * 60-79 are hit mode. A true lock entry is what lets a level be focused and opened. Finishing
	 * the level before it sets it to true.
	 */
	static boolean[] lvl_lock = new boolean[80];
	static boolean[] lvl_focus = new boolean[80];
	Dragger dear;
	GameScore gs = null;

	// Physics
	World world = new World(new Vector2f(0.0f, 1000.0f), 10,
			new BruteCollisionStrategy());
	BodyList bodylist = new BodyList();
	public boolean btpress = false, btrelease = false;
	public boolean popuppr = false, popuprl = false;
	int screen_width, screen_height;
	/**
	 * Half-open range [STARTINDEX, LASTINDEX) of the level page on screen. It is always one of
	 * 0-20, 20-40, 40-60 or 60-80.
	 */
	int STARTINDEX = 0, LASTINDEX = 20;
	int swipe_H;
	int[] swipe_arrayx;
	boolean swipe_value[];
	public boolean pointerpressed = false, pointerreleased = false;
	public boolean pointerpressed1 = false, pointerreleased1 = false;
	int userXX, userYY, userXX1, userYY1, t, gameball = 1;
	int FORCE, currlevel, sound_count = 1, vibrate_count = 1, d,
			star_limit_counter, star_limit_page3, star_limit_counter_page3;
	int LVL_X[], LVL_Y[], lvl_w, lvl_h;
	int popup_start, popup_end, youwon_Y;
	boolean ballPressed, shoted, fireball_destroy, normal_mode_level,
			normal_mod_level, hit_mod_level, viber, soundcheck, levelfinish;
	public boolean threadpr, threadrl;
	public boolean gamebtpr, game_pause;
	Ball b[];
	int firecount;
	int n, star_limit;
	float px, py, s;
	boolean star_print, sound = false, vibrate = false;
	boolean Exit_yes, Exit_No;
	int nextinstscrcounter, preinstscrcounter;
	boolean pause_setting, first_touch, fblike_no, fblike_yes;
	boolean second = false, third = false;
	int MAX_LENTH, level_page_indicator, ad_gameplay;

	int starwall, shot = 0;

	// Touch handler
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// px/py are rewritten by every event, including ACTION_UP, so the UP hit tests use the
		// release point, not the press point.
		px = event.getX();
		py = event.getY();

		// Only plain down, move and up are matched. Any other action, such as ACTION_CANCEL, does
		// nothing but still returns true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			switch (currentState) {

			case 2:
				// Menu strips are anchored by their bottom-right corner at a percentage of the
				// screen and extend left by the strip width and up by the image height. For
				// example, on an 800x480 screen the first strip spans x in (320 - width, 320) and
				// y in (192 - height, 192).
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = true;
					// When sound is enabled and any track is playing, all players are released and
					// recreated, so that track is cut off. The catch keeps a missing or released
					// player from ending the touch.
					if (sound == false) {
						try {
							if (music.isPlaying() || music_rushy.isPlaying()
									|| music_sad.isPlaying()) {
								music_relese();
								music_create(mContext);
							}
						} catch (Exception ex) {
						}
					}
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = true;
					if (sound == false) {

						try {
							if (music.isPlaying() || music_rushy.isPlaying()
									|| music_sad.isPlaying()) {
								music_relese();
								music_create(mContext);
							}
						} catch (Exception ex) {
						}
					}
				}

				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = true;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = true;
				}
				break;
			case 3:
				// Any touch during play sets this, whether or not it hits a control.
				ad_gameplay = 1;
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					gamebtpr = true;
				}
				// Aiming starts only while shots remain and the level is not finished. The anchor
				// is the ball centre (s1, s2), and the grab area is a square of side 2 * bRadius
				// around it.
				if (shot > 0 && !levelfinish) {
					BallConstant.px1 = BallConstant.s1;
					BallConstant.py1 = BallConstant.s2;
					BallConstant.px2 = (int) px;
					BallConstant.py2 = (int) py;
					if ((px < BallConstant.s1 + BallConstant.bRadius)
							&& (px > BallConstant.s1 - BallConstant.bRadius)
							&& (py < BallConstant.s2 + BallConstant.bRadius)
							&& (py > BallConstant.s2 - BallConstant.bRadius)) {
						threadpr = true;
						threadrl = false;
						ballPressed = true;
						if (sound == false) {
							stop_sound();
							playSelect(sfx_rubbersqueak);
						}
					}
				}

				break;
			case 4:
				if ((px > (screen_width * 10) / 100)
						&& (px < ((screen_width * 10) / 100)
								+ BallConstant.menustripx[0][1])
						&& (py > (screen_height * 35) / 100)
						&& (py < ((screen_height * 35) / 100)
								+ menustripimg.getHeight())) {
					normal_mod_level = true;
					normal_mode_level = true;
				}
				if ((px > (screen_width * 35) / 100)
						&& (px < ((screen_width * 35) / 100)
								+ BallConstant.menustripx[2][1])
						&& (py > (screen_height * 60) / 100)
						&& (py < ((screen_height * 60) / 100)
								+ menustripimg.getHeight())) {
					hit_mod_level = true;
					normal_mode_level = false;
				}

				break;

			case 5:
				for (int m = STARTINDEX; m < LASTINDEX; m++) {
					if ((px > LVL_X[m]) && (px < LVL_X[m] + lvl_w)
							&& (py > LVL_Y[m]) && (py < LVL_Y[m] + lvl_h)) {
						btpress = true;
						btrelease = false;
						if (lvl_lock[m] == true) {
							lvl_focus[m] = true;
						}
					}
				}
				// The page tabs respond only in normal mode. Hit mode always shows levels 60-79.
				if (normal_mode_level == true) {

					if ((px > swipe_arrayx[0])
							&& (px < swipe_arrayx[0] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {
						star_limit = 0;
						star_limit_counter = 0;
						star_limit_counter_page3 = 0;
						star_limit_page3 = 0;
						star_print = false;
						STARTINDEX = 0;
						LASTINDEX = 20;
						swipe_value[0] = true;
						swipe_value[1] = false;
						swipe_value[2] = false;
					}

					if ((px > swipe_arrayx[1])
							&& (px < swipe_arrayx[1] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {
						// Page 2 opens only with more than 39 stars or once second is set.
						// Otherwise state 15 is shown with indicator 1. Page 3 needs more than 99
						// stars or third, and shows indicator 2 otherwise. The same thresholds
						// gate moving past levels 19 and 39 in state 7.
						if (star_limit_page3 <= 39 && !second) {
							level_page_indicator = 1;
							currentState = 15;

						} else {
							star_limit = 0;
							star_limit_counter = 0;
							star_limit_counter_page3 = 0;
							star_limit_page3 = 0;
							star_print = false;
							STARTINDEX = 20;
							LASTINDEX = 40;
							swipe_value[1] = true;
							swipe_value[0] = false;
							swipe_value[2] = false;
						}
					}
					if ((px > swipe_arrayx[2])
							&& (px < swipe_arrayx[2] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {

						if (star_limit_page3 <= 99 && !third) {
							level_page_indicator = 2;
							currentState = 15;

						} else {
							star_limit = 0;
							star_limit_counter = 0;
							star_limit_counter_page3 = 0;
							star_limit_page3 = 0;
							star_print = false;
							STARTINDEX = 40;
							LASTINDEX = 60;
							swipe_value[2] = true;
							swipe_value[1] = false;
							swipe_value[0] = false;
						}
					}
				}

				break;
			case 6:
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = true;
				}

				break;
			case 7:
				if ((px < BallConstant.bticons[0][1]) && (px > 0)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
				}

				if (currlevel < 60
						&& (px > (screen_width - BallConstant.i_fb[2][1]) / 2)
						&& px < ((screen_width - BallConstant.i_fb[2][1]) / 2)
								+ BallConstant.i_fb[2][1]
						&& py > youwon_Y + youwon.getHeight()
						&& py < youwon_Y + youwon.getHeight()
								+ fb_i.getHeight()) {
					pointerpressed1 = true;

				}

				break;
			case 8:
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
					fireball_destroy = false;
				}
				break;
			case 9:
				if ((px > popup_start - BallConstant.bticons[0][1])
						&& (px < popup_start)
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = true;
				}
				if ((px > popup_end)
						&& (px < popup_end + BallConstant.bticons[0][1])
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = true;
				}
				break;
			case 10:
				if ((px > (screen_width * 10) / 100)
						&& (px < ((screen_width * 10) / 100)
								+ BallConstant.menustripx[0][1])
						&& (py > (screen_height * 35) / 100)
						&& (py < ((screen_height * 35) / 100)
								+ menustripimg.getHeight())) {
					soundcheck = true;
				}
				if ((px > (screen_width * 35) / 100)
						&& (px < ((screen_width * 35) / 100)
								+ BallConstant.menustripx[2][1])
						&& (py > (screen_height * 60) / 100)
						&& (py < ((screen_height * 60) / 100)
								+ menustripimg.getHeight())) {
					viber = true;
				}

				break;

			case 11:
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					popuppr = true;
				}
				break;
			case 13:
				if ((px > 0) && (px < exit.getWidth())
						&& (py > ((screen_height * 99) / 100)
								- exit.getHeight())
						&& (py < screen_height)) {
					fblike_no = true;
				}
				if ((px > (screen_width - like.getWidth()))
						&& (px < screen_width)
						&& (py > ((screen_height * 99) / 100)
								- like.getHeight())
						&& (py < screen_height)) {
					fblike_yes = true;
				}
				break;
			case 14:
				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					Exit_yes = true;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					Exit_No = true;
				}

				break;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// Drag updates move only the aim end point. The launch force is computed from the
			// ACTION_UP position, not from these values.
			px3 = (int) event.getX();
			py3 = (int) event.getY();

			switch (currentState) {
			case 3:
				BallConstant.px2 = px3;
				BallConstant.py2 = py3;
				break;
			}

		}

		else if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (currentState) {
			case 2:
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = false;
					currentState = 4;
				}

				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = false;
					dear.twistMobLink();
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = false;
					currentState = 9;

				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = false;
					dear.rateMe();
				}
				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = false;
					resetCounter();
					currentState = 10;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = false;
					currentState = 12;
				}

				break;

			case 3:
				// These are read on every release during play, even when the ball was not grabbed,
				// so b[0] must already exist.
				userXX1 = (int) b[0].ball.getLastPosition().getX();
				userYY1 = (int) b[0].ball.getLastPosition().getY();
				if (ballPressed == true) {
					shoted = true;
					threadrl = true;
					threadpr = false;
					// Squared drag length from the anchor, shadowing the float field s. For a drag
					// of 30 by 40 px, s = 2500, d = 50 and n = 5.
					int s = (int) ((BallConstant.px1 - event.getX())
							* (BallConstant.px1 - event.getX())
							+ (BallConstant.py1 - event.getY())
							* (BallConstant.py1 - event.getY()));
					d = (int) Math.sqrt(s);
					int n = d / 10;

					// The table has a single entry, so any drag of 10 px or more (n >= 1) takes
					// the clamped branch. Only drags under 10 px use force[0] unclamped.
					int[] force = { FORCE };

					int length1 = (int) (BallConstant.px1 - event.getX());
					int length2 = (int) (BallConstant.py1 - event.getY());
					userXX = (int) b[0].ball.getPosition().getX();
					userYY = (int) b[0].ball.getPosition().getY();

					if (n > force.length - 1) {
						int f1, f2;
						// Each axis is clamped on its own to [-MAX_LENTH, MAX_LENTH], so a long
						// diagonal drag keeps at most MAX_LENTH per component. The force points
						// from the finger back toward the anchor.
						if (length1 < -MAX_LENTH)
							length1 = -MAX_LENTH;
						if (length1 > MAX_LENTH)
							length1 = MAX_LENTH;
						if (length2 < -MAX_LENTH)
							length2 = -MAX_LENTH;
						if (length2 > MAX_LENTH)
							length2 = MAX_LENTH;

						f1 = length1 * force[force.length - 1];
						f2 = length2 * force[force.length - 1];

						b[0].ball.addForce(new Vector2f(f1, f2));
					} else {
						b[0].ball.addForce(new Vector2f((BallConstant.px1 - event
								.getX()) * force[n],
								(BallConstant.py1 - event.getY()) * force[n]));
					}
					ballPressed = false;
					first_touch = true;
				}
				break;
			case 4:
				if (normal_mod_level == true) {
					normal_mod_level = false;
					if (normal_mode_level == true) {
						// Picks the range of the flagged page. If more than one flag were set, the
						// highest index would win.
						for (int i = 0; i < 3; i++) {
							if (swipe_value[i] == true) {
								switch (i) {
								case 0:
									STARTINDEX = 0;
									LASTINDEX = 20;
									break;
								case 1:
									STARTINDEX = 20;
									LASTINDEX = 40;
									break;
								case 2:
									STARTINDEX = 40;
									LASTINDEX = 60;
									break;
								}
							}
						}
					}

					// Star counters are cleared so the selection screen recounts them for the new
					// range.
					star_limit_counter = 0;
					star_print = false;
					star_limit = 0;
					star_limit_counter_page3 = 0;
					star_limit_page3 = 0;
					currentState = 5;

				}
				if (hit_mod_level == true) {
					hit_mod_level = false;
					// Hit mode goes straight to levels 60-79 and leaves the star counters as they
					// are.
					STARTINDEX = 60;
					LASTINDEX = 80;
					currentState = 5;
				}
				break;
			case 5:
				for (int m = STARTINDEX; m < LASTINDEX; m++) {
					if ((px > LVL_X[m]) && (px < LVL_X[m] + lvl_w)
							&& (py > LVL_Y[m]) && (py < LVL_Y[m] + lvl_h)) {
						btpress = true;
						btrelease = false;
						if (lvl_lock[m] == true) {
							lvl_focus[m] = true;

						}
					}
					// Focus set on ACTION_DOWN opens the level even if the finger slid off the
					// button before release.
					if (lvl_focus[m] == true) {
						btpress = false;
						btrelease = true;
						currlevel = m;
						// The old bodies must be cleared and the values reset before setLevel
						// builds the chosen level, or both levels' bodies would share the world.
						bodylist.clear();
						world.clear();
						firecount = 0;
						popuppr = false;
						popuprl = false;
						resetValues();

						lvl_focus[m] = false;

						if (sound == false) {
							try {
								if (music.isPlaying() || music_rushy.isPlaying()
										|| music_sad.isPlaying()) {
									music_relese();
									music_create(mContext);
								}
							} catch (Exception e) {
							}
						}

						setLevel(currlevel);
						currentState = 11;

					}
				}
				break;
			case 6:
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = false;
					game_pause = false;
					currentState = 3;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)
						&& pointerpressed == true) {
					// Restart runs only if the press began on a button in this screen, so a
					// release that merely ends there does nothing. nplay counts restarts of the
					// current level.
					pointerpressed = false;
					bodylist.clear();
					world.clear();

					threadpr = false;
					threadrl = false;
					nplay++;
					resetValues();
					setLevel(currlevel);
					currentState = 3;
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)
						&& pointerpressed == true) {
					pause_setting = true;
					pointerpressed = false;
					currentState = 10;

				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = false;
					fireball_destroy = false;
					currentState = 2;

				}
				break;
			case 7:
				if ((px < BallConstant.bticons[0][1]) && (px > 0)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					// Moving on is allowed only when t has reached the level's position count
					// minus gameball. Otherwise this button does nothing.
					if (t == BallConstant.postionxy[currlevel].length
							- gameball) {
						// Levels 59 and 79 are the last of normal and hit mode, so finishing
						// either returns to the main menu instead of loading a next level.
						if (currlevel != 59 && currlevel != 79) {
							switch (currlevel) {
							case 19:
								if (star_limit_page3 > 39) {
									bodylist.clear();
									world.clear();
									currlevel++;
									// The index is incremented first, so the level being unlocked
									// and saved is the next one. Save failures, including gs still
									// being null, are ignored so the level still loads.
									lvl_lock[currlevel] = true;
									resetValues();
									try {
										gs.setlevelLock(currlevel,
												lvl_lock[currlevel]);
									} catch (Exception e) {
									}
									setLevel(currlevel);
									currentState = 11;
									nplay = 0;
								} else {
									level_page_indicator = 1;
									currentState = 15;
								}
								break;
							case 39:
								if (star_limit_page3 > 99) {
									bodylist.clear();
									world.clear();
									currlevel++;
									lvl_lock[currlevel] = true;
									resetValues();
									try {
										gs.setlevelLock(currlevel,
												lvl_lock[currlevel]);
									} catch (Exception e) {
									}
									setLevel(currlevel);
									currentState = 11;
									nplay = 0;
								} else {
									level_page_indicator = 2;
									currentState = 15;
								}
								break;

							default:
								bodylist.clear();
								world.clear();
								currlevel++;
								lvl_lock[currlevel] = true;
								resetValues();
								try {
									gs.setlevelLock(currlevel,
											lvl_lock[currlevel]);
								} catch (Exception e) {
								}
								setLevel(currlevel);
								currentState = 11;
								nplay = 0;
								break;
							}
						} else {
							currentState = 2;
						}
					}
				}

				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					bodylist.clear();
					world.clear();
					resetValues();
					setLevel(currlevel);
					currentState = 3;
				}

				// Sharing is offered only for normal-mode levels (below 60). The values passed are
				// one-based, so level index 0 is sent as 1.
				if (currlevel < 60
						&& (px > (screen_width - BallConstant.i_fb[2][1]) / 2)
						&& px < ((screen_width - BallConstant.i_fb[2][1]) / 2)
								+ BallConstant.i_fb[2][1]
						&& py > youwon_Y + youwon.getHeight()
						&& py < youwon_Y + youwon.getHeight()
								+ fb_i.getHeight()) {
					pointerpressed1 = false;
					dear.faceBook(starwall + 1, currlevel + 1);

				}
				break;
			case 8:
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					bodylist.clear();
					world.clear();

					resetValues();
					setLevel(currlevel);
					currentState = 3;
				}
				break;
			case 9:
				if ((px > popup_start - BallConstant.bticons[0][1])
						&& (px < popup_start)
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = false;
					pointerreleased = true;
					preinstscrcounter++;
					// The two page counters are kept summing to 10 for values 0-10: moving back to
					// 4 sets forward to 6. Above 11 the other counter drops to 0, and exactly 11
					// leaves it unchanged.
					if (preinstscrcounter > 11)
						nextinstscrcounter = 0;
					if (preinstscrcounter == 0)
						nextinstscrcounter = 10;
					if (preinstscrcounter == 1)
						nextinstscrcounter = 9;
					if (preinstscrcounter == 2)
						nextinstscrcounter = 8;
					if (preinstscrcounter == 3)
						nextinstscrcounter = 7;
					if (preinstscrcounter == 4)
						nextinstscrcounter = 6;
					if (preinstscrcounter == 5)
						nextinstscrcounter = 5;
					if (preinstscrcounter == 6)
						nextinstscrcounter = 4;
					if (preinstscrcounter == 7)
						nextinstscrcounter = 3;
					if (preinstscrcounter == 8)
						nextinstscrcounter = 2;
					if (preinstscrcounter == 9)
						nextinstscrcounter = 1;
					if (preinstscrcounter == 10)
						nextinstscrcounter = 0;
				}
				if ((px > popup_end)
						&& (px < popup_end + BallConstant.bticons[0][1])
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerreleased = true;
					pointerpressed = false;
					nextinstscrcounter++;
					if (nextinstscrcounter > 11)
						preinstscrcounter = 0;
					if (nextinstscrcounter == 0)
						preinstscrcounter = 10;
					if (nextinstscrcounter == 1)
						preinstscrcounter = 9;
					if (nextinstscrcounter == 2)
						preinstscrcounter = 8;
					if (nextinstscrcounter == 3)
						preinstscrcounter = 7;
					if (nextinstscrcounter == 4)
						preinstscrcounter = 6;
					if (nextinstscrcounter == 5)
						preinstscrcounter = 5;
					if (nextinstscrcounter == 6)
						preinstscrcounter = 4;
					if (nextinstscrcounter == 7)
						preinstscrcounter = 3;
					if (nextinstscrcounter == 8)
						preinstscrcounter = 2;
					if (nextinstscrcounter == 9)
						preinstscrcounter = 1;
					if (nextinstscrcounter == 10)
						preinstscrcounter = 0;
				}
				break;
			case 10:
				if (soundcheck) {
					// Post-increment: sound_count starts at 1, so the first tap takes the else
					// branch and sets sound to true, which suppresses sound effects elsewhere. The
					// next tap sets it back to false. Vibration toggles the same way. Save
					// failures are ignored.
					if ((sound_count++ % 2) == 0) {
						sound = false;
						soundcheck = false;
						try {
							gs.setsound(0, 0);
						} catch (Exception e) {
						}

					} else {
						try {
							gs.setsound(0, 1);
						} catch (Exception e) {
						}
						sound = true;
						soundcheck = false;
					}
				}
				if (viber) {
					if ((vibrate_count++ % 2) == 0) {
						vibrate = false;
						viber = false;
						try {
							gs.setviber(0, 0);
						} catch (Exception e) {
						}
					} else {
						try {
							gs.setviber(0, 1);
						} catch (Exception e) {
						}
						vibrate = true;
						viber = false;
					}
				}
				break;
			case 11:

				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					popuppr = false;
					// The first level's popup needs two releases on the button: the first sets
					// popuprl, the second starts play. Every other level starts on the first
					// release.
					if (currlevel == 0) {
						if (popuprl == false) {
							popuprl = true;
						} else {
							popuppr = false;
							popuprl = false;
							currentState = 3;
						}
					} else {
						currentState = 3;
					}
				}
				break;
			case 13:
				if (fblike_no) {
					fblike_no = false;
					dear.onDestroy();
				}
				if (fblike_yes) {
					fblike_yes = false;
					dear.Like_FB();
				}
				break;
			case 14:
				if (Exit_yes) {
					Exit_yes = false;
					onDestroy();
				}
				if (Exit_No) {
					Exit_No = false;
					currentState = 2;
				}
				break;

			}
		}

		// Always consuming the event keeps MOVE and UP coming for the current gesture in every
		// state.
		return true;
	}

}
