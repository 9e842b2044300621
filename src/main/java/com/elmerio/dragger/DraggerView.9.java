package com.elmerio.dragger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

/**
 * Game surface that is also its own Runnable and a phys2d collision listener; this part holds the
 * per-level reset and the level-complete screen.
 */
public class DraggerView extends SurfaceView implements Runnable, CollisionListener {

	/**
	 * Static, so the play count is shared by every instance of the view; the screen shows it as
	 * nplay + 1.
	 */
	public static int nplay = 0;

	public boolean popuppr = false, popuprl = false;
	public boolean pointerpressed1 = false;

	private Bitmap[] bg;

	public Bitmap starspark;
	public Bitmap popup, fb_i;

	int gameball = 1;
	int shot; //here define the Shot for each level

	public Bitmap bticon;

	int setting_viber_count, normal_count;
	int hit_count;
	int setting_sound_count = 0;
	int count, count1, count2, count3;
	int countsound1;
	int y, stripcounter, mode_stripcounter, firecount;
	Paint mPaint;
	public boolean game_pause;
	int bg_index;
	int var;
	public boolean threadpr, threadrl;

	public Bitmap youwon;
	int countsound_blast = 0;
	int starCount, starwall;
	public Bitmap star_on, star_off, happystrip, sadstrip;
	int screen_width;
	int screen_height;

	int ad_gameplay;
	boolean setangle;

	float g, px, py;

	float s, sp, ss;

	float ha;

	/**
	 * Positions scale with the screen; e.g. a 480 x 800 screen gives count1 = count3 = 432 and y =
	 * 40.
	 */
	private void resetCounter() {
		setting_sound_count = 0;
		setting_viber_count = screen_width;
		count = 0;
		count2 = 0;
		count1 = screen_width * 90 / 100;
		count3 = screen_width * 90 / 100;
		stripcounter = 0;
		mode_stripcounter = 0;
		normal_count = 0;
		hit_count = screen_width;
		y = screen_height * 5 / 100;
		g = (float) 0.5;
	}

	/**
	 * currlevel and chance must be set before this call, since shot is read from
	 * chance[currlevel].
	 */
	private void resetValues() {

		countsound1 = 0;
		ss = 0;
		sp = 0;
		s = 0;
		try {
			first = false;
			first_touch = false;
		} catch (Exception e) {
		}
		ad_gameplay = 0;
		loopp = 0;
		ss1 = 0;
		sp1 = 0;
		starwall = 0;
		starCount = 0;
		game_pause = false;
		shot = chance[currlevel];
		t = 0;
		levelscore = 0;
		levelfinish = false;
		bonus = 0;
		gameball = 1;
		firecount = 0;
		var = 0;
		popuppr = false;
		popuprl = false;
		threadpr = false;
		threadrl = false;
		setangle = true;
		directcol = false;
		indirectcol = false;
		// Star.counter and the BallConstant pointer flags are static, so they must be cleared here
		// or they carry into the next level.
		Star.counter = 0;
		BallConstant.pointerpressed = false;
		BallConstant.pointerreleased = false;
		fireball_destroy = false;
		countsound_blast = 0;
	}

	public int[] chance;

	boolean fireball_destroy;

	int loopp;
	int currlevel;

	boolean first = false, first_touch;
	boolean levelfinish;

	AFont af = null;

	float ss1;
	float sp1;
	int levelscore;
	int t;
	int bonus = 0;

	public boolean directcol, indirectcol;

	/**
	 * The comparisons are strict, so touches on the first and last row or column of the box do not
	 * count as inside.
	 */
	public boolean inBounds(MotionEvent e, int x, int y, int width,
			int height) {
		return ((e.getX() > x) && (e.getX() < x + (width - 1))
				&& (e.getY() > y) && (e.getY() < y + (height - 1)));
	}

	/**
	 * The destination is centred on (x_dest, y_dest). The source runs from x_src to x_src + width
	 * across, and from y_src down to row height.
	 */
	public void drawRegion(Bitmap mImage, int x_src, int y_src, int width,
			int height, Canvas c, float x_dest, float y_dest, Paint p) {
		c.drawBitmap(mImage, new Rect(x_src, y_src, x_src + width, height),
				new Rect((int) x_dest - (width / 2), (int) y_dest
						- (height / 2), (int) x_dest + (width / 2), (int) y_dest
						+ (height / 2)), p);
	}

	/**
	 * Same as drawRegion, but (x_dest, y_dest) is the top-left corner. Every call here passes
	 * y_src 0, so the source strip spans rows 0 to height.
	 */
	public void drawRegion1(Bitmap mImage, int x_src, int y_src, int width,
			int height, Canvas c, float x_dest, float y_dest, Paint p) {
		c.drawBitmap(mImage, new Rect(x_src, y_src, x_src + width, height),
				new Rect((int) x_dest, (int) y_dest, (int) x_dest + (width),
						(int) y_dest + (height)), p);
	}

	int star_complete_animation;

	int youwon_Y;

	Star star[];

	public void levelComplete_screen(Canvas c) {

		// The title sits three quarters of its height above the vertical centre, and the star row
		// starts one and a half star heights above that.
		youwon_Y = screen_height / 2 - youwon.getHeight() * 3 / 4;
		int star_XX = (screen_width / 2) + (star_off.getWidth() / 2);
		int star_YY = (screen_height / 2 - youwon.getHeight() * 3 / 4)
				- (star_off.getHeight() * 3 / 2);

		// Between them, these two checks draw the background for every level.
		if (currlevel < 30) {
			c.drawBitmap(bg[bg_index], 0, 0, mPaint);
		}

		if (currlevel > 29) {
			c.drawBitmap(bg[bg_index], 0, 0, mPaint);
		}

		drawRegion1(bticon, BallConstant.bticons[0][0], 0,
				BallConstant.bticons[0][1], bticon.getHeight(), c, 0,
				screen_height - bticon.getHeight(), mPaint);
		drawRegion1(bticon, BallConstant.bticons[3][0], 0,
				BallConstant.bticons[3][1], bticon.getHeight(), c,
				(BallConstant.bticons[0][1] / 2)
						- (BallConstant.bticons[3][1] / 2), screen_height
						- bticon.getHeight(), mPaint);

		// While the left button is held, the pressed frame is drawn over it, and the icon is drawn
		// again so it stays on top.
		if (px < BallConstant.bticons[0][1] && px > 0
				&& py > screen_height - bticon.getHeight()
				&& py < screen_height && pointerpressed1) {

			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c, 0,
					screen_height - bticon.getHeight(), mPaint);
			drawRegion1(bticon, BallConstant.bticons[3][0], 0,
					BallConstant.bticons[3][1], bticon.getHeight(), c,
					(BallConstant.bticons[0][1] / 2)
							- (BallConstant.bticons[3][1] / 2), screen_height
							- bticon.getHeight(), mPaint);

		}

		drawRegion1(bticon, BallConstant.bticons[0][0], 0,
				BallConstant.bticons[0][1], bticon.getHeight(), c,
				screen_width - BallConstant.bticons[0][1], screen_height
						- bticon.getHeight(), mPaint);
		drawRegion1(bticon, BallConstant.bticons[4][0], 0,
				BallConstant.bticons[4][1], bticon.getHeight(), c,
				screen_width - (BallConstant.bticons[0][1] / 2)
						- (BallConstant.bticons[4][1] / 2), screen_height
						- bticon.getHeight(), mPaint);

		if (px > screen_width - BallConstant.bticons[0][1]
				&& px < screen_width
				&& py > screen_height - bticon.getHeight()
				&& py < screen_height && pointerpressed1) {

			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c,
					screen_width - BallConstant.bticons[1][1], screen_height
							- bticon.getHeight(), mPaint);
			drawRegion1(bticon, BallConstant.bticons[4][0], 0,
					BallConstant.bticons[4][1], bticon.getHeight(), c,
					screen_width - (BallConstant.bticons[1][1] / 2)
							- (BallConstant.bticons[4][1] / 2), screen_height
							- bticon.getHeight(), mPaint);

		}

		c.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);
		// smiley animation frame advances slowly and wraps back to the first frame
		if (ha < 36.0F) {
			drawRegion1(happystrip, BallConstant.smilyCordinate[(int) ha], 0,
					BallConstant.SmieyWidth, sadstrip.getHeight(), c,
					(screen_width - popup.getWidth()) / 2
							+ BallConstant.SmieyWidth, star_YY, mPaint);
			ha += 0.05F;
		} else {
			ha = 0;
			drawRegion1(happystrip, BallConstant.smilyCordinate[(int) ha], 0,
					BallConstant.SmieyWidth, sadstrip.getHeight(), c,
					(screen_width - popup.getWidth()) / 2
							+ BallConstant.SmieyWidth, star_YY, mPaint);
		}

		c.drawBitmap(youwon, (screen_width - youwon.getWidth()) / 2, youwon_Y,
				mPaint);

		if (currlevel < 60) {
			for (int i = 0; i < 3; i++) {
				star[i].currentState = 0;
				// The counter goes up once per star, three times per frame, so only every other
				// increment steps a star's animation.
				if (++star_complete_animation % 2 == 0) {
					star[i].animationStep();
				}
				// Only the first starwall stars are lit and sparkled; the rest use the off image.
				if (i <= starwall - 1) {
					drawRegion1(starspark,
							BallConstant.spark[star[i].animationState][0], 0,
							BallConstant.spark[star[i].animationState][1],
							starspark.getHeight(), c, star_XX
									- (star_off.getWidth() / 3), star_YY
									- (star_off.getHeight() / 2), mPaint);
					drawRegion1(star_on, BallConstant.rating[i][0], 0,
							BallConstant.rating[i][1], star_on.getHeight(), c,
							star_XX, star_YY, mPaint);
				} else {
					drawRegion1(star_off, BallConstant.rating[i][0], 0,
							BallConstant.rating[i][1], star_off.getHeight(), c,
							star_XX, star_YY, mPaint);
				}
				// Each star is placed one and a half widths to the right and a third of a height
				// lower than the one before.
				star_XX = star_XX + ((BallConstant.rating[i][1] * 3) / 2);
				star_YY = star_YY + (star_off.getHeight() / 3);
			}
		}
		if (currlevel == 59) {

			int textWidth = af.stringWidth("Congratulations!!!", 1);
			int x = screen_width * 50 / 100 - textWidth / 2;
			// On level 59 the text goes below the share row; on level 79 there is no share row, so
			// it sits right under the title.
			int y = youwon_Y + (youwon.getHeight()) + (fb_i.getHeight());
			af.drawString(c, "Congratulations!!!", x, y
					+ (af.getHeight(1)), 0, 1);
		}

		if (currlevel == 79) {

			int textWidth = af.stringWidth("Congratulations!!!", 1);
			int x = screen_width * 50 / 100 - textWidth / 2;
			int y = youwon_Y + (youwon.getHeight());
			af.drawString(c, "Congratulations!!!", x, y
					+ (af.getHeight(1)), 0, 1);
		}
		if (currlevel < 60) {
			drawRegion1(fb_i, BallConstant.i_fb[2][0], 0,
					BallConstant.i_fb[2][1], fb_i.getHeight(), c,
					(screen_width - BallConstant.i_fb[2][1]) / 2, youwon_Y
							+ (youwon.getHeight()), mPaint);
			if (pointerpressed1) {
				drawRegion1(fb_i, BallConstant.i_fb[2][0], 0,
						BallConstant.i_fb[2][1], fb_i.getHeight(), c,
						(screen_width - BallConstant.i_fb[2][1]) / 2, youwon_Y
								+ (youwon.getHeight()), mPaint);
			}

			int x = screen_width * 50 / 100
					- af.stringWidth("Share On Facebook ", 1) / 2;
			int y = youwon_Y + (youwon.getHeight());
			af.drawString(c, "Share On Facebook ", x, y + (fb_i.getHeight()), 0,
					1);
		}

		if (currlevel > 59) {
			String str = "No. Of Time Played:" + (nplay + 1);
			int textWidth = af.stringWidth(str,
					1);
			int x = screen_width * 50 / 100 - textWidth / 2;
			int y = youwon_Y;
			af.drawString(c, str, x, y + (youwon.getHeight()),
					0, 1);
		}
	}
}
