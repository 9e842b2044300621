package com.elmerio.dragger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

/*
 * Menu drawing for DraggerView: the main mode menu and the level selection menu,
 * including level locks, star ratings, and the swipe buttons.
 */
public class DraggerView extends SurfaceView implements Runnable, CollisionListener 
{      
	
	
		static boolean lvl_lock[] = new boolean[80];
		
		public Bitmap tagbt, starlevel, menubg, menutext, menustripimg;
		public Bitmap btbg, swipemenu;

		int LVL_DIFF, LVL_DIFF_Y, normal_count, hit_count;		
		int lvl_y, star_limit, check_star_limit, lvl_w, lvl_h, nxtbtn;
		public int gethigh[];
		int[] LVL_X, LVL_Y, swipe_arrayx;
		boolean swipe_value[];
		boolean normal_mode_level, normal_mod_level, hit_mod_level;
		int showstar_rating;
		Paint mPaint;
		int screen_width, screen_height;
		float px, py;
		GameScore gs = null;
		AFont af = null;
		public boolean btpress = false;
		public boolean btrelease = false;
		boolean star_print;
		
		private void mode(Canvas c) 
		{
			c.drawBitmap(menubg, 0, 0, mPaint);
			c.drawBitmap(tagbt, (screen_width*70/100), (screen_height*14/100),mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[6][0], 0,BallConstant.menutextxw[6][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt.getWidth()/2-BallConstant.menutextxw[6][1]/2, (screen_height*15/100)+(tagbt.getHeight()/2)-menutext.getHeight(), mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[8][0], 0,BallConstant.menutextxw[8][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt.getWidth()/2-BallConstant.menutextxw[8][1]/2, (screen_height*15/100)+(tagbt.getHeight()/2), mPaint);
			
			
			
			
			
			// Slide-in: normal_count grows 10 px per frame until it reaches 10% of the width, e.g.
			// 0, 10, ..., 70 on an 800 px screen, and then the strip stays fixed at 80.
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
				// Centers the label on the strip by subtracting half the label width from the
				// strip's midpoint.
				drawRegion1(menutext, BallConstant.menutextxw[3][0], 0,BallConstant.menutextxw[3][1], menutext.getHeight(), c, (10*screen_width)/100+
						BallConstant.menustripx[0][1]/2-BallConstant.menutextxw[3][1]/2, 
						((35*screen_height)/100)+(menustripimg.getHeight()/2)-menutext.getHeight()/2, mPaint);
			}
			
			
			
			// hit_count shrinks 50 px per frame until it is at or below 35% of the width, where
			// the strip then stays.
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
		
		//for level menu
		int star_limit_page3, swipe_H;
		float s;
		public void levelMenu(Canvas c, int STARTINDEX, int LASTINDEX) {

			c.drawBitmap(menubg, 0, 0, mPaint);
			c.drawBitmap(tagbt, (screen_width*70/100),	(screen_height*10/100),	mPaint);
			drawRegion1(menutext, BallConstant.menutextxw[6][0], 0,BallConstant. menutextxw[6][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt
					.getWidth()/2-BallConstant.menutextxw[6][1]/2, (screen_height*11/100)+ (tagbt.getHeight()/2)-menutext.getHeight(), mPaint);
			
			drawRegion1(menutext, BallConstant.menutextxw[7][0], 0,BallConstant. menutextxw[7][1], menutext.getHeight(), c, (screen_width*70/100)+tagbt
					.getWidth()/2-BallConstant.menutextxw[7][1]/2, (screen_height*11/100)+ (tagbt.getHeight()/2), mPaint);

			int swipe_X = (screen_width*20)/100;
			// Buttons sit 1.2 button heights above the bottom edge, e.g. a 50 px strip gives
			// screen_height - 60.
			int swipe_Y = (int)(screen_height - (swipemenu.getHeight()*3)/2.5f);
			int lvl_x = (screen_width*7)/100; 
			// Column step is about 1.15 tile widths, e.g. a 100 px tile gives (100*3)/2.6 = 115
			// px.
			LVL_DIFF = (int) ((BallConstant.menustripx[4][1]*3)/2.6f); 
			// Row step is about 1.07 tile heights, e.g. a 100 px tile gives 107 px.
			LVL_DIFF_Y = (int) ((BallConstant.menustripxH[0]*3)/2.8f);
			// Pages that end after index 60 start their grid lower, at 11% of the height instead
			// of 8%.
			if (LASTINDEX < 61) {
				lvl_y = (int) (screen_height *8.0f)/100;
			}
			if (LASTINDEX > 60) {
				lvl_y = (int) (screen_height *11.0f)/100;
			}
			
			
			// Row breaks use the absolute index m, so a page whose STARTINDEX is not a multiple of
			// 4 starts with a short first row. LASTINDEX must not exceed 80, the size of lvl_lock.
			for (int m = STARTINDEX; m < LASTINDEX; m++) {
				// Any exception from gs is ignored, so lvl_lock[m] and gethigh[m] keep whatever
				// values they held before.
				try {
					lvl_lock[m] = gs.getLevelLock(m);
					gethigh[m] = gs.getHighScore(m);
				} catch (Exception e) {

				}

				// A true entry draws the numbered tile with its rating, and false draws strip 6
				// with no number.
				if (lvl_lock[m] == true) {
					drawRegion1(menustripimg,BallConstant. menustripx[4][0], 0,
							BallConstant.menustripx[4][1], menustripimg.getHeight(), c, lvl_x, lvl_y, mPaint);
					
					// The hit test reads LVL_X, LVL_Y, lvl_w and lvl_h as stored by the previous
					// frame; lvl_w and lvl_h start at zero, so no tile shows the pressed strip on
					// the first frame.
					if(px > LVL_X[m] && px < LVL_X[m]+lvl_w && py > LVL_Y[m] && py < LVL_Y[m]+lvl_h && btpress && !btrelease)
					{
						drawRegion1(menustripimg, BallConstant.menustripx[5][0], 0, 
								BallConstant.menustripx[5][1], menustripimg.getHeight(), c, lvl_x, lvl_y, mPaint);
					}
					if (STARTINDEX < 60) {
						StarRating(c, gethigh[m], lvl_x +((BallConstant.menustripx[4][1]-BallConstant.level_screen_star[0][1]*3)/2),
								(int) (lvl_y+BallConstant.menustripxH[0]-
										(starlevel.getHeight()*3)/2.6f), 1);
					}
					// Indices from 60 upward are numbered again from 1, so m = 60 shows "1".
					if (m < 60) {
						af.drawString(c, "" + (m + 1), lvl_x+BallConstant.menustripx[4][1]/2 - af.stringWidth(""+ (m + 1), 1)/2, 
								(LVL_DIFF / 10) + lvl_y,0, 1);
					} else {
							af.drawString(c, "" + (m - 59), lvl_x+BallConstant.menustripx[7][1]/2 - af.stringWidth(""+ (m - 59), 1)/2, 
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
				if (((m + 1) % 4) == 0) {
					nxtbtn = lvl_x;
					lvl_x = (screen_width*7)/100;
					lvl_y += LVL_DIFF_Y;
				}
			}

			// The star total is drawn only on pages ending by index 60, and showstar_rating picks
			// the denominator shown.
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
					
				
				
				drawRegion1(starlevel, BallConstant.level_screen_star[1][0], 0,
						BallConstant.level_screen_star[1][1],
						starlevel.getHeight(), c, ((screen_width*71)/100)+(btbg.getWidth()-(af.stringWidth(""+ star_limit_page3 + "/180",1)+BallConstant.level_screen_star[1][1]))/2+ af.stringWidth(""+ star_limit_page3 + "/180",1),((screen_height*10)/100)+tagbt.getHeight()
								+ af.getHeight(1),mPaint);
				
				// Records the star_limit value at the time the total was drawn.
				check_star_limit = star_limit;

			}
			
			if (normal_mode_level == true) {
				
				for (int i = 0; i < 3; i++) {
					// Keeps each button's left edge, 1.5 button widths apart.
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
			// These are set even when the swipe buttons are not drawn, from the values computed in
			// this frame.
			swipe_H = swipe_Y;
			lvl_w = BallConstant.menustripx[4][1];
			lvl_h = BallConstant.menustripxH[0];
			
		}
		
		
}
