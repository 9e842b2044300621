/*
 * Part of the small 2D physics stand-in: an ordered list of bodies.
 */
package com.elmerio.dragger.net.phys2d.raw;

import java.util.ArrayList;

public class BodyList extends ArrayList<Body> {
}
