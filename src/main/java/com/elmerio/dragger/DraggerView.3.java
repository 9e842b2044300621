package com.elmerio.dragger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

/**
 * Game screen drawn on a SurfaceView. It also serves as a Runnable and a physics
 * CollisionListener. The state fields are static, so every instance shares currentState, nplay,
 * lose and the three MediaPlayers.
 */
public class DraggerView extends SurfaceView implements Runnable,CollisionListener {
	
	/**
	 * Selects the screen onDraw paints. From the branches below: 0 logo, 1 splash, 2 main menu, 3
	 * gameplay, 4 mode, 5 level menu, 6 pause, 7 level complete, 8 lost popup, 9 instructions, 10
	 * settings, 11 level intro, 12 about, 13 draw_FB, 14 Exit, 15 State_Swipe. Any other value
	 * leaves only super.onDraw's output.
	 */
	public static int currentState=0;
	public Bitmap youlost,youwon,popup,striker,furystrip,sadstrip,angrystrip,madstrip,bticon,fireball2;
	private Bitmap bg[];
	public static int nplay = 0;
    public static MediaPlayer music,music_rushy,music_sad;
    
    
    int bg_index;
	AFont af=null;
	int countsound_lose=0;
	int tracker=0;
	float px,py;
	public boolean popuppr = false;
	public boolean popuprl = false;
	float ha;
	
	/**
	 * Range handed to levelMenu when currentState is 5.
	 */
	int STARTINDEX=0;
	int LASTINDEX=20;
	
	
	public boolean pointerpressed1 = false;
    boolean sound=false;
    int currlevel;
    boolean fireball_destroy;
    Paint mPaint;
    Context mContext;
    int screen_width,screen_height;
    public static int lose;
    int level_popup_x,level_popup_y;
    
	// Paints the screen that belongs to the current game state.
	@Override
	public void onDraw(Canvas c) {
		super.onDraw(c);
		// tracker does not always equal currentState. State 5 sets 6, 6 sets 13, 8 sets 9, 9 sets
		// 10, 10 sets 8, 12 sets 5, and 13 to 15 set 98, 99 and 89. Code that reads tracker must
		// use these values, not the state numbers.
		switch (currentState) {
		

		case 0:
			tracker=0;
			draw_LogoScreen(c);
			break;

		case 1:
			tracker=1;
			draw_Splashscreen(c);
			break;

		case 2:
			tracker=2;
			mainMenu(c);
			break;

		case 4:
			tracker=4;
			mode(c);
			break;

		case 5:
			tracker=6;
			levelMenu(c,STARTINDEX,LASTINDEX);
			break;

		case 3:
			tracker=3;
			gameplay(c);
			break;

		case 6:
			tracker=13;
			pause(c);
			break;

		case 7: 
			tracker=7;
			levelComplete_screen(c);
			break;

		

		case 8:
			// Cleared on every frame while the lost popup is showing, not just once.
			fireball_destroy=false;
			tracker=9;
	        if(currlevel<30)
	         c.drawBitmap(bg[bg_index], 0, 0,mPaint);
            if(currlevel>29)
             c.drawBitmap(bg[bg_index],0,0,mPaint);
	         
	        c.drawBitmap(popup, ((screen_width - popup.getWidth())/2),((screen_height - popup.getHeight())/2),mPaint);
	   	 // ha steps the face animation. Each frame adds 0.05 and (int)ha picks the strip frame, so
	   	 // one strip frame lasts about 20 draws and a full cycle about 720 (36 / 0.05). While ha <
	   	 // 36 the index runs 0..35, so smilyCordinate needs at least 36 entries. Every popup
	   	 // shares ha and none resets it on entry, so a new popup continues the cycle where the
	   	 // last one stopped.
	   	 if(ha < 36){
	   		 drawRegion1(sadstrip, BallConstant.smilyCordinate[(int)ha], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,(screen_width - BallConstant.SmieyWidth)/2, ((screen_height - popup.getHeight())/2)+sadstrip.getHeight()/2, mPaint);
              
	   		 ha+=.05f;
	   	 	}
	   	 else{
	   		 // At the end of a cycle this frame shows strip frame 0 and ha restarts from 0.
	   		 drawRegion1(sadstrip, BallConstant.smilyCordinate[0], 0, BallConstant.SmieyWidth, sadstrip.getHeight(), c,(screen_width - BallConstant.SmieyWidth)/2, ((screen_height - popup.getHeight())/2)+sadstrip.getHeight()/2, mPaint);
              
	   		 ha=0;
	   	 }
	   
	    c.drawBitmap(youlost, (( screen_width - youwon.getWidth())/2),((screen_height - youwon.getHeight())/2), mPaint);
		    // Bottom-right button: background frame 0 at the right and bottom edges, then label
		    // icon 4 centred in the same slot. Example: width 480, button 100, icon 40 gives 480 -
		    // 50 - 20 = 410, centred within 380..480.
		    drawRegion1(bticon, BallConstant.bticons[0][0], 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
	        drawRegion1(bticon, BallConstant.bticons[4][0], 0, BallConstant.bticons[4][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2)-(BallConstant.bticons[4][1]/2)), (screen_height- bticon.getHeight()), mPaint);

			
			// Hit test for that button. The comparisons are strict, so a touch exactly on the
			// slot's left or top edge, or on the screen edge, does not count.
			if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
		        {
		           if(pointerpressed1){
		        	   // Pressed frame 1 covers the label, so the label must be redrawn after it.
		        	   // Swapping the two calls hides the icon while the button is pressed.
		        	   drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c,(screen_width-BallConstant.bticons[1][1]), (screen_height-bticon.getHeight()), mPaint);	
		        	    drawRegion1(bticon, BallConstant.bticons[4][0] , 0, BallConstant.bticons[4][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[1][1]/2)-(BallConstant.bticons[4][1]/2)), (screen_height- bticon.getHeight()), mPaint);

		           }
		        }
		   // The inner catch swallows any exception from the player checks. The outer catch
		   // swallows IllegalStateException from the rest of the block, so a player error never
		   // stops this frame from drawing.
		   try{
			   if(!sound){
		  try{
		  
		   // With sound false, any playing track is released and the players are recreated. This
		   // repeats on every frame while something is playing.
		   if(music.isPlaying() || music_rushy.isPlaying() || music_sad.isPlaying())
		   {   	 
			    music_relese();
		        music_create(mContext);
		   }
		  }
		  catch (Exception e) {
		  }
			   }
		  
			    
		  // The post-increment runs before the || test. Only the first frame after countsound_lose
		  // was 0 reaches the else branch, so the lose sound starts once per popup, not every
		  // frame. If sound is true it never plays, but the counter still grows.
		  if(countsound_lose++>=1 || sound==true){
			  
		  }
		  else{
			  
			   stop_sound();
			   playSelect(lose);
		    	      
		  }
		   }
		   
	   
	   
	   catch (IllegalStateException e) {
	}
	   // The play count is shown only past level 59, just below the youwon image's area.
	   if(currlevel>59)
      af.drawString(c, "No. Of Time Played : "+nplay, (screen_width*50/100)-af.stringWidth("No. Of Time Played : "+nplay,1)/2 , ( (screen_height - youwon.getHeight())/2)+youwon.getHeight(), 0 , 1);
   
	    break;

		case 9: 
			tracker=10;
			instructions(c);
			break;

		case 10: 
			tracker=8;
			setting(c);
			break;

		case 11: 
			tracker=11;
            if(currlevel<30)
            	c.drawBitmap(bg[bg_index], 0, 0,mPaint);
            if(currlevel>29)
            	c.drawBitmap(bg[bg_index],0,0,mPaint);
            

			// Only levels 0, 5, 10, 20 and 30 have an intro popup. Any other level switches to
			// gameplay (state 3). That frame shows only the background, and gameplay starts on the
			// next draw.
			switch (currlevel) {
			case 0:
                // On level 0, popuprl picks between two pages: the Sander page when true, the
                // Dragger page otherwise.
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
					
					// The name is placed two face widths to the right of the face. The face sits
					// one SmieyWidth in from the popup's left edge.
					af.drawString(c,"SANDER",level_popup_x+BallConstant.SmieyWidth*3,level_popup_y+sadstrip.getHeight(),0 ,1 );
               
               	  // Text lines are centred on the screen midpoint, starting 1.5 strip heights
               	  // below the popup top plus one font height per line. Some lines are measured
               	  // with an extra "w" or "i" appended, which puts them half that glyph's width
               	  // left of exact centre.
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
				drawRegion1(bticon, BallConstant.bticons[0][0] , 0, BallConstant.bticons[0][1], bticon.getHeight(), c,((screen_width - BallConstant.bticons[0][1])), (screen_height - bticon.getHeight()), mPaint);
				// Intro popups use label icon 3, where the lost popup uses icon 4. The centring
				// formula is the same.
				drawRegion1(bticon, BallConstant.bticons[3][0] , 0, BallConstant.bticons[3][1], bticon.getHeight(), c,(screen_width - (BallConstant.bticons[0][1]/2) - (BallConstant.bticons[3][1]/2)), (screen_height- bticon.getHeight()), mPaint);	
				
				if(px> (screen_width-BallConstant.bticons[0][1]) && px<(screen_width)  && py>(screen_height-bticon.getHeight()) && py<(screen_height ) ) 
			        {
			           // Here the pressed look follows popuppr, not the pointerpressed1 used by
			           // the lost popup.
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
			// Any level without an intro falls through to gameplay, so state 11 cannot stay stuck
			// on a level without a popup.
			default:
				currentState=3;
				break;
				
			
			}
			break;

		case 12: 
			tracker=5;
			about(c);
			break;
         case 13:
        	 tracker=98;
        	draw_FB(c);
        	break;
		
		case 14: 
			tracker=99;
			Exit(c);
			break;
		case 15:
			tracker=89;
			State_Swipe(c);
			break;
		default :
			break;
		}
		

	}

}
