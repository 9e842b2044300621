/*
 * Part of the small 2D physics stand-in: an upright rectangle centred on the body's position.
 */
package com.elmerio.dragger.net.phys2d.raw.shapes;

public class Box extends Shape {
	public final float width;
	public final float height;

	public Box(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
