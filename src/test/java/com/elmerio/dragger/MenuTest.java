/*
 * Drives Dragger through its menus and screens under Robolectric with the Phone helper. Each test
 * starts the activity, runs the game's loop up to the main menu, then taps points on the 800x480
 * landscape screen or sends keys. Touches and keys are handled between frames, so frames follow
 * each input to let the loop act and draw before anything is checked. Assertions read the static
 * current state, fields of the running view, pixels of the drawn frame, started intents, music
 * players and saved GameScore values.
 */
package com.elmerio.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 2, 3, 4 and 10 to 17: the menus and screens, driven by touches and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.LANDSCAPE, shadows = Phone.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	/** Taps a point and lets the loop draw a couple of frames. */
	static void tap(Phone phone, int x, int y) {
		phone.tap(x, y);
		// Two frames let the loop act on the release and draw the screen it leads to before state
		// or pixels are read.
		phone.frames(2);
	}

	/**
	 * Like tap, but a key press and release, also followed by two frames.
	 */
	static void key(Phone phone, int keyCode) {
		phone.key(keyCode);
		phone.frames(2);
	}

	/** Job 2: each strip and corner button of the main menu leads where it says. */
	@Test
	public void mainMenuButtonsOpenTheirScreensAndPages() {
		Phone phone = Phone.start().toMenu();
		// The strip's colour before any touch, kept to compare with its pressed colour.
		assertEquals(0xFF1E5AA8, phone.screen.bitmap.getPixel(100, 130));
		// A down without an up only highlights the strip: one frame is drawn in the new colour,
		// and the screen does not change until the release.
		phone.touch(MotionEvent.ACTION_DOWN, 190, 157);
		phone.frames(1);
		assertEquals(0xFFE07B00, phone.screen.bitmap.getPixel(100, 130));
		phone.touch(MotionEvent.ACTION_UP, 190, 157);
		phone.frames(2);
		assertEquals(GameState.GAME_MODE, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);

		// Each corner button starts a view intent; intents() drains the started list, so each
		// check sees only the intent of the tap just made.
		tap(phone, 350, 267);
		assertEquals(Arrays.asList(
				"android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Developer"),
				phone.intents());
		tap(phone, 470, 435);
		assertEquals(Arrays.asList(
				"android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.elmerio.dragger"),
				phone.intents());
		// Starting the intents leaves the menu on show.
		assertEquals(GameState.STATE_MENU, phone.state());

		// Each screen is checked and then left with Back, which returns to the menu, so the next
		// tap lands on a menu button.
		tap(phone, 190, 373);
		assertEquals(GameState.INSTRUCTION, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);
		tap(phone, 50, 450);
		assertEquals(GameState.SETTING, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);
		tap(phone, 750, 450);
		assertEquals(GameState.STATE_ABOUT, phone.state());
	}

	/** Job 3: normal mode opens levels 1-20, hit mode levels 61-80. */
	@Test
	public void modeScreenOpensNormalAndHitLevelPages() {
		Phone phone = Phone.start().toMenu();
		tap(phone, 190, 157);
		// (200, 200) is the normal-mode strip of the mode screen.
		tap(phone, 200, 200);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		// STARTINDEX and LASTINDEX bound the tiles shown: 0 to 20 for levels 1-20.
		assertEquals(0, phone.view.STARTINDEX);
		assertEquals(20, phone.view.LASTINDEX);
		key(phone, KeyEvent.KEYCODE_BACK);
		// Hit mode's strip is lower, at (400, 320), and shows indexes 60 to 80.
		tap(phone, 400, 320);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		assertEquals(60, phone.view.STARTINDEX);
		assertEquals(80, phone.view.LASTINDEX);
		// tapTile(60) gives this point: column 0 puts x at 56 + 0 + 50 = 106, and hit-mode rows
		// start at 52 instead of 38, so y is 52 + 35 = 87.
		tap(phone, 106, 87);
		assertEquals(60, phone.view.currlevel);
	}

	/** Job 4: open tiles show their number and stars and open their level; locked ones do not. */
	@Test
	public void levelScreenOpensUnlockedTilesOnly() {
		// Two stars are stored for index 0 before the start, so the level screen draws them.
		PlayTest.saved().setHighScore(0, 2, "");
		Phone phone = Phone.start().toMenu();
		tap(phone, 190, 157);
		tap(phone, 200, 200);
		// tile 1 is open, tile 2 is locked
		assertEquals(0xFF9CC8F0, phone.screen.bitmap.getPixel(66, 60));
		assertEquals(0xFF8C8C8C, phone.screen.bitmap.getPixel(181, 60));
		// two of the three stars of level 1 are won
		int starY = (int) (38 + 70 - 20 * 3 / 2.6f) + 10;
		// Stars at x 86, 106 and 126: the first two are lit and the third is grey, matching the
		// saved 2.
		assertEquals(0xFFFFB300, phone.screen.bitmap.getPixel(56 + 20 + 10, starY));
		assertEquals(0xFFFFB300, phone.screen.bitmap.getPixel(56 + 20 + 30, starY));
		assertEquals(0xFF616161, phone.screen.bitmap.getPixel(56 + 20 + 50, starY));
		// Two is the only score saved so far.
		assertEquals(2, phone.view.star_limit_page3);
		// Tile 1 is locked, so tapping it leaves the level screen on show.
		phone.tapTile(1);
		phone.frames(2);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		phone.tapTile(0);
		phone.frames(2);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		assertEquals(0, phone.view.currlevel);
	}

	/** Job 4: page tabs 2 and 3 need more than 39 and 99 stars; Back leaves the notice. */
	@Test
	public void pageTabsOpenOnlyWithEnoughStars() {
		Phone phone = Phone.start().toMenu();
		tap(phone, 190, 157);
		tap(phone, 200, 200);
		// With no stars, the tab at x 280 (page 2) opens the swipe notice with page indicator 1
		// instead of the page.
		tap(phone, 280, 445);
		assertEquals(GameState.STATE_SWIPE, phone.state());
		assertEquals(1, phone.view.level_page_indicator);
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		// The tab at x 370 (page 3) is refused the same way, with indicator 2.
		tap(phone, 370, 445);
		assertEquals(GameState.STATE_SWIPE, phone.state());
		assertEquals(2, phone.view.level_page_indicator);
		key(phone, KeyEvent.KEYCODE_BACK);

		// Forty stars pass page 2's limit of more than 39 but not page 3's limit of more than 99.
		PlayTest.saved().setHighScore(0, 40, "");
		// The tab at x 190 returns to the first page before the other tabs are tried.
		tap(phone, 190, 445);
		tap(phone, 280, 445);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		// Page 2 starts at index 20.
		assertEquals(20, phone.view.STARTINDEX);
		tap(phone, 370, 445);
		assertEquals(GameState.STATE_SWIPE, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);

		// Sixty more stars make 100, past page 3's limit, which starts at index 40.
		PlayTest.saved().setHighScore(1, 60, "");
		tap(phone, 190, 445);
		tap(phone, 370, 445);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());
		assertEquals(40, phone.view.STARTINDEX);
		assertEquals(2, phone.view.showstar_rating);
	}

	/** Job 10: Back pauses play; resume, restart (a play counted), settings and menu work. */
	@Test
	public void pauseMenuResumesRestartsOpensSettingsAndLeaves() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		// Back in play opens the pause screen and sets game_pause.
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAMEPAUSE, phone.state());
		assertTrue(phone.view.game_pause);
		// The top strip of the pause screen resumes play.
		tap(phone, 190, 157);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertFalse(phone.view.game_pause);
		// The second Back on the pause screen resumes, so two Backs leave play running.
		key(phone, KeyEvent.KEYCODE_BACK);
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertFalse(phone.view.game_pause);

		// The striker is pulled 60 down so it flies up; after it, one of level 1's two shots is
		// left.
		phone.shoot(0, -60);
		phone.frames(20);
		assertEquals(1, phone.view.shot);
		key(phone, KeyEvent.KEYCODE_BACK);
		int played = DraggerView.nplay;
		// Restart at (350, 267) restores both shots and adds one to the static play count.
		tap(phone, 350, 267);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(2, phone.view.shot);
		assertEquals(played + 1, DraggerView.nplay);

		key(phone, KeyEvent.KEYCODE_BACK);
		// Settings can be opened from the pause screen, and Back there returns to the pause
		// screen, not the menu.
		tap(phone, 190, 373);
		assertEquals(GameState.SETTING, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAMEPAUSE, phone.state());
		// (470, 435) on the pause screen leads to the main menu.
		tap(phone, 470, 435);
		assertEquals(GameState.STATE_MENU, phone.state());
	}

	/** Job 11: the strips flip sound and vibration, music stops, the choice is saved and read back. */
	@Test
	public void settingsToggleSoundAndVibrationAndKeepThem() {
		Phone phone = Phone.start().toMenu();
		assertEquals("menu", phone.music().trim());
		tap(phone, 50, 450);
		// The first strip sets view.sound to true, which mutes the game: menu music stops and 1 is
		// saved.
		tap(phone, 200, 200);
		assertTrue(phone.view.sound);
		assertEquals("", phone.music().trim());
		assertEquals(1, PlayTest.saved().getsound(0));
		// The second strip flips vibrate and saves 1 the same way.
		tap(phone, 400, 320);
		assertTrue(phone.view.vibrate);
		assertEquals(1, PlayTest.saved().getviber(0));
		// Pausing stops the loop without destroying the activity, so a second Phone can start on
		// the same saved settings.
		phone.pause();

		Phone again = Phone.start();
		// The saved flags are read at start, before the menu, and the menu then stays silent.
		assertTrue(again.view.sound);
		assertTrue(again.view.vibrate);
		again.toMenu();
		assertEquals("", again.music().trim());
		tap(again, 50, 450);
		tap(again, 200, 200);
		// Flipping again turns sound back on and saves 0.
		assertFalse(again.view.sound);
		assertEquals(0, PlayTest.saved().getsound(0));
		tap(again, 400, 320);
		assertFalse(again.view.vibrate);
		// After Back, menu music starts again once more frames are drawn.
		key(again, KeyEvent.KEYCODE_BACK);
		again.frames(2);
		assertEquals("menu", again.music().trim());
	}

	/** Job 12: eleven pages, forward and back, each button only where it leads somewhere. */
	@Test
	public void instructionsPageForwardAndBackThroughElevenPages() {
		Phone phone = Phone.start().toMenu();
		tap(phone, 190, 373);
		// On the first page only the forward button at x 620 is in the active colour; the back
		// button at 180 has the page colour.
		assertEquals(0xFF1E5AA8, phone.screen.bitmap.getPixel(620, 240));
		assertEquals(0xFFDCEEFB, phone.screen.bitmap.getPixel(180, 240));
		// Each forward tap at x 660 makes the next counter equal to the page number and the
		// previous counter equal to 10 - page, the pages still ahead. It reaches 10 and 0 on the
		// eleventh page.
		for (int page = 1; page <= 10; page++) {
			tap(phone, 660, 240);
			assertEquals(page, phone.view.nextinstscrcounter);
			assertEquals(10 - page, phone.view.preinstscrcounter);
		}
		// On the last page the two buttons swap colours.
		assertEquals(0xFFDCEEFB, phone.screen.bitmap.getPixel(620, 240));
		assertEquals(0xFF1E5AA8, phone.screen.bitmap.getPixel(180, 240));
		// Back taps at x 140 walk the counter down to 0.
		for (int page = 9; page >= 0; page--) {
			tap(phone, 140, 240);
			assertEquals(page, phone.view.nextinstscrcounter);
		}
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.STATE_MENU, phone.state());
	}

	/** Job 13: the credits scroll up and start again from the bottom. */
	@Test
	public void aboutScrollsTheCreditsAndRestarts() {
		Phone phone = Phone.start().toMenu();
		tap(phone, 750, 450);
		// g rises while the credits scroll up.
		float g = phone.view.g;
		phone.frames(100);
		assertTrue(phone.view.g > g);
		// After 2000 more frames g is back under 200, so the scroll restarted from the bottom.
		phone.frames(2000);
		assertTrue(phone.view.g < 200);
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.STATE_MENU, phone.state());
	}

	/** Job 14: Back asks to exit; NO returns, YES shows the like screen, whose buttons work. */
	@Test
	public void exitAsksThenTheLikeScreenOpensThePageOrEndsTheApp() {
		Phone phone = Phone.start().toMenu();
		// Back on the main menu opens the exit prompt.
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.STATE_Exit, phone.state());
		// (750, 450) is NO and returns to the menu.
		tap(phone, 750, 450);
		assertEquals(GameState.STATE_MENU, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);
		// (50, 450) is YES, which opens the like screen with the banner hidden.
		tap(phone, 50, 450);
		assertEquals(GameState.STATE_FB, phone.state());
		assertFalse(phone.bannerShown());
		// The right button starts a view intent for a web page.
		tap(phone, 740, 450);
		assertEquals(Arrays.asList("android.intent.action.VIEW http://m.facebook.com/exampledeveloper"),
				phone.intents());

		// The left button ends the process with System.exit. This manager allows every other check
		// but records the status and throws on checkExit, so the test JVM keeps running.
		final int[] exit = { -1 };
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Phone.tap is called directly, so no frames follow the exit.
			phone.tap(60, 450);
		} finally {
			// The old manager is put back whatever the tap does, so later tests get normal exit
			// handling.
			System.setSecurityManager(old);
		}
		// Status 0 shows the button exited normally.
		assertEquals(0, exit[0]);
	}

	/** Job 15: Back walks the screens as onKeyDown says; the volume keys change the music volume. */
	@Test
	public void backWalksTheScreensAndVolumeKeysChangeTheMusicVolume() {
		Phone phone = Phone.start().toMenu();
		// Phone sets the music volume to 7 at start; each volume key moves it by one step.
		int volume = phone.musicVolume();
		key(phone, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, phone.musicVolume());
		key(phone, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, phone.musicVolume());

		tap(phone, 190, 157);
		tap(phone, 200, 200);
		phone.tapTile(0);
		phone.frames(2);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		// From the popup, Back walks to the level screen, the mode screen, the main menu and the
		// exit prompt, and on the prompt it stays there.
		int[] expected = { GameState.LEVEL_SCREEN, GameState.GAME_MODE, GameState.STATE_MENU, GameState.STATE_Exit,
				GameState.STATE_Exit };
		for (int state : expected) {
			key(phone, KeyEvent.KEYCODE_BACK);
			assertEquals(state, phone.state());
		}
	}

	/** Job 15: Back from the end screens of a level goes to the mode screen. */
	@Test
	public void backFromTheEndScreensGoesToTheModeScreen() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		// Two upward shots use up level 1's two shots; the frames after the second cover the wait
		// before the lost screen.
		phone.shoot(0, -60);
		phone.frames(150);
		phone.shoot(0, -60);
		phone.frames(160);
		assertEquals(GameState.GAME_OVER, phone.state());
		// Back on the lost screen goes to the mode screen, not the level screen.
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAME_MODE, phone.state());
		tap(phone, 200, 200);
		phone.tapTile(0);
		phone.frames(2);
		// Two taps pass the two-step intro of level 1.
		tap(phone, 750, 450);
		tap(phone, 750, 450);
		// Pulling 120 left launches the striker into the sad face and wins the level.
		phone.shoot(120, 8);
		phone.frames(220);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		// Back on the win screen also goes to the mode screen, with the current level moved on to
		// 1 and saved as unlocked.
		key(phone, KeyEvent.KEYCODE_BACK);
		assertEquals(GameState.GAME_MODE, phone.state());
		assertEquals(1, phone.view.currlevel);
		assertTrue(PlayTest.saved().getLevelLock(1));
	}

	/** Job 16: pausing stops the loop; resuming brings back the screen, play as paused. */
	@Test
	public void pauseAndResumeComeBackToTheSameScreenAndPlayComesBackPaused() {
		Phone phone = Phone.start().toMenu();
		tap(phone, 750, 450);
		phone.pause();
		// Pausing ends the loop thread.
		assertFalse(phone.view.thread.isAlive());
		phone.resume();
		phone.frames(2);
		assertEquals(GameState.STATE_ABOUT, phone.state());
		key(phone, KeyEvent.KEYCODE_BACK);

		tap(phone, 190, 157);
		tap(phone, 200, 200);
		// The level screen also survives a pause and resume.
		phone.pause();
		phone.resume();
		phone.frames(2);
		assertEquals(GameState.LEVEL_SCREEN, phone.state());

		phone.tapTile(0);
		phone.frames(2);
		tap(phone, 750, 450);
		tap(phone, 750, 450);
		assertEquals(GameState.GAME_PLAY, phone.state());
		// Play does not come back running: a pause and resume lands on the pause screen with
		// game_pause set.
		phone.pause();
		phone.resume();
		phone.frames(2);
		assertEquals(GameState.GAMEPAUSE, phone.state());
		assertTrue(phone.view.game_pause);
	}

	/** Job 17: the banner shows on menus and hides on the logo, splash, level screen and in play. */
	@Test
	public void bannerFollowsTheScreens() {
		Phone phone = Phone.start();
		// After one frame the logo is on show and the banner is hidden.
		phone.frames(1);
		assertFalse(phone.bannerShown());
		phone.toMenu();
		assertTrue(phone.bannerShown());
		tap(phone, 190, 157);
		tap(phone, 200, 200);
		assertFalse(phone.bannerShown());
		phone.tapTile(0);
		phone.frames(2);
		// The level popup shows the banner.
		assertTrue(phone.bannerShown());
		tap(phone, 750, 450);
		tap(phone, 750, 450);
		assertTrue(phone.bannerShown());
		// The banner stays up after the intro and hides only when play is touched; a down and up
		// at (600, 400) do that.
		phone.touch(MotionEvent.ACTION_DOWN, 600, 400);
		phone.touch(MotionEvent.ACTION_UP, 600, 400);
		phone.frames(2);
		assertFalse(phone.bannerShown());
		// Back pauses play and the banner shows again.
		key(phone, KeyEvent.KEYCODE_BACK);
		assertTrue(phone.bannerShown());
	}

	/** What sounds the game makes follows the sound setting. */
	@Test
	public void effectsPlayOnlyWhileSoundIsOn() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		// Drains the effects played so far, so the next read holds only this shot's sounds.
		phone.sounds();
		phone.shoot(120, 8);
		phone.frames(100);
		List<Integer> on = phone.sounds();
		assertTrue(on.contains(R.raw.sfx_collisionhappy));

		// Pause, open settings, mute with the first strip, go back to the pause screen, then
		// restart.
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		tap(phone, 190, 373);
		tap(phone, 200, 200);
		key(phone, KeyEvent.KEYCODE_BACK);
		tap(phone, 350, 267);
		phone.sounds();
		phone.shoot(120, 8);
		phone.frames(220);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		// While muted, a whole won level plays no effects and no music.
		assertEquals("[]", phone.sounds().toString());
		assertEquals("", phone.music().trim());
	}
}
