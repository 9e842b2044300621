/*
 * Draws text from one bitmap strip of glyphs onto a Canvas and measures it. Each font is three
 * parallel tables used together: character codes searched one by one, glyph widths, and each
 * glyph's left x in the strip. The constructor loads the strip into a static field. If the strip
 * is 1762 or 1367 px wide, it also repoints the static width and position tables to another set,
 * and that choice then holds for every instance. drawString walks the string, moving a pen right
 * by each glyph's width and cutting each glyph out with drawRegion1. stringWidth and charWidth
 * repeat the same lookups to measure text without drawing it.
 */
package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class AFont
{

	/**
	 * Each char of the string is compared against these codes. The index of the match selects the
	 * entry in BIG_FONT_WIDTH and BIG_FONT_POSITION, so the three tables must keep the same length
	 * and order.
	 */
	static int[] BIG_FONT_CHARACTER = new int[] { 65, 66, 67, 68, 69, 70, 71,
			72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
			89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108,
			109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
			122, 33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, 35, 36,
			126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, 64, 94, 95, 48, 49,
			50, 51, 52, 53, 54, 55, 56, 57, 42, 38 };

	/**
	 * Pixel width of each glyph, used both as the width of the source cut and as the pen advance
	 * after the glyph is drawn.
	 */
	static int[] BIG_FONT_WIDTH = new int[] { 19, 17, 14, 17, 15, 16, 15, 21,
			13, 16, 20, 16, 24, 20, 16, 16, 16, 17, 15, 17, 17, 16, 21, 18, 18,
			17, 15, 14, 13, 14, 13, 11, 15, 15, 9, 9, 16, 9, 22, 16, 14, 15,
			14, 13, 14, 12, 16, 15, 18, 14, 15, 15, 8, 13, 13, 8, 9, 13, 8, 14,
			6, 15, 14, 14, 16, 15, 12, 13, 14, 14, 14, 14, 8, 8, 11, 12, 11, 11,
			20, 14, 15, 14, 10, 15, 15, 17, 15, 15, 14, 15, 14, 11, 20 };

	/**
	 * Left x of each glyph in the strip. Neighbouring entries sit further apart than the widths
	 * (first glyph at 1 with width 19, next at 30), so each cut skips the padding between glyphs.
	 */
	static int[] BIG_FONT_POSITION = new int[] { 1, 30, 57, 82, 110, 136, 162,
			187, 220, 242, 266, 296, 322, 356, 385, 411, 437, 463, 490, 516,
			540, 567, 593, 625, 653, 681, 708, 733, 758, 782, 807, 831, 852,
			878, 904, 925, 943, 970, 990, 1023, 1049, 1074, 1100, 1125, 1148,
			1172, 1194, 1219, 1244, 1274, 1299, 1325, 1351, 1371, 1394, 1419,
			1439, 1458, 1481, 1502, 1532, 1551, 1576, 1600, 1625, 1652, 1678,
			1703, 1727, 1753, 1780, 1804, 1830, 1850, 1872, 1895, 1920, 1945,
			1968, 1999, 2024, 2049, 2074, 2095, 2120, 2145, 2172, 2198, 2223,
			2247, 2273, 2300, 2323 };

	/**
	 * Holds the same codes in the same order as BIG_FONT_CHARACTER; drawString and stringWidth
	 * search it for types 0 and 2, charWidth for type 0.
	 */
	static int[] SMALL_FONT_CHARACTER = new int[] { 65, 66, 67, 68, 69, 70,
			71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87,
			88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107,
			108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
			121, 122, 33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, 35,
			36, 126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, 64, 94, 95, 48,
			49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 38 };

	static int[] SMALL_FONT_WIDTH = new int[] { 15, 13, 11, 14, 11, 12, 12,
			17, 11, 11, 15, 12, 19, 16, 12, 13, 12, 13, 12, 12, 14, 13, 17, 14,
			14, 13, 12, 11, 11, 12, 11, 9, 12, 12, 8, 8, 12, 8, 18, 12, 11, 12,
			11, 10, 11, 9, 12, 12, 14, 12, 13, 11, 7, 10, 10, 7, 7, 10, 7, 12,
			5, 11, 11, 11, 13, 12, 10, 11, 11, 11, 11, 11, 7, 7, 9, 9, 9, 9,
			16, 11, 12, 11, 9, 11, 12, 13, 12, 11, 12, 12, 12, 9, 16 };

	/**
	 * Type 2 in drawString cuts at these positions from BIG_FONT_STRIP, not from SMALL_FONT_STRIP.
	 */
	static int[] SMALL_FONT_POSITION = new int[] { 0, 23, 43, 61, 83, 102,
			121, 140, 164, 182, 200, 222, 241, 267, 289, 308, 328, 347, 367,
			387, 405, 425, 445, 469, 490, 511, 531, 550, 568, 586, 605, 623,
			639, 659, 678, 693, 708, 727, 742, 767, 787, 805, 825, 844, 861,
			879, 896, 914, 933, 955, 974, 994, 1013, 1028, 1046, 1064, 1079,
			1094, 1111, 1126, 1149, 1164, 1182, 1200, 1219, 1239, 1258, 1277,
			1295, 1315, 1335, 1353, 1372, 1388, 1404, 1421, 1440, 1459, 1476,
			1500, 1518, 1537, 1555, 1572, 1590, 1609, 1629, 1649, 1667, 1685,
			1704, 1725, 1742 };

	// glyph metrics used when the font strip is 1367 pixels wide
	static int[] SMALL_FONT_CHARACTER_l = new int[] { 65, 66, 67, 68, 69, 70,
			71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87,
			88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107,
			108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
			121, 122, 33, 40, 41, 44, 46, 45, 39, 34, 124, 92, 47, 61, 37, 35,
			36, 126, 43, 60, 62, 63, 58, 59, 91, 93, 123, 125, 64, 94, 95, 48,
			49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 38 };

	static int[] SMALL_FONT_WIDTH_l = new int[] { 12, 11, 10, 11, 10, 11, 10,
			13, 9, 10, 13, 10, 15, 12, 10, 11, 10, 11, 10, 10, 11, 10, 14, 11,
			11, 11, 10, 10, 9, 10, 9, 8, 10, 10, 6, 7, 11, 6, 14, 10, 9, 10,
			10, 9, 9, 8, 11, 10, 12, 10, 10, 10, 6, 8, 8, 6, 6, 8, 6, 10, 5, 10,
			10, 9, 11, 11, 8, 9, 10, 10, 9, 9, 7, 6, 8, 8, 8, 8, 13, 10, 10, 10,
			7, 10, 9, 10, 10, 10, 9, 10, 9, 7, 13 };

	static int[] SMALL_FONT_POSITION_l = new int[] { 0, 16, 32, 47, 63, 78,
			93, 108, 127, 140, 154, 172, 187, 207, 224, 239, 254, 269, 284,
			300, 314, 330, 345, 364, 380, 396, 412, 426, 441, 455, 469, 483,
			496, 511, 527, 538, 549, 565, 576, 596, 611, 625, 640, 655, 669,
			683, 695, 710, 725, 742, 757, 772, 787, 799, 813, 826, 839, 850,
			863, 875, 892, 904, 918, 932, 947, 962, 978, 992, 1006, 1021, 1037,
			1051, 1066, 1078, 1091, 1104, 1119, 1134, 1147, 1165, 1180, 1194,
			1209, 1221, 1236, 1251, 1266, 1281, 1296, 1310, 1325, 1341, 1354 };

	Paint aPaint;

	/**
	 * Static, so every AFont shares it, and each construction replaces it.
	 */
	static Bitmap BIG_FONT_STRIP;
	/**
	 * getHeight(0) reads its height.
	 */
	Bitmap SMALL_FONT_STRIP;

	public AFont(Context ctx, Paint p, int width, int height)
	{
		try
		{
			aPaint = p;

			// A thrown exception is swallowed here; the width checks below then read the field as
			// it stands.
			BIG_FONT_STRIP = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.fontstrip);

		} catch (Exception e)
		{
		}

		// pick the glyph metrics that match the loaded strip
		if (BIG_FONT_STRIP.getWidth() == 1762)
		{

			// The tables are static, so this reassignment replaces the declared big metrics for
			// the rest of the process. A strip of any other width keeps the tables as declared.
			BIG_FONT_WIDTH = SMALL_FONT_WIDTH;
			BIG_FONT_POSITION = SMALL_FONT_POSITION;
		}
		if(BIG_FONT_STRIP.getWidth() == 1367)
		{
			// With a 1367 px strip, big and small lookups share the same metrics, so types 1 and 2
			// draw identical glyph sizes.
			BIG_FONT_WIDTH = SMALL_FONT_WIDTH_l;
			BIG_FONT_POSITION = SMALL_FONT_POSITION_l;
			SMALL_FONT_WIDTH = SMALL_FONT_WIDTH_l;
			SMALL_FONT_POSITION = SMALL_FONT_POSITION_l;
		}

	}

	/**
	 * x is the left of the first glyph and y its top, and glyphs are drawn at full strip height.
	 * Example: x=10, a glyph of width 19, a space, then another glyph; type 1 draws the second
	 * glyph at 10+19+8 = 37.
	 */
	public void drawString(Canvas c, String drawString, int x, int y,
			int anchor, int type)
	{
		// Holds the pen's current x, not a width; it starts at x and grows along each line.
		int width = x;
		if (type == 0)
		{
			
			
			int z;
			for (z = 0; z < drawString.length(); z++)
			{
				if (drawString.charAt(z) == ' ')
				{

					width = width + 4;
				}

				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{

					if (SMALL_FONT_CHARACTER[j] == drawString.charAt(z))
					{
						break;
					}
				}
			}
		}

		if (type == 1)
		{
			int z = 0;
			// Any exception stops drawing the rest of the string; glyphs already drawn stay.
			try
			{

				for (z = 0; z < drawString.length(); z++)
				{
					if (drawString.charAt(z) == ' ')

					{

						width = width + 8;
					}
					// A newline resets the pen to the original x and moves it 20 px lower.
					if (drawString.charAt(z) == '\n')

					{
						y = y + 20;
						width = x;
					}
					// Spaces and newlines have no table entry, so only the moves above apply to
					// them. Any other unlisted character is skipped without moving the pen.
					for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
					{
						if (BIG_FONT_CHARACTER[j] == drawString.charAt(z))
						{
							// Cuts columns POSITION[j] to POSITION[j]+WIDTH[j] and draws them
							// unscaled, with the glyph's left edge at the pen.
							drawRegion1(BIG_FONT_STRIP, BIG_FONT_POSITION[j],
									0, BIG_FONT_WIDTH[j],
									BIG_FONT_STRIP.getHeight(), c, width, y,
									aPaint);

							width = width + BIG_FONT_WIDTH[j];
							break;

						}
					}
				}
			} catch (Exception e)
			{

			}
		}
		if (type == 2)
		{
			for (int z = 0; z < drawString.length(); z++)
			{

				if (drawString.charAt(z) == ' ')

				{

					width = width + 8;
				}
				if (drawString.charAt(z) == '\n')

				{
					y = y + 20;
					width = x;
				}
				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{
					if (SMALL_FONT_CHARACTER[j] == drawString.charAt(z))
					{
						// Cuts from BIG_FONT_STRIP using the small positions and widths.
						drawRegion1(BIG_FONT_STRIP, SMALL_FONT_POSITION[j], 0,
								SMALL_FONT_WIDTH[j],
								BIG_FONT_STRIP.getHeight(), c, width, y, aPaint);

						width = width + SMALL_FONT_WIDTH[j];
						break;

					}
				}
			}
		}

	}

	/**
	 * right and bottom are a width and a height, and top must be 0 for bottom to act as the
	 * height. The destination has the same size, so nothing scales. Example: left 30, right 17,
	 * bottom 40 copies x 30..47, y 0..40 to targetX..targetX+17.
	 */
	public void drawRegion1(Bitmap image, int left, int top, int right,
			int bottom, Canvas c, float targetX, float targetY, Paint mPaint)
	{

		c.drawBitmap(image, new Rect(left, top, left + right, bottom),
				new Rect((int) targetX, ((int) targetY),
						((int) targetX + right), ((int) targetY) + bottom),
				mPaint);
	}

	/**
	 * Sums glyph widths for the chosen type. A space adds what drawString moves for it (4 for type
	 * 0, 8 for types 1 and 2), characters missing from the table add 0, and any other type returns
	 * 0. Type 2 adds 2 px per glyph: widths 15 and 13 give 15+2+13+2 = 32.
	 */
	public int stringWidth(String string, int type)
	{
		int width = 0;
		if (type == 0)
		{

			int z;
			for (z = 0; z < string.length(); z++)
			{
				if (string.charAt(z) == ' ')
				{

					width += 4;
				}

				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{
					if (SMALL_FONT_CHARACTER[j] == string.charAt(z))
					{
						width += SMALL_FONT_WIDTH[j];
						break;
					}
				}

			}
		}
		if (type == 1)
		{

			for (int z = 0; z < string.length(); z++)
			{
				if (string.charAt(z) == ' ')

				{

					width += 8;
				}

				for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
				{
					if (BIG_FONT_CHARACTER[j] == string.charAt(z))
					{
						width += BIG_FONT_WIDTH[j];
						break;
					}
				}

			}
		}
		if (type == 2)
		{

			for (int z = 0; z < string.length(); z++)
			{
				if (string.charAt(z) == ' ')

				{

					width += 8;
				}

				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{
					if (SMALL_FONT_CHARACTER[j] == string.charAt(z))
					{
						width += SMALL_FONT_WIDTH[j] + 2;
						break;
					}
				}

			}
		}

		return width;
	}

	/**
	 * Returns -1 for any type other than 0 or 1.
	 */
	public int getHeight(int type)
	{
		int height = -1;
		switch (type)
		{
		case 0:
			height = SMALL_FONT_STRIP.getHeight();
			break;
		case 1:
			height = BIG_FONT_STRIP.getHeight();
			break;
		}
		return height;
	}

	/**
	 * Adds a 2 px gap to each glyph found. A space counts 4 for type 0 and 8 for type 1, as drawn,
	 * characters missing from the table count 0, and other types give 0.
	 */
	public int charWidth(char c, int type)
	{
		int width = 0;
		if (type == 0)
		{
			if (c == ' ')

			{

				width += 4;
			}
			for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
			{
				if (SMALL_FONT_CHARACTER[j] == c)
				{
					width += SMALL_FONT_WIDTH[j] + 2;
					break;
				}
			}

		}
		if (type == 1)
		{

			if (c == ' ')

			{

				width += 8;
			}
			for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
			{
				if (BIG_FONT_CHARACTER[j] == c)
				{
					width += BIG_FONT_WIDTH[j] + 2;
					break;
				}
			}
		}
		return width;
	}

}
