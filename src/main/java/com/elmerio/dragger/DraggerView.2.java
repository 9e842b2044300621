package com.elmerio.dragger;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.Body;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.shapes.Box;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;
import java.util.Random;

/**
 * A surface view that drives menus, drawing and the physics world from its own loop thread, and
 * receives collision callbacks from that world.
 */
public class DraggerView extends SurfaceView implements Runnable,CollisionListener {

	boolean isRunning = false;
	Thread thread = null;
	Canvas c;
	SurfaceHolder holder;
	Context mContext;
	Resources mResources;
	AFont af = null;
	int TOTAL_BG = 4;
	public static int currentState = 0;
	private Bitmap[] bg; // array of background bitmaps
	private int[] mImages = new int[] { R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4 }; // integer array of resource Ids
												// for background images
	public Bitmap mBitmapLogo,mBitmapSplash;
	public Bitmap tagbt, starstrip,happystrip,madstrip,sadstrip,angrystrip,furystrip,swipemenu,
	starspark,star_blast,star_off,star_on,bigstar,bigstar0,menutext,menustripimg,blast,shadow,
	popup,sett_text, icon,fb_i,bticon,menubg,youlost,youwon,banner,btbg,exit,exiton,like,likeon,
	starlevel,striker2,fireball2,striker; // bitmaps used for drawing the game and menus
	int currentUnhappyHits;
	int totalUnhappyHits;
	int FORCE;
	int MAX_LENTH;
	int num_shadow; // numbers of shadows that are required.
	int bg_index;
	public boolean game_pause;
	int firecount;
	int starRadius;
	/**
	 * Gravity points toward larger y, which is down the screen, and the world uses 10 iterations
	 * with brute-force collision checks.
	 */
	World world = new World(new Vector2f(0.0f, 1000.0f), 10,new BruteCollisionStrategy()); // world
	int tracker = 0;
	BodyList bodylist = new BodyList();
	Body wallbase, wallleft, wallright, wallupper; // walls enclosing the
													// game bodies
	private int[] mImages1 = new int[] { R.drawable.block01, R.drawable.block02,
			R.drawable.block03, R.drawable.block04 }; // integer array of
														// resource Ids for
														// block images
	int screen_width; // screen width of the device
	int screen_height; // screen height of the device
	Ball[] b; // ball array
	Star[] star; // star array
	int gamestar[] = new int[3]; // position x of stars in game
	int gameplay_starY;
	int gameball = 1;
	int[] arrayx = new int[3];
	int[] arrayy = new int[3];
	boolean sound = false;
	boolean firehit;

	public boolean threadpr;
	public boolean threadrl;
	int gammeplay_starX;

	boolean star_print;
	int star_limit;
	int star_limit_counter;
	int t;
	private Bitmap[] block;

	public static MediaPlayer music;
	public static MediaPlayer music_rushy;
	public static MediaPlayer music_sad;
	
 	float userX,userY;
	Random rnd;
	int star_limit_counter_page3,star_limit_page3;
	/**
	 * Loads every bitmap first, because the icon's loaded width is used below to choose the size
	 * tuning.
	 */
	public void load_res() { 
		rnd = new Random();
		 		bg = new Bitmap[TOTAL_BG];
			// backgrounds are stored in reverse order of their resource ids
			for (int i = TOTAL_BG; i > 0; i--) { 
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
		
		
      resetCounter();
		   
		 // the loaded icon width tells which density of resources is in use
		 if(icon.getWidth()==173)
		 {
			 FORCE = 4500;
			 MAX_LENTH = 310;
			 num_shadow = 30;
			 starRadius=37;
		 }
		 // This check runs after the 173 check but before the 100 and 64 checks. On a wide screen,
		 // a medium or low icon still overrides FORCE and MAX_LENTH. If no icon width matches,
		 // FORCE, MAX_LENTH, num_shadow and starRadius keep their earlier values.
		 if(this.screen_width>1000){
		
			 FORCE = 5000;
			 MAX_LENTH = 400;
		 }
		 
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

	static boolean k = false;
	
	
	/**
	 * Overwrites the shared static BallConstant fields with their _m values, so the change affects
	 * every user of BallConstant. Nothing here restores the earlier values.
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
	 * Same as changeMedium, but with the _l values.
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
	 * Errors from the players are ignored. The state is forced to 6 unless it is 13, which is
	 * kept.
	 */
	public void onPause() { 
		boolean retry = true; 
		isRunning = false;
		while (retry) { 
			try {
				thread.join();
				if (sound == false) {
					try {
						if (music.isPlaying() || music_rushy.isPlaying()
								|| music_sad.isPlaying()) {
							DraggerView.music_relese();
							DraggerView.music_create(mContext);
						}
					} catch (Exception e) {
					}
				}

				if (DraggerView.currentState != 13) {
					DraggerView.currentState = 6;
				} else {
					DraggerView.currentState = 13;
				}

				retry = false;

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public void showNotify() {
		onResume();
	} 

	/**
	 * Only switches the state to 6 and leaves the loop thread running.
	 */
	public void hideNotify() {
		DraggerView.currentState = 6;
	}

	/**
	 * A new Thread is created on every resume because a Java thread can only be started once. A
	 * tracker value missing from the switch leaves currentState as it was.
	 */
	public void onResume() {
		isRunning = true; 
		thread = new Thread(this);
		// map the saved screen tracker to the state to resume in
		switch (tracker) { 
			case 0:
				currentState = 0;
				break; 
			case 1:
				currentState = 1;
				break; 
			case 2:
				if (sound == false) {
					try {
						if (music.isPlaying() || music_rushy.isPlaying()
								|| music_sad.isPlaying()) {
							DraggerView.music_relese();
							DraggerView.music_create(mContext);
						}
					} catch (Exception e) {
					}
				}
				currentState = 2;
				break;
			// Tracker 3 and 13 both resume into state 6 with the game paused, not straight back
			// into play.
			case 3:
				game_pause = true;
				currentState = 6;
				break; 
			case 4:
				currentState = 4;
				break;
			case 5:
				currentState = 12;
				break;
			// Star counters are reset here so a resumed tracker 6 screen starts counting again
			// from zero.
			case 6:
				star_limit_counter = 0;
				star_print = false;
				star_limit = 0;
				
				star_limit_counter_page3 = 0;
				star_limit_page3 = 0;
				currentState = 5;
				break; 
			case 7:
				currentState = 7;
				break;
			case 8:
				currentState = 10;
				break;
			case 9:
				currentState = 8;
				break;
			case 10:
				currentState = 9;
				break;
			case 11:
				currentState = 11;
				break;
			case 12:
				currentState = 12;
				break;
			case 13:
				game_pause = true;
				currentState = 6;
				break;
			case 89:
				currentState = 5;
				break;
			case 99:
				currentState = 14;
				break;
			case 98:
				currentState = 13;
				break;
		}
		thread.start();
	} 

	/**
	 * Only marks the state as 13. The thread and the players are left as they are.
	 */
	public void onDestroy() {
		try {
			currentState = 13;
		} catch (Exception e) {
		}
	} 

	 

	@Override
	public void run() { 
		while (isRunning) {
			
			synchronized (getHolder()) {
				Canvas c = null;
				try { 
					c = holder.lockCanvas();
					if (c != null) {

						updateGame();
						onDraw(c);
						// physics only advances while a game is running and not paused
						if (currentState == 3) {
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
							holder.unlockCanvasAndPost(c);
						} catch (NullPointerException e) {
						}

					}
				}
			

				try {
					// The 1 ms sleep happens while the holder lock is held, so this loop runs with
					// almost no pause between frames.
					Thread.sleep(1);
				} catch (InterruptedException e) {
					
				}
			}
		}
	} 

	/**
	 * The whole level setup sits in a try that discards exceptions. If it fails partway, earlier
	 * stars and balls stay in the world, and the walls below are still built.
	 */
	void setLevel(int level_num) {
		try {
		
		
		if(level_num<60)
		{
				// The star array holds 3 entries, so a posxy row for a level must list at most 3
				// stars. Positions are percentages of the screen: with a width of 800 and an entry
				// of 25, x is 800*25/100 = 200.
				star = new Star[3];
				for (int i = 0; i < BallConstant.posxy[level_num].length; i++) {
					int x=screen_width*BallConstant.posxy[level_num][i][0]/100;
					int y=screen_height*BallConstant.posxy[level_num][i][1]/100;
					star[i] = new Star(i, 0 ,x,y ,BallConstant.star[0][1]/2);
					
				 
				
					bodylist.add(star[i].star); 
					world.add(star[i].star);
					arrayx[i]=x;
					arrayy[i]=y;
				}
				
				
			
			
		} 
			// The three HUD star slots start 4 big-star widths left of 99% of the width and are
			// spaced 1.5 widths apart. With a width of 800 and a big-star width of 20, this gives
			// 712, 742 and 772.
			gammeplay_starX = screen_width * 99/ 100 - bigstar.getWidth() * 4;
			gameplay_starY = screen_height * 2 / 100 + af.getHeight(1);
			
			for (int i = 0; i < 3; i++) {
				gamestar[i] = gammeplay_starX;
				gammeplay_starX += (bigstar.getWidth() * 3) / 2;
			} 
			b = new Ball[BallConstant.postionxy[level_num].length];
		
			for (int i = 0; i < BallConstant.postionxy[level_num].length; i++) {
				int x=screen_width*BallConstant.postionxy[level_num][i][0]/100;
				int y=screen_height*BallConstant.postionxy[level_num][i][1]/100;
				b[i] = new Ball(i, x , y ,BallConstant.postionxy[level_num][i][2] );
				bodylist.add(b[i].ball);
				world.add(b[i].ball);
				if (b[i].typeofball == 3) {
					t++;
				}
				// Every type 8 ball raises firecount, and gameball is always set to one more than
				// that count.
				if (b[i].typeofball == 8) {
					firecount++;
					gameball = firecount + 1;
					firehit = false;
				}
				if (b[i].typeofball == 9) {
					userX = (int) b[i].ball.getPosition().getX();
					userY = (int) b[i].ball.getPosition().getY();
				}
			}
			totalUnhappyHits = 0;
			// Each ball that is neither a fire ball nor a user ball adds its type minus 3 to the
			// hits needed. For example, a type 5 ball adds 2.
			for (int i = 0; i < b.length; i++) {
		
				if (!(b[i].isFireBall) && !(b[i].isUserBall)) {
					totalUnhappyHits += (b[i].typeofball - 3);
				}
			}
			currentUnhappyHits = totalUnhappyHits; 
			bg_index = 3;
		} catch (Exception e) {
		}
		// Each wall is 10 px thick and centred 8 px beyond the screen edge, so its inner face lies
		// 3 px off screen. The walls do not move, rotate or feel gravity, and a restitution of 1
		// returns bounces without losing energy.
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
		wallleft.setPosition((float)-8.0, screen_height / 2);
		wallleft.setGravityEffected(false);
		wallleft.setRotatable(false);
		wallleft.setMoveable(false);
		wallleft.setRestitution(1f);
 
		wallupper = new Body("wall", new Box(screen_width, 10.0f), 9999.0f); 
		wallupper.setPosition(screen_width /2, (float)-8.0 );
		wallupper.setGravityEffected(false);
		wallupper.setRotatable(false);
		wallupper.setMoveable(false);
		wallupper.setRestitution(1f);

		// The walls are added to the world only when threadrl is true or threadpr is not true. In
		// every other case this call leaves the level with no walls.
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

}
