package com.elmerio.dragger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

/**
 * Draws the pause and settings menus from sprite strips. Each BallConstant row picks a horizontal
 * slice of an image: [i][0] is the slice's x offset and [i][1] its width, and the full image
 * height is always used.
 */
public class DraggerView extends SurfaceView implements Runnable
		, CollisionListener {

	public Bitmap sett_text;
	public Bitmap menubg;
	public Bitmap menustripimg;
	public Bitmap tagbt;
	
	boolean sound = false;
	boolean viber = false;
	boolean vibrate = false;
	boolean soundcheck;

	int screen_width, screen_height;
	/**
	 * X position of the sound strip while it slides in. setting() only ever increases it, by 10
	 * per frame, until it reaches 10% of the screen width.
	 */
	int setting_sound_count = 0;
	/**
	 * X position of the vibration strip while it slides in, decreased by 50 per frame while above
	 * 35% of the width. At its default of 0 the strip is drawn at its resting place straight away.
	 */
	int setting_viber_count;

	Paint mPaint;
	// pause menu
	private void pause(Canvas c) {
		// The background goes first so that strips and labels paint over it.
		c.drawBitmap(menubg, 0, 0, mPaint);

		// Each strip is placed by its bottom-right corner: x is the percentage point minus the
		// strip width, and y is the percentage point minus the strip height. Multiplying before
		// dividing keeps integer precision: 480 * 40 / 100 = 192, while 40 / 100 alone would be 0.
		drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
				BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
				screen_width * 40 / 100 - BallConstant.menustripx[0][1],
				screen_height * 40 / 100 - menustripimg.getHeight(), mPaint);

		// Centres the label on the strip: strip left + half the strip width - half the label
		// width. With the strip at 92, strip width 200 and label width 80, that is 92 + 100 - 40 =
		// 152.
		drawRegion1(sett_text, BallConstant.sett_textxw[0][0], 0,
				BallConstant.sett_textxw[0][1], sett_text.getHeight(), c,
				screen_width * (40) / 100 - BallConstant.menustripx[0][1] / 2
						- BallConstant.sett_textxw[0][1] / 2,
				screen_height * (40) / 100 - menustripimg.getHeight() / 2
						- sett_text.getHeight() / 2, mPaint);

		drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,
				BallConstant.menustripx[2][1], menustripimg.getHeight(), c,
				screen_width * (60) / 100 - BallConstant.menustripx[2][1],
				screen_height * (63) / 100 - menustripimg.getHeight(), mPaint);

		drawRegion1(sett_text, BallConstant.sett_textxw[10][0], 0,
				BallConstant.sett_textxw[10][1], sett_text.getHeight(), c,
				screen_width * (60) / 100 - BallConstant.menustripx[2][1] / 2
						- BallConstant.sett_textxw[10][1] / 2,
				screen_height * (63) / 100 - menustripimg.getHeight() / 2
						- sett_text.getHeight() / 2, mPaint);

		drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
				BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
				screen_width * (40) / 100 - BallConstant.menustripx[0][1],
				screen_height * (85) / 100 - menustripimg.getHeight(), mPaint);

		drawRegion1(sett_text, BallConstant.sett_textxw[9][0], 0,
				BallConstant.sett_textxw[9][1], sett_text.getHeight(), c,
				screen_width * (40) / 100 - BallConstant.menustripx[0][1] / 2
						- BallConstant.sett_textxw[9][1] / 2,
				screen_height * (85) / 100 - menustripimg.getHeight() / 2
						- sett_text.getHeight() / 2, mPaint);

		drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,
				BallConstant.menustripx[2][1], menustripimg.getHeight(), c,
				screen_width * (75) / 100 - BallConstant.menustripx[0][1],
				screen_height * (98) / 100 - menustripimg.getHeight(), mPaint);

		drawRegion1(sett_text, BallConstant.sett_textxw[7][0], 0,
				BallConstant.sett_textxw[7][1], sett_text.getHeight(), c,
				screen_width * (75) / 100 - BallConstant.menustripx[2][1] / 2
						- BallConstant.sett_textxw[7][1] / 2,
				screen_height * (98) / 100 - menustripimg.getHeight() / 2
						- sett_text.getHeight() / 2, mPaint);

	}

	// settings menu
	private void setting(Canvas c) {
		c.drawBitmap(menubg, 0, 0, mPaint);
		c.drawBitmap(tagbt, screen_width * 70 / 100, screen_height * 14 / 100,
				mPaint);

		drawRegion1(sett_text, BallConstant.sett_textxw[9][0], 0,
				BallConstant.sett_textxw[9][1], sett_text.getHeight(), c,
				screen_width * (70) / 100 + tagbt.getWidth() / 2
						- BallConstant.sett_textxw[9][1] / 2,
				screen_height * 14 / 100 + tagbt.getHeight() / 2
						- sett_text.getHeight() / 2, mPaint);

		// sound strip slides in from the left before its label is shown
		if (setting_sound_count < screen_width * 10 / 100) {
			drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
					BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
					setting_sound_count, screen_height * 35 / 100, mPaint);
			setting_sound_count += 10;

		} else {
			// soundcheck chooses strip slice 1 over slice 0. sound separately chooses word 5 over
			// word 4.
			if (!soundcheck) {
				drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
						BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
						screen_width * (10) / 100, screen_height * (35) / 100, mPaint);
			}if (soundcheck) {
				drawRegion1(menustripimg, BallConstant.menustripx[1][0], 0,
						BallConstant.menustripx[1][1], menustripimg.getHeight(), c,
						screen_width * (10) / 100, screen_height * (35) / 100, mPaint);
			}

			// The caption and the state word are centred as a pair using the width of word 5 in
			// both states. This keeps the caption start fixed when the word toggles.
			drawRegion1(sett_text, BallConstant.sett_textxw[2][0], 0,
					BallConstant.sett_textxw[2][1], sett_text.getHeight(), c,
					screen_width * (10) / 100 + BallConstant.menustripx[0][1]
							/ 2 - (BallConstant.sett_textxw[2][1] + BallConstant.sett_textxw[5][1]) / 2,
					screen_height * (35) / 100 + menustripimg.getHeight() / 2
							- sett_text.getHeight() / 2, mPaint);

			if (!sound) {
				// The state word begins exactly where the caption ends.
				drawRegion1(sett_text, BallConstant.sett_textxw[4][0], 0,
						BallConstant.sett_textxw[4][1], sett_text.getHeight(), c,
						screen_width * (10) / 100
								+ BallConstant.menustripx[0][1]
								/ 2
								- (BallConstant.sett_textxw[2][1] + BallConstant.sett_textxw[5][1])
								/ 2 + BallConstant.sett_textxw[2][1],
								screen_height * (35) / 100
								+ menustripimg.getHeight() / 2
								- sett_text.getHeight() / 2, mPaint);
			} else  {
				drawRegion1(sett_text, BallConstant.sett_textxw[5][0], 0,
						BallConstant.sett_textxw[5][1], sett_text.getHeight(), c,
						screen_width * (10) / 100
								+ BallConstant.menustripx[0][1]
								/ 2
								- (BallConstant.sett_textxw[2][1] + BallConstant.sett_textxw[5][1])
								/ 2 + BallConstant.sett_textxw[2][1],
								screen_height * (35) / 100
								+ menustripimg.getHeight() / 2
								- sett_text.getHeight() / 2, mPaint);
			} 
		}

		// vibration strip slides in from the right before its label is shown
		if (setting_viber_count > screen_width * 35 / 100) {
			drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,
					BallConstant.menustripx[2][1], menustripimg.getHeight(), c,
					setting_viber_count, screen_height * 60 / 100, mPaint);
			setting_viber_count -= 50;
		} else {

			// viber chooses strip slice 3 over 2. vibrate chooses the word shown below.
			if (!viber) {
				drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,
						BallConstant.menustripx[2][1], menustripimg.getHeight(), c,
						screen_width * (35) / 100, screen_height * (60) / 100,
						mPaint);
			}if (viber) {
				drawRegion1(menustripimg, BallConstant.menustripx[3][0], 0,
						BallConstant.menustripx[3][1], menustripimg.getHeight(), c,
						screen_width * (35) / 100, screen_height * (60) / 100,
						mPaint);
			}
			drawRegion1(sett_text, BallConstant.sett_textxw[3][0], 0,
					BallConstant.sett_textxw[3][1], sett_text.getHeight(), c,
					screen_width * (35) / 100 + BallConstant.menustripx[2][1]
							/ 2 - (BallConstant.sett_textxw[3][1] + BallConstant.sett_textxw[5][1]) / 2,
					screen_height * (60) / 100 + menustripimg.getHeight() / 2
							- sett_text.getHeight() / 2, mPaint);

			if (!vibrate) {
				drawRegion1(sett_text, BallConstant.sett_textxw[4][0], 0,
						BallConstant.sett_textxw[4][1], sett_text.getHeight(), c,
						screen_width * (35) / 100
								+ BallConstant.menustripx[2][1]
								/ 2
								- (BallConstant.sett_textxw[3][1] + BallConstant.sett_textxw[5][1])
								/ 2 + BallConstant.sett_textxw[3][1],
								screen_height * (60) / 100
								+ menustripimg.getHeight() / 2
								- sett_text.getHeight() / 2, mPaint);

			} else {
				drawRegion1(sett_text, BallConstant.sett_textxw[5][0], 0,
						BallConstant.sett_textxw[5][1], sett_text.getHeight(), c,
						screen_width * (35) / 100
								+ BallConstant.menustripx[2][1] / 2
								- (BallConstant.sett_textxw[3][1] + BallConstant.sett_textxw[5][1]) / 2
								+ BallConstant.sett_textxw[3][1],
								screen_height * (60) / 100 + menustripimg.getHeight() / 2
								- sett_text.getHeight() / 2, mPaint);

			}
		}

	}

}
