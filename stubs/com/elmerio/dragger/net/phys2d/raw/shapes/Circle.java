/*
 * Part of the small 2D physics stand-in: a circle around the body's position.
 */
package com.elmerio.dragger.net.phys2d.raw.shapes;

public class Circle extends Shape {
	private final float radius;

	public Circle(float radius) {
		this.radius = radius;
	}

	public float getRadius() {
		return radius;
	}
}
