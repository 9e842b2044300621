/*
 * Part of the small 2D physics stand-in: told of each contact as it starts.
 */
package com.elmerio.dragger.net.phys2d.raw;

public interface CollisionListener {
	void collisionOccured(CollisionEvent event);
}
