package com.elmerio.dragger;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

/**
 * Game surface that also receives physics collision callbacks. The part shown renders the
 * multi-page instructions screen.
 */
public class DraggerView extends SurfaceView implements Runnable,
		CollisionListener {

	public Bitmap menubg;
	public Bitmap bticon;
	public Bitmap popup;

	public Bitmap starstrip;
	public Bitmap fireball2;

	public Bitmap striker;

	public Bitmap happystrip;
	public Bitmap madstrip;
	public Bitmap furystrip;
	public Bitmap sadstrip;
	public Bitmap angrystrip;

	AFont af = null;

	public boolean pointerpressed = false;

	/**
	 * Page selectors for instructions(): nextinstscrcounter counts pages 0..10 forward,
	 * preinstscrcounter counts 10..0 backward.
	 */
	int nextinstscrcounter, preinstscrcounter;

	/**
	 * Last pointer position, compared against the button rectangles only while pointerpressed is
	 * true.
	 */
	float px, py;
	/**
	 * Left and right x of the centred popup, recomputed on every instructions() call and used to
	 * place and hit-test the side buttons.
	 */
	int popup_start, popup_end;
	Paint mPaint;

	/**
	 * Animation position for the character strips. Its integer part is the frame index, 0..35.
	 */
	float ha;

	int screen_width, screen_height;

	/**
	 * Draws one instructions page over the menu background: the popup, the page text for the
	 * current counters, then the back and forward buttons. Buttons go last so nothing covers them.
	 * Each call also refreshes popup_start and popup_end from the current screen and popup sizes.
	 */
	private void instructions(Canvas c) {

		// Integer centring. Example: screen 800x480 with a 400x300 popup gives (200, 90),
		// popup_start 200 and popup_end 600. An odd difference rounds down, so the popup sits at
		// most one pixel left or up.
		int level_popup_x = (screen_width - popup.getWidth()) / 2;
		int level_popup_y = (screen_height - popup.getHeight()) / 2;
		popup_start = (screen_width - popup.getWidth()) / 2;
		popup_end = ((screen_width - popup.getWidth()) / 2 + popup.getWidth());
		c.drawBitmap(menubg, 0, 0, mPaint);

		c.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);

		// Page k shows when nextinstscrcounter == k or preinstscrcounter == 10 - k, so one counter
		// runs 0..10 forward and the other 10..0 backward. If the two counters point at different
		// pages, both pages are drawn on top of each other in the same frame.
		if (preinstscrcounter == 10 || nextinstscrcounter == 0) {

			af.drawString(c, "OBJECTIVE", screen_width / 2
					- af.stringWidth("OBJECTIVE", 1) / 2, level_popup_y
					+ striker.getHeight(), 0, 1);
			// Body lines start at 1.5 sprite heights below the popup top and step down one font
			// height (size 1) per line. The *3/2 is integer math: a 51-pixel sprite gives 76.
			af.drawString(c, "Sadness is everywhere.", (screen_width - af
					.stringWidth("Sadness is everywhere.", 1)) / 2,
					level_popup_y + (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			af.drawString(c, "Use the Dragger and", screen_width / 2
					- af.stringWidth("Use the Dragger and", 1) / 2,
					level_popup_y + (striker.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0,
					1);
			// The width is measured with one extra character, so this line sits about half a glyph
			// further left than exact centring would put it. Other lines measured the same way
			// behave the same.
			af.drawString(c,
					"change the boring faces",
					screen_width
							/ 2
							- af.stringWidth("change the boring facesw",
									1) / 2, level_popup_y
							+ (striker.getHeight() * 3 / 2) + af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "into happy ones.", screen_width / 2
					- af.stringWidth("into happy ones.", 1) / 2,
					level_popup_y + (striker.getHeight() * 3 / 2) + af.getHeight(1) * 4, 0,
					1);
		}
		if (preinstscrcounter == 9 || nextinstscrcounter == 1) {

			af.drawString(c, "NORMAL MODE", screen_width / 2
					- af.stringWidth("NORMAL MODE", 1) / 2, level_popup_y
					+ striker.getHeight(), 0, 1);
			// screen_width * 50 / 100 equals screen_width / 2 for int widths (801 gives 400), so
			// these lines share the centre used on the first page.
			af.drawString(c, "Make the world happy,", (screen_width * 50 / 100)
					- af.stringWidth("Make the world happy,", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			af.drawString(c, "with limited shots.", (screen_width * 50 / 100)
					- af.stringWidth("with limited shots.", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "Also try to grab all the", (screen_width * 50 / 100)
					- af.stringWidth("Also try to grab all thew", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "stars in every level.", (screen_width * 50 / 100)
					- af.stringWidth("stars in every level.", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1) * 4, 0, 1);

		}
		if (preinstscrcounter == 8 || nextinstscrcounter == 2) {

			af.drawString(c, "HIT MODE", (screen_width * 50 / 100)
					- af.stringWidth("HIT MODE", 1) / 2, level_popup_y
					+ striker.getHeight(), 0, 1);

			af.drawString(c, "Spread happiness in", (screen_width * 50 / 100)
					- af.stringWidth("Spread happiness in", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			af.drawString(c, "just a single shot.", (screen_width * 50 / 100)
					- af.stringWidth("just a single shot.", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0, 1);

		}
		if (preinstscrcounter == 7 || nextinstscrcounter == 3) {

			// On the character pages the name sits at popup_x + 3 * SmieyWidth, to the right of
			// the sprite drawn at popup_x + SmieyWidth.
			af.drawString(c, "DRAGGER", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + striker.getHeight(), 0, 1);
			c.drawBitmap(striker, level_popup_x + BallConstant.SmieyWidth,
					level_popup_y + striker.getHeight() / 2, mPaint);
			af.drawString(c, "Most powerful character", (screen_width * 50 / 100)
					- af.stringWidth("Most powerful characteri", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			// From here the lines are spaced from sadstrip's height while the first line used
			// striker's. They line up evenly only while both bitmaps are the same height.
			af.drawString(c, "in this sad world:", (screen_width * 50 / 100)
					- af.stringWidth("in this sad world:", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "Touch and drag him to", (screen_width * 50 / 100)
					- af.stringWidth("Touch and drag him to", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "spreads happiness to", (screen_width * 50 / 100)
					- af.stringWidth("spreads happiness to", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 4, 0, 1);
			af.drawString(c, "other characters.", (screen_width * 50 / 100)
					- af.stringWidth("other characters.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 5, 0, 1);

		}
		if (preinstscrcounter == 6 || nextinstscrcounter == 4) {
			// Column 0 of a BallConstant.star or bticons row is passed as the horizontal source
			// offset inside the strip, and column 1 as the width. The full strip height is taken
			// from y 0.
			drawRegion1(starstrip, BallConstant.star[0][0], 0,
					BallConstant.star[0][1], starstrip.getHeight(), c,
					level_popup_x + BallConstant.SmieyWidth, level_popup_y
							+ sadstrip.getHeight(), mPaint);
			af.drawString(c, "STAR", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);
			af.drawString(c, "Prove your skills and", (screen_width * 50 / 100)
					- af.stringWidth("Prove your skills and", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			af.drawString(c, "collect these bonus", (screen_width * 50 / 100)
					- af.stringWidth("collect these bonus", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "elements. Only Dragger", (screen_width * 50 / 100)
					- af.stringWidth("elements. Only Dragger", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "and Hurro can collect", (screen_width * 50 / 100)
					- af.stringWidth("and Hurro can collect", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 4, 0, 1);
			af.drawString(c, " them, others will", (screen_width * 50 / 100)
					- af.stringWidth("them, others will", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 5, 0, 1);
			af.drawString(c, "destroy them.", (screen_width * 50 / 100)
					- af.stringWidth("destroy them.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 6, 0, 1);
		}

		if (preinstscrcounter == 5 || nextinstscrcounter == 5) {
			af.drawString(c, "HURRO", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);
			// ha is a fractional frame index shared by every character page. (int) ha picks one of
			// 36 strip frames, so smilyCordinate needs at least 36 entries. The ha < 36 test keeps
			// the index at 35 or below. At 0.05 per call each frame lasts about 20 calls, roughly
			// 720 calls per cycle. Switching pages keeps the current frame position.
			if (ha < 36) {

				drawRegion1(happystrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				// Resetting before or after the draw gives the same result: this call shows frame
				// 0 and the next call starts counting again from 0.
				ha = 0;
				drawRegion1(happystrip, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
			}

			af.drawString(c, "Hurro is the happiest", (screen_width * 50 / 100)
					- af.stringWidth("Hurro is the happiest", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c,
					"character in the world:",
					(screen_width * 50 / 100)
							- af.stringWidth("character in the world:w",
									1) / 2, level_popup_y
							+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1)
							* 2, 0, 1);
			af.drawString(c, "He has a power to make", (screen_width * 50 / 100)
					- af.stringWidth("He has a power to makew", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "others happy in just",
					(screen_width * 50 / 100)
							- af.stringWidth("others happy in just", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 4, 0, 1);
			af.drawString(c, "a single hit.", (screen_width * 50 / 100)
					- af.stringWidth("a single hit.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 5, 0,
					1);
		}
		if (preinstscrcounter == 4 || nextinstscrcounter == 6) {
			if (ha < 36) {

				drawRegion1(sadstrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				drawRegion1(sadstrip, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha = 0;
			}

			af.drawString(c, "SANDER", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);
			af.drawString(c, "Sander is just one step",
					(screen_width * 50 / 100)
							- af.stringWidth("Sander is just one stepw", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c, "away from the happy",
					(screen_width * 50 / 100)
							- af.stringWidth("away from the happy", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "world. Dragger or Hurro",
					(screen_width * 50 / 100)
							- af.stringWidth("world. Dragger or Hurrow", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "can make him Happy in",
					(screen_width * 50 / 100)
							- af.stringWidth("can make him Happy inw", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 4, 0, 1);
			af.drawString(c, "a single hit.", (screen_width * 50 / 100)
					- af.stringWidth("a single hit.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 5, 0,
					1);
		}
		if (preinstscrcounter == 3 || nextinstscrcounter == 7) {

			af.drawString(c, "MAWK", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);

			if (ha < 36) {

				drawRegion1(madstrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				drawRegion1(madstrip, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha = 0;
			}
			af.drawString(c, "Mawk is 2 steps away",
					(screen_width * 50 / 100)
							- af.stringWidth("Mawk is 2 steps away", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c, "to happiness. Dragger",
					(screen_width * 50 / 100)
							- af.stringWidth("to happiness. Dragger", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "or Hurro can make him",
					(screen_width * 50 / 100)
							- af.stringWidth("or Hurro can make himw", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "Happy in 2 hits.", (screen_width * 50 / 100)
					- af.stringWidth("Happy in 2 hits.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 4, 0,
					1);
		}
		if (preinstscrcounter == 2 || nextinstscrcounter == 8) {

			af.drawString(c, "ADREME", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);

			if (ha < 36) {

				drawRegion1(angrystrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				drawRegion1(angrystrip, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha = 0;
			}

			af.drawString(c, "Adreme is 3 steps",
					(screen_width * 50 / 100)
							- af.stringWidth("Adreme is 3 steps", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c, "away to happiness.",
					(screen_width * 50 / 100)
							- af.stringWidth("away to happiness.", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 2, 0, 1);
			af.drawString(c, " Dragger or Hurro can",
					(screen_width * 50 / 100)
							- af.stringWidth(" Dragger or Hurro can", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "make him Happy",
					(screen_width * 50 / 100)
							- af.stringWidth("make him Happy", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 4, 0, 1);
			af.drawString(c, "in 3 hit.", (screen_width * 50 / 100)
					- af.stringWidth("in 3 hit.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 5, 0,
					1);

		}
		if (preinstscrcounter == 1 || nextinstscrcounter == 9) {

			af.drawString(c, "FURANT", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);

			if (ha < 36) {

				drawRegion1(furystrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				drawRegion1(furystrip, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, furystrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha = 0;
			}
			af.drawString(c, "Furant has a negative",
					(screen_width * 50 / 100)
							- af.stringWidth("Furant has a negative", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c, "power and converts all",
					(screen_width * 50 / 100)
							- af.stringWidth("power and converts all", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "others into angry.", (screen_width * 50 / 100)
					- af.stringWidth("others into angry.", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "Only Dragger can finish",
					(screen_width * 50 / 100)
							- af.stringWidth("Only Dragger can finish", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 4, 0, 1);
			af.drawString(c, "his negative impact.",
					(screen_width * 50 / 100)
							- af.stringWidth("his negative impact.", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 5, 0, 1);

		}
		if (preinstscrcounter == 0 || nextinstscrcounter == 10) {

			af.drawString(c, "FLUPPER", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + sadstrip.getHeight(), 0, 1);

			if (ha < 36) {

				drawRegion1(fireball2,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

				drawRegion1(fireball2, BallConstant.smilyCordinate[0],
						0, BallConstant.SmieyWidth, fireball2.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha = 0;

			}
			af.drawString(c, "Nobody can make him",
					(screen_width * 50 / 100)
							- af.stringWidth("Nobody can make him", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1), 0, 1);
			af.drawString(c, "happy, Better to stay",
					(screen_width * 50 / 100)
							- af.stringWidth("happy, Better to stay", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 2, 0, 1);
			af.drawString(c, "away either he",
					(screen_width * 50 / 100)
							- af.stringWidth("away either he", 1) / 2,
					level_popup_y + (sadstrip.getHeight() * 3 / 2)
							+ af.getHeight(1) * 3, 0, 1);
			af.drawString(c, "will explode.", (screen_width * 50 / 100)
					- af.stringWidth("will explode.", 1) / 2, level_popup_y
					+ (sadstrip.getHeight() * 3 / 2) + af.getHeight(1) * 4, 0,
					1);

		}

		// The back button shows on every page except the first, where nextinstscrcounter is 0 and
		// preinstscrcounter is 10. Its right edge touches popup_start.
		if (nextinstscrcounter > 0 && preinstscrcounter < 10) {
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c,
					popup_start - BallConstant.bticons[0][1],
					(screen_height - bticon.getHeight()) / 2, mPaint);
			// The arrow icon is centred on the button. Example: if bticons[0][1] = 60 and
			// bticons[7][1] = 20, the button spans popup_start-60..popup_start and the icon starts
			// at popup_start-40, so both centres sit at popup_start-30.
			drawRegion1(bticon, BallConstant.bticons[7][0], 0,
					BallConstant.bticons[7][1], bticon.getHeight(), c,
					popup_start - (BallConstant.bticons[0][1] / 2)
							- (BallConstant.bticons[7][1] / 2),
					(screen_height - bticon.getHeight()) / 2, mPaint);

			// Strict comparisons, so a touch exactly on the button's edge does not count as a
			// press. px and py must be in the same coordinates as the canvas.
			if (px > (popup_start - BallConstant.bticons[0][1])
					&& px < popup_start
					&& py > (screen_height - bticon.getHeight()) / 2
					&& py < ((screen_height - bticon.getHeight()) / 2 + bticon
							.getHeight()) && pointerpressed) {
				// The pressed frame is drawn over the normal button and hides its icon. That is
				// why the icon is drawn again afterwards; dropping or reordering the second call
				// leaves a blank pressed button.
				drawRegion1(bticon, BallConstant.bticons[1][0], 0,
						BallConstant.bticons[1][1], bticon.getHeight(), c,
						popup_start - BallConstant.bticons[0][1],
						(screen_height - bticon.getHeight()) / 2, mPaint);
				drawRegion1(bticon, BallConstant.bticons[7][0], 0,
						BallConstant.bticons[7][1], bticon.getHeight(), c,
						popup_start - (BallConstant.bticons[0][1] / 2)
								- (BallConstant.bticons[7][1] / 2),
						(screen_height - bticon.getHeight()) / 2, mPaint);

			}

		}

		// The forward button shows until the last page (nextinstscrcounter 10). Its left edge sits
		// on popup_end, mirroring the back button.
		if (nextinstscrcounter < 10) {

			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c,
					popup_end, (screen_height - bticon.getHeight()) / 2, mPaint);

			drawRegion1(bticon, BallConstant.bticons[3][0], 0,
					BallConstant.bticons[3][1], bticon.getHeight(), c,
					(popup_end + (BallConstant.bticons[0][1] / 2)
							- (BallConstant.bticons[3][1] / 2)),
					(screen_height - bticon.getHeight()) / 2, mPaint);

			// Same hit rectangle as the drawn button: popup_end to popup_end + bticons[0][1] wide,
			// bticon's full height tall, centred vertically on the screen.
			if (px > popup_end
					&& px < (popup_end + BallConstant.bticons[0][1])
					&& py > (screen_height - bticon.getHeight()) / 2
					&& py < ((screen_height - bticon.getHeight()) / 2 + bticon
							.getHeight()) && pointerpressed) {

				// Pressed frame first, then the icon again on top, for the same reason as the back
				// button.
				drawRegion1(bticon, BallConstant.bticons[1][0], 0,
						BallConstant.bticons[1][1], bticon.getHeight(), c,
						popup_end, (screen_height - bticon.getHeight()) / 2,
						mPaint);

				drawRegion1(bticon, BallConstant.bticons[3][0], 0,
						BallConstant.bticons[3][1], bticon.getHeight(), c,
						(popup_end + (BallConstant.bticons[0][1] / 2)
								- (BallConstant.bticons[3][1] / 2)),
						(screen_height - bticon.getHeight()) / 2, mPaint);

			}
		}

	}

}
