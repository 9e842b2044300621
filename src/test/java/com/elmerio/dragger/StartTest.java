/*
 * Robolectric tests that start the game through Phone on a landscape phone, check its screens,
 * banner and music frame by frame, and check that the static view accessor returns the view on
 * screen.
 */
package com.elmerio.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.LANDSCAPE, shadows = Phone.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/** Job 1: logo, splash, then the main menu with its music and the banner. */
	@Test
	public void startReachesTheMainMenuWithMusicAndBanner() {
		Phone phone = Phone.start();
		phone.frames(1);
		assertEquals(GameState.STATE_LOGO, phone.state());
		assertTrue(!phone.bannerShown());
		// Frame counts add up: 1 plus 150 puts the game at frame 151, past the logo, and the next
		// 150 reach 301 and the menu.
		phone.frames(150);
		assertEquals(GameState.STATE_SPLASH, phone.state());
		phone.frames(150);
		assertEquals(GameState.STATE_MENU, phone.state());
		assertTrue(phone.bannerShown());
		assertEquals("menu", phone.music().trim());
	}

	/** Job 20: the view access gives the view the activity shows. */
	@Test
	public void getInstanceGivesTheLiveView() {
		Phone phone = Phone.start();
		ViewGroup content = phone.activity.findViewById(android.R.id.content);
		// assertSame checks identity, so the accessor must return the very view found as the first
		// child of the content's first child.
		assertSame(((ViewGroup) content.getChildAt(0)).getChildAt(0), DraggerView.getInstance());
	}
}
