/*
 * Keeps per-level game data in a SQLite table, one row per level with the columns level,
 * highscore, level_lock, sound, viber and topfive, and mirrors each column in an 80-slot array
 * indexed by level. Each open method opens the database through the inner helper and reads one
 * column, in cursor order, into its array. If the table is empty, it inserts the default rows
 * instead, then closes the database. Setters update the row chosen by its level value and the
 * matching array slot. Getters reload their column before returning a slot, so reads reflect the
 * table rather than an earlier cache. Most database errors are caught and ignored.
 */
package com.elmerio.dragger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class GameScore {
	private static String DB_PATH = "/data/data/com.elmerio.dragger/databases/";
	public static final String DATABASE_NAME = "DragerGame.db";
	public static int DATABASE_VERSION = 1;
	public Context context;
	private OpenHelper openHelper;
	public SQLiteDatabase db;
	Cursor c;
	int MAX_FBSCORE = 80;
	/**
	 * Each array is indexed by level 0 to 79, matching the 80 rows that initializeLock writes.
	 */
	public boolean[] level_flag = new boolean[80];
	public int[] highScore = new int[80];
	public int[] TopFive = new int[80];
	public int[] sound = new int[80];
	public int[] viber = new int[80];
	String myPath = DB_PATH + DATABASE_NAME;
	public static boolean LevellockHaveBeenInit = false;
	public static boolean highScoresHaveBeenInit = false;
	public static boolean TopFiveinit = false;

	/**
	 * Flags for levels 0 and 60 are set before loading because an empty table gets default rows
	 * without being read back, and those rows flag exactly these two levels. After loading, the
	 * database and helper are closed, and later calls reopen them.
	 */
	public GameScore(Context context) {
		this.context = context;
		try {
			openHelper = new OpenHelper(this.context);
			db = openHelper.getReadableDatabase();
		} catch (Exception e) {
		}
		level_flag[0] = true;
		level_flag[60] = true;
		// A table with more than 80 rows would run the fill loops past the arrays; that overrun is
		// caught here.
		try {
			openLevelLock();
			openHighScores();
		} catch (IndexOutOfBoundsException e) {
		}
		db.close();
		openHelper.close();
	}

	/**
	 * Fills an empty table with levels 0 to 79, each with high score 0. The level 0 row gets sound
	 * and viber 0 and is flagged; rows 1 to 79 get sound and viber 7, and only level 60 is
	 * flagged. The topfive column is never written. One ContentValues is reused, so each put
	 * replaces the previous row's value before the next insert.
	 */
	public void initializeLock() {
		try {

			db = openHelper.getWritableDatabase();

		}

		catch (SQLException e) {
		}
		ContentValues values = new ContentValues();
		values.put("level_lock", true);
		values.put("level", 0);
		values.put("highscore", 0);
		values.put("sound", 0);
		values.put("viber", 0);

		
		db.insert("tbl_score2nd", null, values);
		for (int i = 1; i < 80; i++) {
			values.put("level", i);
			values.put("highscore", 0);
			if (i == 0 || i == 60) {
				values.put("level_lock", true);
			}
			if (i != 0 && i != 60) {
				values.put("level_lock", false);
			}
			values.put("sound", 7);
			values.put("viber", 7);
			db.insert("tbl_score2nd", null, values);
		}
		try {
			db.close();
			openHelper.close();
		} catch (SQLException e) {
		}
	}

	/**
	 * Opens the file named by DATABASE_NAME and creates tbl_score2nd when the file is first
	 * created.
	 */
	public class OpenHelper extends SQLiteOpenHelper {
		public OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table " + "tbl_score2nd"
					+ "(level INTEGER,highscore INTEGER,"
					+ "level_lock BOOLEAN,sound INTEGER,viber INTEGER,topfive INTEGER) ");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Log the version upgrade.
			Log.w("Example",
					"Upgrading database, this will drop tables and recreate.");
			onCreate(db);
		}
	}

	/**
	 * Stores the n-th returned row's level_lock in level_flag[n]. The query has no ORDER BY, so
	 * this relies on rows arriving in insertion order, level 0 first. Any stored value above 0
	 * counts as true.
	 */
	public void openLevelLock() {

		try {
			db = openHelper.getReadableDatabase();
			c = db.query("tbl_score2nd",
					new String[] { "level_lock" }, null,
					null, null, null, null);

		} catch (Exception e) {
		}
		int i = 0;
		boolean flag = false;
		try {
			// On an empty table the default rows are inserted but not read back, so level_flag
			// keeps its current values.
			if (c.getCount() == 0) {
				/* table empty - no data */
				initializeLock();
			} else {
				/* table has data */
				if (c.moveToFirst()) {
					do {
						flag = false;
						if (c.getInt(c
								.getColumnIndex("level_lock")) > 0) {
							flag = true;
						}

						level_flag[i] = flag;
						i++;
					} while (c.moveToNext());
				}
			}
			if (c != null)
				c.close();
			if (db != null) {
				db.close();
				openHelper.close();
			}

		}

		catch (SQLException e) {
		}

	}

	/**
	 * Uses the same cursor-order fill as openLevelLock. A stored -1 leaves the slot unchanged, so
	 * a row reading -1 keeps highScore at its previous value.
	 */
	public void openHighScores() {
		int i = 0;
		int data;
		try {
			db = openHelper.getReadableDatabase();
			c = db.query("tbl_score2nd",
					new String[] { "highscore" }, null,
					null, null, null, null);
		} catch (IllegalArgumentException e) {
			Log.v("open highscore>>>>>>>>>>", e.toString());

		}
		try {
			if (c.getCount() == 0) {
				/* table empty - no data */
				initializeLock();
			} else {
				/* table has data */
				if (c.moveToFirst()) {
					do {
						data = c.getInt(c
								.getColumnIndex("highscore"));
						if (data != -1)
							highScore[i] = data;
						i++;
					} while (c.moveToNext());
				}
			}
			if (c != null)
				c.close();

			db.close();
			openHelper.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Fills TopFive the same way from the topfive column. The cursor is closed outside the try, so
	 * it is released even when reading fails.
	 */
	public void openTopFiveScores() {
		int i = 0;
		int data;
		try {
			db = openHelper.getReadableDatabase();
			c = db.query("tbl_score2nd",
					new String[] { "topfive" }, null,
					null, null, null, null);
		} catch (IllegalArgumentException e) {
		}
		try {
			if (c.getCount() == 0) {
				/* table empty - no data */
				initializeLock();
			} else {
				/* table has data */
				if (c.moveToFirst()) {
					do {
						data = c.getInt(c
								.getColumnIndex("topfive"));
						if (data != -1)
							TopFive[i] = data;
						i++;
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
		}
		if (c != null)
			c.close();
		try {
			if (db != null) {
				db.close();
				openHelper.close();
			}
		} catch (SQLException e) {

		}
	}

	/**
	 * Updates the row whose level equals levelvalue, then sound[levelvalue]. A levelvalue outside
	 * 0 to 79 matches no row, and the array write throws and is caught.
	 */
	public void setsound(int levelvalue, int soundvalue) {
		try {
			db = openHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("sound", soundvalue);
			db.update("tbl_score2nd", values,
					"level" + "=?", new String[] { ""
							+ levelvalue });

			sound[levelvalue] = soundvalue;

		} catch (Exception e) {
		}
		db.close();
		
	}

	/**
	 * Works like setsound, for the viber column and array.
	 */
	public void setviber(int levelvalue, int vibervalue) {
		try {
			db = openHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("viber", vibervalue);
			db.update("tbl_score2nd", values,
					"level" + "=?", new String[] { ""
							+ levelvalue });

			viber[levelvalue] = vibervalue;

		} catch (Exception e) {
		}
		db.close();
		
	}

	/**
	 * The boolean is written into level_lock, which openLevelLock reads back as true for any value
	 * above 0.
	 */
	public void setlevelLock(int levelvalue, boolean lvl_lock_value) {

		try {
			db = openHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("level_lock", lvl_lock_value);
			db.update("tbl_score2nd", values,
					"level" + "=?", new String[] { ""
							+ levelvalue });

			level_flag[levelvalue] = lvl_lock_value;
			db.close();
			openHelper.close();
		} catch (SQLException e) {
		}
	}

	/**
	 * count is 1-based: count 1 is the row of level 0 and slot TopFive[0].
	 */
	public void setTopFiveScore(int count, int newScore, String name) {

		// For example, count 3 updates the row with level 2 and TopFive[2]. Count 0 targets level
		// -1, which matches no row, and the array write throws and is caught.
		try {
			db = openHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("topfive", newScore);
			db.update("tbl_score2nd", values,
					"level" + "=?", new String[] { ""
							+ (count - 1) });
			TopFive[count - 1] = newScore;
		} catch (Exception e) {
		}
		db.close();
		openHelper.close();
	}

	/**
	 * Compares against the cached highScore slot, not the table; the constructor and getHighScore
	 * fill that cache. Ties are written too: with 120 cached, a new 120 is stored again, while 119
	 * changes nothing.
	 */
	public void setHighScore(int levelvalue, int newScore, String name) {

		try {
			db = openHelper.getWritableDatabase();
			// only store the score if it beats the current one
			if (newScore >= highScore[levelvalue]) {
				ContentValues values = new ContentValues();
				values.put("highscore", newScore);
				db.update("tbl_score2nd", values,
						"level" + "=?", new String[] { ""
								+ levelvalue });
				highScore[levelvalue] = newScore;
			}
		} catch (Exception e) {
		}
		db.close();
		openHelper.close();
	}

	/**
	 * Rereads the whole sound column on every call before returning one slot. If filling overruns
	 * the array, the error is logged and the cached slot is returned.
	 */
	public int getsound(int level) {
		try {
			opensound();
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.v("getHighScore??????", e.toString());
		}
		return sound[level];
	}

	public int getviber(int level) {
		try {
			openviber();
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.v("getHighScore??????", e.toString());
		}
		return viber[level];
	}

	/**
	 * Reloads every lock flag, then returns one; Level must be 0 to 79 or the return throws.
	 */
	public boolean getLevelLock(int Level) {
		try {
			openLevelLock();
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.v("getLevelLock??????", e.toString());
		}

		return level_flag[Level];
	}

	public int getHighScore(int level) {
		try {
			openHighScores();
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.v("getHighScore??????", e.toString());
		}
		return highScore[level];
	}

	/**
	 * count is 1-based as in setTopFiveScore, so count 1 returns TopFive[0].
	 */
	public int getTopFiveScore(int count) {
		try {
			openTopFiveScores();
		} catch (Exception e) {
			Log.v("getTopFiveScore??????", e.toString());
		}
		return TopFive[count - 1];
	}

	/**
	 * Here the query and the fill share one try that catches only IllegalArgumentException, so an
	 * array overrun propagates to getsound's handler.
	 */
	public void opensound() {
		int i = 0;
		int data;
		try {
			db = openHelper.getReadableDatabase();
			c = db.query("tbl_score2nd",
					new String[] { "sound" }, null, null,
					null, null, null);

			if (c.getCount() == 0) {
				/* table empty - no data */
				initializeLock();
			} else {
				/* table has data */
				if (c.moveToFirst()) {
					do {
						data = c.getInt(c
								.getColumnIndex("sound"));
						if (data != -1)
							sound[i] = data;
						i++;
					} while (c.moveToNext());
				}
			}
			if (c != null)
				c.close();
		} catch (IllegalArgumentException e) {
		}

		db.close();
		
	}

	/**
	 * Same structure as opensound, reading the viber column into the viber array.
	 */
	public void openviber() {
		int i = 0;
		int data;
		try {
			db = openHelper.getReadableDatabase();
			c = db.query("tbl_score2nd",
					new String[] { "viber" }, null, null,
					null, null, null);

			if (c.getCount() == 0) {
				/* table empty - no data */
				initializeLock();
			} else {
				/* table has data */
				if (c.moveToFirst()) {
					do {
						data = c.getInt(c
								.getColumnIndex("viber"));
						if (data != -1)
							viber[i] = data;
						i++;
					} while (c.moveToNext());
				}
			}
			if (c != null)
				c.close();
		} catch (IllegalArgumentException e) {
		}

		db.close();
		
	}

}
