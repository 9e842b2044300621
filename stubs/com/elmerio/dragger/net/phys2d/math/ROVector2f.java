/*
 * Part of the small 2D physics stand-in the game runs on (no registry serves the library it was
 * built with): a vector that can only be read.
 */
package com.elmerio.dragger.net.phys2d.math;

public interface ROVector2f {
	float getX();

	float getY();
}
