package com.elmerio.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 19: text drawn and measured from the font strip with the tables that fit its width. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AFontTest {
	private AFont font;
	private Bitmap page;
	private Canvas canvas;

	@Before
	public void setUp() {
		font = new AFont(RuntimeEnvironment.getApplication(), new Paint(), 800, 480);
		page = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(page);
	}

	/** True when the page holds, at x, y, the strip's slice of the glyph at index j of the tables. */
	private boolean glyphAt(int j, int x, int y) {
		for (int dx = 0; dx < AFont.BIG_FONT_WIDTH[j]; dx++) {
			for (int dy = 0; dy < AFont.BIG_FONT_STRIP.getHeight(); dy++) {
				if (page.getPixel(x + dx, y + dy) != AFont.BIG_FONT_STRIP.getPixel(AFont.BIG_FONT_POSITION[j] + dx, dy))
					return false;
			}
		}
		return true;
	}

	private static boolean blank(Bitmap b, int x, int y, int w, int h) {
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				if (b.getPixel(i, j) != 0)
					return false;
		return true;
	}

	@Test
	public void drawsEachCharacterFromItsSliceAndMeasuresIt() {
		font.drawString(canvas, "AB", 10, 5, 0, 1);
		assertTrue(glyphAt(0, 10, 5));
		assertTrue(glyphAt(1, 10 + 19, 5));
		assertEquals(19 + 17, font.stringWidth("AB", 1));
		assertEquals(19 + 2, font.charWidth('A', 1));
		assertEquals(AFont.BIG_FONT_STRIP.getHeight(), font.getHeight(1));
	}

	/** The shipped strip is neither 1762 nor 1367 pixels wide, so the big tables stay. */
	@Test
	public void theShippedStripKeepsTheBigTables() {
		assertEquals(2346, AFont.BIG_FONT_STRIP.getWidth());
		assertEquals(19, font.stringWidth("A", 1));
		assertEquals(1, AFont.BIG_FONT_POSITION[0]);
	}

	/** A space moves 8 when drawn and counts 8 when measured; unknown characters count nothing. */
	@Test
	public void spacesNewlinesAndUnknownCharacters() {
		font.drawString(canvas, "A A", 10, 5, 0, 1);
		assertTrue(glyphAt(0, 10 + 19 + 8, 5));
		assertEquals(19 + 8 + 19, font.stringWidth("A A", 1));
		assertEquals(8, font.charWidth(' ', 1));
		assertEquals(0, font.charWidth('\u00e9', 1));
		assertEquals(19, font.stringWidth("A\u00e9", 1));

		Bitmap before = page.copy(Bitmap.Config.ARGB_8888, false);
		font.drawString(canvas, "\u00e9\t", 150, 5, 0, 1);
		assertTrue(blank(page, 150, 5, 50, 26) && blank(before, 150, 5, 50, 26));

		// a newline goes 20 down and back to x
		Bitmap lines = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
		font.drawString(new Canvas(lines), "B\nA", 100, 30, 0, 1);
		Bitmap apart = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
		font.drawString(new Canvas(apart), "B", 100, 30, 0, 1);
		font.drawString(new Canvas(apart), "A", 100, 50, 0, 1);
		assertTrue(lines.sameAs(apart));
		assertTrue(!blank(lines, 100, 50, 19, 26));
	}
}
