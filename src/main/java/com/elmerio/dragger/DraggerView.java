package com.elmerio.dragger;

import android.content.Context;
import android.content.res.Resources;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.Body;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;

import java.util.HashMap;
import java.util.Random;

/**
 * Main game view: SurfaceView drawing, Runnable for a loop thread, and CollisionListener so the
 * physics world can report contacts to it (registered in the constructor).
 */
public class DraggerView extends SurfaceView implements Runnable,
		CollisionListener {

	public static final String tag = "AcmeGames";

	public Bitmap striker2;
	public Bitmap fireball2;

	private static DraggerView mView;
	Context mContext;
	SurfaceHolder holder;

	boolean isRunning = false;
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
	com.elmerio.dragger.net.phys2d.raw.Body wallleft, wallright, wallupper,
			wallbase, ball;

	private int[] mImages = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4 };
	private int[] mImages1 = { R.drawable.block01, R.drawable.block02,
			R.drawable.block03, R.drawable.block04 };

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
	 * Both arrays have one slot per level: 80, matching chance, gethigh, LVL_X and LVL_Y. All
	 * slots start false.
	 */
	static boolean[] lvl_lock = new boolean[80];
	static boolean[] lvl_focus = new boolean[80];

	public static int currentState = 0;

	public static SoundPool mSoundPool;
	public static HashMap<Integer, Integer> mSoundPoolMap;
	public static AudioManager mAudioManager;

	GestureOverlayView gestures;

	public static MediaPlayer music, music_sad, music_rushy;

	Resources mResources;
	Dragger dear;
	Canvas c;
	Paint mPaint;

	int screen_width, screen_height;

	public static int sfx_collisionhappy, sfx_collectstar,
			sfx_explosion, sfx_rubbersqueak,
			menubgm, ingamerushy, sad, lose, win, select;

	static boolean k = false;
	boolean home_focus = false, star_print = false, normal_focus = false,
			hit_focus = false;
	int lvl_y = 0, star_limit = 0, star_limit_counter = 0, check_star_limit = 0;
	int lvl_w = 0, lvl_h = 0, nxtbtn = -450;
	public int gethigh[] = new int[80];
	int[] swipe_arrayx = new int[3];
	boolean[] swipe_value = { true, false, false };
	int currlevel = 0;

	public Bitmap striker;
	int striker_width;

	int adjustX = 0;
	Random random;

	int count, count1,
			bg_index, gammeplay_starX, gameplay_starY, count2, count3,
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
	int TOTAL_BG = 4, TOTAL_BLOCK = 4;
	private Bitmap[] block;
	int[] gamestar = new int[3];
	int gameball = 1;
	int n, stp, otherX, otherY, otherX2, otherY2, otherX1, otherY1;
	int otherX3, otherY3, otherX4, otherY4;
	int py3, px3, sc = 0, ppp = 0;
	int t = 0, y;
	int swipe_H;
	int[] arrayx = new int[3], arrayy = new int[3];
	int pause_count = 1, sound_count = 1, vibrate_count = 1, star_anim_x;
	int mode_stripcounter;

	boolean sound = false, vibrate = false;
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
	 * Field initializers run top to bottom, so this must stay below chance and currlevel. With
	 * currlevel at 0, shot starts at chance[0] = 2.
	 */
	int shot = chance[currlevel];
	Random rnd;

	public boolean gamebtpr = false;
	int currentUnhappyHits, totalUnhappyHits;
	public boolean pause_focus = false, game_pause = false;
	int nextinstscrcounter = 0;
	int preinstscrcounter = 10;
	int starCount = 0;
	int starwall = 0;

	boolean pause_setting = false, viber = false, soundcheck = false;

	int ad_gameplay = 0;
	int star_limit_counter_page3 = 0, star_limit_page3 = 0;
	int level_page_indicator = 0, showstar_rating = 0, swipecount = 0;

	boolean normal_mode_level = true;
	boolean Exit_yes = false;
	boolean Exit_No = false;
	boolean fblike_yes = false;
	boolean fblike_no = false;
	boolean second = false, third = false;
	int anyvar = 0;
	boolean normal_mod_level = false, hit_mod_level = false;
	boolean setangle = true;

	boolean levelfinish = false;
	boolean first_touch = false;
	int star_complete_animation = 0;
	int loopp = 0;
	int countsound_blast = 0, countsound_lose = 0,
			countsound_win = 0;

	int bonus = 0;
	int tracker = 0;
	// Physics world with downward gravity
	World world = new World(new Vector2f(0.0F, 1000.0F), 10,
			new BruteCollisionStrategy());
	BodyList bodylist = new BodyList();
	int speed = 0;
	int starRadius, starOtherX, starOtherY;
	int wallchange = 0;

	int stateCounter = 0;
	int levelscore = 0;
	public static int nplay = 0;
	MyScale ms = null;
	GameScore gs = null;
	AFont af = null;

	long[] pattern = { 10L, 20L };
	int flagBackGround = 1;
	int countsound1 = 0;
	boolean explosionFinishedon = false;
	int starx;
	int stary;

	int stripcounter, staranimy = 0;
	boolean isFireBallA = false, isFireBallB = false;

	int Star_anim_y;

	boolean collision_vibration = false;

	boolean sad2happy = false;
	int nt3 = 0, newt3 = 0, furryt3 = 0;
	int level_popup_x, level_popup_y;

	Random ran;
	public boolean indirectcol = false, directcol = false;
	public boolean furrydirectcol = false, furryindirectcol = false;
	boolean firehit = false;
	int var = 0, miss_shot = 0;
	boolean ballPressed = false;
	public boolean threadpr = false, threadrl = false;
	float s = 0.0F, sp = 0.0F, ss = 0.0F, sp1 = 0.0F, ss1 = 0.0F;

	Ball[] b;
	boolean shoted = false;
	int smilyX, smilyY;
	float userX, userY;
	int userX1, userY1, userXX, userYY, userXX1, userYY1;
	boolean usermotion = false;
	int userball_upper_X;
	int userball_upper_Y;
	String TAG;

	float g;
	boolean first = false;
	float ha;
	int num_shadow;

	int FORCE, LVL_DIFF, LVL_DIFF_Y, MAX_LENTH;
	int d, ly_cnt, netscore, netscore2, popup_end, popup_start;
	int streamVolume, totalscore1, youwon_Y;
	int strt_cnt = 0, strt_cnt1 = 0;

	/**
	 * Width and height are passed in because the view has not been measured yet while it is being
	 * constructed.
	 */
	public DraggerView(Dragger context,int width,int height) {
		super(context);

		mResources = context.getResources();

		c = new Canvas();
		mPaint = new Paint();

		block = new Bitmap[mImages1.length];

		dear = context;
		mContext = context;

		holder = getHolder();
		// Any exception here is swallowed. Everything after the failing call is skipped, so af, ms
		// or gs can stay null.
		try {
			world.addListener(this);
			af = new AFont(mContext, mPaint,width,height);
			initSounds(mContext);
			ms = new MyScale(mContext);
			gs = new GameScore(mContext);
		} catch (Exception e) {
		}

		// screen_width and screen_height must be set before load_res() runs and before the popup
		// is centred.
		currentState = 0;
		screen_width = width;
		screen_height = height;
		load_res();

		// Only levels 0 and 60 start true. Only 60 is also written to GameScore.
		lvl_lock[0] = true;
		lvl_lock[60] = true;
		// If gs is null, the NullPointerException is caught here and sound and vibrate keep their
		// false defaults.
		try {
			gs.setlevelLock(60, true);
			// A stored 0 means off. Any other value means on.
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

		int size = 80;
		LVL_X = new int[size];
		LVL_Y = new int[size];

		// popup must already be loaded at this point, and this line is outside any try. The popup
		// is centred, e.g. (480 - 400) / 2 = 40.
		level_popup_x = (screen_width - popup.getWidth()) / 2;
		level_popup_y = (screen_height - popup.getHeight()) / 2;

		ScaleFunction();

		// Focus in touch mode lets the view receive key events while the user is touching the
		// screen.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	public static DraggerView getInstance() {
		return mView;
	}
}
