/*
 * Part of the small 2D physics stand-in: finds contacts by testing every pair of bodies.
 */
package com.elmerio.dragger.net.phys2d.raw.strategies;

/** The world tests every pair of bodies; this strategy is the only one there is. */
public class BruteCollisionStrategy {
}
