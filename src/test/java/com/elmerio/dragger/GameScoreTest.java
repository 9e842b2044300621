/*
 * Checks GameScore persistence under Robolectric. Each test opens fresh instances on the same
 * application context, so a second instance stands for an app restart and sees only what earlier
 * instances wrote to storage.
 */
package com.elmerio.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: one saved row a level, written by each setter and read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class GameScoreTest {

	/**
	 * A new instance on the shared application context, so each read shows what was stored rather
	 * than what one object holds in memory.
	 */
	static GameScore open() {
		return new GameScore(RuntimeEnvironment.getApplication());
	}

	@Test
	public void everySettingIsWrittenAndReadBackAfterARestart() {
		GameScore score = open();
		score.setlevelLock(5, true);
		score.setHighScore(5, 2, "");
		score.setsound(0, 1);
		score.setviber(0, 1);
		// Slot 3 of the top-five list is written and slot 4 is not, so the read of 0 at slot 4
		// shows that an unwritten slot defaults to 0.
		score.setTopFiveScore(3, 420, "");

		GameScore restarted = open();
		assertTrue(restarted.getLevelLock(5));
		assertEquals(2, restarted.getHighScore(5));
		assertEquals(1, restarted.getsound(0));
		assertEquals(1, restarted.getviber(0));
		assertEquals(420, restarted.getTopFiveScore(3));
		assertEquals(0, restarted.getTopFiveScore(4));
	}

	@Test
	public void aNewInstallUnlocksLevelsOneAndSixtyOneWithSoundAndVibrationOn() {
		GameScore score = open();
		// Only indexes 0 and 60 start open; they are the first level of each of the two level
		// ranges.
		for (int level = 0; level < 80; level++)
			assertEquals("level " + level, level == 0 || level == 60, score.getLevelLock(level));
		assertEquals(0, score.getHighScore(0));
		assertEquals(0, score.getsound(0));
		assertEquals(0, score.getviber(0));
	}

	@Test
	public void aBestScoreIsNeverLowered() {
		GameScore score = open();
		score.setHighScore(7, 3, "");
		// A lower score after a higher one leaves the stored 3, both in this instance and in a
		// newly opened one.
		score.setHighScore(7, 1, "");
		assertEquals(3, score.getHighScore(7));
		assertEquals(3, open().getHighScore(7));
		score.setlevelLock(7, true);
		// Locks have no such guard: false written after true is what a new instance reads.
		score.setlevelLock(7, false);
		assertFalse(open().getLevelLock(7));
	}
}
