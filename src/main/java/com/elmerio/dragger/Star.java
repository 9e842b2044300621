/*
 * Pairs a circular physics body with a star's sprite-frame state. x and y keep the top-left corner
 * while the body sits at the centre. animationStep cycles rotation frames until collisionDone
 * starts a one-pass explosion that sets explosionFinished at its last frame.
 */
package com.elmerio.dragger;

import com.elmerio.dragger.net.phys2d.raw.Body;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;

public class Star {
	int x;
	int y;
	int r;
	final int ANIMATION_STAR_ROTATE = 0;
	final int ANIMATION_STAR_EXPLOSION = 1;

	int TOTAL_FRAMES_ROTATE = 6;
	int TOTAL_FRAMES_EXPLOSION = 5;

	static int counter = 0;
	boolean explosionFinished = false;
	int animationState = ANIMATION_STAR_ROTATE;
	int currentState = ANIMATION_STAR_ROTATE;

	Body star;

	Star(int no, int weight, int xx, int yy, int radius) {
		star = new Body("star" + no, new Circle(radius), weight);
		star.setGravityEffected(false);
		star.setRestitution(0);
		star.setDamping(0.38f);
		// For example, xx 10, yy 20 and radius 8 place the body at (18, 28).
		star.setPosition(xx + radius, yy + radius);
		x = xx;
		y = yy;
		r = radius;
	}

	void animationStep() {
		// counter is static, so it counts calls from all stars. Rotation advances on even counts
		// and wraps from 6 to 0; the explosion advances every call, from frame 0 to 4.
		counter++;
		if (currentState == ANIMATION_STAR_ROTATE) {
			if (counter % 2 == 0)
				animationState++;

			if (animationState == TOTAL_FRAMES_ROTATE) {
				animationState = 0;
			}
		}

		if (ANIMATION_STAR_EXPLOSION == currentState) {
			if (animationState < TOTAL_FRAMES_EXPLOSION - 1)
				animationState++;
			else
				explosionFinished = true;
		}
	}

	void collisionDone() {
		currentState = ANIMATION_STAR_EXPLOSION;
		animationState = 0;
	}

}
