/*
 * Part of the small 2D physics stand-in: the outline of a body.
 */
package com.elmerio.dragger.net.phys2d.raw.shapes;

public abstract class Shape {
}
