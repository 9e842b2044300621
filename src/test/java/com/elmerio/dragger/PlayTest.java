package com.elmerio.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elmerio.dragger.net.phys2d.math.ROVector2f;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 5 to 9: levels played with real drags through the started game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.LANDSCAPE, shadows = Phone.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	private static final int[][][] LEVELS = BallConstant.postionxy.clone();
	private static final int[][][] STARS = BallConstant.posxy.clone();
	private static final int[][] FAR_STARS = { { 60, 10 }, { 70, 10 }, { 80, 10 } };

	@After
	public void restoreLevels() {
		System.arraycopy(LEVELS, 0, BallConstant.postionxy, 0, LEVELS.length);
		System.arraycopy(STARS, 0, BallConstant.posxy, 0, STARS.length);
	}

	/** Lays a level out for a test: {x %, y %, type} balls, striker first, and its stars. */
	static void layout(int index, int[][] balls, int[][] stars) {
		BallConstant.postionxy[index] = balls;
		if (index < 60)
			BallConstant.posxy[index] = stars;
	}

	static GameScore saved() {
		return new GameScore(RuntimeEnvironment.getApplication());
	}

	static void unlock(int... levels) {
		for (int level : levels)
			saved().setlevelLock(level, true);
	}

	/** Shoots the striker at a ball hard enough to go on 200 px past it, then waits some frames. */
	static void hit(Phone phone, int ball, int frames) {
		hit(phone, ball, 200, frames);
	}

	static void hit(Phone phone, int ball, int beyond, int frames) {
		ROVector2f p = phone.view.b[ball].ball.getPosition();
		float dx = p.getX() - BallConstant.s1, dy = p.getY() - BallConstant.s2;
		float dist = (float) Math.sqrt(dx * dx + dy * dy), pull = (dist - 50 + beyond) / 4.5f;
		phone.shoot(Math.round(dx / dist * pull), Math.round(dy / dist * pull));
		phone.frames(frames);
	}

	/** From play: pause, main menu, normal mode, then a tile of the first page. */
	static void pauseAndPickTile(Phone phone, int tile) {
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		phone.tap(470, 435);
		phone.frames(2);
		phone.tap(190, 157);
		phone.frames(2);
		phone.tap(200, 200);
		phone.frames(2);
		phone.tapTile(tile);
		phone.frames(10);
	}

	/** Job 5: levels 1, 6 (and 11, 21, 31) introduce a face first; level 1 takes two releases. */
	@Test
	public void introPopupsComeBeforePlayOnlyOnTheirLevels() {
		unlock(1, 5);
		Phone phone = Phone.start().toMenu();
		phone.tap(190, 157);
		phone.frames(2);
		phone.tap(200, 200);
		phone.frames(2);
		phone.tapTile(0);
		phone.frames(5);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		phone.tap(750, 450);
		phone.frames(5);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		phone.tap(750, 450);
		phone.frames(2);
		assertEquals(GameState.GAME_PLAY, phone.state());

		pauseAndPickTile(phone, 1);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(1, phone.view.currlevel);

		pauseAndPickTile(phone, 5);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		phone.tap(750, 450);
		phone.frames(2);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(5, phone.view.currlevel);
	}

	/** Job 6: a drag from the striker shows the line, the release launches it into the sad face. */
	@Test
	public void dragLaunchesTheStrikerAndTheHitFaceTurnsHappy() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		DraggerView view = phone.view;
		assertEquals(4, view.b[1].typeofball);
		assertEquals(3, view.bg_index);
		int x = BallConstant.s1, y = BallConstant.s2;
		phone.touch(MotionEvent.ACTION_DOWN, x, y);
		phone.frames(1);
		phone.touch(MotionEvent.ACTION_MOVE, x - 120, y - 8);
		phone.frames(1);
		assertTrue(view.ballPressed);
		// the second block of the line (a pull of 30 % of half the screen) just left of the striker
		assertEquals(0xFFFDD835, phone.screen.bitmap.getPixel(x - 12 + 5, y + 4));
		phone.touch(MotionEvent.ACTION_UP, x - 120, y - 8);
		phone.sounds();
		phone.frames(100);
		assertEquals(1, view.shot);
		assertTrue(BallConstant.s1 > x);
		assertEquals(3, view.b[1].typeofball);
		assertTrue(phone.sounds().contains(R.raw.sfx_collisionhappy));
		assertTrue(phone.vibrated());
		assertEquals(0, view.bg_index);
	}

	/** Job 7: the win screen saves the stars as the level's best, unlocks the next, shares. */
	@Test
	public void winningSavesTheStarsUnlocksTheNextLevelAndOffersShareAndNext() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		phone.shoot(120, 8);
		phone.frames(220);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		assertTrue(phone.view.starwall > 0);
		assertEquals(phone.view.starwall, saved().getHighScore(0));
		assertTrue(saved().getLevelLock(1));
		assertTrue(phone.sounds().contains(R.raw.win));
		phone.tap(400, 275);
		List<String> intents = phone.intents();
		assertEquals(1, intents.size());
		assertTrue(intents.get(0).startsWith("android.intent.action.CHOOSER android.intent.action.SEND"));
		phone.tap(750, 450);
		phone.frames(2);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(0, phone.view.currlevel);
		assertEquals(2, phone.view.shot);
	}

	/** Job 7: the left button of the win screen loads the next level. */
	@Test
	public void nextButtonLoadsTheNextLevel() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		phone.shoot(120, 8);
		phone.frames(220);
		phone.tap(50, 450);
		phone.frames(2);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(1, phone.view.currlevel);
		assertEquals(3, phone.view.shot);
	}

	/** Job 8: out of shots, after the wait, the lost popup and its sound; its button restarts. */
	@Test
	public void runningOutOfShotsLosesAndTheButtonRestarts() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		phone.shoot(0, -60);
		phone.frames(150);
		phone.shoot(0, -60);
		phone.frames(100);
		assertEquals(0, phone.view.shot);
		assertEquals(GameState.GAME_PLAY, phone.state());
		phone.sounds();
		phone.frames(60);
		assertEquals(GameState.GAME_OVER, phone.state());
		phone.frames(2);
		assertTrue(phone.sounds().contains(R.raw.lose));
		phone.tap(750, 450);
		phone.frames(2);
		assertEquals(GameState.GAME_PLAY, phone.state());
		assertEquals(2, phone.view.shot);
		assertEquals(4, phone.view.b[1].typeofball);
	}

	/** Job 9: hit mode gives one shot, plays the rushy music, counts failed plays, wins by chains. */
	@Test
	public void hitModeLevelIsOneShotCountsFailuresAndIsWonByAChain() {
		Phone phone = Phone.start().toMenu().openLevel(60);
		assertEquals(1, phone.view.shot);
		assertEquals("rushy", phone.music().trim());
		int played = DraggerView.nplay;
		phone.shoot(0, -40);
		phone.frames(160);
		assertEquals(GameState.GAME_OVER, phone.state());
		assertEquals(played + 1, DraggerView.nplay);
		phone.tap(750, 450);
		phone.frames(2);
		phone.shoot(60, 0);
		phone.frames(200);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		for (int i = 1; i < phone.view.b.length; i++)
			assertEquals(3, phone.view.b[i].typeofball);
	}

	@Test
	public void forceIsClampedAtMaxLengthOnEachAxis() {
		layout(1, new int[][] { { 10, 45, 9 }, { 85, 85, 4 } }, FAR_STARS);
		unlock(1);
		Phone phone = Phone.start().toMenu().openLevel(1);
		ROVector2f p = phone.view.b[0].ball.getPosition();
		float x = p.getX(), y = p.getY();
		phone.shoot(-400, -200);
		phone.frames(1);
		float dx = x - p.getX(), dy = y - p.getY();
		assertEquals(310f / 200f, dx / dy, 0.02f);
	}

	@Test
	public void aPressAwayFromTheStrikerLaunchesNothingAndCostsNoShot() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		int x = BallConstant.s1, y = BallConstant.s2;
		phone.drag(x + 100, y + 100, x + 200, y + 120);
		phone.frames(30);
		assertEquals(x, BallConstant.s1);
		assertEquals(y, BallConstant.s2);
		assertEquals(2, phone.view.shot);
	}

	/** A sad face takes one hit, a mad one two, an angry one three. */
	@Test
	public void eachFaceTakesAsManyHitsAsItsMood() {
		unlock(1);
		Phone phone = Phone.start().toMenu();
		for (int type = 4; type <= 6; type++) {
			layout(1, new int[][] { { 10, 45, 9 }, { 30, 45, type } }, FAR_STARS);
			phone.openLevel(1);
			for (int shot = 1; shot <= type - 3; shot++) {
				assertEquals(type + 1 - shot, phone.view.b[1].typeofball);
				hit(phone, 1, 150);
			}
			assertEquals(3, phone.view.b[1].typeofball);
			phone.frames(100);
			assertEquals(GameState.LEVEL_COMPLETE, phone.state());
			phone.key(KeyEvent.KEYCODE_BACK);
			phone.frames(2);
			phone.key(KeyEvent.KEYCODE_BACK);
			phone.frames(2);
		}
	}

	/** A happy face cheers the sad face it hits; a furry one angers what hits it, happy or not. */
	@Test
	public void happyFacesSpreadHappinessAndFurryFacesSpreadAnger() {
		unlock(1);
		layout(1, new int[][] { { 10, 45, 9 }, { 30, 45, 4 }, { 40, 45, 4 } }, FAR_STARS);
		Phone phone = Phone.start().toMenu().openLevel(1);
		hit(phone, 1, 100);
		assertEquals(3, phone.view.b[1].typeofball);
		assertEquals(3, phone.view.b[2].typeofball);
		assertEquals(2, phone.view.t);

		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		phone.tap(470, 435);
		phone.frames(2);
		layout(1, new int[][] { { 10, 45, 9 }, { 30, 45, 4 }, { 40, 45, 7 }, { 85, 85, 4 } }, FAR_STARS);
		phone.openLevel(1);
		hit(phone, 1, 100);
		assertEquals(6, phone.view.b[1].typeofball);
		assertEquals(7, phone.view.b[2].typeofball);
		assertEquals(0, phone.view.t);
	}

	/** Touching the fire ball blows it up and loses, unless every face was already happy. */
	@Test
	public void theFireBallLosesTheLevelUnlessItWasWon() {
		unlock(30, 31);
		saved().setHighScore(0, 50, "");
		saved().setHighScore(1, 50, "");
		layout(30, new int[][] { { 10, 45, 9 }, { 85, 10, 4 }, { 30, 45, 8 } }, FAR_STARS);
		Phone phone = Phone.start().toMenu().openLevel(30);
		hit(phone, 2, 60);
		assertTrue(phone.view.b[2].animation);
		assertTrue(phone.sounds().contains(R.raw.sfx_explosion));
		assertEquals(GameState.GAME_OVER, phone.state());

		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		layout(31, new int[][] { { 10, 45, 9 }, { 30, 45, 4 }, { 40, 45, 8 } }, FAR_STARS);
		phone.tap(200, 200);
		phone.frames(2);
		phone.tapTile(31);
		phone.frames(2);
		hit(phone, 1, 80);
		assertTrue(phone.view.b[2].animation);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
	}

	/** The striker and happy faces collect stars; other faces destroy them, uncounted. */
	@Test
	public void starsAreCollectedByTheStrikerAndDestroyedByOtherFaces() {
		unlock(1);
		layout(1, new int[][] { { 10, 45, 9 }, { 30, 45, 5 }, { 85, 85, 4 } },
				new int[][] { { 20, 46 }, { 45, 46 }, { 80, 10 } });
		Phone phone = Phone.start().toMenu().openLevel(1);
		phone.sounds();
		phone.shoot(90, 0);
		phone.frames(150);
		assertEquals(1, phone.view.starwall);
		assertTrue(phone.sounds().contains(R.raw.sfx_collectstar));
		assertEquals(phone.view.star[0].ANIMATION_STAR_EXPLOSION, phone.view.star[0].currentState);
		assertEquals(phone.view.star[1].ANIMATION_STAR_EXPLOSION, phone.view.star[1].currentState);
		assertEquals(phone.view.star[2].ANIMATION_STAR_ROTATE, phone.view.star[2].currentState);
		// the first HUD star is lit, the second not
		assertEquals(0xFFFFC107, phone.screen.bitmap.getPixel(phone.view.gamestar[0] + 12, phone.view.gameplay_starY + 12));
		assertNotEquals(0xFFFFC107, phone.screen.bitmap.getPixel(phone.view.gamestar[1] + 12, phone.view.gameplay_starY + 12));
	}

	/** Lost when the striker leaves the screen; never before the wait after the last shot. */
	@Test
	public void leavingTheScreenLoses() {
		Phone phone = Phone.start().toMenu().openLevel(0);
		phone.view.b[0].ball.setPosition(-40, 240);
		phone.frames(2);
		assertEquals(GameState.GAME_OVER, phone.state());
	}

	/** Levels 20 and 40 lead on only with 40 and 100 stars; the last level of a mode ends it. */
	@Test
	public void nextLevelIsGatedByStarsAndTheLastLevelReturnsToTheMenu() {
		unlock(19, 79);
		layout(19, new int[][] { { 10, 45, 9 }, { 30, 45, 4 } }, FAR_STARS);
		Phone phone = Phone.start().toMenu().openLevel(19);
		hit(phone, 1, 160);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		phone.tap(50, 450);
		phone.frames(2);
		assertEquals(GameState.STATE_SWIPE, phone.state());
		assertEquals(1, phone.view.level_page_indicator);

		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		for (int level = 0; level < 14; level++)
			saved().setHighScore(level, 3, "");
		phone.tapTile(19);
		phone.frames(2);
		hit(phone, 1, 160);
		phone.tap(50, 450);
		phone.frames(2);
		assertEquals(GameState.LEVEL_POPUP, phone.state());
		assertEquals(20, phone.view.currlevel);

		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		layout(79, new int[][] { { 10, 45, 9 }, { 30, 45, 4 } }, null);
		phone.tap(400, 320);
		phone.frames(2);
		phone.tapTile(79);
		phone.frames(2);
		hit(phone, 1, 160);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		phone.tap(50, 450);
		phone.frames(2);
		assertEquals(GameState.STATE_MENU, phone.state());
	}

	/** Job 15: Back on the complete screen of hit mode's last level goes to the mode screen. */
	@Test
	public void backAfterTheLastHitLevelGoesToTheModeScreen() {
		unlock(79);
		layout(79, new int[][] { { 10, 45, 9 }, { 30, 45, 4 } }, null);
		Phone phone = Phone.start().toMenu().openLevel(79);
		hit(phone, 1, 160);
		assertEquals(GameState.LEVEL_COMPLETE, phone.state());
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.frames(2);
		assertEquals(GameState.GAME_MODE, phone.state());
		assertEquals(79, phone.view.currlevel);
	}
}
