package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.elmerio.dragger.net.phys2d.math.ROVector2f;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.BodyList;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;
import com.elmerio.dragger.net.phys2d.raw.World;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;

public class DraggerView extends SurfaceView implements Runnable,CollisionListener
{
	int t3 = 0, sc, t;
	int nt3, newt3;
	public static int currentState = 0;
	
	
	private Bitmap[] bg;
	int bg_index;
	private Bitmap[] block;
	public Bitmap bigstar,star_blast;
	public Bitmap happystrip,sadstrip,madstrip,angrystrip,starstrip,starspark;
	public Bitmap shadow;
	public Bitmap blast;
	public Bitmap striker;
	public Bitmap bigstar0;
	public Bitmap striker2;
	public Bitmap furystrip;
	public Bitmap fireball2;
	
	int gameplay_starY;
	
	GameScore gs = null;
	AFont af= null;
	
	public static MediaPlayer music,music_rushy,music_sad;
	public static int sfx_explosion;
	
		
	static public AudioManager mAudioManager;
	//sound effect
	int countsound_blast=0;
	
	Ball b[];
	Star star[];
	World world = new World(new Vector2f(0,1000), 10,new BruteCollisionStrategy());
	int speed = 0;
	BodyList bodylist= new BodyList();
	int TOTAL_BLOCK = 4;
	int[] gamestar = new int[3];
	int[] arrayx= new int[3];
	int[] arrayy= new int[3];
	boolean sound = false,star_print;
	int star_limit,star_limit_counter;
	int currlevel;
	int furryt3;
	public  boolean directcol,indirectcol;
	boolean firehit;
	int var;
	boolean ballPressed;
	public boolean threadpr;
		public boolean threadrl;
	boolean shoted;
	int starwall;
	float userX;
	float userY;
	int userX1;
	int userY1;
	int userXX;
	int userYY;
	int userball_upper_X;
	int userball_upper_Y;
	boolean usermotion;
	boolean fireball_destroy;
	int counter;
	int shot;
	public boolean game_pause;
	int nextinstscrcounter,preinstscrcounter;
	int screen_width,screen_height;
	float px;
	float py;
	boolean pause_setting;
	Context mContext;
	Paint mPaint;
	int staranimy;
	int star_limit_counter_page3,star_limit_page3;
	int swipecount;
	public void gameplay(Canvas c)
	{
		// Draws one frame of play: background, every ball of the current level with its shadow,
		// idle and hit frames, the drag line, the level and shot labels, and the star row.
		c.drawBitmap(bg[bg_index],0,0,mPaint);
		int i;
		for(i=0;i<BallConstant.postionxy[currlevel].length;i++)
		{
			try
			{
				// The cast throws ClassCastException for a shape that is not a Circle, so such a
				// ball is skipped by the catch below and drawing continues.
				if(b[i].ball.getShape()==(Circle)b[i].ball.getShape())
				{
					Circle cir = (Circle)b[i].ball.getShape();
					int  r =(int)cir.getRadius();
					ROVector2f v2 = b[i].ball.getPosition();
					// fireball_destroy is view-wide, so once the fireball blows up, no ball gets a
					// shadow any more.
					if(!fireball_destroy)
					c.drawBitmap(shadow,(int)v2.getX()-shadow.getWidth()/2,((int)v2.getY())+r-shadow.getHeight()/2, mPaint);

					switch(b[i].typeofball)
					{
					case 3:
					drawRegion(happystrip,BallConstant.staticballx[0],0,BallConstant.SmieyWidth,happystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
					// The idle frame index is static_animation_val divided by speed, so speed must
					// be nonzero before a ball animates.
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
						// The striker's position is stored in s1/s2 because the drag line and the
						// shot check below read it from there.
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
									// t3 is one counter shared by every ball. Here it runs frames
									// up to 21, then parks at 18 and clears the collision flags.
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
								case 4:
								b[i].deductBall();
								t++;
								t3=18;
								sc=0;
								break;
							  case 5:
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
									if(furryt3<4)
									{
									drawRegion(furystrip,BallConstant.furrymotion[furryt3],0,BallConstant.SmieyWidth,furystrip.getHeight(), c,(int)v2.getX(),(int)v2.getY(), mPaint);
									furryt3++;
									}
									// The fury hit lasts three frames of sc, even if furryt3 has
									// not reached 4.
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
								
								fireball_destroy=true;
								// The explosion sound plays only while countsound_blast is still
								// zero, because nothing here resets it.
								if(countsound_blast++<1 && !sound)
								{
									try{stop_sound();playSelect(sfx_explosion);}catch(Exception e){}
								}
								// The blast runs seven frames, with per-frame x and width taken
								// from blastx/blastw, before firehit is set.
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
			
			
			userX1 = (int) b[0].ball.getPosition().getX();
			userY1 = (int) b[0].ball.getPosition().getY();
	
			
			// a shot counts once the user ball has moved away from the aim point
			if (shoted &&( userX1!=userXX || userY1!=userYY) )
			{
				// A shot is used up only when the striker has left the drag point (px2, py2), so a
				// press without a release costs nothing.
				if(BallConstant.s1!=BallConstant.px2 || BallConstant.s2!=BallConstant.py2)
				{
					shot--;
					shoted = false;
				}
			}
			
			
			
					// The striker counts as moving once its last position has changed on more than
					// two frames in a row. One unchanged frame clears this.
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
						int totalSection=10, lengthOfStriker,maxLength,piece,perL,strikerIndex;
						// The drag length is mapped to a percentage of half the longer screen
						// side. Example: a drag of 200 on 480x800 gives maxLength 400, perL 50,
						// piece 25, strikerIndex 2. Drags beyond the limit clamp to the last
						// block.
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
						
						// The operands are ints, so each step is truncated before it becomes a
						// float. A 95-pixel drag steps 9 pixels and the line falls short.
						float diff_x =(BallConstant.s1-(BallConstant.px2))/totalSection,diff_y = 
							 (BallConstant.s2-(BallConstant.py2))/totalSection;

						int ii;
						// For these levels, a second line of block[0] is drawn on the opposite
						// side of the striker.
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
						drawRegion(striker2,0,0,striker2.getWidth(),striker2.getHeight(), c, BallConstant.px2,BallConstant.py2,mPaint);
					}
					if(threadrl ||(!threadpr))
					{
						// Levels from 60 on are labelled again from 1, so currlevel 60 shows
						// "Level: 1".
						if(currlevel <60)
						{
							af.drawString(c,"Level: "+(currlevel+1), 0,screen_height*2/100,0,1);
							// The label is right-aligned by the width of "Shot: 777", so it stays
							// put while the count changes.
							af.drawString(c, "Shot: "+shot, (int)(screen_width-af.stringWidth("Shot: 777" , 1)), screen_height*2/100,0,1);
							
						}
						else
						{
							af.drawString(c,"Level: "+(currlevel-59), 0,screen_height*2/100,0,1);
							af.drawString(c, "Shot: "+shot, (int)(screen_width-af.stringWidth("Shot: 777" , 1)), screen_height*2/100,0,1);

						}
					}
					}
		try
		{
			// Only levels below 60 have stars. arrayx/arrayy and gamestar hold three entries, so a
			// level may not list more.
			if(currlevel<60)
			{
				for(i=0;i<BallConstant.posxy[currlevel].length;i++)
				{
				Circle shape = (Circle)star[i].star.getShape();
				ROVector2f v2 = star[i].star.getPosition();
				arrayx[i]=(int)v2.getX();
				arrayy[i]=(int)v2.getY();
				if(star[i].currentState==star[i].ANIMATING)
				{
					drawRegion(starstrip,BallConstant.star[star[i].animationState][0],0,BallConstant.star[star[i].animationState][1],starstrip.getHeight(), c,v2.getX(),v2.getY(), mPaint);
				}
				else
				{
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
	public static int nplay =0;
	/**
	 * One unlock flag for each of the 80 levels, indexed by currlevel.
	 */
	static boolean[] lvl_lock = new boolean[80];
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
		{
		// The Back key walks the screen states. Each case resets the counters of the screen it
		// leaves.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			switch(currentState)
			{
			// Back from the pause screen resumes play.
			case 6:
				resetCounter();
				game_pause = false;
			    currentState = 3;
			    break;
			case 4:
				resetCounter();
				currentState=2;
				break;
			case 2:
				currentState=14;
				break;
			case 5:
				resetCounter();
				px=-1;
				py=-1;
				currentState=4;
				break;
			// Back during play pauses. Any playing track is stopped by releasing and rebuilding
			// the players. IllegalStateException from isPlaying is ignored.
			case 3:
				if(!sound)
				{
					try
					{
				    	if(music.isPlaying()||music_rushy.isPlaying()||music_sad.isPlaying())
						{
							music_relese();
							music_create(mContext);
						}
				    }catch(IllegalStateException e){}	
				}
			    game_pause = true;
			    currentState = 6;
			    break;

			// The level must be incremented before its unlock flag is set and saved, so the level
			// that gets unlocked is the next one. The world is then cleared for the new layout.
			case 7:
				currlevel++;
				resetValues();
				lvl_lock[currlevel] = true;
				try{gs.setlevelLock(currlevel, lvl_lock[currlevel]);}catch(Exception e){}
				setLevel(currlevel);
				bodylist.clear();
				world.clear();
				nplay=0;
				currentState =4;
				break;
			case 8:
				resetValues();
				bodylist.clear();
				world.clear();
				nplay=0;
				currentState =4;
				break;
			case 9:
				resetCounter();
				px=-1;
				py=-1;
				preinstscrcounter=10;
				nextinstscrcounter=0;
				currentState = 2;
				break;
			case 10:
				// Settings opened from the pause screen go back to it. Otherwise play is reset and
				// the level screen is shown.
				if(pause_setting)
				{
					pause_setting=false;
					currentState = 6;
				}
				else
				{
					resetCounter();
					resetValues();
				nplay = 0;
				currentState = 2;
				}
				break;
			case 11:
				star_limit_counter=0;
				star_limit=0;;
				star_print=false;
				star_limit_counter_page3=0;
				star_limit_page3=0;
				currentState = 5;
				break;
			case 12:
				currentState = 2;
				resetCounter();
				
				break;
			// On these states Back does nothing.
			case 13:
				currentState = 13;
				break;
			case 14:
				currentState = 14;
				break;
			case 15:
				star_limit_counter=0;
				star_print=false;
				star_limit=0;;
				star_limit_counter_page3=0;
				star_limit_page3=0;
				swipecount=0;
				currentState = 5;
				break;
			default:
			}
		}
		else if (keyCode == 24) {
			  mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			      AudioManager.ADJUST_RAISE,
			      AudioManager.FLAG_SHOW_UI);
			 }
			 else if (keyCode == 25) {
			  mAudioManager.adjustStreamVolume (AudioManager.STREAM_MUSIC,
			      AudioManager.ADJUST_LOWER,
			      AudioManager.FLAG_SHOW_UI);
		 }
		
		// Every key is reported as handled, so the system never acts on Back or volume itself.
		return true;
    }

}
