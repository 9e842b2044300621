/*
 * Runs a drag-and-shoot physics game on a SurfaceView as one state machine keyed by the static
 * currentState. A loop thread started by onResume locks the canvas on each pass, calls updateGame
 * for per-state logic and onDraw to paint the matching screen, and then steps the phys2d World
 * only during unpaused GAME_PLAY. collisionOccured receives the contacts from that step, changes
 * ball types, collects stars and picks the background. onTouchEvent and onKeyDown run on the UI
 * thread; they set flags, positions and currentState, and on some releases rebuild the world or
 * push the ball, while the loop keeps drawing. setLevel fills the world from BallConstant tables,
 * usually right after resetValues, and onDraw writes tracker for each screen so onResume can
 * restore it after onPause stops the thread.
 */
package com.elmerio.dragger;

import android.content.Context;
import android.content.res.Resources;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.math.ROVector2f;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.Body;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionEvent;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.shapes.Box;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;
import java.util.HashMap;
import java.util.Random;

public class DraggerView extends SurfaceView implements Runnable,
		CollisionListener {

	public static final String tag = "AcmeGames";

	public Bitmap striker2;
	public Bitmap fireball2;

	/**
	 * Holds the most recently constructed view. The constructor sets it and getInstance returns
	 * it, so it stays null until a view exists.
	 */
	private static DraggerView mView;
	Context mContext;
	SurfaceHolder holder;

	/**
	 * Loop condition for run. onResume sets it before starting a fresh thread, and onPause clears
	 * it so the running pass ends its current frame and the join can return.
	 */
	boolean isRunning = false;
	/**
	 * A finished Thread cannot be started again, so onResume builds a new one each time. onPause
	 * joins whichever one is current.
	 */
	Thread thread = null;
	SurfaceView view;
	public Bitmap menubtn, selectins, selectinsfocus;
	public Bitmap banner;
	int rx = 0;

	// Lines of the about screen
	String[] aboutText = { "Dragger", "", "Info and Support:",
			"Version 1.4.0", "(c)2012 Acme Games", "WWW.ACMEGAMES.EXAMPLE",
			"support@acmegames.example.", "Developed and published by",
			"Acme Games, Inc.", "", "Director:", "Jordan Reyes",
			"", "Executive Producer:", "Casey Lin", "", "Designer:",
			"Morgan Hale", "", "Art:", "Riley Stone", "",
			"Lead Programmer:", "Taylor Quinn", "", "Programmer:",
			"Sam Porter", "", "QA:", "Jamie Cole",
			"Drew Parker", };
	/**
	 * Boundary boxes rebuilt by every setLevel call. They sit just outside the four screen edges
	 * and join the world only when no drag is in progress.
	 */
	Body wallleft, wallright, wallupper,
			wallbase, ball;

	/**
	 * Background resource ids. load_res walks them backwards, so bg[0] is decoded from the last id
	 * and bg[3] from the first; bg_index 3, set at the start of every level, therefore shows the
	 * first id.
	 */
	private int[] mImages = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4 };
	/**
	 * Segments for the gameplay drag line. block[0] is repeated on the side of the ball away from
	 * the finger, and block[strikerIndex] on the side toward it, with the index growing with the
	 * pull length.
	 */
	private int[] mImages1 = { R.drawable.block01, R.drawable.block02,
			R.drawable.block03, R.drawable.block04 };

	/**
	 * Screen-sized backgrounds after ScaleFunction. It holds TOTAL_BG entries indexed by bg_index,
	 * which collisionOccured keeps within 0 to 3.
	 */
	private Bitmap[] bg;
	public Bitmap fireball;
	Star[] star;
	public Bitmap blast;
	public Bitmap star_blast;
	public Bitmap icon;
	public Bitmap bticon;
	public Bitmap furytrip;
	public Bitmap firestrip;
	public Bitmap angrystrip;
	public Bitmap happstrip;
	public Bitmap sadstrip;
	public Bitmap happystrip;
	public Bitmap furystrip;
	public Bitmap madstrip;
	public Bitmap starspark;
	public Bitmap shadow;
	public Bitmap mBitmapLogo;
	public Bitmap mBitmapSplash;
	public Bitmap menutext;
	public Bitmap starstrip;
	public Bitmap menustripimg;
	public Bitmap menudigit;
	public Bitmap menubg;
	public Bitmap bigstar;
	public Bitmap bigstar0;
	public Bitmap star_on;
	public Bitmap star_off;
	public Bitmap scorefont;
	public Bitmap blankstar;
	public Bitmap exiton;
	public Bitmap exit;
	public Bitmap like;
	public Bitmap likeon;
	public Bitmap youwon;
	public Bitmap youlost;
	public Bitmap fb_i;
	public Bitmap bg1;
	public Bitmap levelstar;
	public Bitmap starlevel;
	public Bitmap hand;
	public Bitmap btbg;
	public Bitmap menubuttons;
	public Bitmap swipemenu;
	public Bitmap sett_text;
	public Bitmap popup;
	public Bitmap levellock;
	public Bitmap tagbt;

	/**
	 * Unlock flags for all 80 levels: indices 0 to 59 are the normal-mode pages and 60 to 79 the
	 * hit-mode page. The constructor unlocks 0 and 60, and levelMenu overwrites each shown entry
	 * from gs.getLevelLock on every frame.
	 */
	static boolean[] lvl_lock = new boolean[80];
	/**
	 * Set when a press lands on an unlocked tile. The release handler consumes it, clears it and
	 * starts that level.
	 */
	static boolean[] lvl_focus = new boolean[80];

	/**
	 * Static, so it outlives any one view instance. It is written by the UI-thread handlers and
	 * read by the loop thread in both updateGame and onDraw on each frame.
	 */
	public static int currentState = GameState.STATE_LOGO;

	public static SoundPool mSoundPool;
	public static HashMap<Integer, Integer> mSoundPoolMap;
	public static AudioManager mAudioManager;

	GestureOverlayView gestures;

	/**
	 * Music tracks for the menu, normal levels and hit levels. This class always stops them with
	 * music_release followed by music_create, so a stopped player is replaced rather than reused.
	 */
	public static MediaPlayer music, music_sad, music_rushy;

	Resources mResources;
	Dragger dragger;
	Canvas c;
	Paint mPaint;

	int screen_width, screen_height;

	/**
	 * Sample ids that initSounds gets from SoundPool.load. playSelect plays by these ids and
	 * records the stream it starts.
	 */
	public static int sfx_collisionhappy, sfx_collectstar,
			sfx_explosion, sfx_rubbersqueak,
			menubgm, ingamerushy, sad, lose, win, select;

	static boolean k = false;
	boolean home_focus = false, star_print = false, normal_focus = false,
			hit_focus = false;
	/**
	 * The star_limit fields drive the star total on the level screen. The paths into LEVEL_SCREEN
	 * zero them so that updateGame sums the saved scores again.
	 */
	int lvl_y = 0, star_limit = 0, star_limit_counter = 0, check_star_limit = 0;
	int lvl_w = 0, lvl_h = 0, nxtbtn = -450;
	/**
	 * Score per level read in levelMenu and passed to StarRating, which fills that many of the
	 * three stars; values above 3 still fill only three.
	 */
	public int gethigh[] = new int[80];
	/**
	 * Left edge of each of the three page buttons, written by levelMenu while drawing and
	 * hit-tested by the LEVEL_SCREEN press handler.
	 */
	int[] swipe_arrayx = new int[3];
	/**
	 * Which normal-mode page is selected. Each touch branch that changes pages sets one entry true
	 * and the other two false.
	 */
	boolean[] swipe_value = { true, false, false };
	int currlevel = 0;

	public Bitmap striker;
	int striker_width;

	int adjustX = 0;
	Random random;

	/**
	 * count and count2 slide main-menu strips in from the left, and count1 and count3 from the
	 * right; resetCounter puts all four back at their start edges. firecount counts fire balls in
	 * setLevel and must be zeroed before it.
	 */
	int count, count1,
			bg_index, gameplay_starX, gameplay_starY, count2, count3,
			change_bg, firecount, t3 = 0, remainshot, local = 6;
	public boolean modepress = false;
	public boolean moderelease = false;
	public boolean btpress = false;
	public boolean btrelease = false;
	public boolean popuppr = false;
	public boolean popuprl = false;
	public boolean backpr = false;
	public boolean backrl = false;
	int STARTINDEX = 0;
	int LASTINDEX = 20;

	public boolean pointerreleased = false;
	public boolean pointerpressed1 = false;
	public boolean pointerreleased1 = false;
	public boolean pointerpressed2 = false;
	public boolean pointerreleased2 = false;
	public boolean pointerpressed3 = false;
	public boolean pointerreleased3 = false;
	public boolean pointerpressed = false;
	/**
	 * TOTAL_BG sizes bg and sets the background bands in collisionOccured (100 / 4 = 25 percent
	 * each). TOTAL_BLOCK caps the drag-line colour index at 3.
	 */
	int TOTAL_BG = 4, TOTAL_BLOCK = 4;
	private Bitmap[] block;
	/**
	 * x of each HUD star slot. setLevel computes it from the star bitmap width, and gameplay draws
	 * at it with gameplay_starY.
	 */
	int[] gamestar = new int[3];
	/**
	 * Balls that never have to turn happy: the user ball plus each fire ball. setLevel raises it
	 * for each type 8 ball, and the level is won when t equals the ball count minus this value.
	 */
	int gameball = 1;
	int n, stp, otherX, otherY, otherX2, otherY2, otherX1, otherY1;
	int otherX3, otherY3, otherX4, otherY4;
	int py3, px3, sc = 0, ppp = 0;
	int t = 0, y;
	int swipe_H;
	/**
	 * Latest star positions in screen pixels. setLevel seeds them, and gameplay refreshes them
	 * each frame so the spark or blast is drawn where the star was.
	 */
	int[] arrayx = new int[3], arrayy = new int[3];
	int pause_count = 1, sound_count = 1, vibrate_count = 1, star_anim_x;
	int mode_stripcounter;

	boolean sound = false, vibrate = false;
	/**
	 * These initialisers run before the constructor stores screen_width, so both start at 0.
	 * resetCounter, reached through load_res, gives them their real starting edge.
	 */
	int setting_sound_count = 0, setting_viber_count = screen_width,
			instruction_star = 0, normal_count = 0,
			hit_count = screen_width;

	int[] LVL_X;
	int[] LVL_Y;

	boolean fireball_destroy = false, touch = false;
	int counter = 0;
	// Shots allowed for each level
	public int chance[] = { 2, 3, 4, 3, 3, 2, 2, 2, 2, 2, 2, 4, 4, 5, 5, 3, 3,
			4, 5, 4, 3, 5, 5, 4, 4, 5, 7, 7, 8, 8, 2, 3, 4, 4, 3, 4, 4, 5, 6, 8,
			5, 7, 8, 8, 8, 8, 9, 9, 9, 7, 7, 10, 8, 8, 10, 8, 10, 10, 10, 17,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	int bonus2;
	float px, py;
	/**
	 * Field initialisers see currlevel 0, so this holds chance[0] until resetValues reloads it for
	 * the chosen level. gameplay lowers it by one per shot.
	 */
	int shot = chance[currlevel];
	Random rnd;

	public boolean gamebtpr = false;
	/**
	 * Total and remaining hits needed to make every normal ball happy; each ball that is neither a
	 * fire ball nor the user ball adds typeofball - 3. setLevel sets both, and collisionOccured
	 * recomputes the current count after each contact to choose the background.
	 */
	int currentUnhappyHits, totalUnhappyHits;
	public boolean pause_focus = false, game_pause = false;
	/**
	 * The instruction screen shows page k when nextinstscrcounter is k or preinstscrcounter is 10
	 * - k. The arrow handlers keep the pair summing to 10, starting from page 0.
	 */
	int nextinstscrcounter = 0;
	int preinstscrcounter = 10;
	int starCount = 0;
	/**
	 * Stars collected this attempt by the user ball or a happy ball. It fills HUD slots, lights
	 * stars on the complete screen and is stored through gs.setHighScore when the level is won.
	 */
	int starwall = 0;

	boolean pause_setting = false, viber = false, soundcheck = false;

	/**
	 * 0 until the first touch of an attempt; updateGame reads it to choose between the two
	 * advertise calls, and resetValues zeroes it.
	 */
	int ad_gameplay = 0;
	int star_limit_counter_page3 = 0, star_limit_page3 = 0;
	int level_page_indicator = 0, showstar_rating = 0, swipecount = 0;

	/**
	 * True while normal mode is chosen. It turns on the page buttons in levelMenu and the page hit
	 * tests in the LEVEL_SCREEN handler, and hit mode sets it false.
	 */
	boolean normal_mode_level = true;
	boolean Exit_yes = false;
	boolean Exit_No = false;
	boolean fblike_yes = false;
	boolean fblike_no = false;
	/**
	 * Set once the star total passes 39 while page 1 is shown, or 99 while page 2 is shown.
	 * Nothing in this class clears them, so pages 2 and 3 stay open afterwards.
	 */
	boolean second = false, third = false;
	int anyvar = 0;
	boolean normal_mod_level = false, hit_mod_level = false;
	boolean setangle = true;

	/**
	 * Set by updateGame once the win condition holds. While it is set, presses in GAME_PLAY no
	 * longer start a drag.
	 */
	boolean levelfinish = false;
	boolean first_touch = false;
	int star_complete_animation = 0;
	int loopp = 0;
	/**
	 * Guards that let each sound play once: a sound plays only on the frame that sees its counter
	 * at 0, and that frame increments it.
	 */
	int countsound_blast = 0, countsound_lose = 0,
			countsound_win = 0;

	int bonus = 0;
	/**
	 * Screen code set by onDraw on each frame and read back by onResume.
	 */
	int tracker = 0;
	// Physics world with downward gravity
	World world = new World(new Vector2f(0.0F, 1000.0F), 10,
			new BruteCollisionStrategy());
	/**
	 * Kept alongside world: every add, remove and clear in this class is applied to both.
	 */
	BodyList bodylist = new BodyList();
	/**
	 * Divisor for idle animation frames. updateGame sets it to 12, so static_animation_val running
	 * from 0 to 36 selects frames 0 to 3 in gameplay.
	 */
	int speed = 0;
	int starRadius, starOtherX, starOtherY;
	int wallchange = 0;

	/**
	 * Frame count for the logo and splash screens. It is not reset between them, so the splash
	 * starts counting where the logo stopped.
	 */
	int stateCounter = 0;
	int levelscore = 0;
	/**
	 * Attempts on the current hit-mode level. A game over on a hit level and a restart from pause
	 * raise it, moving on from a level resets it, and hit-level screens print it.
	 */
	public static int nplay = 0;
	MyScale ms = null;
	GameScore gs = null;
	AFont af = null;

	long[] pattern = { 10L, 20L };
	int flagBackGround = 1;
	int countsound1 = 0;
	/**
	 * Set by collisionOccured when a star is hit and consumed by updateGame on the next frame,
	 * which plays the collect sound.
	 */
	boolean explosionFinishedon = false;
	int starx;
	int stary;

	/**
	 * Timeline for the main menu slide-in. Each mainMenu call adds 12 to it, in four steps of 3.
	 */
	int stripcounter, staranimy = 0;
	boolean isFireBallA = false, isFireBallB = false;

	int Star_anim_y;

	boolean collision_vibration = false;

	boolean sad2happy = false;
	/**
	 * Frame counters for hit animations: newt3 for the fire ball blast and furryt3 for the furry
	 * ball.
	 */
	int nt3 = 0, newt3 = 0, furryt3 = 0;
	int level_popup_x, level_popup_y;

	Random ran;
	/**
	 * Set by collisionOccured when the user ball hits a sad ball, and cleared when a happy
	 * animation finishes or values are reset.
	 */
	public boolean indirectcol = false, directcol = false;
	public boolean furrydirectcol = false, furryindirectcol = false;
	boolean firehit = false;
	/**
	 * Frame counter shared by the end-of-attempt waits in updateGame, zeroed whenever one of them
	 * changes state.
	 */
	int var = 0, miss_shot = 0;
	/**
	 * True from a press on the user ball until its release fires the shot.
	 */
	boolean ballPressed = false;
	/**
	 * Drag phase flags. threadpr is true from a press on the user ball until release, and threadrl
	 * is true after it; the HUD text and setLevel's walls appear only when not in the pressed
	 * phase.
	 */
	public boolean threadpr = false, threadrl = false;
	float s = 0.0F, sp = 0.0F, ss = 0.0F, sp1 = 0.0F, ss1 = 0.0F;

	/**
	 * Balls of the current level in table order. Touch and shot code read b[0] as the ball to
	 * push, so the force goes to whichever ball the table lists first.
	 */
	Ball[] b;
	/**
	 * Set when a shot is released. gameplay clears it and takes one shot away once the ball has
	 * moved.
	 */
	boolean shoted = false;
	int smilyX, smilyY;
	/**
	 * Last recorded user-ball position, compared on each frame to detect whether the ball is still
	 * moving.
	 */
	float userX, userY;
	int userX1, userY1, userXX, userYY, userXX1, userYY1;
	boolean usermotion = false;
	int userball_upper_X;
	int userball_upper_Y;
	String TAG;

	/**
	 * Scroll offset for the about text. It grows by 0.02 per line drawn, and resetCounter sets it
	 * back to 0.5.
	 */
	float g;
	boolean first = false;
	/**
	 * Face animation position as a float. Adding 0.05 per frame keeps each frame of
	 * BallConstant.smilyCordinate on screen for 20 frames, and the value wraps at 36.
	 */
	float ha;
	int num_shadow;

	/**
	 * FORCE and MAX_LENTH come from load_res and scale the shot on release. LVL_DIFF and
	 * LVL_DIFF_Y are tile spacings that levelMenu recomputes on each frame.
	 */
	int FORCE, LVL_DIFF, LVL_DIFF_Y, MAX_LENTH;
	int d, ly_cnt, netscore, netscore2, popup_end, popup_start;
	int streamVolume, totalscore1, youwon_Y;
	int strt_cnt = 0, strt_cnt1 = 0;

	/**
	 * Builds the view for a given screen size. Helpers are created first inside a try whose
	 * failures are ignored. screen_width and screen_height are stored before load_res, because
	 * load_res and its resetCounter read them. Saved sound and vibration settings are read back
	 * afterwards, and ScaleFunction runs last because it replaces bitmaps that load_res decoded.
	 */
	public DraggerView(Dragger context,int width,int height) {
		super(context);

		mResources = context.getResources();

		c = new Canvas();
		mPaint = new Paint();

		block = new Bitmap[mImages1.length];

		dragger = context;
		mContext = context;
		mView = this;

		holder = getHolder();
		try {
			// From here on every world.step reports its contacts to collisionOccured on the loop
			// thread.
			world.addListener(this);
			af = new AFont(mContext, mPaint,width,height);
			initSounds(mContext);
			ms = new MyScale(mContext);
			gs = new GameScore(mContext);
		} catch (Exception e) {
		}

		currentState = GameState.STATE_LOGO;
		screen_width = width;
		screen_height = height;
		load_res();

		// Levels 0 and 60 open the normal and hit ranges, so they are unlocked whatever the saved
		// data says; level 60 is also written back through gs.
		lvl_lock[0] = true;
		lvl_lock[60] = true;
		try {
			gs.setlevelLock(60, true);
			// A saved 0 gives false and anything else gives true. Throughout the class, sound and
			// vibrate set to true mean muted and off: effects, music and vibration run only when
			// the flag is false.
			if (gs.getsound(0) == 0)
				sound = false;
			else
				sound = true;
			if (gs.getviber(0) == 0)
				vibrate = false;
			else
				vibrate = true;

		} catch (Exception e) {
		}

		// One slot per level for the tile positions that levelMenu records. The press and release
		// handlers read them for the visible range only.
		int size = 80;
		LVL_X = new int[size];
		LVL_Y = new int[size];

		// Top-left corner that centres the popup. It depends on popup having been decoded by
		// load_res just above.
		level_popup_x = (screen_width - popup.getWidth()) / 2;
		level_popup_y = (screen_height - popup.getHeight()) / 2;

		ScaleFunction();

		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	/**
	 * Returns the last view built by the constructor, or null before the first one.
	 */
	public static DraggerView getInstance() {
		return mView;
	}

	/**
	 * Decodes every bitmap, rewinds the menu counters, then picks the shot and star constants by
	 * the width of the decoded icon. The width checks run in order and a later match overwrites an
	 * earlier one: a 173-pixel icon on a 1080-wide screen ends with FORCE 5000 and MAX_LENTH 400
	 * but keeps num_shadow 30 and starRadius 37. An icon width other than 173, 100 or 64 leaves
	 * FORCE and MAX_LENTH at 0 unless the screen is wider than 1000.
	 */
	public void load_res() { 
		rnd = new Random();
		 		bg = new Bitmap[TOTAL_BG];
			// backgrounds are stored in reverse order of their resource ids
			for (int i = TOTAL_BG; i > 0; i--) { 
				// With TOTAL_BG at 4, i runs 4, 3, 2, 1, filling bg[0] to bg[3] from mImages[3]
				// down to mImages[0].
				bg[TOTAL_BG - i] = BitmapFactory.decodeResource(mResources,
						mImages[i - 1]);
		}

		for (int i = 0; i < mImages1.length; i++) { 
			block[i] = BitmapFactory.decodeResource(mResources, mImages1[i]);
		}

		mBitmapLogo = BitmapFactory.decodeResource(mResources,R.drawable.twistlogo); 
		mBitmapSplash = BitmapFactory.decodeResource(mResources,R.drawable.splash); 
		menutext = BitmapFactory.decodeResource(mResources,R.drawable.menutext); 
		menustripimg = BitmapFactory.decodeResource(mResources,R.drawable.menubuttons); 
		shadow = BitmapFactory.decodeResource(mResources,R.drawable.shadow); 
		popup = BitmapFactory.decodeResource(mResources,R.drawable.popup);
		happystrip=BitmapFactory.decodeResource(mResources, R.drawable.happystrip);
		striker2=BitmapFactory.decodeResource(mResources, R.drawable.striker2);
		sadstrip = BitmapFactory.decodeResource(mResources,R.drawable.sadstrip);
		angrystrip = BitmapFactory.decodeResource(mResources,R.drawable.angrystrip);
		blast = BitmapFactory.decodeResource(mResources,R.drawable.blast);
		bticon = BitmapFactory.decodeResource(mResources,R.drawable.bticon);
		fireball2 = BitmapFactory.decodeResource(mResources,R.drawable.fireball2);
		furystrip = BitmapFactory.decodeResource(mResources,R.drawable.furystrip);
		icon = BitmapFactory.decodeResource(mResources,R.drawable.icon);
		madstrip = BitmapFactory.decodeResource(mResources,R.drawable.madstrip);
		menubg = BitmapFactory.decodeResource(mResources,R.drawable.menubg);
		striker = BitmapFactory.decodeResource(mResources,R.drawable.striker);
		tagbt = BitmapFactory.decodeResource(mResources, R.drawable.tagbt);
		youlost = BitmapFactory.decodeResource(mResources, R.drawable.youlost);
		youwon = BitmapFactory.decodeResource(mResources, R.drawable.youwon);
		fb_i= BitmapFactory.decodeResource(mResources, R.drawable.bticon2);
		sett_text=BitmapFactory.decodeResource(mResources, R.drawable.menutext2);			
		starstrip=BitmapFactory.decodeResource(mResources, R.drawable.starstrip);
		starspark = BitmapFactory.decodeResource(mResources,R.drawable.starspark);
		star_blast = BitmapFactory.decodeResource(mResources,R.drawable.star_blast);
		star_on = BitmapFactory.decodeResource(mResources,R.drawable.star_on);
		star_off= BitmapFactory.decodeResource(mResources,R.drawable.star_off);
		bigstar = BitmapFactory.decodeResource(mResources,R.drawable.bigstar);
		bigstar0= BitmapFactory.decodeResource(mResources,R.drawable.bigstar0);
		swipemenu = BitmapFactory.decodeResource(mResources,R.drawable.swipemenu);
		
		likeon  =BitmapFactory.decodeResource(mResources,R.drawable.likeon);
		like  =BitmapFactory.decodeResource(mResources,R.drawable.like);
		exiton  =BitmapFactory.decodeResource(mResources,R.drawable.exiton);
		exit  =BitmapFactory.decodeResource(mResources,R.drawable.exit);
		starlevel  =BitmapFactory.decodeResource(mResources,R.drawable.star);
		banner  =BitmapFactory.decodeResource(mResources,R.drawable.banner);
		btbg  =BitmapFactory.decodeResource(mResources,R.drawable.btbg);
		
		
      // resetCounter uses screen_width, which the constructor sets before it calls load_res.
      resetCounter();
		   
		 // the loaded icon width tells which density of resources is in use
		 if(icon.getWidth()==173)
		 {
			 FORCE = 4500;
			 MAX_LENTH = 310;
			 num_shadow = 30;
			 starRadius=37;
		 }
		 if(this.screen_width>1000){
		
			 FORCE = 5000;
			 MAX_LENTH = 400;
		 }
		 
		// The 100 and 64 branches also swap the shared BallConstant tables for their smaller
		// layouts before setting the constants. The 173 branch keeps the tables as loaded.
		if(icon.getWidth()==100)
		{  
		
			changeMedium();
			FORCE = 4250;
			MAX_LENTH = 230;
			num_shadow = 20;
			starRadius=30;  
		}
		

		if(icon.getWidth()==64)
		{
			
			changeLow();
			FORCE = 3500;
			MAX_LENTH = 190;
			num_shadow = 18;
			starRadius=21;
		}
		
	}

	
	
	/**
	 * Points each shared layout table in BallConstant at its _m variant. The fields are static, so
	 * every later draw and hit test in the process uses the swapped values; this class never
	 * switches them back.
	 */
	public void changeMedium()
	{
		BallConstant.menustripx= BallConstant.menustripx_m;
		BallConstant.menutextxw= BallConstant.menutextxw_m;
		BallConstant.bticons= BallConstant.bticons_m;
		BallConstant.smilyCordinate= BallConstant.smilyCordinate_m;
		BallConstant.furrymotion= BallConstant.furrymotion_m;
		BallConstant.fireball2w= BallConstant.fireball2w_m;

		BallConstant.staticballx= BallConstant.staticballx_m;
	BallConstant.staticfirex= BallConstant.staticfirex_m;
		BallConstant.SmieyWidth= BallConstant.SmieyWidth_m;
		BallConstant.fireWidth= BallConstant.fireWidth_m;
		
	BallConstant.bRadius= BallConstant.bRadius_m;
	BallConstant.score100x= BallConstant.score100x_m;
		BallConstant.score100w= BallConstant.score100w_m;
		BallConstant.score50x=BallConstant.score50x_m;
		BallConstant.score50w= BallConstant.score50w_m;
		BallConstant.blastx= BallConstant.blastx_m;
		BallConstant.blastw= BallConstant.blastw_m;
		
		
		BallConstant.sett_textxw= BallConstant.sett_textxw_m;
		BallConstant.i_fb= BallConstant.i_fb_m;

		BallConstant.star= BallConstant.star_m;
		BallConstant.starblast= BallConstant.starblast_m;
		BallConstant.spark= BallConstant.spark_m;
		BallConstant.rating= BallConstant.rating_m;
	
	BallConstant.star_Radius= BallConstant.star_Radius_m;
		BallConstant.cloud_H= BallConstant.cloud_H_m;
		BallConstant.level_screen_star= BallConstant.level_screen_star_m;
		
		BallConstant.swip_xw= BallConstant.swip_xw_m;
		BallConstant.menustripxH= BallConstant.menustripxH_m;
		
	}

	/**
	 * Same swap as changeMedium, using the _l tables. load_res calls at most one of the two,
	 * chosen by icon width.
	 */
	public void changeLow()
	{
		BallConstant.menustripx= BallConstant.menustripx_l;
		BallConstant.menutextxw= BallConstant.menutextxw_l;
		BallConstant.bticons= BallConstant.bticons_l;
		BallConstant.smilyCordinate= BallConstant.smilyCordinate_l;
		BallConstant.furrymotion= BallConstant.furrymotion_l;
		BallConstant.fireball2w= BallConstant.fireball2w_l;

		BallConstant.staticballx= BallConstant.staticballx_l;
	BallConstant.staticfirex= BallConstant.staticfirex_l;
		BallConstant.SmieyWidth= BallConstant.SmieyWidth_l;
		BallConstant.fireWidth= BallConstant.fireWidth_l;
		
	BallConstant.bRadius= BallConstant.bRadius_l;
	BallConstant.score100x= BallConstant.score100x_l;
		BallConstant.score100w= BallConstant.score100w_l;
		BallConstant.score50x=BallConstant.score50x_l;
		BallConstant.score50w= BallConstant.score50w_l;
		BallConstant.blastx= BallConstant.blastx_l;
		BallConstant.blastw= BallConstant.blastw_l;
		
				
		BallConstant.sett_textxw= BallConstant.sett_textxw_l;
		BallConstant.i_fb= BallConstant.i_fb_l;

		BallConstant.star= BallConstant.star_l;
		BallConstant.starblast= BallConstant.starblast_l;
		BallConstant.spark= BallConstant.spark_l;
		BallConstant.rating= BallConstant.rating_l;
	
	BallConstant.star_Radius= BallConstant.star_Radius_l;
		BallConstant.cloud_H= BallConstant.cloud_H_l;
		BallConstant.level_screen_star= BallConstant.level_screen_star_l;
		
		BallConstant.swip_xw= BallConstant.swip_xw_l;
		BallConstant.menustripxH= BallConstant.menustripxH_l;
		
	}

	/**
	 * Stops the loop thread and waits for it to finish, retrying the join if interrupted. When
	 * sound is off, any playing track is released and recreated so that nothing keeps playing.
	 * Errors from the players are ignored. The state is forced to GAMEPAUSE unless it is STATE_FB,
	 * which is kept.
	 */
	public void onPause() { 
		boolean retry = true; 
		// Cleared before the join so that run leaves its loop after the frame in progress;
		// otherwise the join would wait forever.
		isRunning = false;
		while (retry) { 
			try {
				// Blocks the caller until the loop thread ends. An interrupt only repeats the
				// join, because retry is still true.
				thread.join();
				if (sound == false) {
					try {
						if (music.isPlaying() || music_rushy.isPlaying()
								|| music_sad.isPlaying()) {
							DraggerView.music_release();
							DraggerView.music_create(mContext);
						}
					} catch (Exception e) {
					}
				}

				if (DraggerView.currentState != GameState.STATE_FB) {
					DraggerView.currentState = GameState.GAMEPAUSE;
				} else {
					DraggerView.currentState = GameState.STATE_FB;
				}

				retry = false;

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Restarts the loop exactly as onResume does.
	 */
	public void showNotify() {
		onResume();
	}

 

	/**
	 * Only switches the state to GAMEPAUSE and leaves the loop thread running.
	 */
	public void hideNotify() {
		DraggerView.currentState = GameState.GAMEPAUSE;
	}

	/**
	 * Creates a new loop thread, sets currentState from tracker, then starts the thread, so the
	 * first frame already runs in the restored state. Unknown tracker values leave currentState
	 * unchanged.
	 */
	public void onResume() {
		isRunning = true; 
		thread = new Thread(this);
		// map the saved screen tracker to the state to resume in
		switch (tracker) { 
			case 0:
				currentState = GameState.STATE_LOGO;
				break; 
			case 1:
				currentState = GameState.STATE_SPLASH;
				break; 
			case 2:
				// While sound is false, music may be playing; any track still playing is stopped
				// by releasing and recreating the players before the menu returns.
				if (sound == false) {
					try {
						if (music.isPlaying() || music_rushy.isPlaying()
								|| music_sad.isPlaying()) {
							DraggerView.music_release();
							DraggerView.music_create(mContext);
						}
					} catch (Exception e) {
					}
				}
				currentState = GameState.STATE_MENU;
				break;
			// Tracker 3 and 13 both resume into GAMEPAUSE with the game paused, not straight back
			// into play.
			case 3:
				game_pause = true;
				currentState = GameState.GAMEPAUSE;
				break; 
			case 4:
				currentState = GameState.GAME_MODE;
				break;
			case 5:
				currentState = GameState.STATE_ABOUT;
				break;
			case 6:
				// Zeroing these makes updateGame sum the saved scores afresh and hides the star
				// total until that sum is complete.
				star_limit_counter = 0;
				star_print = false;
				star_limit = 0;
				
				star_limit_counter_page3 = 0;
				star_limit_page3 = 0;
				currentState = GameState.LEVEL_SCREEN;
				break; 
			case 7:
				currentState = GameState.LEVEL_COMPLETE;
				break;
			case 8:
				currentState = GameState.SETTING;
				break;
			case 9:
				currentState = GameState.GAME_OVER;
				break;
			case 10:
				currentState = GameState.INSTRUCTION;
				break;
			case 11:
				currentState = GameState.LEVEL_POPUP;
				break;
			case 12:
				currentState = GameState.STATE_ABOUT;
				break;
			case 13:
				game_pause = true;
				currentState = GameState.GAMEPAUSE;
				break;
			case 89:
				currentState = GameState.LEVEL_SCREEN;
				break;
			case 99:
				currentState = GameState.STATE_Exit;
				break;
			case 98:
				currentState = GameState.STATE_FB;
				break;
		}
		thread.start();
	}

 

	/**
	 * Only marks the state as STATE_FB. The thread and the players are left as they are.
	 */
	public void onDestroy() {
		try {
			currentState = GameState.STATE_FB;
		} catch (Exception e) {
		}
	}

 

	 

	@Override
	public void run() { 
		while (isRunning) {
			
			synchronized (getHolder()) {
				Canvas c = null;
				try { 
					// lockCanvas returns null while the surface is not ready. The frame is then
					// skipped, and neither the logic nor the physics advance.
					c = holder.lockCanvas();
					if (c != null) {

						updateGame();
						onDraw(c);
						// physics only advances while a game is running and not paused
						if (currentState == GameState.GAME_PLAY) {
							if (game_pause == false) {
								try {
									world.step(); 

								} catch (Exception e) {
								}
							}
					
						}
					}
				} catch (NullPointerException e) {
				} finally {
					if (c != null) {
						try {
							// Posting in finally releases the canvas even when the frame threw, so
							// the next lockCanvas can succeed.
							holder.unlockCanvasAndPost(c);
						} catch (NullPointerException e) {
						}

					}
				}
			

				try {
					// The only pause between frames. Physics steps once per drawn frame, so game
					// speed follows the frame rate.
					Thread.sleep(1);
				} catch (InterruptedException e) {
					
				}
			}
		}
	}

 

	/**
	 * Adds one level's bodies to world and bodylist and sets up its HUD and hit totals. It never
	 * removes anything, so the world must be cleared first for a fresh layout. Table positions are
	 * percentages of the screen: an entry of {50, 30} on an 800x480 screen lands at (400, 144).
	 * firecount and t only grow here, so resetValues must zero them beforehand. An exception in
	 * the star or ball part is swallowed, and the walls are still built.
	 */
	void setLevel(int level_num) {
		try {
		
		
		if(level_num<60)
		{
				// Levels 60 and above add no star bodies. The star code in gameplay, updateGame
				// and collisionOccured is guarded by currlevel < 60 to match.
				star = new Star[3];
				for (int i = 0; i < BallConstant.posxy[level_num].length; i++) {
					int x=screen_width*BallConstant.posxy[level_num][i][0]/100;
					int y=screen_height*BallConstant.posxy[level_num][i][1]/100;
					// The star's collision radius is half the width of the first star frame, so
					// the body matches the drawn star.
					star[i] = new Star(i, 0 ,x,y ,BallConstant.star[0][1]/2);
					
				 
				
					bodylist.add(star[i].star); 
					world.add(star[i].star);
					arrayx[i]=x;
					arrayy[i]=y;
				}
				
				
			
			
		} 
			// HUD stars start four star widths left of 99 percent of the width and step one and a
			// half widths apart. On an 800-pixel screen with a 40-pixel star, the slots land at
			// 632, 692 and 752.
			gameplay_starX = screen_width * 99/ 100 - bigstar.getWidth() * 4;
			gameplay_starY = screen_height * 2 / 100 + af.getHeight(1);
			
			for (int i = 0; i < 3; i++) {
				gamestar[i] = gameplay_starX;
				gameplay_starX += (bigstar.getWidth() * 3) / 2;
			} 
			// The array length follows the level table, so b.length equals
			// BallConstant.postionxy[currlevel].length for the current level.
			b = new Ball[BallConstant.postionxy[level_num].length];
		
			for (int i = 0; i < BallConstant.postionxy[level_num].length; i++) {
				int x=screen_width*BallConstant.postionxy[level_num][i][0]/100;
				int y=screen_height*BallConstant.postionxy[level_num][i][1]/100;
				b[i] = new Ball(i, x , y ,BallConstant.postionxy[level_num][i][2] );
				bodylist.add(b[i].ball);
				world.add(b[i].ball);
				// Balls that start happy (type 3) count toward t at once.
				if (b[i].typeofball == 3) {
					t++;
				}
				// Each fire ball raises gameball, which lowers how many balls must turn happy.
				// firehit is cleared so that the previous attempt's blast does not end this one.
				if (b[i].typeofball == 8) {
					firecount++;
					gameball = firecount + 1;
					firehit = false;
				}
				// userX and userY seed the motion check in gameplay with the user ball's start
				// position.
				if (b[i].typeofball == 9) {
					userX = (int) b[i].ball.getPosition().getX();
					userY = (int) b[i].ball.getPosition().getY();
				}
			}
			// Hits still needed: a type 4 ball adds 1, type 5 adds 2, type 6 adds 3, type 7 adds 4
			// and type 3 adds 0. A level with balls of types 9, 4 and 6 totals 4.
			totalUnhappyHits = 0;
			for (int i = 0; i < b.length; i++) {
		
				if (!(b[i].isFireBall) && !(b[i].isUserBall)) {
					totalUnhappyHits += (b[i].typeofball - 3);
				}
			}
			currentUnhappyHits = totalUnhappyHits; 
			// bg_index 3 is the highest band, which collisionOccured also picks while 100 percent
			// of the hits remain.
			bg_index = 3;
		} catch (Exception e) {
		}
		// Each wall is a 10-pixel box centred 8 pixels beyond its edge, so it covers 3 to 13
		// pixels outside the screen. Mass 9999, no gravity, fixed in place, and restitution 1 so
		// balls bounce back at full speed.
		wallbase = new Body("wall", new Box(screen_width, 10.0f), 9999.0f);
		wallbase.setPosition(screen_width / 2, screen_height + 8);
		wallbase.setGravityEffected(false);
		wallbase.setRotatable(false);
		wallbase.setMoveable(false);
		wallbase.setRestitution(1f); 
	 
		wallright = new Body("wall", new Box(10.0f, screen_height), 9999.0f);
		wallright.setPosition(screen_width + 8, screen_height / 2);
		wallright.setGravityEffected(false);
		wallright.setRotatable(false);
		wallright.setMoveable(false);
		wallright.setRestitution(1f);
 
		wallleft = new Body("wall", new Box(10.0f, screen_height), 9999.0f);
		wallleft.setPosition(-8.0f, screen_height / 2);
		wallleft.setGravityEffected(false);
		wallleft.setRotatable(false);
		wallleft.setMoveable(false);
		wallleft.setRestitution(1f);
 
		wallupper = new Body("wall", new Box(screen_width, 10.0f), 9999.0f); 
		wallupper.setPosition(screen_width /2, -8.0f );
		wallupper.setGravityEffected(false);
		wallupper.setRotatable(false);
		wallupper.setMoveable(false);
		wallupper.setRestitution(1f);

		// Walls are added when a shot has been released or no press is active. During a press
		// (threadpr true and threadrl false), the new level gets no walls.
		if (threadrl == true || (threadpr != true)) {
			bodylist.add(wallright);
			world.add(wallright);

			bodylist.add(wallbase);
			world.add(wallbase);

			bodylist.add(wallleft);
			world.add(wallleft);

			bodylist.add(wallupper);
			world.add(wallupper);
		}

	}

    
	// Paints the screen that belongs to the current game state.
	@Override
	public void onDraw(Canvas c) {
		super.onDraw(c);
		// tracker does not always equal currentState. LEVEL_SCREEN sets 6, GAMEPAUSE 13, GAME_OVER
		// 9, INSTRUCTION 10, SETTING 8, STATE_ABOUT 5, and STATE_FB, STATE_Exit and STATE_SWIPE set
		// 98, 99 and 89. Code that reads tracker must use these values, not the state numbers.
		switch (currentState) {
		

		case GameState.STATE_LOGO:
			tracker=0;
			draw_LogoScreen(c);
			break;

		case GameState.STATE_SPLASH:
			tracker=1;
			draw_Splashscreen(c);
			break;

		case GameState.STATE_MENU:
			tracker=2;
			mainMenu(c);
			break;

		case GameState.GAME_MODE:
			tracker=4;
			mode(c);
			break;

		case GameState.LEVEL_SCREEN:
			tracker=6;
			levelMenu(c,STARTINDEX,LASTINDEX);
			break;

		case GameState.GAME_PLAY:
			tracker=3;
			gameplay(c);
			break;

		case GameState.GAMEPAUSE:
			tracker=13;
			pause(c);
			break;

		case GameState.LEVEL_COMPLETE: 
			tracker=7;
			levelComplete_screen(c);
			break;

		

		case GameState.GAME_OVER:
			// Clearing fireball_destroy here brings the shadows and the fire ball back for the
			// next attempt. The screen shows the sad face in the popup and a restart button at the
			// bottom right.
			fireball_destroy=false;
			tracker=9;
	        if(currlevel<30)
	         c.drawBitmap(bg[bg_index], 0, 0,mPaint);
            if(currlevel>29)
             c.drawBitmap(bg[bg_index],0,0,mPaint);
	         
	        c.drawBitmap(popup, ((screen_width - popup.getWidth())/2),((screen_height - popup.getHeight())/2),mPaint);
	   	 // The face frame advances 0.05 per frame and wraps at 36, the same scheme the other
	   	 // popups use.
	   	 if(ha < 36){
	   		 drawRegion1(sadstrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,(screen_width - BallConstant.SmieyWidth)/2, ((screen_height - popup.getHeight())/2)+sadstrip.getHeight()/2, mPaint);
              
	   		 ha+=.05f;
	   	 	}
	   	 else{
	   		 drawRegion1(sadstrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,(screen_width - BallConstant.SmieyWidth)/2, ((screen_height - popup.getHeight())/2)+sadstrip.getHeight()/2, mPaint);
              
	   		 ha=0;
	   	 }
	   
	    c.drawBitmap(youlost, (( screen_width - youwon.getWidth())/2),((screen_height - youwon.getHeight())/2), mPaint);
		    // Restart button: base frame bticons[0] at the bottom-right corner with icon frame
		    // bticons[4] centred on it. While it is pressed, base frame bticons[1] is drawn over
		    // it.
		    drawRegion1(bticon, BallConstant.bticons[0][0], 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
	        drawRegion1(bticon, BallConstant.bticons[4][0], 0, BallConstant.bticons[4][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2)-(BallConstant.bticons[4][1]/2)), (screen_height- bticon.getHeight()), mPaint);

			
			// The pressed frames appear only while pointerpressed1 is set and the finger is over
			// the restart button.
			if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
		        {
		           if(pointerpressed1){
		        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
		        	    drawRegion1(bticon, BallConstant.bticons[4][0] , 0, BallConstant.bticons[4][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[1][1]/2)-(BallConstant.bticons[4][1]/2)), (screen_height- bticon.getHeight()), mPaint);

		           }
		        }
		   try{
			   if(!sound){
		  try{
		  
		   if(music.isPlaying() || music_rushy.isPlaying() || music_sad.isPlaying())
		   {   	 
			    music_release();
		        music_create(mContext);
		   }
		  }
		  catch (Exception e) {
		  }
			   }
		  
			    
		  // countsound_lose++ runs first, so only the frame that sees 0 can play the lose sound,
		  // and only when sound is false. updateGame zeroes the counter on every gameplay frame,
		  // so each game over plays it once.
		  if(countsound_lose++>=1 || sound==true){
			  
		  }
		  else{
			  
			   stop_sound();
			   playSelect(lose);
		    	      
		  }
		   }
		   
	   
	   
	   catch (IllegalStateException e) {
	}
	   // Hit-mode levels also print how many times the level has been played.
	   if(currlevel>59)
      af.drawString(c, "No. Of Time Played : "+nplay, (screen_width*50/100)-af.stringWidth("No. Of Time Played : "+nplay,1)/2 , ( (screen_height - youwon.getHeight())/2)+youwon.getHeight(), 0 , 1);
   
	    break;

		case GameState.INSTRUCTION: 
			tracker=10;
			instructions(c);
			break;

		case GameState.SETTING: 
			tracker=8;
			setting(c);
			break;

		case GameState.LEVEL_POPUP: 
			tracker=11;
            if(currlevel<30)
            	c.drawBitmap(bg[bg_index], 0, 0,mPaint);
            if(currlevel>29)
            	c.drawBitmap(bg[bg_index],0,0,mPaint);
            

			// Only levels 0, 5, 10, 20 and 30 have an intro popup. Any other level switches to
			// gameplay (GAME_PLAY). That frame shows only the background, and gameplay starts on the
			// next draw.
			switch (currlevel) {
			case 0:
                // Level 0 has two pages. With popuprl false, the striker page is shown; the first
                // release on the button sets popuprl and shows the sad-face page, and the second
                // release starts play.
                if(popuprl)
                {
               	  c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
                    if(ha < 36){
						 drawRegion1(sadstrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c, level_popup_x+BallConstant.SmieyWidth,level_popup_y+sadstrip.getHeight()/2, mPaint);
	              
						 ha+=.05f;
						}
					else{
						 drawRegion1(sadstrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,level_popup_x+BallConstant.SmieyWidth, level_popup_y+sadstrip.getHeight()/2, mPaint);
	              
						 ha=0;
					}
					
					af.drawString(c,"SANDER",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(),0 ,1 );
               
               	  // Some lines are centred on their text plus a trailing letter, which moves them
               	  // half a glyph to the left.
               	  af.drawString(c,"Sander is just one step",(screen_width*50/100)-af.stringWidth("Sander is just one step"+"w",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1), 0 , 1);
               	  af.drawString(c, "away from the happy" ,(screen_width*50/100)-af.stringWidth("away from the happy",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2,0,1);
               	  af.drawString(c, "world. Dragger or Hurro" ,(screen_width*50/100)-af.stringWidth("world. Dragger or Hurrow",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3,0,1);
               	  af.drawString(c, "can make him Happy in" ,(screen_width*50/100)-af.stringWidth("can make him Happy in"+"w",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4,0,1);
                 	  af.drawString(c, "a single hit." ,(screen_width*50/100)-af.stringWidth("a single hit.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*5,0,1);
                  
                }
                else{
              c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
				af.drawString(c,"DRAGGER",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+striker.getHeight(),0 ,1 );	
	        	c.drawBitmap(striker, level_popup_x+BallConstant.SmieyWidth, level_popup_y+striker.getHeight()/2, mPaint);
				af.drawString(c, "Most powerful character" ,(screen_width*50/100)-af.stringWidth("Most powerful character"+"i",1)/2 , (level_popup_y+striker.getHeight()*3/2)+af.getHeight(1) ,0,1);
				af.drawString(c, "in this sad world:" ,(screen_width*50/100)-af.stringWidth("in this sad world:",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2 ,0 ,1);
				af.drawString(c, "Touch and drag him to" ,(screen_width*50/100)-af.stringWidth("Touch and drag him to",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3 ,0 ,1);
				af.drawString(c, "spreads happiness to" ,(screen_width*50/100)-af.stringWidth("spreads happiness to",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4 ,0 ,1);
				af.drawString(c, "other characters." ,(screen_width*50/100)-af.stringWidth("other characters.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*5 ,0 ,1);
			
                }
				// Button at the bottom right: base frame bticons[0] with icon bticons[3]. While
				// popuppr is set and the finger is over it, base frame bticons[1] is drawn
				// instead.
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           if(popuppr){
			        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
			        	   drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
			        	   
			        	   
			        }
			        }
				break;
			case 5:
				c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
				af.drawString(c,"MAWK",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(), 0 ,1 );
				
				if(ha < 36){
					 drawRegion1(madstrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c, level_popup_x+BallConstant.SmieyWidth,level_popup_y+sadstrip.getHeight()/2, mPaint);
              
					 ha+=.05f;
					}
				else{
					 drawRegion1(madstrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,level_popup_x+BallConstant.SmieyWidth, level_popup_y+sadstrip.getHeight()/2, mPaint);
              
					 ha=0;
				  }
				
				af.drawString(c,"Mawk is 2 steps away",(screen_width*50/100)-af.stringWidth("Mawk is 2 steps away",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1), 0 , 1);
           	  af.drawString(c, "to happiness. Dragger" ,(screen_width*50/100)-af.stringWidth("to happiness. Dragger",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2,0,1);
           	  af.drawString(c, "or Hurro can make him" ,(screen_width*50/100)-af.stringWidth("or Hurro can make him"+"w",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3,0,1);
           	  af.drawString(c, "Happy in 2 hits." ,(screen_width*50/100)-af.stringWidth("Happy in 2 hits.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4,0,1);
             	  
                 		
				
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				 if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           if(popuppr){
			        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
			        	   drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
			        	   
			        	   
			        }
			        }
				break;
			case 10:
				c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
				af.drawString(c,"ADREME",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(), 0 ,1 );
			
				if(ha < 36){
					 drawRegion1(angrystrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c, level_popup_x+BallConstant.SmieyWidth,level_popup_y+sadstrip.getHeight()/2, mPaint);
             
					 ha+=.05f;
					}
				else{
					
					 drawRegion1(angrystrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,level_popup_x+BallConstant.SmieyWidth, level_popup_y+sadstrip.getHeight()/2, mPaint);
             
					 ha=0;
				  }
				
				  af.drawString(c,"Adreme is 3 steps",(screen_width*50/100)-af.stringWidth("Adreme is 3 steps",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1), 0 , 1);
               	  af.drawString(c, "away to happiness." ,(screen_width*50/100)-af.stringWidth("away to happiness.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2,0,1);
               	  af.drawString(c, " Dragger or Hurro can" ,(screen_width*50/100)-af.stringWidth(" Dragger or Hurro can",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3,0,1);
                 	  af.drawString(c, "make him Happy" ,(screen_width*50/100)-af.stringWidth("make him Happy",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4,0,1);
                 	  af.drawString(c, "in 3 hit." ,(screen_width*50/100)-af.stringWidth("in 3 hit.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*5,0,1);
                     	  
                  
				
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				 if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           if(popuppr){
			        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
			        	   drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
			        	   
			        	   
			        }
			      }
				break;

			case 20:
				
				c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
				af.drawString(c,"FURANT",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(), 0 ,1 );
				
				if(ha < 36){
					 drawRegion1(furystrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c, level_popup_x+BallConstant.SmieyWidth,level_popup_y+sadstrip.getHeight()/2, mPaint);
              
					 ha+=.05f;
					}
				else{
					
					 drawRegion1(furystrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, furystrip.getHeight(), c,level_popup_x+BallConstant.SmieyWidth, level_popup_y+sadstrip.getHeight()/2, mPaint);
              
					 ha=0;
				  }
				
				 af.drawString(c,"Furant has a negative",(screen_width*50/100)-af.stringWidth("Furant has a negative",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1), 0 , 1);
               	  af.drawString(c, "power and converts all" ,(screen_width*50/100)-af.stringWidth("power and converts all",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2,0,1);
               	  af.drawString(c, "others into angry." ,(screen_width*50/100)-af.stringWidth("others into angry.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3,0,1);
                 	  af.drawString(c, "Only Dragger can finish" ,(screen_width*50/100)-af.stringWidth("Only Dragger can finish",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4,0,1);
                 	  af.drawString(c, "his negative impact." ,(screen_width*50/100)-af.stringWidth("his negative impact.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*5,0,1);
                  
                  
				
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           if(popuppr){
			        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
			        	   drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
			        	   
			        }
			        }
				break;
				
			case 30:
				
				c.drawBitmap(popup, level_popup_x, level_popup_y, mPaint);
				af.drawString(c,"FLUPPER",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(), 0 ,1 );
				
				if(ha < 36){
					 drawRegion1(fireball2, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c, level_popup_x+BallConstant.SmieyWidth,level_popup_y+sadstrip.getHeight()/2, mPaint);
				  
					 ha+=.05f;
					}
				else{
					
					 drawRegion1(fireball2, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, fireball2.getHeight(), c,level_popup_x+BallConstant.SmieyWidth, level_popup_y+sadstrip.getHeight()/2, mPaint);
              
					 ha=0;
				  }
				
				af.drawString(c,"Nobody can make him",(screen_width*50/100)-af.stringWidth("Nobody can make him",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1), 0 , 1);
              	  af.drawString(c, "happy, Better to stay" ,(screen_width*50/100)-af.stringWidth("happy, Better to stay",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*2,0,1);
              	  af.drawString(c, "away either he" ,(screen_width*50/100)-af.stringWidth("away either he",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*3,0,1);
                	  af.drawString(c, "will explode." ,(screen_width*50/100)-af.stringWidth("will explode.",1)/2 , (level_popup_y+sadstrip.getHeight()*3/2)+af.getHeight(1)*4,0,1);
                  
				
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height- bticon.getHeight()), mPaint);
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				 if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           if(popuppr){
			        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
			        	   drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
			        	   
			        }
			        }
				break;
			// Any level without an intro falls through to gameplay, so LEVEL_POPUP cannot stay stuck
			// on a level without a popup.
			default:
				currentState=GameState.GAME_PLAY;
				break;
				
			
			}
			break;

		case GameState.STATE_ABOUT: 
			tracker=5;
			about(c);
			break;
         case GameState.STATE_FB:
        	 tracker=98;
        	draw_FB(c);
        	break;
		
		case GameState.STATE_Exit: 
			tracker=99;
			Exit(c);
			break;
		case GameState.STATE_SWIPE:
			tracker=89;
			State_Swipe(c);
			break;
		default :
			break;
		}
		

	}

	// pause menu
	private void pause(Canvas c) {
		// Pause menu with four strips at the same spots as the main menu. The GAMEPAUSE release
		// handler maps them to resume (40%, 40%), restart (60%, 63%), settings (40%, 85%) and main
		// menu (75%, 98%).
		c.drawBitmap(menubg, 0, 0, mPaint);

		drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
				BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
				screen_width * 40 / 100 - BallConstant.menustripx[0][1],
				screen_height * 40 / 100 - menustripimg.getHeight(), mPaint);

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
		// Settings screen with a sound strip and a vibration strip. The sound strip slides in 10
		// pixels a frame from x 0 to 10 percent of the width, 8 frames on an 800-pixel screen. The
		// vibration strip slides 50 pixels a frame from screen_width down to 35 percent, 11 frames
		// on the same screen. The main-menu path runs resetCounter first so the slide plays again.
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
			// soundcheck is set by a press on the strip and cleared when the release toggles
			// sound, so the alternate strip frame shows while the finger is down.
			if (!soundcheck) {
				drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,
						BallConstant.menustripx[0][1], menustripimg.getHeight(), c,
						screen_width * (10) / 100, screen_height * (35) / 100, mPaint);
			}if (soundcheck) {
				drawRegion1(menustripimg, BallConstant.menustripx[1][0], 0,
						BallConstant.menustripx[1][1], menustripimg.getHeight(), c,
						screen_width * (10) / 100, screen_height * (35) / 100, mPaint);
			}

			drawRegion1(sett_text, BallConstant.sett_textxw[2][0], 0,
					BallConstant.sett_textxw[2][1], sett_text.getHeight(), c,
					screen_width * (10) / 100 + BallConstant.menustripx[0][1]
							/ 2 - (BallConstant.sett_textxw[2][1] + BallConstant.sett_textxw[5][1]) / 2,
					screen_height * (35) / 100 + menustripimg.getHeight() / 2
							- sett_text.getHeight() / 2, mPaint);

			// The value frame follows the flag: sett_textxw[4] while sound is false and [5] while
			// it is true, placed after the label frame [2].
			if (!sound) {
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

			// viber plays the same role as soundcheck for the vibration strip.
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

	/**
	 * Instruction screen of eleven pages drawn inside the popup. Each page block tests both
	 * counters, so page k appears when nextinstscrcounter is k or preinstscrcounter is 10 - k. The
	 * previous arrow shows only past page 0 and the next arrow only before page 10, and each
	 * switches to its pressed frame while pointerpressed is set and the finger is over it.
	 */
	private void instructions(Canvas c) {

		// Local copies shadow the fields of the same name and are recomputed on each frame.
		int level_popup_x = (screen_width - popup.getWidth()) / 2;
		int level_popup_y = (screen_height - popup.getHeight()) / 2;
		// popup_start and popup_end are stored for the INSTRUCTION press and release handlers,
		// which expect the arrows just outside the popup edges.
		popup_start = (screen_width - popup.getWidth()) / 2;
		popup_end = ((screen_width - popup.getWidth()) / 2 + popup.getWidth());
		c.drawBitmap(menubg, 0, 0, mPaint);

		c.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);

		// Each page block checks both counters, so the page matches whichever arrow was used last
		// while the pair stays in step.
		if (preinstscrcounter == 10 || nextinstscrcounter == 0) {

			af.drawString(c, "OBJECTIVE", screen_width / 2
					- af.stringWidth("OBJECTIVE", 1) / 2, level_popup_y
					+ striker.getHeight(), 0, 1);
			af.drawString(c, "Sadness is everywhere.", (screen_width - af
					.stringWidth("Sadness is everywhere.", 1)) / 2,
					level_popup_y + (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
			af.drawString(c, "Use the Dragger and", screen_width / 2
					- af.stringWidth("Use the Dragger and", 1) / 2,
					level_popup_y + (striker.getHeight() * 3 / 2) + af.getHeight(1) * 2, 0,
					1);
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

			af.drawString(c, "DRAGGER", level_popup_x + BallConstant.SmieyWidth
					* 3, level_popup_y + striker.getHeight(), 0, 1);
			c.drawBitmap(striker, level_popup_x + BallConstant.SmieyWidth,
					level_popup_y + striker.getHeight() / 2, mPaint);
			af.drawString(c, "Most powerful character", (screen_width * 50 / 100)
					- af.stringWidth("Most powerful characteri", 1) / 2, level_popup_y
					+ (striker.getHeight() * 3 / 2) + af.getHeight(1), 0, 1);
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
			if (ha < 36) {

				drawRegion1(happystrip,
						BallConstant.smilyCordinate[(int) ha], 0,
						BallConstant.SmieyWidth, sadstrip.getHeight(), c,
						level_popup_x + BallConstant.SmieyWidth, level_popup_y
								+ sadstrip.getHeight() / 2, mPaint);
				ha += 0.05f;
			} else {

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

		// Previous arrow, left of the popup and centred vertically.
		if (nextinstscrcounter > 0 && preinstscrcounter < 10) {
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c,
					popup_start - BallConstant.bticons[0][1],
					(screen_height - bticon.getHeight()) / 2, mPaint);
			drawRegion1(bticon, BallConstant.bticons[7][0], 0,
					BallConstant.bticons[7][1], bticon.getHeight(), c,
					popup_start - (BallConstant.bticons[0][1] / 2)
							- (BallConstant.bticons[7][1] / 2),
					(screen_height - bticon.getHeight()) / 2, mPaint);

			if (px > (popup_start - BallConstant.bticons[0][1])
					&& px < popup_start
					&& py > (screen_height - bticon.getHeight()) / 2
					&& py < ((screen_height - bticon.getHeight()) / 2 + bticon
							.getHeight()) && pointerpressed) {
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

		// Next arrow, right of the popup, shown until the last page.
		if (nextinstscrcounter < 10) {

			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c,
					popup_end, (screen_height - bticon.getHeight()) / 2, mPaint);

			drawRegion1(bticon, BallConstant.bticons[3][0], 0,
					BallConstant.bticons[3][1], bticon.getHeight(), c,
					(popup_end + (BallConstant.bticons[0][1] / 2)
							- (BallConstant.bticons[3][1] / 2)),
					(screen_height - bticon.getHeight()) / 2, mPaint);

			if (px > popup_end
					&& px < (popup_end + BallConstant.bticons[0][1])
					&& py > (screen_height - bticon.getHeight()) / 2
					&& py < ((screen_height - bticon.getHeight()) / 2 + bticon
							.getHeight()) && pointerpressed) {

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

		
		/**
		 * Mode screen. The normal strip slides in from the left at 10 pixels a frame and the hit
		 * strip from the right at 50 pixels a frame; each then settles and shows its pressed frame
		 * while its press flag is set.
		 */
		private void mode(Canvas c) 
		{
			c.drawBitmap(menubg, 0, 0, mPaint);
			c.drawBitmap(tagbt, (screen_width*70/100), (screen_height*14/100),mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[6][0], 0,BallConstant.menutextxw[6][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt.getWidth()/2-BallConstant.menutextxw[6][1]/2, (screen_height*15/100)+(tagbt.getHeight()/2)-menutext.getHeight(), mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[8][0], 0,BallConstant.menutextxw[8][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt.getWidth()/2-BallConstant.menutextxw[8][1]/2, (screen_height*15/100)+(tagbt.getHeight()/2), mPaint);
			
			
			
			
			
			// normal_count and hit_count are rewound by resetCounter, so going back from the level
			// screen replays the slide.
			if (normal_count < (10*screen_width)/100) {
				drawRegion1(menustripimg, BallConstant.menustripx[0][0], 0,BallConstant.menustripx[0][1], menustripimg.getHeight(), c, normal_count, (35*screen_height)/100,mPaint);
				normal_count = normal_count + 10;
			} else {
				if (normal_mod_level == false) {
					drawRegion1(menustripimg,BallConstant.menustripx[0][0], 0,BallConstant.menustripx[0][1], menustripimg.getHeight(), c, (10*screen_width)/100, (35*screen_height)/100,mPaint);
				}
				if (normal_mod_level == true) {
					drawRegion1(menustripimg,BallConstant.menustripx[1][0], 0,BallConstant.menustripx[1][1], menustripimg.getHeight(), c, (10*screen_width)/100, (35*screen_height)/100,mPaint);
				}
				drawRegion1(menutext, BallConstant.menutextxw[3][0], 0,BallConstant.menutextxw[3][1], menutext.getHeight(), c, (10*screen_width)/100+
						BallConstant.menustripx[0][1]/2-BallConstant.menutextxw[3][1]/2, 
						((35*screen_height)/100)+(menustripimg.getHeight()/2)-menutext.getHeight()/2, mPaint);
			}
			
			
			
			if (hit_count > (35*screen_width)/100) {
				drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,BallConstant.menustripx[2][1], menustripimg.getHeight(), c, hit_count, (60*screen_height)/100,mPaint);
				hit_count = hit_count - 50;
			} else {
				if (hit_mod_level == false) {
					drawRegion1(menustripimg, BallConstant.menustripx[2][0], 0,BallConstant.menustripx[2][1], menustripimg.getHeight(), c, (35*screen_width)/100, (60*screen_height)/100,mPaint);
				}
				if (hit_mod_level == true) {
					drawRegion1(menustripimg, BallConstant.menustripx[3][0], 0,BallConstant.menustripx[3][1], menustripimg.getHeight(), c, (35*screen_width)/100, (60*screen_height)/100,mPaint);
				}
				drawRegion1(menutext, BallConstant.menutextxw[4][0], 0,BallConstant.menutextxw[4][1], menutext.getHeight(), c, (35*screen_width)/100+
						BallConstant.menustripx[2][1]/2-BallConstant.menutextxw[4][1]/2, 
						(60*screen_height)/100+(menustripimg.getHeight()/2)-menutext.getHeight()/2, mPaint);
			}
			
		}

		/**
		 * Draws a grid of level tiles from STARTINDEX up to LASTINDEX - 1, four per row, and
		 * records each tile's top-left corner in LVL_X and LVL_Y for the touch handlers. Lock
		 * state and saved score are read again for every tile on every frame. Unlocked tiles show
		 * their number and, on normal pages, their stars; locked tiles show only the lock frame.
		 * On normal pages the three page buttons are drawn along the bottom.
		 */
		public void levelMenu(Canvas c, int STARTINDEX, int LASTINDEX) {

			c.drawBitmap(menubg, 0, 0, mPaint);
			c.drawBitmap(tagbt, (screen_width*70/100),	(screen_height*10/100),	mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[6][0], 0,BallConstant. menutextxw[6][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt
					.getWidth()/2-BallConstant.menutextxw[6][1]/2, (screen_height*11/100)+ (tagbt.getHeight()/2)-menutext.getHeight(), mPaint);
			
			drawRegion1(menutext, BallConstant.menutextxw[7][0], 0,BallConstant. menutextxw[7][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt
					.getWidth()/2-BallConstant.menutextxw[7][1]/2, (screen_height*11/100)+ (tagbt.getHeight()/2), mPaint);

			int swipe_X = (screen_width*20)/100;
			int swipe_Y = (int)(screen_height - (swipemenu.getHeight()*3)/2.5f);
			int lvl_x = (screen_width*7)/100; 
			// Tiles step 3/2.6 of a tile width across and 3/2.8 of its height down; a 100-pixel
			// tile gives LVL_DIFF 115.
			LVL_DIFF = (int) ((BallConstant.menustripx[4][1]*3)/2.6f); 
			LVL_DIFF_Y = (int) ((BallConstant.menustripxH[0]*3)/2.8f);
			// Hit-mode pages (LASTINDEX 80) start the grid a little lower.
			if (LASTINDEX < 61) {
				lvl_y = (int) (screen_height *8.0f)/100;
			}
			if (LASTINDEX > 60) {
				lvl_y = (int) (screen_height *11.0f)/100;
			}
			
			
			for (int m = STARTINDEX; m < LASTINDEX; m++) {
				try {
					// Re-read on every frame, so unlocks saved elsewhere show up at once. A failed
					// read keeps the previous value.
					lvl_lock[m] = gs.getLevelLock(m);
					gethigh[m] = gs.getHighScore(m);
				} catch (Exception e) {

				}

				if (lvl_lock[m] == true) {
					drawRegion1(menustripimg,BallConstant. menustripx[4][0], 0,
							BallConstant.menustripx[4][1], menustripimg.getHeight(), c, lvl_x, lvl_y, mPaint);
					
					// Pressed frame for the tile under the finger while a press is active and not
					// yet released.
					if(px > LVL_X[m] && px < LVL_X[m]+lvl_w && py > LVL_Y[m] && py < LVL_Y[m]+lvl_h && btpress && !btrelease)
					{
						drawRegion1(menustripimg, BallConstant.menustripx[5][0], 0, 
								BallConstant.menustripx[5][1], menustripimg.getHeight(), c, lvl_x, lvl_y, mPaint);
					}
					// Stars appear only on normal pages; hit-mode tiles show just their number.
					if (STARTINDEX < 60) {
						StarRating(c, gethigh[m], lvl_x +((BallConstant.menustripx[4][1]-BallConstant.level_screen_star[0][1]*3)/2),
								(int) (lvl_y+BallConstant.menustripxH[0]-
										(starlevel.getHeight()*3)/2.6f), 1);
					}
					// Hit levels are numbered from 1 again, so index 60 shows 1 and index 79 shows
					// 20.
					if (m < 60) {
						af.drawString(c, "" + (m + 1), lvl_x+BallConstant.menustripx[4][1]/2 - af.stringWidth(""+ (m + 1), 1)/2, 
								(LVL_DIFF / 10) + lvl_y,0, 1);
					} else {
							af.drawString(c, "" + (m - 59), lvl_x+BallConstant.menustripx[4][1]/2 - af.stringWidth(""+ (m - 59), 1)/2, 
								(LVL_DIFF / 10) + lvl_y, 0, 1);
					}
				} else {
					drawRegion1(menustripimg, BallConstant.menustripx[6][0] ,
							0, BallConstant.menustripx[6][1],
							menustripimg.getHeight(), c, lvl_x, lvl_y, mPaint);
				}
				LVL_X[m] = lvl_x;
				LVL_Y[m] = lvl_y;
				lvl_x += LVL_DIFF;
				// Pages start at multiples of 20, so (m + 1) % 4 ends a row after every fourth
				// tile; tiles 20 to 23 fill the first row of page 2.
				if (((m + 1) % 4) == 0) {
					nxtbtn = lvl_x;
					lvl_x = (screen_width*7)/100;
					lvl_y += LVL_DIFF_Y;
				}
			}

			// The total appears only after updateGame has summed all 60 saved scores and set
			// star_print. The denominator grows with the pages unlocked: 60, then 120 past 39
			// stars, then 180 past 99.
			if (LASTINDEX < 61 && star_print == true) {
				c.drawBitmap(btbg, (screen_width*71)/100, ((screen_height*10)/100)+tagbt.getHeight()+(af.getHeight(1)/2), mPaint);
				switch(showstar_rating)
				{
				case 0:
					af.drawString(
							c,
							"" + star_limit_page3 + "/60",
							(screen_width*71)/100+(btbg.getWidth()-(af.stringWidth("" + star_limit_page3 + "/60", 1)+BallConstant.level_screen_star[1][1]))/2,
							((screen_height*10)/100)+tagbt.getHeight()+ af.getHeight(1),0, 1);
					break;
				case 1:
					af.drawString(
							c,
							"" + star_limit_page3 + "/120",
							(screen_width*71)/100+(btbg.getWidth()-(af.stringWidth("" + star_limit_page3 + "/120", 1)+BallConstant.level_screen_star[1][1]))/2,
							((screen_height*10)/100)+tagbt.getHeight()+ af.getHeight(1),0, 1);
					break;
				case 2:
					af.drawString(
							c,
							"" + star_limit_page3 + "/180",
							(screen_width*71)/100+(btbg.getWidth()-(af.stringWidth("" + star_limit_page3 + "/180", 1)+BallConstant.level_screen_star[1][1]))/2,
							((screen_height*10)/100)+tagbt.getHeight()+ af.getHeight(1),0, 1);
					break;
				default:
					break;
				}
					
				
				
				// The star icon is placed after the width of the "/180" text whatever the
				// denominator, so it keeps one position.
				drawRegion1(starlevel, BallConstant.level_screen_star[1][0], 0,
						BallConstant.level_screen_star[1][1],
						starlevel.getHeight(), c, ((screen_width*71)/100)+(btbg.getWidth()-(af.stringWidth(""+ star_limit_page3 + "/180",1)+BallConstant.level_screen_star[1][1]))/2+ af.stringWidth(""+ star_limit_page3 + "/180",1),((screen_height*10)/100)+tagbt.getHeight()
								+ af.getHeight(1),mPaint);
				
				check_star_limit = star_limit;

			}
			
			// Three page buttons, 1.5 button widths apart, starting at 20 percent of the width.
			// The selected one uses frame swip_xw[1].
			if (normal_mode_level == true) {
				
				for (int i = 0; i < 3; i++) {
					swipe_arrayx[i]=swipe_X;
					if (swipe_value[i] == true) {
						drawRegion1(swipemenu, BallConstant.swip_xw[1][0], 0,BallConstant. swip_xw[1][1], swipemenu.getHeight(), c, swipe_X, swipe_Y, mPaint);
						af.drawString(c, "" + (i + 1), swipe_X +
								(BallConstant.swip_xw[0][1]-af.stringWidth("" +(i+1), 1))/2
								, swipe_Y+(swipemenu.getHeight()-AFont.BIG_FONT_STRIP.getHeight())/2, 0, 1);
					} else {
						drawRegion1(swipemenu, 0, 0,BallConstant. swip_xw[0][1], swipemenu.getHeight(), c, swipe_X, swipe_Y , mPaint);
						af.drawString(c, "" + (i + 1), swipe_X +
								(BallConstant.swip_xw[0][1]-af.stringWidth("" +(i+1), 1))/2
								, swipe_Y+(swipemenu.getHeight()-AFont.BIG_FONT_STRIP.getHeight())/2, 0, 1);
					}
					swipe_X += (BallConstant.swip_xw[0][1]*3)/2;

				}
				
			}
			// Stored for the touch handlers, which know the layout only from this last draw.
			swipe_H = swipe_Y;
			lvl_w = BallConstant.menustripx[4][1];
			lvl_h = BallConstant.menustripxH[0];
			
		}

	/**
	 * Draws one gameplay frame and advances the ball animations: background, each ball with its
	 * shadow, idle and hit animations, the shot count, the drag line and the HUD, then the stars.
	 * Hit animations change game state here, not in the physics callback: they call deductBall on
	 * the ball, raise t for sad balls, and set firehit when the fire ball's blast ends. t3, newt3,
	 * furryt3 and sc are shared by all balls rather than kept per ball.
	 */
	public void gameplay(Canvas c)
	{
		c.drawBitmap(bg[bg_index],0,0,mPaint);
		int i;
		for(i=0;i<BallConstant.postionxy[currlevel].length;i++)
		{
			try
			{
				// Comparing the shape with its own cast is true for any circle. A shape that is
				// not a circle throws on the cast, and the catch logs it and skips the rest of
				// that ball's drawing.
				if(b[i].ball.getShape()==(Circle)b[i].ball.getShape())
				{
					Circle cir = (Circle)b[i].ball.getShape();
					int  r =(int)cir.getRadius();
					ROVector2f v2 = b[i].ball.getPosition();
					if(!fireball_destroy)
					c.drawBitmap(shadow,(int)v2.getX()-shadow.getWidth()/2,((int)v2.getY())+r-shadow.getHeight()/2, mPaint);

					switch(b[i].typeofball)
					{
					case 3:
					drawRegion(happystrip,BallConstant.staticballx[0],0,BallConstant.SmieyWidth,happystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					// Idle animation drawn over the rest frame while updateGame has it running;
					// static_animation_val / speed picks frames 0 to 3.
					if(b[i].static_animation)
						drawRegion(happystrip,BallConstant.staticballx[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,happystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					break;
					case 4:
					drawRegion(sadstrip,BallConstant.smilyCordinate[0],0,BallConstant.SmieyWidth,sadstrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					if(b[i].static_animation)
						drawRegion(sadstrip,BallConstant.staticballx[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,sadstrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					break;
					case 5:
					drawRegion(madstrip,BallConstant.smilyCordinate[0],0,BallConstant.SmieyWidth,madstrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					if(b[i].static_animation)
						drawRegion(madstrip,BallConstant.staticballx[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,madstrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					break;
					case 6:				
					drawRegion(angrystrip,BallConstant.smilyCordinate[0],0,BallConstant.SmieyWidth,angrystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					if(b[i].static_animation)
					drawRegion(angrystrip,BallConstant.staticballx[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,angrystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					break;
					case 7:					
					drawRegion(furystrip,BallConstant.smilyCordinate[0],0,BallConstant.SmieyWidth,furystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					if(b[i].static_animation)
					drawRegion(furystrip,BallConstant.staticballx[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,furystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					break;
					case 8:
					if(!fireball_destroy)
						{
						drawRegion(fireball2,BallConstant.staticfirex[0],0,BallConstant.SmieyWidth,fireball2.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
						if(b[i].static_animation)
						drawRegion(fireball2,BallConstant.staticfirex[b[i].static_animation_val/speed],0,BallConstant.SmieyWidth,fireball2.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
						}
					break;
					case 9:
						// The user ball's centre is published in BallConstant.s1 and s2. The press
						// handler tests touches against it, and the drag line starts from it.
						BallConstant.s1 = (int)v2.getX();
						BallConstant.s2 = (int)v2.getY();
						userball_upper_Y = (int)v2.getY();
						userball_upper_X = (int)v2.getX();
					c.drawBitmap(striker,(int)v2.getX()-r,((int)v2.getY())-r, mPaint);			
					break;
					}
					// hit animations, by ball type
					if(b[i].animation)
						{
							switch(b[i].typeofball)
							{
								case 3:
									// A happy ball plays frames t3 up to 21, then clears its
									// animation and the collision flags; t3 is left at 18 for the
									// next happy animation.
									if(t3<22)
									{
									drawRegion(happystrip,BallConstant.smilyCordinate[t3],0,BallConstant.SmieyWidth,happystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
									t3++;
									}
									else
									{
											b[i].animation =false;
											t3=18;
											sc=0;
											directcol = false;
											indirectcol = false;
									 }
								break;
								// A sad ball changes at once with no frames: deductBall is called
								// and t rises, so it counts toward t like a happy ball.
								case 4:
								b[i].deductBall();
								t++;
								t3=18;
								sc=0;
								break;
							  case 5:
							  		// Mad and angry balls play four frames from t3 and then call
							  		// deductBall once, which is why t3 returns to 0 afterwards.
							  		if(t3<4)
									{
									drawRegion(madstrip,BallConstant.smilyCordinate[t3],0,BallConstant.SmieyWidth,madstrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
									t3++;							
									}
									else
									{
									b[i].deductBall();
									b[i].animation=false;
									sc=0;
									t3=0;
									 }					
								break;
								case 6:
									if(t3<4)
									{
									drawRegion(angrystrip,BallConstant.smilyCordinate[t3],0,BallConstant.SmieyWidth,angrystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
									t3++;
									}
									else
									{
									b[i].deductBall();
									b[i].animation=false;
									sc=0;
									t3=0;
									 }
								break;
								case 7:
									// The furry ball draws frames while furryt3 < 4, but sc
									// decides when it ends: sc reaches 2 after two frames, so
									// deductBall runs on the third animated frame.
									if(furryt3<4)
									{
									drawRegion(furystrip,BallConstant.furrymotion[furryt3],0,BallConstant.SmieyWidth,furystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
									furryt3++;
									}
									if(sc<2)
									{
									sc++;
									}
									else
									{
									b[i].deductBall();
									b[i].animation=false;
									
									furryt3=0;
									sc=0;
									} 
								
								break;
								
								case 8:
								
								// fireball_destroy hides the shadows and the fire ball from the
								// next draw on. countsound_blast lets the explosion sound play
								// once per attempt, and after seven blast frames firehit hands the
								// outcome to updateGame.
								fireball_destroy=true;
								if(countsound_blast++<1 && !sound)
								{
									try{stop_sound();playSelect(sfx_explosion);}catch(Exception e){}
								}
								// Each blast frame has its own source x and width, taken from
								// blastx and blastw.
								if(newt3<7)
								{
								drawRegion(blast,BallConstant.blastx[newt3],0,BallConstant.blastw[newt3],blast.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
								newt3++;
								}
								else
								{
									firehit=true;
									newt3=0;
									nt3=0;
									var=0;
								}
								break;
							}
						}
				}
			}
			catch(Exception e){Log.v("IN BALL BODY>>>>>>>>>>>>>>",e.toString());}
			
			
			// These lines run inside the ball loop, once per ball on each frame, and always read
			// b[0].
			userX1 = (int) b[0].ball.getPosition().getX();
			userY1 = (int) b[0].ball.getPosition().getY();
	
			
			// a shot counts once the user ball has moved away from the aim point
			if (shoted &&( userX1!=userXX || userY1!=userYY) )
			{
				// A shot is charged only after the pushed ball has left its release position and
				// the user ball is no longer at the finger point. Clearing shoted keeps the cost
				// to one shot per release.
				if(BallConstant.s1!=BallConstant.px2 || BallConstant.s2!=BallConstant.py2)
				{
					shot--;
					shoted = false;
				}
			}
			
			
			
					// usermotion becomes true after the user ball's last position has changed on
					// more than two checks in a row, and false as soon as it stays put.
					if(b[i].typeofball==9)
					{ 
						if(userX==(int )b[i].ball.getLastPosition().getX() 
							&& userY==(int )b[i].ball.getLastPosition().getY() 
						) 
						{ 
							usermotion = false; 
							counter=0;					
							}
						else
						{ 		
							userX = (int )b[i].ball.getLastPosition().getX(); 
							userY =(int ) b[i].ball.getLastPosition().getY();
							if(++counter>2) 
								{ 
									usermotion=true;							
								} 								
						} 
					}

					// drag line from the striker, coloured by how far it is pulled
					if(ballPressed && threadpr)
					{
						// The pull length is taken as a percentage of half the longer view side
						// and split into TOTAL_BLOCK bands. On an 800x480 view maxLength is 400; a
						// 250-pixel pull is 62 percent, piece is 25, so strikerIndex is 2. Pulls
						// of 100 percent or more stay at 3.
						int totalSection=10, lengthOfStriker,maxLength,piece,perL,strikerIndex;
						lengthOfStriker = (int)Math.sqrt((BallConstant.s1-(BallConstant.px2))*(BallConstant.s1-(BallConstant.px2))+(BallConstant.s2-(BallConstant.py2))*(BallConstant.s2-(BallConstant.py2)));
						
						if(getHeight()>getWidth())
							maxLength = getHeight()/2;
						else
							maxLength = getWidth()/2;
						perL = lengthOfStriker*100/maxLength;
						piece = 100/TOTAL_BLOCK;
						strikerIndex = perL/piece;
						if(strikerIndex>TOTAL_BLOCK-1)
							strikerIndex = TOTAL_BLOCK-1;
						
						// Each step is a tenth of the pull in float, so a 95-pixel drag steps 9.5
						// pixels and the line keeps to the length of the pull.
						float diff_x =(BallConstant.s1-(BallConstant.px2))/(float)totalSection,diff_y = 
							 (BallConstant.s2-(BallConstant.py2))/(float)totalSection;

						int ii;
						if(currlevel<80)
						{
							for(ii=0;ii<totalSection;ii++)
							{
								c.drawBitmap(block[0],BallConstant.s1+ii*diff_x, BallConstant.s2+ii*diff_y, mPaint);
							}
						}
						for(ii=0;ii<totalSection;ii++)
						{
							c.drawBitmap(block[strikerIndex],BallConstant.s1-ii*diff_x, BallConstant.s2-ii*diff_y, mPaint);
						}
						// striker2 is centred on the finger and marks the end of the pull.
						drawRegion(striker2,0,0,striker2.getWidth(),striker2.getHeight(), c, BallConstant.px2,BallConstant.py2,mPaint);
					}
					// HUD text is drawn only when no drag is in progress. The shot count is
					// right-aligned to the width of "Shot: 777", so counts of up to three digits
					// fit.
					if(threadrl ||(!threadpr))
					{
						if(currlevel <60)
						{
							af.drawString(c,"Level: "+(currlevel+1), 0,screen_height*2/100,0,1);
							af.drawString(c, "Shot: "+shot, screen_width-af.stringWidth("Shot: 777" , 1), screen_height*2/100,0,1);
							
						}
						else
						{
							af.drawString(c,"Level: "+(currlevel-59), 0,screen_height*2/100,0,1);
							af.drawString(c, "Shot: "+shot, screen_width-af.stringWidth("Shot: 777" , 1), screen_height*2/100,0,1);

						}
					}
					}
		try
		{
			// Star positions are copied from the bodies on each frame. After a collision the star
			// body is out of the world, but its last position still places the spark (staranimy 1,
			// collected) or the blast (staranimy 2, destroyed).
			if(currlevel<60)
			{
				for(i=0;i<BallConstant.posxy[currlevel].length;i++)
				{
				Circle shape = (Circle)star[i].star.getShape();
				ROVector2f v2 = star[i].star.getPosition();
				arrayx[i]=(int)v2.getX();
				arrayy[i]=(int)v2.getY();
				if(star[i].currentState==star[i].ANIMATION_STAR_ROTATE)
				{
					drawRegion(starstrip,BallConstant.star[star[i].animationState][0],0,BallConstant.star[star[i].animationState][1],starstrip.getHeight(), c,v2.getX(),v2.getY(), mPaint);
				}
				else
				{
					// The spark plays for a star collected by a happy ball or the user ball, and
					// the blast for a star destroyed by any other ball; both stop once the Star
					// reports its explosion finished.
					if((!star[i].explosionFinished) && staranimy==1)
					{
					drawRegion(starspark,BallConstant.spark[star[i].animationState][0],0,
							BallConstant.spark[star[i].animationState][1],starspark.getHeight(), c,arrayx[i],arrayy[i], mPaint);
					}					
					if(!star[i].explosionFinished && staranimy==2)
					{
					drawRegion(star_blast,BallConstant.starblast[star[i].animationState][0],0,
							BallConstant.starblast[star[i].animationState][1],star_blast.getHeight(), c,arrayx[i],arrayy[i], mPaint);
					}
				}
			// collected stars are drawn filled, the rest empty
			if(i<=starwall-1 )
				c.drawBitmap(bigstar,gamestar[i],gameplay_starY, mPaint);
			else
				c.drawBitmap(bigstar0,gamestar[i],gameplay_starY, mPaint);
				}
			}
		}
		catch(Exception e){ Log.v("IN STAR BODY>>>>>>>>>>",e.toString());}
	}

	
	/**
	 * Back moves one screen back for each state, and the volume keys change the music stream with
	 * the system volume bar. Every key is reported as handled, so the system never acts on back or
	 * any other key while this view has focus.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
		{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			switch(currentState)
			{
			// Back in the pause menu resumes play.
			case GameState.GAMEPAUSE:
				resetCounter();
				game_pause = false;
			    currentState = GameState.GAME_PLAY;
			    break;
			case GameState.GAME_MODE:
				resetCounter();
				currentState=GameState.STATE_MENU;
				break;
			case GameState.STATE_MENU:
				currentState=GameState.STATE_Exit;
				break;
			case GameState.LEVEL_SCREEN:
				resetCounter();
				px=-1;
				py=-1;
				currentState=GameState.GAME_MODE;
				break;
			case GameState.GAME_PLAY:
				// While sound is false, back during play stops any playing track by recreating the
				// players, then opens the pause menu.
				if(!sound)
				{
					try
					{
				    	if(music.isPlaying()||music_rushy.isPlaying()||music_sad.isPlaying())
						{
							music_release();
							music_create(mContext);
						}
				    }catch(IllegalStateException e){}	
				}
			    game_pause = true;
			    currentState = GameState.GAMEPAUSE;
			    break;

			// The level must be incremented before its unlock flag is set and saved, so the level
			// that gets unlocked is the next one; levels 59 and 79 end their ranges and stay. The
			// world is then cleared for the new layout.
			case GameState.LEVEL_COMPLETE:
				if (currlevel != 59 && currlevel != 79) currlevel++;
				resetValues();
				lvl_lock[currlevel] = true;
				try{gs.setlevelLock(currlevel, lvl_lock[currlevel]);}catch(Exception e){}
				setLevel(currlevel);
				bodylist.clear();
				world.clear();
				nplay=0;
				currentState =GameState.GAME_MODE;
				break;
			// Back from game over drops the level, clears the world and returns to mode selection.
			case GameState.GAME_OVER:
				resetValues();
				bodylist.clear();
				world.clear();
				nplay=0;
				currentState =GameState.GAME_MODE;
				break;
			// px and py are moved off screen so no button stays highlighted, and the instruction
			// pages go back to page 0 for the next visit.
			case GameState.INSTRUCTION:
				resetCounter();
				px=-1;
				py=-1;
				preinstscrcounter=10;
				nextinstscrcounter=0;
				currentState = GameState.STATE_MENU;
				break;
			case GameState.SETTING:
				// Settings opened from the pause menu set pause_setting, so back returns to the
				// pause menu instead of the main menu.
				if(pause_setting)
				{
					pause_setting=false;
					currentState = GameState.GAMEPAUSE;
				}
				else
				{
					resetCounter();
					resetValues();
				nplay = 0;
				currentState = GameState.STATE_MENU;
				}
				break;
			case GameState.LEVEL_POPUP:
				star_limit_counter=0;
				star_limit=0;
				star_print=false;
				star_limit_counter_page3=0;
				star_limit_page3=0;
				currentState = GameState.LEVEL_SCREEN;
				break;
			case GameState.STATE_ABOUT:
				currentState = GameState.STATE_MENU;
				resetCounter();
				
				break;
			// The external screen and the exit prompt ignore back.
			case GameState.STATE_FB:
				currentState = GameState.STATE_FB;
				break;
			case GameState.STATE_Exit:
				currentState = GameState.STATE_Exit;
				break;
			case GameState.STATE_SWIPE:
				star_limit_counter=0;
				star_print=false;
				star_limit=0;
				star_limit_counter_page3=0;
				star_limit_page3=0;
				swipecount=0;
				currentState = GameState.LEVEL_SCREEN;
				break;
			default:
			}
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			  // Volume changes apply to the music stream, the same stream the sound pool plays on.
			  mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			      AudioManager.ADJUST_RAISE,
			      AudioManager.FLAG_SHOW_UI);
			 }
			 else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			  mAudioManager.adjustStreamVolume (AudioManager.STREAM_MUSIC,
			      AudioManager.ADJUST_LOWER,
			      AudioManager.FLAG_SHOW_UI);
		 }
		
		return true;
    }

	// Touch handler
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every event first stores px and py, which the draw methods also read to highlight the
		// button under the finger. A press marks a button as pressed, a move only updates the aim
		// point during play, and a release acts only if it is still inside the same rectangle, so
		// sliding off a button cancels it. Each rectangle repeats the coordinates its screen draws
		// with, so a layout change must be made in both places. The event is always consumed.
		px = event.getX();
		py = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			switch (currentState) {

			case GameState.STATE_MENU:
				// The four main-menu strips end at 40/40, 60/63, 40/85 and 75/98 percent of width
				// and height, each band one strip wide and one strip high. On release they lead to
				// GAME_MODE, dragger.twistMobLink, INSTRUCTION and dragger.rateMe.
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = true;
					// While sound is false, a press on this strip stops any playing track by
					// releasing and recreating the players.
					if (sound == false) {
						try {
							if (music.isPlaying() || music_rushy.isPlaying()
									|| music_sad.isPlaying()) {
								music_release();
								music_create(mContext);
							}
						} catch (Exception ex) {
						}
					}
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = true;
					if (sound == false) {

						try {
							if (music.isPlaying() || music_rushy.isPlaying()
									|| music_sad.isPlaying()) {
								music_release();
								music_create(mContext);
							}
						} catch (Exception ex) {
						}
					}
				}

				// Bottom-left and bottom-right corner buttons.
				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = true;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = true;
				}
				break;
			case GameState.GAME_PLAY:
				// Any touch in play sets ad_gameplay, which makes updateGame call disableAdvertise
				// instead of enableAdvertise for the rest of the attempt.
				ad_gameplay = 1;
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					gamebtpr = true;
				}
				// A drag starts only with shots left, an unfinished level, and a press within
				// bRadius of the user ball's centre on both axes, which is a square, not a circle.
				// px1 and py1 keep the ball centre as the origin of the pull; px2 and py2 follow
				// the finger from here on.
				if (shot > 0 && !levelfinish) {
					BallConstant.px1 = BallConstant.s1;
					BallConstant.py1 = BallConstant.s2;
					BallConstant.px2 = (int) px;
					BallConstant.py2 = (int) py;
					if ((px < BallConstant.s1 + BallConstant.bRadius)
							&& (px > BallConstant.s1 - BallConstant.bRadius)
							&& (py < BallConstant.s2 + BallConstant.bRadius)
							&& (py > BallConstant.s2 - BallConstant.bRadius)) {
						threadpr = true;
						threadrl = false;
						ballPressed = true;
						if (sound == false) {
							stop_sound();
							playSelect(sfx_rubbersqueak);
						}
					}
				}

				break;
			case GameState.GAME_MODE:
				// Choosing a mode only sets flags here; the release handler moves to the level
				// screen.
				if ((px > (screen_width * 10) / 100)
						&& (px < ((screen_width * 10) / 100)
								+ BallConstant.menustripx[0][1])
						&& (py > (screen_height * 35) / 100)
						&& (py < ((screen_height * 35) / 100)
								+ menustripimg.getHeight())) {
					normal_mod_level = true;
					normal_mode_level = true;
				}
				if ((px > (screen_width * 35) / 100)
						&& (px < ((screen_width * 35) / 100)
								+ BallConstant.menustripx[2][1])
						&& (py > (screen_height * 60) / 100)
						&& (py < ((screen_height * 60) / 100)
								+ menustripimg.getHeight())) {
					hit_mod_level = true;
					normal_mode_level = false;
				}

				break;

			case GameState.LEVEL_SCREEN:
				// A press on a tile marks it pressed, and on an unlocked tile also gives it focus
				// for the release handler.
				for (int m = STARTINDEX; m < LASTINDEX; m++) {
					if ((px > LVL_X[m]) && (px < LVL_X[m] + lvl_w)
							&& (py > LVL_Y[m]) && (py < LVL_Y[m] + lvl_h)) {
						btpress = true;
						btrelease = false;
						if (lvl_lock[m] == true) {
							lvl_focus[m] = true;
						}
					}
				}
				if (normal_mode_level == true) {

					// Page 1 is always open, and choosing it resets the star-total counters so
					// they are summed again.
					if ((px > swipe_arrayx[0])
							&& (px < swipe_arrayx[0] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {
						star_limit = 0;
						star_limit_counter = 0;
						star_limit_counter_page3 = 0;
						star_limit_page3 = 0;
						star_print = false;
						STARTINDEX = 0;
						LASTINDEX = 20;
						swipe_value[0] = true;
						swipe_value[1] = false;
						swipe_value[2] = false;
					}

					if ((px > swipe_arrayx[1])
							&& (px < swipe_arrayx[1] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {
						// Page 2 opens only with more than 39 stars or once second is set.
						// Otherwise STATE_SWIPE is shown with indicator 1. Page 3 needs more than
						// 99 stars or third, and shows indicator 2 otherwise. The same thresholds
						// gate moving past levels 19 and 39 in LEVEL_COMPLETE.
						if (star_limit_page3 <= 39 && !second) {
							level_page_indicator = 1;
							currentState = GameState.STATE_SWIPE;

						} else {
							star_limit = 0;
							star_limit_counter = 0;
							star_limit_counter_page3 = 0;
							star_limit_page3 = 0;
							star_print = false;
							STARTINDEX = 20;
							LASTINDEX = 40;
							swipe_value[1] = true;
							swipe_value[0] = false;
							swipe_value[2] = false;
						}
					}
					if ((px > swipe_arrayx[2])
							&& (px < swipe_arrayx[2] + BallConstant.swip_xw[0][1])
							&& (py > swipe_H)
							&& (py < swipe_H + swipemenu.getHeight())) {

						if (star_limit_page3 <= 99 && !third) {
							level_page_indicator = 2;
							currentState = GameState.STATE_SWIPE;

						} else {
							star_limit = 0;
							star_limit_counter = 0;
							star_limit_counter_page3 = 0;
							star_limit_page3 = 0;
							star_print = false;
							STARTINDEX = 40;
							LASTINDEX = 60;
							swipe_value[2] = true;
							swipe_value[1] = false;
							swipe_value[0] = false;
						}
					}
				}

				break;
			case GameState.GAMEPAUSE:
				// The same four rectangles as the main menu.
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = true;
				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = true;
				}

				break;
			case GameState.LEVEL_COMPLETE:
				// The next (bottom-left) and replay (bottom-right) buttons stop any sound effect
				// on press; the release handler performs the action.
				if ((px < BallConstant.bticons[0][1]) && (px > 0)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
				}

				// The share button exists only on normal levels, below the win image.
				if (currlevel < 60
						&& (px > (screen_width - BallConstant.i_fb[2][1]) / 2)
						&& px < ((screen_width - BallConstant.i_fb[2][1]) / 2)
								+ BallConstant.i_fb[2][1]
						&& py > youwon_Y + youwon.getHeight()
						&& py < youwon_Y + youwon.getHeight()
								+ fb_i.getHeight()) {
					pointerpressed1 = true;

				}

				break;
			// Clearing fireball_destroy here shows the fire ball again on restart.
			case GameState.GAME_OVER:
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					stop_sound();
					pointerpressed1 = true;
					pointerreleased1 = false;
					fireball_destroy = false;
				}
				break;
			case GameState.INSTRUCTION:
				// Arrow presses for the instruction pages, tested against the popup edges that
				// instructions stored.
				if ((px > popup_start - BallConstant.bticons[0][1])
						&& (px < popup_start)
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = true;
				}
				if ((px > popup_end)
						&& (px < popup_end + BallConstant.bticons[0][1])
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = true;
				}
				break;
			case GameState.SETTING:
				// A press on a settings strip sets a flag that shows its pressed frame; the
				// release toggles the value.
				if ((px > (screen_width * 10) / 100)
						&& (px < ((screen_width * 10) / 100)
								+ BallConstant.menustripx[0][1])
						&& (py > (screen_height * 35) / 100)
						&& (py < ((screen_height * 35) / 100)
								+ menustripimg.getHeight())) {
					soundcheck = true;
				}
				if ((px > (screen_width * 35) / 100)
						&& (px < ((screen_width * 35) / 100)
								+ BallConstant.menustripx[2][1])
						&& (py > (screen_height * 60) / 100)
						&& (py < ((screen_height * 60) / 100)
								+ menustripimg.getHeight())) {
					viber = true;
				}

				break;

			case GameState.LEVEL_POPUP:
				// Only the bottom-right button of the level popup responds.
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					popuppr = true;
				}
				break;
			case GameState.STATE_FB:
				// Exit at the bottom left and like at the bottom right, each band running from 99
				// percent of the height minus the image height down to the bottom edge.
				if ((px > 0) && (px < exit.getWidth())
						&& (py > ((screen_height * 99) / 100)
								- exit.getHeight())
						&& (py < screen_height)) {
					fblike_no = true;
				}
				if ((px > (screen_width - like.getWidth()))
						&& (px < screen_width)
						&& (py > ((screen_height * 99) / 100)
								- like.getHeight())
						&& (py < screen_height)) {
					fblike_yes = true;
				}
				break;
			case GameState.STATE_Exit:
				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					Exit_yes = true;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					Exit_No = true;
				}

				break;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// Move events carry the finger position into BallConstant.px2 and py2, so the drag
			// line follows the finger.
			px3 = (int) event.getX();
			py3 = (int) event.getY();

			switch (currentState) {
			case GameState.GAME_PLAY:
				BallConstant.px2 = px3;
				BallConstant.py2 = py3;
				break;
			}

		}

		else if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (currentState) {
			case GameState.STATE_MENU:
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = false;
					currentState = GameState.GAME_MODE;
				}

				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)) {
					pointerpressed = false;
					dragger.twistMobLink();
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)) {
					pointerpressed = false;
					currentState = GameState.INSTRUCTION;

				}
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = false;
					dragger.rateMe();
				}
				// The bottom-left button opens settings after resetCounter, so its strips slide in
				// again; the bottom-right button opens the about screen.
				if ((px > 0) && (px < BallConstant.bticons[0][1])
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = false;
					resetCounter();
					currentState = GameState.SETTING;
				}
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed = false;
					currentState = GameState.STATE_ABOUT;
				}

				break;

			case GameState.GAME_PLAY:
				userXX1 = (int) b[0].ball.getLastPosition().getX();
				userYY1 = (int) b[0].ball.getLastPosition().getY();
				// A release after a press on the ball fires it. length1 and length2 are the ball
				// centre minus the finger, so the force points away from the pull. d is the pull
				// distance and n = d / 10; force has one entry, so every pull of 10 pixels or more
				// takes the clamped branch.
				if (ballPressed == true) {
					shoted = true;
					threadrl = true;
					threadpr = false;
					int s = (int) ((BallConstant.px1 - event.getX())
							* (BallConstant.px1 - event.getX())
							+ (BallConstant.py1 - event.getY())
							* (BallConstant.py1 - event.getY()));
					d = (int) Math.sqrt(s);
					int n = d / 10;

					int[] force = { FORCE };

					int length1 = (int) (BallConstant.px1 - event.getX());
					int length2 = (int) (BallConstant.py1 - event.getY());
					userXX = (int) b[0].ball.getPosition().getX();
					userYY = (int) b[0].ball.getPosition().getY();

					if (n > force.length - 1) {
						int f1, f2;
						if (length1 < -MAX_LENTH)
							length1 = -MAX_LENTH;
						if (length1 > MAX_LENTH)
							length1 = MAX_LENTH;
						if (length2 < -MAX_LENTH)
							length2 = -MAX_LENTH;
						if (length2 > MAX_LENTH)
							length2 = MAX_LENTH;

						// Each axis is clamped to plus or minus MAX_LENTH before scaling, so long
						// pulls cap the force per axis. With FORCE 4250 and MAX_LENTH 230, a pull
						// of (300, -50) gives (977500, -212500).
						f1 = length1 * force[force.length - 1];
						f2 = length2 * force[force.length - 1];

						b[0].ball.addForce(new Vector2f(f1, f2));
					} else {
						// Pulls under 10 pixels use force[0] unclamped.
						b[0].ball.addForce(new Vector2f((BallConstant.px1 - event
								.getX()) * force[n],
								(BallConstant.py1 - event.getY()) * force[n]));
					}
					// first_touch records that a shot was fired this attempt; resetValues clears
					// it.
					ballPressed = false;
					first_touch = true;
				}
				break;
			case GameState.GAME_MODE:
				if (normal_mod_level == true) {
					normal_mod_level = false;
					if (normal_mode_level == true) {
						// The selected page picks the 20 levels shown: 0-19, 20-39 or 40-59.
						for (int i = 0; i < 3; i++) {
							if (swipe_value[i] == true) {
								switch (i) {
								case 0:
									STARTINDEX = 0;
									LASTINDEX = 20;
									break;
								case 1:
									STARTINDEX = 20;
									LASTINDEX = 40;
									break;
								case 2:
									STARTINDEX = 40;
									LASTINDEX = 60;
									break;
								}
							}
						}
					}

					star_limit_counter = 0;
					star_print = false;
					star_limit = 0;
					star_limit_counter_page3 = 0;
					star_limit_page3 = 0;
					currentState = GameState.LEVEL_SCREEN;

				}
				// Hit mode always opens the single page of levels 60 to 79.
				if (hit_mod_level == true) {
					hit_mod_level = false;
					STARTINDEX = 60;
					LASTINDEX = 80;
					currentState = GameState.LEVEL_SCREEN;
				}
				break;
			case GameState.LEVEL_SCREEN:
				for (int m = STARTINDEX; m < LASTINDEX; m++) {
					if ((px > LVL_X[m]) && (px < LVL_X[m] + lvl_w)
							&& (py > LVL_Y[m]) && (py < LVL_Y[m] + lvl_h)) {
						btpress = true;
						btrelease = false;
						if (lvl_lock[m] == true) {
							lvl_focus[m] = true;

						}
					}
					// Any tile given focus by an earlier press starts here, even if the finger
					// lifted elsewhere. The world is cleared and per-attempt state reset before
					// setLevel, and the intro popup is shown first.
					if (lvl_focus[m] == true) {
						btpress = false;
						btrelease = true;
						currlevel = m;
						bodylist.clear();
						world.clear();
						firecount = 0;
						popuppr = false;
						popuprl = false;
						resetValues();

						lvl_focus[m] = false;

						if (sound == false) {
							try {
								if (music.isPlaying() || music_rushy.isPlaying()
										|| music_sad.isPlaying()) {
									music_release();
									music_create(mContext);
								}
							} catch (Exception e) {
							}
						}

						setLevel(currlevel);
						currentState = GameState.LEVEL_POPUP;

					}
				}
				break;
			case GameState.GAMEPAUSE:
				// Resume needs only a release inside its rectangle; restart and settings also need
				// the press to have begun in the menu (pointerpressed).
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 40) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 40) / 100)) {
					pointerpressed = false;
					game_pause = false;
					currentState = GameState.GAME_PLAY;
				}
				if ((px > ((screen_width * 60) / 100)
						- BallConstant.menustripx[2][1])
						&& (px < (screen_width * 60) / 100)
						&& (py > ((screen_height * 63) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 63) / 100)
						&& pointerpressed == true) {
					pointerpressed = false;
					// Restart clears the world, resets the drag flags and per-attempt values,
					// counts the play and rebuilds the same level.
					bodylist.clear();
					world.clear();

					threadpr = false;
					threadrl = false;
					nplay++;
					resetValues();
					setLevel(currlevel);
					currentState = GameState.GAME_PLAY;
				}
				if ((px > ((screen_width * 40) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 40) / 100)
						&& (py > ((screen_height * 85) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 85) / 100)
						&& pointerpressed == true) {
					pause_setting = true;
					pointerpressed = false;
					currentState = GameState.SETTING;

				}
				// fireball_destroy is cleared so the next level shows the fire ball again.
				if ((px > ((screen_width * 75) / 100)
						- BallConstant.menustripx[0][1])
						&& (px < (screen_width * 75) / 100)
						&& (py > ((screen_height * 98) / 100)
								- menustripimg.getHeight())
						&& (py < (screen_height * 98) / 100)) {
					pointerpressed = false;
					fireball_destroy = false;
					currentState = GameState.STATE_MENU;

				}
				break;
			case GameState.LEVEL_COMPLETE:
				// Next button. It acts only when the level was really won (t equals the ball count
				// minus gameball). Levels 59 and 79 end their ranges and go to the menu. Leaving
				// level 19 needs more than 39 stars and leaving level 39 more than 99, using the
				// total updateGame recounted on entering this screen; otherwise STATE_SWIPE
				// explains the limit.
				if ((px < BallConstant.bticons[0][1]) && (px > 0)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					if (t == BallConstant.postionxy[currlevel].length
							- gameball) {
						if (currlevel != 59 && currlevel != 79) {
							switch (currlevel) {
							case 19:
								if (star_limit_page3 > 39) {
									bodylist.clear();
									world.clear();
									currlevel++;
									lvl_lock[currlevel] = true;
									resetValues();
									try {
										gs.setlevelLock(currlevel,
												lvl_lock[currlevel]);
									} catch (Exception e) {
									}
									setLevel(currlevel);
									currentState = GameState.LEVEL_POPUP;
									nplay = 0;
								} else {
									level_page_indicator = 1;
									currentState = GameState.STATE_SWIPE;
								}
								break;
							case 39:
								if (star_limit_page3 > 99) {
									bodylist.clear();
									world.clear();
									currlevel++;
									lvl_lock[currlevel] = true;
									resetValues();
									try {
										gs.setlevelLock(currlevel,
												lvl_lock[currlevel]);
									} catch (Exception e) {
									}
									setLevel(currlevel);
									currentState = GameState.LEVEL_POPUP;
									nplay = 0;
								} else {
									level_page_indicator = 2;
									currentState = GameState.STATE_SWIPE;
								}
								break;

							default:
								bodylist.clear();
								world.clear();
								currlevel++;
								lvl_lock[currlevel] = true;
								resetValues();
								try {
									gs.setlevelLock(currlevel,
											lvl_lock[currlevel]);
								} catch (Exception e) {
								}
								setLevel(currlevel);
								currentState = GameState.LEVEL_POPUP;
								nplay = 0;
								break;
							}
						} else {
							currentState = GameState.STATE_MENU;
						}
					}
				}

				// Replay rebuilds the same level and goes straight to play, skipping the intro
				// popup.
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					bodylist.clear();
					world.clear();
					resetValues();
					setLevel(currlevel);
					currentState = GameState.GAME_PLAY;
				}

				// dragger.faceBook receives starwall + 1 and the 1-based level number.
				if (currlevel < 60
						&& (px > (screen_width - BallConstant.i_fb[2][1]) / 2)
						&& px < ((screen_width - BallConstant.i_fb[2][1]) / 2)
								+ BallConstant.i_fb[2][1]
						&& py > youwon_Y + youwon.getHeight()
						&& py < youwon_Y + youwon.getHeight()
								+ fb_i.getHeight()) {
					pointerpressed1 = false;
					dragger.faceBook(starwall + 1, currlevel + 1);

				}
				break;
			case GameState.GAME_OVER:
				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					pointerpressed1 = false;
					pointerreleased1 = true;
					bodylist.clear();
					world.clear();

					resetValues();
					setLevel(currlevel);
					currentState = GameState.GAME_PLAY;
				}
				break;
			case GameState.INSTRUCTION:
				// Previous arrow: preinstscrcounter rises and nextinstscrcounter becomes 10 minus
				// it, one page back. From page 3 (next 3, pre 7), a tap gives pre 8 and next 2.
				if ((px > popup_start - BallConstant.bticons[0][1])
						&& (px < popup_start)
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerpressed = false;
					pointerreleased = true;
					preinstscrcounter++;
					if (preinstscrcounter > 11)
						nextinstscrcounter = 0;
					if (preinstscrcounter == 0)
						nextinstscrcounter = 10;
					if (preinstscrcounter == 1)
						nextinstscrcounter = 9;
					if (preinstscrcounter == 2)
						nextinstscrcounter = 8;
					if (preinstscrcounter == 3)
						nextinstscrcounter = 7;
					if (preinstscrcounter == 4)
						nextinstscrcounter = 6;
					if (preinstscrcounter == 5)
						nextinstscrcounter = 5;
					if (preinstscrcounter == 6)
						nextinstscrcounter = 4;
					if (preinstscrcounter == 7)
						nextinstscrcounter = 3;
					if (preinstscrcounter == 8)
						nextinstscrcounter = 2;
					if (preinstscrcounter == 9)
						nextinstscrcounter = 1;
					if (preinstscrcounter == 10)
						nextinstscrcounter = 0;
				}
				if ((px > popup_end)
						&& (px < popup_end + BallConstant.bticons[0][1])
						&& (py > (screen_height - bticon.getHeight()) / 2)
						&& (py < ((screen_height - bticon.getHeight()) / 2)
								+ bticon.getHeight())) {
					pointerreleased = true;
					pointerpressed = false;
					// The next arrow mirrors the previous one, one page forward.
					nextinstscrcounter++;
					if (nextinstscrcounter > 11)
						preinstscrcounter = 0;
					if (nextinstscrcounter == 0)
						preinstscrcounter = 10;
					if (nextinstscrcounter == 1)
						preinstscrcounter = 9;
					if (nextinstscrcounter == 2)
						preinstscrcounter = 8;
					if (nextinstscrcounter == 3)
						preinstscrcounter = 7;
					if (nextinstscrcounter == 4)
						preinstscrcounter = 6;
					if (nextinstscrcounter == 5)
						preinstscrcounter = 5;
					if (nextinstscrcounter == 6)
						preinstscrcounter = 4;
					if (nextinstscrcounter == 7)
						preinstscrcounter = 3;
					if (nextinstscrcounter == 8)
						preinstscrcounter = 2;
					if (nextinstscrcounter == 9)
						preinstscrcounter = 1;
					if (nextinstscrcounter == 10)
						preinstscrcounter = 0;
				}
				break;
			case GameState.SETTING:
				if (soundcheck) {
					// Each tap flips sound (true mutes the sound effects and music) from its current
					// value, also when it was read back at start. Vibration toggles the same way.
					// Save failures are ignored.
					if (sound) {
						sound = false;
						soundcheck = false;
						try {
							gs.setsound(0, 0);
						} catch (Exception e) {
						}

					} else {
						try {
							gs.setsound(0, 1);
						} catch (Exception e) {
						}
						sound = true;
						soundcheck = false;
					}
				}
				if (viber) {
					if (vibrate) {
						vibrate = false;
						viber = false;
						try {
							gs.setviber(0, 0);
						} catch (Exception e) {
						}
					} else {
						try {
							gs.setviber(0, 1);
						} catch (Exception e) {
						}
						vibrate = true;
						viber = false;
					}
				}
				break;
			case GameState.LEVEL_POPUP:

				if ((px > screen_width - BallConstant.bticons[0][1])
						&& (px < screen_width)
						&& (py > screen_height - bticon.getHeight())
						&& (py < screen_height)) {
					popuppr = false;
					// Only level 0 has a second popup page; every other level starts on the first
					// release.
					if (currlevel == 0) {
						if (popuprl == false) {
							popuprl = true;
						} else {
							popuppr = false;
							popuprl = false;
							currentState = GameState.GAME_PLAY;
						}
					} else {
						currentState = GameState.GAME_PLAY;
					}
				}
				break;
			case GameState.STATE_FB:
				if (fblike_no) {
					fblike_no = false;
					dragger.onDestroy();
				}
				if (fblike_yes) {
					fblike_yes = false;
					dragger.Like_FB();
				}
				break;
			case GameState.STATE_Exit:
				// YES calls onDestroy, which only switches to STATE_FB; that screen's buttons then
				// hand over to dragger.
				if (Exit_yes) {
					Exit_yes = false;
					onDestroy();
				}
				if (Exit_No) {
					Exit_No = false;
					currentState = GameState.STATE_MENU;
				}
				break;

			}
		}

		return true;
	}

	/**
	 * Rewinds every slide-in counter to its starting edge so the menus animate again, and restarts
	 * the about scroll. It reads screen_width, so it must run after the constructor stores it. On
	 * an 800-pixel screen, count1 and count3 restart at 720, and hit_count and setting_viber_count
	 * at 800.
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
		g = 0.5f;
	}

	/**
	 * Clears per-attempt state before a level starts or restarts. It does not touch world or
	 * bodylist, which callers clear themselves. shot is reloaded from chance[currlevel], so
	 * currlevel must already hold the level to be played. Static counters in Star and BallConstant
	 * are cleared too.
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
		Star.counter = 0;
		BallConstant.pointerpressed = false;
		BallConstant.pointerreleased = false;
		fireball_destroy = false;
		countsound_blast = 0;
	}

	/**
	 * Strict test with a one-pixel inset: the x coordinate must lie strictly between x and x +
	 * width - 1. With x at 10 and width 20, touches from just above 10 to just below 29 match.
	 */
	public boolean inBounds(MotionEvent e, int x, int y, int width,
			int height) {
		return ((e.getX() > x) && (e.getX() < x + (width - 1))
				&& (e.getY() > y) && (e.getY() < y + (height - 1)));
	}

	/**
	 * Copies a width-by-height piece of mImage starting at x_src and centres it on (x_dest,
	 * y_dest). The source bottom is height, not y_src + height, so the rectangle is right only for
	 * y_src 0, which every caller here passes. The destination uses width / 2 on both sides, so an
	 * odd width loses a pixel: a width of 21 is drawn 20 wide.
	 */
	public void drawRegion(Bitmap mImage, int x_src, int y_src, int width,
			int height, Canvas c, float x_dest, float y_dest, Paint p) {
		c.drawBitmap(mImage, new Rect(x_src, y_src, x_src + width, height),
				new Rect((int) x_dest - (width / 2), (int) y_dest
						- (height / 2), (int) x_dest + (width / 2), (int) y_dest
						+ (height / 2)), p);
	}

	/**
	 * Same source piece as drawRegion, but placed at full size with its top-left corner at
	 * (x_dest, y_dest), so nothing is scaled.
	 */
	public void drawRegion1(Bitmap mImage, int x_src, int y_src, int width,
			int height, Canvas c, float x_dest, float y_dest, Paint p) {
		c.drawBitmap(mImage, new Rect(x_src, y_src, x_src + width, height),
				new Rect((int) x_dest, (int) y_dest, (int) x_dest + (width),
						(int) y_dest + (height)), p);
	}

	/**
	 * Win screen with the next and replay buttons, the happy face, the win image, three rating
	 * stars for normal levels, and either the share button or the play count. Next is on the left
	 * and replay on the right, matching the LEVEL_COMPLETE touch handlers.
	 */
	public void levelComplete_screen(Canvas c) {

		// youwon_Y is stored because the LEVEL_COMPLETE touch handlers place the share button
		// relative to it.
		youwon_Y = screen_height / 2 - youwon.getHeight() * 3 / 4;
		// Rating stars start half a star right of centre, above the win image. Each following star
		// moves 1.5 rating widths right and a third of a star lower, giving a slanted row.
		int star_XX = (screen_width / 2) + (star_off.getWidth() / 2);
		int star_YY = (screen_height / 2 - youwon.getHeight() * 3 / 4)
				- (star_off.getHeight() * 3 / 2);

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

		// Rating stars exist only on normal levels, because star is built only for them.
		if (currlevel < 60) {
			for (int i = 0; i < 3; i++) {
				star[i].currentState = star[i].ANIMATION_STAR_ROTATE;
				// The counter rises once per star on each frame, so the star animations step on
				// every other count.
				if (++star_complete_animation % 2 == 0) {
					star[i].animationStep();
				}
				// The first starwall stars are lit, with a spark behind them; the rest are drawn
				// off.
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
				star_XX = star_XX + ((BallConstant.rating[i][1] * 3) / 2);
				star_YY = star_YY + (star_off.getHeight() / 3);
			}
		}
		// Levels 59 and 79 end their ranges and get a congratulation line; from both, the next
		// button leads to the menu.
		if (currlevel == 59) {

			int textWidth = af.stringWidth("Congratulations!!!", 1);
			int x = screen_width * 50 / 100 - textWidth / 2;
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
		// Share button and caption below the win image on normal levels; while pointerpressed1 is
		// set, the same frame is drawn again.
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

		// Hit levels show the play count including this attempt, hence nplay + 1.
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

	
 
	/**
	 * Main menu: four strips slide in one after another on the stripcounter timeline, and the two
	 * corner buttons are drawn on every frame. stripcounter rises by 12 per call in four steps of
	 * 3. The first strip moves until about 60, the second from 50 to 138, the third from 131 to
	 * 200 and the fourth from 191 to 300. Past its window each strip is drawn at rest with its
	 * label and switches to its pressed frame under the finger.
	 */
	public void mainMenu(Canvas c)
	{
	      

		c.drawBitmap(menubg, 0, 0, mPaint);
		c.drawBitmap(tagbt, screen_width*70/100, screen_height*14/100, mPaint);
 			drawRegion1(menutext,BallConstant.menutextxw[5][0] , 0, BallConstant.menutextxw[5][1], menutext.getHeight(),c,((screen_width*70/100)+(tagbt.getWidth()/2)-(BallConstant.menutextxw[5][1]/2)), ((screen_height*14/100)+(tagbt.getHeight()/2)-(menutext.getHeight()/2)), mPaint);
        
        if(stripcounter<=60)
        { 	
        	if (count < ((screen_width*40/100)-(BallConstant.menustripx[0][1]))) 
	        {
        		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(),c,count, (screen_height*40/100)-menustripimg.getHeight(), mPaint);
	        	// Moves 50 pixels a frame from x 0 until it reaches its resting x.
	        	count=count+50;
	        }
        	else 
        	{   	 
        	        drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(),c, ((screen_width*40/100)-(BallConstant.menustripx[0][1])), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        	        drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(),c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), (screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
        	        
        	      
        	        
        	}
        }
         stripcounter= stripcounter+3;
        	
        	if(stripcounter>60)
        	{
        		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(), c, ((screen_width*40/100)-BallConstant.menustripx[0][1]), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        		drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), (screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
        		if(( px > (screen_width*40/100) - BallConstant.menustripx[0][1] && px < (screen_width*40/100) ) && ( py > ((screen_height*40/100)-menustripimg.getHeight()) && py < (screen_height*40/100)))
        			{	if(pointerpressed)
        			{
        		        drawRegion1(menustripimg, BallConstant.menustripx[1][0] , 0, BallConstant.menustripx[1][1], menustripimg.getHeight(), c, ((screen_width*40/100)-BallConstant.menustripx[0][1]), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        			}  	 
        				drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), ((screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2)), mPaint);

        			}  	
        		
        	}
             
        				
//	second strip slides in from the right
			if((stripcounter>=50)&&(stripcounter<=138))
            	{	if (count1 > ((screen_width*60/100)-(BallConstant.menustripx[2][1]))) 
	        {
        		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,count1, (screen_height*63/100)-menustripimg.getHeight(), mPaint);
	        	// Moves 80 pixels a frame to the left, starting from 90 percent of the width.
	        	count1=count1-80; 
	        	
	        }
        	else 
        	{    			
        		        drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,((screen_width*60/100)-(BallConstant.menustripx[2][1])), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		        drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(),c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), (screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
        		        
        	}

				
            	}

			stripcounter=stripcounter+3; 
        	   if(stripcounter>138)
        	   {	 
        		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(), c,((screen_width*60/100)-BallConstant.menustripx[2][1]), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(), c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), (screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
        		if(( px > (screen_width*60/100) - BallConstant.menustripx[2][1] && px < (screen_width*60/100) ) && ( py > ((screen_height*63/100)-menustripimg.getHeight()) && py < (screen_height*63/100)))
        			{	if(pointerpressed)
        		        {
        		        	drawRegion1(menustripimg, BallConstant.menustripx[3][0] , 0, BallConstant.menustripx[3][1], menustripimg.getHeight(), c, ((screen_width*60/100)-BallConstant.menustripx[2][1]), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		        }  	 
        				drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(), c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), ((screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2)), mPaint);

        			}
        		
        	}
            if((stripcounter>130)&&(stripcounter<=200))
            	{	if (count2 < (((screen_width*40/100)-BallConstant.menustripx[0][1])))
            	{
            		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(), c,count2, (screen_height*85/100)-menustripimg.getHeight(), mPaint);
            		count2=count2+50;
            	}
            	else 
            	{    			
            	        drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(), c,(screen_width*40/100)-(BallConstant.menustripx[0][1]), (screen_height*85/100)-menustripimg.getHeight(), mPaint);
            	        drawRegion1(menutext, BallConstant.menutextxw[1][0] , 0, BallConstant.menutextxw[1][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[1][1]/2)), (screen_height*85/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
            	        
            	}

            	}
                stripcounter = stripcounter+3;
            	if(stripcounter>200)
            	{    			
            		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(), c, (screen_width*40/100)-(BallConstant.menustripx[0][1]), (screen_height*85/100)-menustripimg.getHeight(), mPaint);
            	    drawRegion1(menutext, BallConstant.menutextxw[1][0] , 0, BallConstant.menutextxw[1][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[1][1]/2)), (screen_height*85/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
            		if(( px > (screen_width*40/100) - BallConstant.menustripx[0][1] && px < (screen_width*40/100) ) && ( py > ((screen_height*85/100)-menustripimg.getHeight()) && py < (screen_height*85/100)))
            			{	if(pointerpressed)
            		        {
            		        	drawRegion1(menustripimg, BallConstant.menustripx[1][0] , 0, BallConstant.menustripx[1][1], menustripimg.getHeight(), c, ((screen_width*40/100)-BallConstant.menustripx[0][1]), (screen_height*85/100)-menustripimg.getHeight(), mPaint);
            		        }  	 
            				drawRegion1(menutext, BallConstant.menutextxw[1][0] , 0, BallConstant.menutextxw[1][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[1][1]/2)), (screen_height*85/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);

            			}
            	}
            
            	
//fourth strip slides in from the right
              if((stripcounter>190)&&(stripcounter<=300))
            	{	if (count3 > ((screen_width*75/100)-(BallConstant.menustripx[0][1]))) 
	        {
        		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,count3, (screen_height*98/100)-menustripimg.getHeight(), mPaint);
	        	count3 = count3-80;
	        }
        	else 
        	{    			
        		        drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,((screen_width*75/100)-(BallConstant.menustripx[0][1])), (screen_height*98/100)-menustripimg.getHeight(), mPaint);
        		        drawRegion1(sett_text, BallConstant.sett_textxw[6][0] , 0, BallConstant.sett_textxw[6][1], sett_text.getHeight(),c, ((screen_width*75/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[6][1]/2)), (screen_height*98/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
	             }
        	}
            	stripcounter = stripcounter+3;
            	if(stripcounter>300)
            	{    			
            		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(), c,((screen_width*75/100)-BallConstant.menustripx[0][1]), (screen_height*98/100)-menustripimg.getHeight(), mPaint);
            	    drawRegion1(sett_text, BallConstant.sett_textxw[6][0] , 0, BallConstant.sett_textxw[6][1], sett_text.getHeight(), c, ((screen_width*75/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[6][1]/2)), (screen_height*98/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
            		if(( px > (screen_width*75/100) - BallConstant.menustripx[0][1] && px < (screen_width*75/100) ) && ( py > ((screen_height*98/100)-menustripimg.getHeight()) && py < (screen_height*98/100)))
            			{	if(pointerpressed)
            		        {
            		        	drawRegion1(menustripimg, BallConstant.menustripx[3][0] , 0, BallConstant.menustripx[3][1], menustripimg.getHeight(), c, ((screen_width*75/100)-BallConstant.menustripx[0][1]), (screen_height*98/100)-menustripimg.getHeight(), mPaint);
            		        }  	 
            				drawRegion1(sett_text, BallConstant.sett_textxw[6][0] , 0, BallConstant.sett_textxw[6][1], sett_text.getHeight(), c, ((screen_width*75/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[6][1]/2)), (screen_height*98/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);

            			}
            	}
 


            	
            	
//corner buttons 
        drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c, 0,  (screen_height-bticon.getHeight()), mPaint);
        drawRegion1(fb_i, BallConstant.i_fb[0][0] , 0, BallConstant.i_fb[0][1], fb_i.getHeight(), c,((BallConstant.bticons[1][1]/2)-(BallConstant.i_fb[0][1]/2)),  (screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);
	// Pressed frame while pointerpressed is set and the finger is over the bottom-left button.
	if(( px > 0 && px < (BallConstant.bticons[0][1])) && ( py > (screen_height-bticon.getHeight()) && py < (screen_height)))
		{
		 if(pointerpressed)
		    {
		        drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c, 0, (screen_height-bticon.getHeight()), mPaint);
		        drawRegion1(fb_i, BallConstant.i_fb[0][0] , 0, BallConstant.i_fb[0][1], fb_i.getHeight(), c,((BallConstant.bticons[1][1]/2)-(BallConstant.i_fb[0][1]/2)), (screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);
		    }  	
            
		}
	   
	drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c, (screen_width-BallConstant.bticons[0][1]),  (screen_height-bticon.getHeight()), mPaint);
    drawRegion1(fb_i, BallConstant.i_fb[1][0] , 0, BallConstant.i_fb[1][1], fb_i.getHeight(), c, (screen_width-BallConstant.bticons[0][1]/2)-(BallConstant.i_fb[1][1]/2),  (screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);
	if(( px > (screen_width-BallConstant.bticons[0][1]) && px < (screen_width)) && ( py > (screen_height-bticon.getHeight()) && py < (screen_height)))
		{
		 if(pointerpressed)
		    {
		        drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c, (screen_width-BallConstant.bticons[1][1]),  (screen_height-bticon.getHeight()), mPaint);
		        drawRegion1(fb_i, BallConstant.i_fb[1][0] , 0, BallConstant.i_fb[1][1], fb_i.getHeight(), c, (screen_width-BallConstant.bticons[0][1]/2)-(BallConstant.i_fb[1][1]/2),(screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);	
		    }  
            
		}
	}

	   /**
	    * Scrolls aboutText upward from the bottom edge. Each call restarts y at the screen height
	    * and draws line i at y minus g, with g growing 0.02 per line drawn and kept between calls,
	    * so with 31 lines the block rises about 0.62 pixels per frame. Once the position after the
	    * last line goes above 0, g and y restart.
	    */
	   public void about(Canvas c)
		{    
		    c.drawBitmap(bg[3], 0, 0, mPaint); 
		   	y=screen_height; 
			for(int i=0; i<aboutText.length; i++)
	     	{ 
	     		af.drawString(c,aboutText[i], (screen_width*50/100)-(af.stringWidth(aboutText[i],1)/2), (int)(y-g), 0, 1); 
	     		y = y+af.getHeight(1);
	     		g=g+0.02f; 
	     		if(i==aboutText.length-1)
	     		{
		     		if(y-g<0)
		     		{
		     			g=0.02f;
		     			y=screen_height; 
		     		}
	     		}
	     	}
		}

	   
	   
		/**
		 * Shows the splash until stateCounter passes 200, then moves to the menu and frees the
		 * bitmap. stateCounter continues from the logo, which leaves it at 122, so the splash
		 * shows for frames 123 to 200, 78 frames in all. The else-if condition raises the counter
		 * twice more while it is tested.
		 */
		public void draw_Splashscreen(Canvas c){		
			if(++stateCounter <= 200){			
				c.drawBitmap(mBitmapSplash, 0, 0, mPaint);
			}
			else if(++stateCounter >=200 && ++stateCounter <280){

				currentState = GameState.STATE_MENU;
				mBitmapSplash.recycle();
			}
		}

		
		/**
		 * Shows the logo centred on white while stateCounter is below 120. On the following call
		 * the else-if raises the counter to 121 and 122, moves to the splash and frees the logo
		 * bitmap.
		 */
		public void draw_LogoScreen(Canvas c){
			if(++stateCounter < 120){
				c.drawColor(0xffffffff);
				c.drawBitmap(mBitmapLogo, (getWidth()-mBitmapLogo.getWidth())/2, (getHeight()-mBitmapLogo.getHeight())/2, mPaint);
			}
			else if(++stateCounter >=120 && ++stateCounter <200){				
				currentState = GameState.STATE_SPLASH;
				mBitmapLogo.recycle();
			}
			
		}

	/**
	 * Contact callback from world.step, on the loop thread. For contacts between two balls (walls
	 * skipped), it finds each ball by name: a user-ball contact sets hit animations and, for a sad
	 * ball, asks for the happy sound and vibration; a furry ball turns the other balls it touches,
	 * except user and fire balls, into type 6 and takes back their count in t; a happy ball makes
	 * the non-happy ball it touches animate. Next, stars touched by any ball are removed and
	 * counted only for user or happy balls. Last, it recounts remaining hits and picks bg_index.
	 */
	@Override
	public void collisionOccured(CollisionEvent event) {
		boolean isUserBallA = false, isUserBallB = false;
		boolean isFurryBallA = false, isFurryBallB = false;
		int typeofballA = 0, typeofballB = 0;
		isFireBallA = false;
		isFireBallB = false;

		try {
			// Contacts with a wall skip the ball logic but still go through the star and
			// background part below.
			if (!event.getBodyB().getName().equals("wall")
					&& !event.getBodyA().getName().equals("wall")) {

				for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
					if (event.getBodyB().getName() == b[i].ball.getName()) {
						typeofballB = b[i].typeofball;
						if (b[i].isUserBall == true) {
							isUserBallB = true;
						}
						if (b[i].isFurryBall == true) {
							isFurryBallB = true;
						}
						// A fire ball as body B starts its blast here; as body A it is only noted.
						if (b[i].isFireBall == true) {
							isFireBallB = true;
							b[i].animation = true;
						}
					}
					if (event.getBodyA().getName() == b[i].ball.getName()) {
						typeofballA = b[i].typeofball;
						if (b[i].isUserBall == true) {
							isUserBallA = true;
						}
						if (b[i].isFurryBall == true) {
							isFurryBallA = true;
						}
						if (b[i].isFireBall == true) {
							isFireBallA = true;
						}
					}
					// The user flag is set during the scan, so only balls at or after the user
					// ball's index get marked; with the user ball first in b, both balls of the
					// contact are marked.
					if (isUserBallA || isUserBallB) {
						if (event.getBodyB().getName() == b[i].ball.getName()
								|| event.getBodyA().getName() == b[i].ball
										.getName()) {
							collision_vibration = true;
							b[i].animation = true;
							switch (b[i].typeofball) {
							case 4:
								sad2happy = true;
								directcol = true;
								indirectcol = false;
								break;
							}
						}
					}
				}
				for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
					if (isFurryBallA || isFurryBallB) {
						if (event.getBodyB().getName() == b[i].ball.getName()
								|| event.getBodyA().getName() == b[i].ball
										.getName()) {
							// A happy ball turned angry no longer counts toward t.
							if (b[i].typeofball == 3 && !b[i].isFireBall)
								t--;
							if (!(b[i].isUserBall) && !(b[i].isFurryBall)&& !b[i].isFireBall) {
								b[i].typeofball = 6;
							}
						}
					}
					// For contacts without the user ball or a furry ball, a happy ball makes the
					// other, non-happy ball start its hit animation.
					if (!isUserBallA && !isUserBallB && !isFurryBallA
							&& !isFurryBallB) {
						if ((typeofballA == 3 || typeofballB == 3)) {
							if (event.getBodyA().getName() == b[i].ball
									.getName()
									&& !(b[i].isUserBall)
									&& b[i].typeofball != 3) {
								b[i].animation = true;
							}
						}
						if ((typeofballB == 3 || typeofballA == 3)) {
							if (event.getBodyB().getName() == b[i].ball
									.getName()
									&& !(b[i].isUserBall)
									&& b[i].typeofball != 3) {
								b[i].animation = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.v("IN BALL COLLISION>>>>>>>>>>>>>", e.toString());

		}
		try {
			if (currlevel < 60) {
				if ((event.getBodyB().getName().indexOf("star") > -1 || (event
						.getBodyA().getName().indexOf("star") > -1))) {
					if ((event.getBodyB().getName().indexOf("star") > -1)) {
						for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
							if (event.getBodyA().getName()
									.equals(b[i].ball.getName())) {
								// Types 3 to 9 are all listed, so any ball removes a star; only a
								// happy ball or the user ball collects it.
								if (b[i].typeofball == 3
										|| b[i].typeofball == 9
										|| b[i].typeofball == 6
										|| b[i].typeofball == 8
										|| b[i].typeofball == 7
										|| b[i].typeofball == 5
										|| b[i].typeofball == 4) {
									for (int j = 0; j < BallConstant.posxy[currlevel].length; j++) {
										if ((event.getBodyB().getName()
												.equals(star[j].star.getName()))) {
											bodylist.remove(star[j].star);
											world.remove(star[j].star);
											// Collection raises starwall once per star; a
											// destroyed star leaves it unchanged.
											if (b[i].typeofball == 3
													|| b[i].typeofball == 9) {
												starwall++;
												explosionFinishedon = true;
												staranimy = 1;
												star[j].collisionDone();

											} else {
												explosionFinishedon = true;
												staranimy = 2;
												star[j].collisionDone();
											}
										}
									}
								}
							}
						}
					}
					if (event.getBodyA().getName().indexOf("star") > -1) {
						for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
							if (event.getBodyB().getName()
									.equals(b[i].ball.getName())) {
								if (b[i].typeofball == 3
										|| b[i].typeofball == 9
										|| b[i].typeofball == 6
										|| b[i].typeofball == 8
										|| b[i].typeofball == 7
										|| b[i].typeofball == 5
										|| b[i].typeofball == 4) {
									for (int j = 0; j < BallConstant.posxy[currlevel].length; j++) {
										if ((event.getBodyA().getName()
												.equals(star[j].star.getName()))) {
											bodylist.remove(star[j].star);
											world.remove(star[j].star);
											if (b[i].typeofball == 3
													|| b[i].typeofball == 9) {

												starwall++;
												explosionFinishedon = true;
												staranimy = 1;
												star[j].collisionDone();

											} else {
												explosionFinishedon = true;
												staranimy = 2;
												star[j].collisionDone();
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Recounts the remaining hits: each normal ball adds typeofball - 3, less one while
			// its hit animation is running and it is not yet happy.
			currentUnhappyHits = 0;
			for (int ii = 0; ii < b.length; ii++) {
				if(!b[ii].isFireBall && !b[ii].isUserBall){
				currentUnhappyHits = currentUnhappyHits + b[ii].typeofball - 3;
				if(b[ii].animation && b[ii].typeofball!=3)
				currentUnhappyHits--;
				
				}
			}
			// pick the background from the share of hits still pending
			int percentBGImage = ((currentUnhappyHits * 100) / totalUnhappyHits);
			// With totalUnhappyHits at 8 and 5 left, the percentage is 62 and piece is 25, so
			// bg_index is 62 / 25 - 1 = 1. A full 100 percent gives 3 and anything under 50 gives
			// 0. When totalUnhappyHits is 0 the division throws, the catch logs it, and bg_index
			// keeps its value.
			int piece = (100 / TOTAL_BG);
			bg_index = (percentBGImage / piece) - 1;
			// Clamped to the 0 to 3 range of bg.
			if (bg_index < 0)
				bg_index = 0;
			if (bg_index > 3)
				bg_index = 3;
			
		} catch (Exception e) {
			Log.v("IN STAR COLLISION>>>>>>>>>>>>>", e.toString());
		}
	}

	/**
	 * Loads the sound effects into a SoundPool with two streams on the music stream and creates
	 * the three music players. SoundPool loads samples asynchronously, so a sample played right
	 * after loading may stay silent. A failure part-way through leaves the remaining fields unset.
	 */
	public static void initSounds(Context theContext) {
		mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		try {
			lose = mSoundPool.load(theContext, R.raw.lose, 1);
			sfx_rubbersqueak = mSoundPool.load(theContext,
					R.raw.sfx_rubbersqueak, 1);
			sfx_collectstar = mSoundPool.load(theContext,
					R.raw.sfx_collectstar, 1);
			win = mSoundPool.load(theContext, R.raw.win, 1);
			sfx_collisionhappy = mSoundPool.load(theContext,
					R.raw.sfx_collisionhappy, 1);
			sfx_explosion = mSoundPool.load(theContext, R.raw.sfx_explosion, 1);
			music = MediaPlayer.create(theContext, R.raw.menubgm);
			music_sad = MediaPlayer.create(theContext, R.raw.sad);
			music_rushy = MediaPlayer.create(theContext, R.raw.ingamerushy);
			mSoundPoolMap = new HashMap<Integer, Integer>();
			mAudioManager = (AudioManager) theContext
					.getSystemService(Context.AUDIO_SERVICE);
		} catch (Exception e) {
		}
	}

	public static void playSelect(int s) {
		try {
			// Full volume on both sides, priority 1, no loop, normal rate. The stream that play
			// returns is kept by sound, since stop_sound needs it.
			mSoundPoolMap.put(s, mSoundPool.play(s, 1, 1, 1, 0, 1f));
		} catch (Exception e) {
		}
	}

	/**
	 * Starts a player looping unless it is already playing. Errors, such as one from a released
	 * player, are ignored.
	 */
	public final static void playMusic(MediaPlayer m1) {
		try {
			if (!(m1.isPlaying())) {
				m1.setLooping(true);
				m1.start();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops every stream id recorded by playSelect; stopping a stream that has already ended has
	 * no effect.
	 */
	public static void stop_sound() {
		try {
			for (int stream : mSoundPoolMap.values())
				mSoundPool.stop(stream);
		} catch (Exception e) {
		}
	}

	/**
	 * Stops and releases all three players, and an exception skips the rest. They cannot be used
	 * again until music_create replaces them.
	 */
	public static void music_release() {
		try {
			music.stop();
			music.release();
			music_sad.stop();
			music_sad.release();
			music_rushy.stop();
			music_rushy.release();
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the static players with new ones; any reference kept to the old players points to
	 * released objects.
	 */
	public static void music_create(Context theContext) {
		try {
			music = MediaPlayer.create(theContext, R.raw.menubgm);
			music_sad = MediaPlayer.create(theContext, R.raw.sad);
			music_rushy = MediaPlayer.create(theContext, R.raw.ingamerushy);
		} catch (Exception e) {

		}
	}

	/**
	 * Draws three stars in a row starting at (x, y), one star width apart. The first star_cnt use
	 * the filled frame and the rest the empty one, so a star_cnt of 2 gives filled, filled, empty.
	 */
	public void StarRating(Canvas c, int star_cnt, int x, int y, int type) {
		int starx1 = x, stary1 = y;
		for (int i = 0; i < 3; i++) {
			if (i <= (star_cnt - 1)) {
				drawRegion1(starlevel, BallConstant.level_screen_star[1][0], 0,
						BallConstant.level_screen_star[1][1],
						starlevel.getHeight(), c, starx1, stary1, mPaint);
			} else {
				drawRegion1(starlevel, BallConstant.level_screen_star[0][0], 0,
						BallConstant.level_screen_star[0][1],
						starlevel.getHeight(), c, starx1, stary1, mPaint);
			}
			starx1 += BallConstant.level_screen_star[0][1];
		}
	}

	/**
	 * Per-frame logic for currentState, run on the loop thread before onDraw. Most states only
	 * switch ads and music. GAME_PLAY also ends the attempt when the user ball leaves the screen,
	 * steps the star and idle animations, plays queued sounds and checks the outcome. A win waits
	 * about 80 frames with shots left and 100 with none, or switches at once after a fire blast.
	 * Without a win, zero shots waits 140 frames before GAME_OVER, and a fire blast ends the
	 * attempt at once.
	 */
	public void updateGame() {

		switch (currentState) {
		case GameState.STATE_LOGO:
			Dragger.disableAdvertise();
			break;

		
		case GameState.STATE_SPLASH:
			Dragger.disableAdvertise();
			break;

		case GameState.STATE_MENU:

			// Start advertise
			Dragger.enableAdvertise();

			if (!sound) {
				try {
					if (!music.isPlaying())
						playMusic(music);
				} catch (Exception e) {
				}
			}
			break;

		// Count the collected stars and unlock the level pages
		case GameState.LEVEL_SCREEN:
			Dragger.disableAdvertise();
			// Sums the 60 saved normal-level scores into star_limit_page3 once per visit.
			// star_limit_counter_page3 stops the sum at 60 entries, and on the next frame the else
			// branch sets star_print so levelMenu shows the total.
			for (int i = 0; i < 60; i++) {
				if (star_limit_counter_page3 < 60) {
					try {
						star_limit_page3 += gs.getHighScore(i);
						star_limit_counter_page3++;
					} catch (Exception e) {
					}
				} else
					star_print = true;
			}
			// second and third latch only while the previous page is shown (LASTINDEX 20 or 40).
			if (star_limit_page3 > 39) {
				if (LASTINDEX == 20)
					second = true;
			}
			if (star_limit_page3 > 99) {
				if (LASTINDEX == 40)
					third = true;
			}

			// showstar_rating picks the denominator that levelMenu prints: 60, 120 or 180.
			if (star_limit_page3 > 39)
				showstar_rating = 1;
			if (star_limit_page3 > 99)
				showstar_rating = 2;

			break;

		// Show addvertise at gameplay screen.
		case GameState.GAME_PLAY:

			if (ad_gameplay == 0)
				Dragger.enableAdvertise();
			if (ad_gameplay == 1)
				Dragger.disableAdvertise();
			// Ads are also turned off while the user ball is within 75 pixels of the top.
			if (userball_upper_Y < 75)
				Dragger.disableAdvertise();
			// A user ball more than 10 pixels past any edge ends the attempt; otherwise the walls
			// keep it in.
			if (userball_upper_X < -10 || userball_upper_X > (screen_width + 10)
					|| userball_upper_Y < -10
					|| userball_upper_Y > (screen_height + 10)) {
				currentState = GameState.GAME_OVER;
			}
			// Zeroed on every play frame so the win and lose sounds play once on the next screen
			// and the complete screen's star animation starts from 0.
			countsound_lose = 0;
			countsound_win = 0;
			star_complete_animation = 0;

			
			// Star animations step only on normal levels, which are the only ones with stars.
			if (currlevel < 60) {
				for (int i = 0; i < BallConstant.posxy[currlevel].length; i++) {
					star[i].animationStep();
				}
			}

			if (!sound) {
				if (currlevel < 60) {
					try {
						if (!music_sad.isPlaying())
							playMusic(music_sad);
					} catch (Exception e) {
					}
				}

				else if (currlevel >= 60) {
					try {
						if (!music_rushy.isPlaying())
							playMusic(music_rushy);
					} catch (Exception e) {
					}
				}
			}

			// On each frame a circular ball has a 1-in-10 chance (nextInt gives 1) to start its
			// idle animation if none is running. static_animation_val then counts to 36 and
			// resets, which stops it.
			for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
				try {
					if (b[i].ball.getShape() == (Circle) b[i].ball.getShape()) {
						int val = rnd.nextInt(10);
						speed = 12;
						if (val == 1) {
							if (!b[i].static_animation) {
								b[i].static_animation = true;
								b[i].static_animation_val = 0;
							}
						}
						if (b[i].static_animation_val < 3 * speed)
							b[i].static_animation_val++;
						else {
							b[i].static_animation_val = 0;
							b[i].static_animation = false;
						}
					}

				} catch (Exception e) {
				}
			}

			if (currlevel < 60) {
				// Collected stars (staranimy 1) play the collect sound once per contact; destroyed
				// stars make no sound.
				if (explosionFinishedon) {

					if (staranimy == 1) {
						if (!sound) {
							try {
								stop_sound();
								playSelect(sfx_collectstar);
							} catch (Exception e) {
							}
						}
					}

					explosionFinishedon = false;
				}
			}

			// sad2happy is set by collisionOccured. The sound and vibration run here on the next
			// frame, and the flag is cleared.
			if (sad2happy) {
				if (!sound) {
					try {
						stop_sound();
						playSelect(sfx_collisionhappy);
					} catch (Exception e) {
					}
				}

				// vibrate false means vibration is on.
				if (!vibrate)
					dragger.vibrate(pattern, -1);
				sad2happy = false;
			}

			// Won when every ball except the user ball and the fire balls has turned happy.
			if (t == BallConstant.postionxy[currlevel].length
					- gameball) {

				levelfinish = true;
				remainshot = shot;
				// The bonus is 50 per shot left, so 3 shots left add 150 to levelscore.
				bonus = remainshot * 50;
				netscore2 = levelscore + bonus;
				try {
					// Runs on every frame until the state changes, storing the same starwall each
					// time.
					gs.setHighScore(currlevel, starwall, "");
				} catch (Exception e) {

				}
				// With no shots left the win screen comes after 100 frames, with shots left after
				// 80; shot is reloaded from chance as the state changes.
				if (shot == 0)
					if (++var > 100) {
						currentState = GameState.LEVEL_COMPLETE;
						var = 0;
						shot = chance[currlevel];
					}
				if (shot > 0) {
					if (++var > 80) {
						currentState = GameState.LEVEL_COMPLETE;
						var = 0;
						shot = chance[currlevel];
					}
				}
				// A fire blast during a win goes to the win screen at once.
				if (firehit) {
					currentState = GameState.LEVEL_COMPLETE;
					firehit = false;
				}
			} else {
				// Without a win, running out of shots ends the attempt after 140 more frames,
				// during which a moving ball can still win; a negative shot count or a finished
				// fire blast ends it at once. Hit levels count the failed play in nplay.
				if ((shot == 0 && ++var > 140) || shot < 0) {
					currentState = GameState.GAME_OVER;

					shot = chance[currlevel];

					if (currlevel > 59)
						nplay++;

					var = 0;
					levelscore = 0;
				} else if ((firehit && ++var > 0) || shot < 0) {
					currentState = GameState.GAME_OVER;
					firehit = false;
					var = 0;
				}

			}

			break;

		case GameState.GAMEPAUSE:

			Dragger.enableAdvertise();
			// While sound is false, the pause menu stops any playing track.
			if (!sound) {
				try {
					if ((music.isPlaying()) || (music_rushy.isPlaying())
							|| (music_sad.isPlaying())) {
						music_release();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;

		// Level completed
		case GameState.LEVEL_COMPLETE:

			// Start advertise
			Dragger.enableAdvertise();

			// While sound is false, finishing a level stops the level tracks but leaves the menu
			// track.
			if (!sound) {
				try {
					if ((music_rushy.isPlaying()) || (music_sad.isPlaying())) {
						music_release();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			// On the first frame of this screen only: recount the star total for the page gates,
			// unlock and save the next level unless this is 59 or 79, and play the win sound.
			if (countsound_win++ < 1) {
				star_limit_page3 = 0;
				for (int i = 0; i < 60; i++) {
					try {
						star_limit_page3 += gs.getHighScore(i);
					} catch (Exception e) {
					}
				}
				if (currlevel != 59 && currlevel != 79) {
					lvl_lock[currlevel + 1] = true;
					try {
						gs.setlevelLock(currlevel + 1, lvl_lock[currlevel + 1]);
					} catch (Exception e) {
					}
				}
				if (!sound) {
					stop_sound();
					playSelect(win);
				}
			}
			break;

		case GameState.GAME_OVER:

			Dragger.enableAdvertise();
			break;

		case GameState.INSTRUCTION:

			Dragger.enableAdvertise();

			break;

		case GameState.SETTING:

			Dragger.enableAdvertise();

			// Unlike the other states, this tests sound being true: once the toggle sets sound
			// true (muted), the menu track stops right away on the settings screen.
			if (sound) {
				try {
					if (music.isPlaying()) {
						music_release();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;

		case GameState.LEVEL_POPUP:

			// Start advertise
			Dragger.enableAdvertise();
			break;

		case GameState.STATE_ABOUT:

			// Start advertise
			Dragger.enableAdvertise();
			 break;

		case GameState.STATE_FB:
			Dragger.disableAdvertise();
			break;

		case GameState.STATE_Exit:
			// Leaving through the exit prompt stops the menu track while sound is false.
			if (!sound) {
				try {
					if ((music.isPlaying())) {
						music_release();
						music_create(mContext);
					}
				} catch (Exception e) {
				}
			}
			break;
		// For swipe case
		case GameState.STATE_SWIPE:
			// swipecount also rises once per score read, so the sum runs on the first frame only;
			// going back from STATE_SWIPE resets it to 0.
			if (swipecount++ < 1) {
				star_limit_page3 = 0;
				for (int i = 0; i < 60; i++) {
					try {
						star_limit_page3 += gs.getHighScore(i);
						swipecount++;
					} catch (Exception e) {
					}
				}
			}
			break;

		}

	}

	/**
	 * Centres the banner and places the exit and like buttons along the bottom, each swapped for
	 * its pressed image while its flag is set between press and release.
	 */
	public void draw_FB(Canvas c1) {
		c1.drawColor(Color.WHITE);
		c1.drawBitmap(banner, ((screen_width - banner.getWidth()) / 2),
				((screen_height - banner.getHeight()) / 2), mPaint);

		if (!fblike_no)
			c1.drawBitmap(exit, 0, screen_height * 99 / 100 - exit.getHeight(),
					mPaint);

		// Image to show exit on touch
		if (fblike_no)
			c1.drawBitmap(exiton, 0, screen_height * 99 / 100
					- exit.getHeight(), mPaint);

		// Image to show facebook like
		if (!fblike_yes)
			c1.drawBitmap(like,
					screen_width - like.getWidth(), screen_height * 99 / 100
							- like.getHeight(), mPaint);

		// Image to show facebook like on touch
		if (fblike_yes)
			c1.drawBitmap(likeon, screen_width - like.getWidth(),
					screen_height * 99 / 100 - like.getHeight(), mPaint);

	}

	/**
	 * Stretches the backgrounds to the exact screen size without keeping the aspect ratio; bg
	 * holds TOTAL_BG images.
	 */
	public void ScaleFunction() {

		mBitmapSplash = ms.createScaledBitmap(mBitmapSplash, screen_width,
				screen_height, true);
		menubg = ms.createScaledBitmap(menubg, screen_width, screen_height,
				true);

		for (int i = 0; i < TOTAL_BG; i++) {
			bg[i] = ms.createScaledBitmap(bg[i], screen_width, screen_height,
					true);
		}
	}

	/**
	 * Exit prompt with YES at the bottom left and NO at the bottom right, each drawn pressed while
	 * its flag is set between press and release.
	 */
	public void Exit(Canvas c1) {
		c1.drawBitmap(menubg, 0, 0, mPaint);
		c1.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);
		af.drawString(c1, "Do you really want",
				(screen_width - af.stringWidth("Do you really want", 1)) / 2,
				(screen_height - af.getHeight(1)) / 2, 0, 1);
		af.drawString(c1, "to Exit ?",
				(screen_width - af.stringWidth("to Exit ?", 1)) / 2,
				(screen_height - af.getHeight(1)) / 2 + af.getHeight(1), 0, 1);

		if (!Exit_yes)
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c1, 0,
					screen_height - bticon.getHeight(), mPaint);

		if (Exit_yes)
			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c1, 0,
					screen_height - bticon.getHeight(), mPaint);

		if (!Exit_No)
			drawRegion1(bticon, BallConstant.bticons[0][0], 0,
					BallConstant.bticons[0][1], bticon.getHeight(), c1,
					screen_width - BallConstant.bticons[0][1], screen_height
							- bticon.getHeight(), mPaint);

		if (Exit_No)
			drawRegion1(bticon, BallConstant.bticons[1][0], 0,
					BallConstant.bticons[1][1], bticon.getHeight(), c1,
					screen_width - BallConstant.bticons[0][1], screen_height
							- bticon.getHeight(), mPaint);

		// The labels are centred inside the corner buttons.
		af.drawString(c1, "YES",
				(BallConstant.bticons[0][1] - af.stringWidth("YES", 1)) / 2,
				screen_height - bticon.getHeight() / 2 - af.getHeight(1) / 2, 0,
				1);
		af.drawString(c1, "NO", screen_width - BallConstant.bticons[0][1] / 2
				- af.stringWidth("NO", 1) / 2,
				screen_height - bticon.getHeight() / 2 - af.getHeight(1) / 2, 0,
				1);

	}

	/**
	 * Explains why a page is locked: indicator 1 asks for 40 stars and indicator 2 for 100,
	 * matching the more-than-39 and more-than-99 gates, and it prints the current total with a
	 * star icon after it.
	 */
	public void State_Swipe(Canvas c1) {
		c1.drawBitmap(menubg, 0, 0, mPaint);
		c1.drawBitmap(popup, (screen_width - popup.getWidth()) / 2,
				(screen_height - popup.getHeight()) / 2, mPaint);

		if (level_page_indicator == 1) {
			af.drawString(
					c1,
					"Collect minimum 40 stars",
					(screen_width - af.stringWidth(
							"Collect minimum 40 stars", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 5, 0, 1);
			af.drawString(
					c1,
					"to play this area.",
					(screen_width - af.stringWidth("to play this area.", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 6, 0, 1);
			af.drawString(
					c1,
					"You Own : " + star_limit_page3,
					(screen_width - af.stringWidth("You Own : "
							+ star_limit_page3 + " "
							+ BallConstant.level_screen_star[1][1], 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 8, 0, 1);
			// The star icon is drawn one "0" width after the "You Own : N " text.
			drawRegion1(
					starlevel,
					BallConstant.level_screen_star[1][0],
					0,
					BallConstant.level_screen_star[1][1],
					starlevel.getHeight(),
					c1,
					((screen_width - af.stringWidth(
							"You Own : " + star_limit_page3 + " "
									+ BallConstant.level_screen_star[1][1], 1))
							/ 2)
							+ af.stringWidth("You Own : " + star_limit_page3
									+ " ", 1)
							+ af.stringWidth("0", 1),
					((screen_height - popup.getHeight()) / 2) + af.getHeight(1)
							* 8, mPaint);
		}
		if (level_page_indicator == 2) {
			af.drawString(
					c1,
					"Collect minimum 100 stars",
					(screen_width - af.stringWidth(
							"Collect minimum 100 stars", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 5, 0, 1);
			af.drawString(
					c1,
					"to play this area.",
					(screen_width - af.stringWidth("to play this area.", 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 6, 0, 1);
			af.drawString(
					c1,
					"You Own : " + star_limit_page3,
					(screen_width - af.stringWidth("You Own : "
							+ star_limit_page3 + " "
							+ BallConstant.level_screen_star[1][1], 1)) / 2,
					(screen_height - popup.getHeight()) / 2 + af.getHeight(1)
							* 8, 0, 1);
			drawRegion1(
					starlevel,
					BallConstant.level_screen_star[1][0],
					0,
					BallConstant.level_screen_star[1][1],
					starlevel.getHeight(),
					c1,
					((screen_width - af.stringWidth(
							"You Own : " + star_limit_page3 + " "
									+ BallConstant.level_screen_star[1][1], 1))
							/ 2)
							+ af.stringWidth("You Own : " + star_limit_page3
									+ " ", 1)
							+ af.stringWidth("0", 1),
					((screen_height - popup.getHeight()) / 2) + af.getHeight(1)
							* 8, mPaint);
		}
	}
}
