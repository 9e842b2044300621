package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionEvent;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;

import java.util.HashMap;

public class DraggerView extends SurfaceView
		implements Runnable, CollisionListener {
	/**
	 * Gravity points down the screen (positive y), with 10 solver iterations.
	 */
	World world = new World(new Vector2f(0.0f, 1000f), 10,
			new BruteCollisionStrategy());
	BodyList bodylist = new BodyList();

	int bg_index;
	int TOTAL_BG = 4;

	int currlevel;
	int t;

	int starwall;

	// music and sound
	public static int win;
	public static int lose;

	public static int sfx_explosion;
	public static int sfx_collectstar;
	public static int sfx_collisionhappy;
	public static int sfx_rubbersqueak;

	public static SoundPool mSoundPool;
	public static HashMap<Integer, Integer> mSoundPoolMap;
	public static AudioManager mAudioManager;

	public static MediaPlayer music, music_sad, music_rushy;

	boolean explosionFinishedon;

	int staranimy;

	boolean isFireBallA, isFireBallB;

	boolean collision_vibration;
	boolean sad2happy;
	Paint mPaint;

	@Override
	public void collisionOccured(CollisionEvent event) {
		boolean isUserBallA = false, isUserBallB = false;
		boolean isFurryBallA = false, isFurryBallB = false;
		int typeofballA = 0, typeofballB = 0;
		// These are fields, so they are cleared on every event to keep flags from an earlier
		// contact out of this one.
		isFireBallA = false;
		isFireBallB = false;

		try {
			// Contacts with a wall skip the ball rules but still reach the star check below.
			if (!event.getBodyB().getName().equals("wall")
					&& !event.getBodyA().getName().equals("wall")) {

				// The count comes from the level table, so b must hold at least that many balls
				// for the current level.
				for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
					if (event.getBodyB().getName() == b[i].ball.getName()) {
						typeofballB = b[i].typeofball;
						if (b[i].isUserBall == true) {
							isUserBallB = true;
						}
						if (b[i].isFurryBall == true) {
							isFurryBallB = true;
						}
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
					// The user flags are set as i advances, so this branch only sees balls at or
					// after the index where the user ball was found.
					if (isUserBallA || isUserBallB) {
						if (event.getBodyB().getName() == b[i].ball.getName()
								|| event.getBodyA().getName() == b[i].ball
										.getName()) {
							collision_vibration = true;
							b[i].animation = true;
							switch (b[i].typeofball) {
							// A type 4 ball hit by the user ball is recorded as a direct hit and
							// sets sad2happy.
							case 4:
								sad2happy = true;
								directcol = true;
								indirectcol = false;
								break;
							}
						}
					}
				}
				// This second pass runs after both bodies have been classified in the first pass.
				for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
					if (isFurryBallA || isFurryBallB) {
						if (event.getBodyB().getName() == b[i].ball.getName()
								|| event.getBodyA().getName() == b[i].ball
										.getName()) {
							// Each contact between a furry ball and a non-fire type 3 ball lowers
							// t once.
							if (b[i].typeofball == 3 && !b[i].isFireBall)
								t--;
							if (!(b[i].isUserBall) && !(b[i].isFurryBall)&& !b[i].isFireBall) {
								// Plain balls touched by a furry ball become type 6.
								b[i].typeofball = 6;
							}
						}
					}
					// Only when neither body is a user or furry ball: a type 3 body starts the
					// animation of the other non-user body that is not type 3.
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
			// Stars are only collected below level 60.
			if (currlevel < 60) {
				if ((event.getBodyB().getName().indexOf("star") > -1 || (event
						.getBodyA().getName().indexOf("star") > -1))) {
					// The star may be either body. This block handles a star as B, and the one
					// below handles a star as A.
					if ((event.getBodyB().getName().indexOf("star") > -1)) {
						for (int i = 0; i < BallConstant.postionxy[currlevel].length; i++) {
							if (event.getBodyA().getName()
									.equals(b[i].ball.getName())) {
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
											// The star leaves both lists so it cannot be collected
											// twice.
											bodylist.remove(star[j].star);
											world.remove(star[j].star);
											// Types 3 and 9 add to starwall and use star animation
											// 1. The other listed types use animation 2.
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
			// Recounted from scratch on every event. Each ball that is neither fire nor user adds
			// typeofball - 3, so a type 3 ball adds nothing. A ball that is animating but not yet
			// type 3 counts one hit less.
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
			int piece = (100 / TOTAL_BG);
			bg_index = (percentBGImage / piece) - 1;
			// Clamped to 0..3 so the index stays within the TOTAL_BG backgrounds.
			if (bg_index < 0)
				bg_index = 0;
			if (bg_index > 3)
				bg_index = 3;
			
		} catch (Exception e) {
			Log.v("IN STAR COLLISION>>>>>>>>>>>>>", e.toString());
		}
	}

	public static void initSounds(Context theContext) {
		// At most 2 streams play at once.
		mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		try {
			// load returns sound IDs that playSelect later passes to play.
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
			// Full volume on both sides, priority 1, no loop, normal rate.
			mSoundPool.play(s, 1, 1, 1, 0, 1f);
		} catch (Exception e) {
		}
	}

	public final static void playMusic(MediaPlayer m1) {
		try {
			// The track is only started when idle, so repeated calls do not restart it.
			if (!(m1.isPlaying())) {
				m1.setLooping(true);
				m1.start();
			}
		} catch (Exception e) {
		}
	}

	public static void stop_sound() {
		try {
			mSoundPool.stop(win);
			mSoundPool.stop(lose);
			mSoundPool.stop(sfx_rubbersqueak);
			mSoundPool.stop(sfx_explosion);
			mSoundPool.stop(sfx_collisionhappy);
			mSoundPool.stop(sfx_collectstar);
		} catch (Exception e) {
		}
	}

	/**
	 * Released players cannot be reused, so music_create must run before playMusic is called
	 * again.
	 */
	public static void music_relese() {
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

	public static void music_create(Context theContext) {
		try {
			music = MediaPlayer.create(theContext, R.raw.menubgm);
			music_sad = MediaPlayer.create(theContext, R.raw.sad);
			music_rushy = MediaPlayer.create(theContext, R.raw.ingamerushy);
		} catch (Exception e) {

		}
	}

	Ball b[];
	Star star[];

	public boolean directcol, indirectcol;

	public Bitmap starlevel;
	int totalUnhappyHits;

	int currentUnhappyHits;

	/**
	 * Draws three slots. The first star_cnt slots use the filled frame from row 1 and the rest use
	 * row 0, each shifted right by the frame width.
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
}
