/*
 * Holds one ball: a phys2d circle body plus flags for its kind, set from a ball-type code at
 * construction.
 */
package com.elmerio.dragger;

import com.elmerio.dragger.net.phys2d.raw.Body;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;

/**
 * Ball Class.... this class provides the informations for each ball ....
 */

public class Ball
{

	
	boolean isUserBall = false;
	boolean isFurryBall = false;

	boolean isHappyBall = false;
	boolean isMadBall = false;
	boolean isAngryBall = false;
	boolean isSadBall = false;
	boolean isFireBall = false;

	boolean animation = false;
	boolean score_animation = false;
	boolean static_animation = false;

	int static_animation_val = 0;

	int typeofball;

	public int index;

	Body ball;

	public Ball(int type, int xPos, int yPos, int ballType)
	{

		typeofball = ballType;

		// Named by its index, mass 10, no gravity. Restitution 1 keeps collisions fully elastic,
		// and damping 0.35 slows the ball over time.
		ball = new Body("" + type, new Circle(BallConstant.bRadius), 10.0F);
		ball.setGravityEffected(false);
		ball.setRestitution(1.0F);
		ball.setDamping(0.35F);
		ball.setFriction(1.0F);
		// Offset by the radius, so xPos, yPos is the top-left of the ball's bounding box.
		ball.setPosition(BallConstant.bRadius + xPos, BallConstant.bRadius
				+ yPos);

		index = type;

		if (ballType == 9)
		{
			isUserBall = true;
		}
		if (ballType == 7)
		{
			isFurryBall = true;
		}
		if (ballType == 6)
		{
			isAngryBall = true;
		}
		if (ballType == 5)
		{
			isMadBall = true;
		}
		if (ballType == 4)
		{
			isSadBall = true;
		}
		if (ballType == 8)
		{
			isFireBall = true;
		}

	}

	/**
	 * Lowers the type by one and clears the furry flag once it drops below 7 (7 becomes 6). It
	 * clamps at 0 and leaves the other flags as they were.
	 */
	void deductBall()
	{

		typeofball--;
		if (typeofball < 7)
		{
			isFurryBall = false;
		}

		if (typeofball < 0)
		{

			typeofball = 0;
		}
	}

}
