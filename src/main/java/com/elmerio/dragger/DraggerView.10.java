package com.elmerio.dragger;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import com.elmerio.dragger.net.phys2d.raw.CollisionListener;

public class DraggerView extends SurfaceView implements Runnable, CollisionListener {

	
	
	

    public Bitmap mBitmapSplash ;	
    public Bitmap mBitmapLogo;

    
    int count;
    int y;
    public Bitmap bticon; 
    int count1; 
    int count2; 
    int count3;
	public Bitmap sett_text;
	int stripcounter; 
    String []aboutText;
    public Bitmap tagbt; 
    public Bitmap fb_i;
    Paint mPaint;
    float px,py;
    private Bitmap bg[];
    float g;    
    AFont af = null;
    public Bitmap menustripimg;
    public Bitmap menutext;    
    public Bitmap menubg;
    int stateCounter;
    public boolean pointerpressed = false;

    
    int screen_width,screen_height;
   
	/**
	 * Static, so the state is shared by every DraggerView instance.
	 */
	public static int currentState = 0;
	
 
	public void mainMenu(Canvas c)
	{
	      

		c.drawBitmap(menubg, 0, 0, mPaint);
		// The percentage is multiplied before dividing, so integer math keeps it. 70/100 alone
		// would be 0.
		c.drawBitmap(tagbt, screen_width*70/100, screen_height*14/100, mPaint);
 			// Column 0 of menutextxw is passed as source x and column 1 as width. Subtracting half
 			// of each width centres the label on tagbt.
 			drawRegion1(menutext,BallConstant.menutextxw[5][0] , 0, BallConstant.menutextxw[5][1], menutext.getHeight(),c,((screen_width*70/100)+(tagbt.getWidth()/2)-(BallConstant.menutextxw[5][1]/2)), ((screen_height*14/100)+(tagbt.getHeight()/2)-(menutext.getHeight()/2)), mPaint);
        
        if(stripcounter<=60)
        { 	
        	// The strip's right edge rests at 40% of the width. With width 800, strip width 200
        	// and count from 0, it draws at 0, 50 and 100, then snaps to 120 rather than
        	// overshooting.
        	if (count < ((screen_width*40/100)-(BallConstant.menustripx[0][1]))) 
	        {
        		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(),c,count, (screen_height*40/100)-menustripimg.getHeight(), mPaint);
	        	count=count+50;
	        }
        	else 
        	{   	 
        	        drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(),c, ((screen_width*40/100)-(BallConstant.menustripx[0][1])), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        	        drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(),c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), (screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
        	        
        	      
        	        
        	}
        }
         // stripcounter rises by 3 four times per frame, 12 in all. Each window test below sees a
         // different phase: values 0 mod 12 here, 3 mod 12 after this step, and so on.
         stripcounter= stripcounter+3;
        	
        	// Once past 60 the first strip is drawn at its resting place whatever count reached. A
        	// slide-in that has not finished in its frames jumps into place.
        	if(stripcounter>60)
        	{
        		drawRegion1(menustripimg, BallConstant.menustripx[0][0] , 0, BallConstant.menustripx[0][1], menustripimg.getHeight(), c, ((screen_width*40/100)-BallConstant.menustripx[0][1]), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        		drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), (screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2), mPaint);
        		// Strict comparisons, so a touch exactly on an edge is not a hit.
        		if(( px > (screen_width*40/100) - BallConstant.menustripx[0][1] && px < (screen_width*40/100) ) && ( py > ((screen_height*40/100)-menustripimg.getHeight()) && py < (screen_height*40/100)))
        			{	if(pointerpressed)
        			{
        		        // Column 1 of menustripx is the pressed frame, drawn over the normal one.
        		        drawRegion1(menustripimg, BallConstant.menustripx[1][0] , 0, BallConstant.menustripx[1][1], menustripimg.getHeight(), c, ((screen_width*40/100)-BallConstant.menustripx[0][1]), (screen_height*40/100)-menustripimg.getHeight(), mPaint);
        			}  	 
        				// The label is drawn again so it stays above the pressed frame drawn just
        				// before.
        				drawRegion1(menutext, BallConstant.menutextxw[0][0] , 0, BallConstant.menutextxw[0][1], menutext.getHeight(), c, ((screen_width*40/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.menutextxw[0][1]/2)), ((screen_height*40/100)-(menustripimg.getHeight()/2)-(menutext.getHeight()/2)), mPaint);

        			}  	
        		
        	}
             
        				
//	second strip slides in from the right
			if((stripcounter>=50)&&(stripcounter<=138))
            	{	if (count1 > ((screen_width*60/100)-(BallConstant.menustripx[2][1]))) 
	        {
        		// Slides leftwards by 80 per frame until past the resting x, then the else branch
        		// fixes it there.
        		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,count1, (screen_height*63/100)-menustripimg.getHeight(), mPaint);
	        	count1=count1-80; 
	        	
	        }
        	else 
        	{    			
        		        drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(),c,((screen_width*60/100)-(BallConstant.menustripx[2][1])), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		        drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(),c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), (screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
        		        
        	}

				
            	}

			stripcounter=stripcounter+3; 
        	   // Settled drawing and hit test for the second strip, same pattern as the first.
        	   if(stripcounter>138)
        	   {	 
        		drawRegion1(menustripimg, BallConstant.menustripx[2][0] , 0, BallConstant.menustripx[2][1], menustripimg.getHeight(), c,((screen_width*60/100)-BallConstant.menustripx[2][1]), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(), c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), (screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2), mPaint);
        		if(( px > (screen_width*60/100) - BallConstant.menustripx[2][1] && px < (screen_width*60/100) ) && ( py > ((screen_height*63/100)-menustripimg.getHeight()) && py < (screen_height*63/100)))
        			{	if(pointerpressed)
        		        {
        		        	// Column 3 of menustripx is the pressed frame for this strip shape.
        		        	drawRegion1(menustripimg, BallConstant.menustripx[3][0] , 0, BallConstant.menustripx[3][1], menustripimg.getHeight(), c, ((screen_width*60/100)-BallConstant.menustripx[2][1]), (screen_height*63/100)-menustripimg.getHeight(), mPaint);
        		        }  	 
        				drawRegion1(sett_text, BallConstant.sett_textxw[1][0] , 0, BallConstant.sett_textxw[1][1], sett_text.getHeight(), c, ((screen_width*60/100)-(BallConstant.menustripx[0][1]/2)-(BallConstant.sett_textxw[1][1]/2)), ((screen_height*63/100)-(menustripimg.getHeight()/2)-(sett_text.getHeight()/2)), mPaint);

        			}
        		
        	}
            // Starts before the second strip's window ends at 138, so two strips can move in the
            // same frame.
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
        		// Moves by 80 per frame like the second strip.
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
        // The icon is centred on the left button using half-widths, and vertically on the button's
        // half-height.
        drawRegion1(fb_i, BallConstant.i_fb[0][0] , 0, BallConstant.i_fb[0][1], fb_i.getHeight(), c,((BallConstant.bticons[1][1]/2)-(BallConstant.i_fb[0][1]/2)),  (screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);
	// The area tested is the left button, from x 0 to its width along the bottom edge.
	if(( px > 0 && px < (BallConstant.bticons[0][1])) && ( py > (screen_height-bticon.getHeight()) && py < (screen_height)))
		{
		 if(pointerpressed)
		    {
		        drawRegion1(bticon, BallConstant.bticons[1][0] , 0, BallConstant.bticons[1][1], bticon.getHeight(), c, 0, (screen_height-bticon.getHeight()), mPaint);
		        drawRegion1(fb_i, BallConstant.i_fb[0][0] , 0, BallConstant.i_fb[0][1], fb_i.getHeight(), c,((BallConstant.bticons[1][1]/2)-(BallConstant.i_fb[0][1]/2)), (screen_height-bticon.getHeight()/2)-(fb_i.getHeight()/2), mPaint);
		    }  	
            
		}
	   
	// The right button is anchored so its right edge meets the screen edge.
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

	   public void about(Canvas c)
		{    
		    c.drawBitmap(bg[3], 0, 0, mPaint); 
		   	// y restarts at the bottom on every call, so the scroll position lives only in g.
		   	y=screen_height; 
			for(int i=0; i<aboutText.length; i++)
	     	{ 
	     		// Text is centred horizontally, and (int) truncates the fractional scroll offset.
	     		af.drawString(c,aboutText[i], (screen_width*50/100)-(af.stringWidth(aboutText[i],1)/2), (int)(y-g), 0, 1); 
	     		y = y+af.getHeight(1);
	     		// g grows by 0.02 per line per frame. With 50 lines the text rises 1 pixel each
	     		// frame.
	     		g=g+0.02f; 
	     		if(i==aboutText.length-1)
	     		{
		     		// By this point y is below the last line. When that point scrolls above the
		     		// top, g resets and the text starts again from the bottom.
		     		if(y-g<0)
		     		{
		     			g=0.02f;
		     			y=screen_height; 
		     		}
	     		}
	     	}
		}
	   
	   
		public void draw_Splashscreen(Canvas c){		
			// stateCounter is never reset in this method, so the screen lasts only until the
			// counter passes 200 from whatever value the previous screen left. If it starts at
			// 122, the splash shows for about 78 frames.
			if(++stateCounter <= 200){			
				c.drawBitmap(mBitmapSplash, 0, 0, mPaint);
			}
			else if(++stateCounter >=200 && ++stateCounter <280){

				// Once past 200, each call increments stateCounter three times (the if, then both
				// halves of the else-if). So this branch repeats, recycling again, until the
				// counter reaches 280. Nothing draws mBitmapSplash once currentState has moved on.
				currentState = 2;
				mBitmapSplash.recycle();
			}
		}
		
		public void draw_LogoScreen(Canvas c){
			// Shares stateCounter with the splash screen. Leaving this screen at 120 makes the
			// counter 122 after the else-if, and the splash screen then continues from there.
			if(++stateCounter < 120){
				c.drawColor(0xffffffff);
				c.drawBitmap(mBitmapLogo, (getWidth()-mBitmapLogo.getWidth())/2, (getHeight()-mBitmapLogo.getHeight())/2, mPaint);
			}
			else if(++stateCounter >=120 && ++stateCounter <200){				
				// This branch runs on every call while the counter is below 200, with three
				// increments per call after the first 120.
				currentState = 1;
				mBitmapLogo.recycle();
			}
			
		}
			

	
	   
	      
}
