package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;
import java.util.Random;

public class DraggerView extends SurfaceView implements Runnable,
		CollisionListener {
	Ball b[];
	int userball_upper_X, userball_upper_Y;
	public Bitmap menubg, mBitmapSplash, exit, like, exiton, likeon;
	public Bitmap starlevel;
	public Bitmap bticon;

	/**
	 * Runs one frame of logic for currentState: adverts, music and level end checks.
	 */
	public void updateGame() {

		switch (currentState) {
		case 0:
			Dragger.disableAdvertise();
			break;

		
		case 1:
			Dragger.disableAdvertise();
			break;

		case 2:

			// Start advertise
			Dragger.enableAdvertise();

			// sound and vibrate are true when muted or switched off, so music plays only while
			// sound is false.
			if (!sound) {
				try {
					if (!music.isPlaying())
						playMusic(music);
				} catch (Exception e) {
				}
			}
			break;

		// Count the collected stars and unlock the level pages
		case 5:
			Dragger.disableAdvertise();
			// star_limit_counter_page3 caps the sum at 60 levels, so repeated frames in this state
			// add each level's stars only once.
			for (int i = 0; i < 60; i++) {
				if (star_limit_counter_page3 < 60) {
					try {
						star_limit_page3 += gs.getHighScore(i);
						star_limit_counter_page3++;
					} catch (Exception e) {
					}
				} else
					star_print = true;
			}
			// 40 or more stars open the second level page and 100 or more the third, matching the
			// counts shown in State_Swipe.
			if (star_limit_page3 > 39) {
				if (LASTINDEX == 20)
					second = true;
			}
			if (star_limit_page3 > 99) {
				if (LASTINDEX == 40)
					third = true;
			}

			if (star_limit_page3 > 39)
				showstar_rating = 1;
			if (star_limit_page3 > 99)
				showstar_rating = 2;

			break;

		// Show addvertise at gameplay screen.
		case 3:

			if (ad_gameplay == 0)
				Dragger.enableAdvertise();
			if (ad_gameplay == 1)
				Dragger.disableAdvertise();
			// The advert is also hidden while the ball is within 75 px of the top.
			if (userball_upper_Y < 75)
				Dragger.disableAdvertise();
			// A ball more than 10 px outside the screen on any side loses the level.
			if (userball_upper_X < -10 || userball_upper_X > (screen_width + 10)
					|| userball_upper_Y < -10
					|| userball_upper_Y > (screen_height + 10)) {
				currentState = 8;
			}
			// These counters are cleared every gameplay frame so the end screens play their sounds
			// once.
			countsound_lose = 0;
			countsound_win = 0;
			star_complete_animation = 0;

			
			// Stars and sad music belong to levels below 60; higher levels use the rushy track.
			if (currlevel < 60) {
				for (int i = 0; i < BallConstant.posxy[currlevel].length; i++) {
					star[i].animationStep();
				}
			}

			if (!sound) {
				if (currlevel < 60) {
					try {
						if (!music_sad.isPlaying())
							playMusic(music_sad);
					} catch (Exception e) {
					}
				}

				else if (currlevel >= 60) {
					try {
						if (!music_rushy.isPlaying())
							playMusic(music_rushy);
					} catch (Exception e) {
					}
				}
			}

			for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
				try {
					// The cast throws for any shape that is not a Circle, and the catch then skips
					// that ball, so only circles get the idle animation.
					if (b[i].ball.getShape() == (Circle) b[i].ball.getShape()) {
						// There is a 1 in 10 chance per frame to start the idle animation, which
						// then runs for 3 * speed = 36 frames.
						int val = rnd.nextInt(10);
						speed = 12;
						if (val == 1) {
							if (!b[i].static_animation) {
								b[i].static_animation = true;
								b[i].static_animation_val = 0;
							}
						}
						if (b[i].static_animation_val < 3 * speed)
							b[i].static_animation_val++;
						else {
							b[i].static_animation_val = 0;
							b[i].static_animation = false;
						}
					}

				} catch (Exception e) {
				}
			}

			if (currlevel < 60) {
				if (explosionFinishedon) {

					if (staranimy == 1) {
						if (!sound) {
							try {
								stop_sound();
								playSelect(sfx_collectstar);
							} catch (Exception e) {
							}
						}
					}

					explosionFinishedon = false;
				}
			}

			if (sad2happy) {
				if (!sound) {
					try {
						stop_sound();
						playSelect(sfx_collisionhappy);
					} catch (Exception e) {
					}
				}

				if (!vibrate)
					dear.vibrate(pattern, -1);
				sad2happy = false;
			}

			// The level ends when t reaches the ball count minus gameball, e.g. 5 positions with
			// gameball 1 finish at t == 4.
			if (t == BallConstant.postionxy[currlevel].length
					- gameball) {

				levelfinish = true;
				remainshot = shot;
				// Each unused shot is worth 50, so 3 shots left add 150 to levelscore.
				bonus = remainshot * 50;
				netscore2 = levelscore + bonus;
				try {
					gs.setHighScore(currlevel, starwall, "");
				} catch (Exception e) {

				}
				// The win screen waits about 100 frames with no shots left, 80 otherwise; shot is
				// refilled for the next attempt.
				if (shot == 0)
					if (++var > 100) {
						currentState = 7;
						var = 0;
						shot = chance[currlevel];
					}
				if (shot > 0) {
					if (++var > 80) {
						currentState = 7;
						var = 0;
						shot = chance[currlevel];
					}
				}
				if (firehit) {
					currentState = 7;
					firehit = false;
				}
			} else {
				// var only counts up while shot is 0, because && skips the increment otherwise;
				// the lose screen comes after 140 more frames.
				if ((shot == 0 && ++var > 140) || shot < 0) {
					currentState = 8;

					shot = chance[currlevel];

					// nplay counts only failed plays of levels 60 and above.
					if (currlevel > 59)
						nplay++;

					var = 0;
					levelscore = 0;
				} else if ((firehit && ++var > 0) || shot < 0) {
					currentState = 8;
					firehit = false;
					var = 0;
				}

			}

			break;

		case 6:

			Dragger.enableAdvertise();
			if (!sound) {
				try {
					// Releasing and recreating the players stops whichever track is playing and
					// makes it start from the beginning next time.
					if ((music.isPlaying()) || (music_rushy.isPlaying())
							|| (music_sad.isPlaying())) {
						music_relese();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;

		// Level completed
		case 7:

			// Start advertise
			Dragger.enableAdvertise();

			if (!sound) {
				try {
					if ((music_rushy.isPlaying()) || (music_sad.isPlaying())) {
						music_relese();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			// countsound_win is reset to 0 during gameplay, so the star recount, the unlock and
			// the win sound run once per completed level.
			if (countsound_win++ < 1) {
				star_limit_page3 = 0;
				for (int i = 0; i < 60; i++) {
					try {
						star_limit_page3 += gs.getHighScore(i);
					} catch (Exception e) {
					}
				}
				// Levels 59 and 79 end their ranges; for 79, currlevel + 1 would fall outside the
				// 80 entries of lvl_lock.
				if (currlevel != 59 && currlevel != 79) {
					lvl_lock[currlevel + 1] = true;
					try {
						gs.setlevelLock(currlevel + 1, lvl_lock[currlevel + 1]);
					} catch (Exception e) {
					}
				}
				if (!sound) {
					stop_sound();
					playSelect(win);
				}
			}
			break;

		case 8:

			Dragger.enableAdvertise();
			break;

		case 9:

			Dragger.enableAdvertise();

			break;

		case 10:

			Dragger.enableAdvertise();

			if (sound) {
				try {
					if (music.isPlaying()) {
						music_relese();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;

		case 11:

			// Start advertise
			Dragger.enableAdvertise();
			break;

		case 12:

			// Start advertise
			Dragger.enableAdvertise();
			 break;

		case 13:
			Dragger.disableAdvertise();
			break;

		case 14:
			if (!sound) {
				try {
					if ((music.isPlaying())) {
						music_relese();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;
		// For swipe case
		case 15:
			// The recount runs only while swipecount starts below 1; it is raised again inside the
			// loop.
			if (swipecount++ < 1) {
				star_limit_page3 = 0;
				for (int i = 0; i < 60; i++) {
					try {
						star_limit_page3 += gs.getHighScore(i);
						swipecount++;
					} catch (Exception e) {
					}
				}
			}
			break;

		}

	}

	/**
	 * Buttons sit with their bottom edge at 99% of the screen height; the pressed images are
	 * placed using the sizes of the normal ones.
	 */
	public void draw_FB(Canvas c1) {
		c1.drawColor(Color.WHITE);
		c1.drawBitmap(banner, ((screen_width - banner.getWidth()) / 2),
				((screen_height - banner.getHeight()) / 2), mPaint);

		if (!fblike_no)
			c1.drawBitmap(exit, 0, screen_height * 99 / 100 - exit.getHeight(),
					mPaint);

		// Image to show exit on touch
		if (fblike_no)
			c1.drawBitmap(exiton, 0, screen_height * 99 / 100
					- exit.getHeight(), mPaint);

		// Image to show facebook like
		if (!fblike_yes)
			c1.drawBitmap(like,
					screen_width - like.getWidth(), screen_height * 99 / 100
							- like.getHeight(), mPaint);

		// Image to show facebook like on touch
		if (fblike_yes)
			c1.drawBitmap(likeon, screen_width - like.getWidth(),
					screen_height * 99 / 100 - like.getHeight(), mPaint);

	}

	MyScale ms = null;

	/**
	 * Stretches the backgrounds to the exact screen size without keeping the aspect ratio; bg
	 * holds 4 images.
	 */
	public void ScaleFunction() {

		mBitmapSplash = ms.createScaledBitmap(mBitmapSplash, screen_width,
				screen_height, true);
		menubg = ms.createScaledBitmap(menubg, screen_width, screen_height,
				true);

		for (int i = 0; i < 4; i++) {
			bg[i] = ms.createScaledBitmap(bg[i], screen_width, screen_height,
					true);
		}
	}

	public void Exit(Canvas c1) {
		c1.drawBitmap(menubg, 0, 0, mPaint);
		c1.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);
		af.drawString(c1, "Do you really want",
				(screen_width - af.stringWidth("Do you really want", 1)) / 2,
				(screen_height - af.getHeight(1)) / 2, 0, 1);
		af.drawString(c1, "to Exit ?",
				(screen_width - af.stringWidth("to Exit ?", 1)) / 2,
				(screen_height - af.getHeight(1)) / 2 + af.getHeight(1), 0, 1);

		// Column 0 of bticons is the normal button image and column 1 the pressed one, each given
		// as x and width.
		if (!Exit_yes)
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c1, 0,
					screen_height - bticon.getHeight(), mPaint);

		if (Exit_yes)
			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c1, 0,
					screen_height - bticon.getHeight(), mPaint);

		if (!Exit_No)
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c1,
					screen_width - BallConstant.bticons[0][1], screen_height
							- bticon.getHeight(), mPaint);

		if (Exit_No)
			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c1,
					screen_width - BallConstant.bticons[0][1], screen_height
							- bticon.getHeight(), mPaint);

		af.drawString(c1, "YES",
				(BallConstant.bticons[0][1] - af.stringWidth("YES", 1)) / 2,
				screen_height - bticon.getHeight() / 2 - af.getHeight(1) / 2, 0,
				1);
		af.drawString(c1, "NO", screen_width - BallConstant.bticons[0][1] / 2
				- af.stringWidth("NO", 1) / 2,
				screen_height - bticon.getHeight() / 2 - af.getHeight(1) / 2, 0,
				1);

	}

	/**
	 * Tells the player how many stars are needed to open the locked level page, with the stars
	 * collected so far and a star icon after the count.
	 */
	public void State_Swipe(Canvas c1) {
		c1.drawBitmap(menubg, 0, 0, mPaint);
		c1.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);

		if (level_page_indicator == 1) {
			af.drawString(
					c1,
					"Collect minimum 40 stars",
					(screen_width - af.stringWidth(
							"Collect minimum 40 stars", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 5, 0, 1);
			af.drawString(
					c1,
					"to play this area.",
					(screen_width - af.stringWidth("to play this area.", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 6, 0, 1);
			af.drawString(
					c1,
					"You Own : " + star_limit_page3,
					(screen_width - af.stringWidth("You Own : "
							+ star_limit_page3 + " "
							+ BallConstant.level_screen_star[1][1], 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 8, 0, 1);
			drawRegion1(
					starlevel,
					BallConstant.level_screen_star[1][0],
					0,
					BallConstant.level_screen_star[1][1],
					starlevel.getHeight(),
					c1,
					((screen_width - af.stringWidth(
							"You Own : " + star_limit_page3 + " "
									+ BallConstant.level_screen_star[1][1], 1))
							/ 2)
							+ af.stringWidth("You Own : " + star_limit_page3
									+ " ", 1)
							+ af.stringWidth("0", 1),
					((screen_height - popup.getHeight()) / 2) + af.getHeight(1)
							* 8, mPaint);
		}
		if (level_page_indicator == 2) {
			af.drawString(
					c1,
					"Collect minimum 100 stars",
					(screen_width - af.stringWidth(
							"Collect minimum 100 stars", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 5, 0, 1);
			af.drawString(
					c1,
					"to play this area.",
					(screen_width - af.stringWidth("to play this area.", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 6, 0, 1);
			af.drawString(
					c1,
					"You Own : " + star_limit_page3,
					(screen_width - af.stringWidth("You Own : "
							+ star_limit_page3 + " "
							+ BallConstant.level_screen_star[1][1], 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 8, 0, 1);
			drawRegion1(
					starlevel,
					BallConstant.level_screen_star[1][0],
					0,
					BallConstant.level_screen_star[1][1],
					starlevel.getHeight(),
					c1,
					((screen_width - af.stringWidth(
							"You Own : " + star_limit_page3 + " "
									+ BallConstant.level_screen_star[1][1], 1))
							/ 2)
							+ af.stringWidth("You Own : " + star_limit_page3
									+ " ", 1)
							+ af.stringWidth("0", 1),
					((screen_height - popup.getHeight()) / 2) + af.getHeight(1)
							* 8, mPaint);
		}
	}

	Context mContext;

	Dragger dear;

	public static MediaPlayer music, music_sad, music_rushy;

	// Width and height for screen
	int screen_width;
	int screen_height;

	Paint mPaint;

	private Bitmap[] bg;

	// Set once the stars of all 60 levels have been counted
	boolean star_print;

	// Variables for initialisation of level screen objects
	int currlevel;
	int t;
	public int[] chance;
	int gameball = 1;
	int LASTINDEX = 20;

	// Game Score
	int shot;
	int levelscore;
	int starwall;
	float s;

	// Final net score after all score additions
	int netscore2;

	// Remaining Shots
	int remainshot;

	int star_complete_animation;
	int staranimy;

	boolean firehit;

	// Swipe
	int swipecount;

	// Button press states
	boolean Exit_yes, Exit_No, fblike_yes, fblike_no;

	boolean sad2happy;

	// Random variable
	Random rnd;

	int speed = 0;

	// AFont object for drawing text
	AFont af = null;

	// For background music
	boolean sound = false;
	boolean vibrate = false;

	// Long array variable for vibrate
	long[] pattern;

	Star[] star;

	int var = 0, star_limit_counter_page3, star_limit_page3;

	// For level page 3
	boolean second, third;
	int level_page_indicator;

	GameScore gs = null;

	boolean levelfinish;
	int showstar_rating;

	// Background music and sound
	public static int sfx_collectstar, sfx_collisionhappy, win;
	/**
	 * Static and shared by every view; one entry per level, 80 in all.
	 */
	static boolean[] lvl_lock = new boolean[80];

	// Integer variable for set state
	public static int currentState = 0;

	int ad_gameplay;

	// Public Bitmap banner for facebook banner
	public Bitmap banner;

	int countsound_lose = 0;
	int countsound_win = 0;

	// For number of play
	public static int nplay = 0;

	// For bonus
	int bonus = 0;

	boolean explosionFinishedon;

	public Bitmap popup;

}
