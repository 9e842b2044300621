/*
 * Part of the small 2D physics stand-in: the two bodies of a contact, A added to the world
 * before B.
 */
package com.elmerio.dragger.net.phys2d.raw;

public class CollisionEvent {
	private final Body bodyA;
	private final Body bodyB;

	CollisionEvent(Body bodyA, Body bodyB) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
	}

	public Body getBodyA() {
		return bodyA;
	}

	public Body getBodyB() {
		return bodyB;
	}
}
