/*
 * Part of the small 2D physics stand-in: the bodies, stepped together by a fixed time step. Every
 * pair of bodies is tested for contact on each step (the brute strategy); circles bounce off
 * circles and boxes by their restitution, the exchange weighed by mass, and each contact is told
 * to every listener in the step in which it starts.
 */
package com.elmerio.dragger.net.phys2d.raw;

import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.strategies.BruteCollisionStrategy;

import java.util.ArrayList;
import java.util.List;

public class World {
	/** Seconds one step advances. */
	public static final float STEP = 0.01f;

	private final Vector2f gravity;
	private final int iterations;
	private final BodyList bodies = new BodyList();
	private final List<CollisionListener> listeners = new ArrayList<CollisionListener>();
	private List<Body[]> touching = new ArrayList<Body[]>();

	public World(Vector2f gravity, int iterations, BruteCollisionStrategy strategy) {
		this.gravity = gravity;
		this.iterations = Math.max(1, iterations);
	}

	public synchronized void add(Body body) {
		if (!bodies.contains(body))
			bodies.add(body);
	}

	public synchronized void remove(Body body) {
		bodies.remove(body);
		for (int i = touching.size() - 1; i >= 0; i--) {
			if (touching.get(i)[0] == body || touching.get(i)[1] == body)
				touching.remove(i);
		}
	}

	/** Removes every body; the listeners stay. */
	public synchronized void clear() {
		bodies.clear();
		touching.clear();
	}

	public synchronized void addListener(CollisionListener listener) {
		listeners.add(listener);
	}

	public synchronized void step() {
		Body[] all = bodies.toArray(new Body[0]);
		for (Body body : all)
			body.integrate(gravity, STEP);

		List<Body[]> now = new ArrayList<Body[]>();
		List<Body[]> started = new ArrayList<Body[]>();
		for (int pass = 0; pass < iterations; pass++) {
			for (int i = 0; i < all.length; i++) {
				for (int j = i + 1; j < all.length; j++) {
					Body a = all[i], b = all[j];
					if (a.inverseMass() == 0 && b.inverseMass() == 0)
						continue;
					float[] c = a.contact(b);
					if (c == null)
						continue;
					if (pass == 0) {
						Body[] pair = { a, b };
						now.add(pair);
						if (!contains(touching, a, b))
							started.add(pair);
					}
					if (a.solid() && b.solid())
						resolve(a, b, c, pass == 0);
				}
			}
		}
		touching = now;

		// A listener may remove bodies while it is told.
		CollisionListener[] told = listeners.toArray(new CollisionListener[0]);
		for (Body[] pair : started) {
			for (CollisionListener listener : told)
				listener.collisionOccured(new CollisionEvent(pair[0], pair[1]));
		}
	}

	private static boolean contains(List<Body[]> pairs, Body a, Body b) {
		for (Body[] p : pairs) {
			if (p[0] == a && p[1] == b)
				return true;
		}
		return false;
	}

	/**
	 * Pushes the two apart along the normal (from a to b) and, once a step, bounces them. step
	 * never hands it two bodies that both can't move, so sum is never 0.
	 */
	private static void resolve(Body a, Body b, float[] c, boolean bounce) {
		float ia = a.inverseMass(), ib = b.inverseMass(), sum = ia + ib;
		float nx = c[0], ny = c[1];
		a.position.x -= nx * c[2] * ia / sum;
		a.position.y -= ny * c[2] * ia / sum;
		b.position.x += nx * c[2] * ib / sum;
		b.position.y += ny * c[2] * ib / sum;
		float closing = (b.velocity.x - a.velocity.x) * nx + (b.velocity.y - a.velocity.y) * ny;
		if (!bounce || closing >= 0)
			return;
		float j = -(1 + a.restitution * b.restitution) * closing / sum;
		a.velocity.x -= j * ia * nx;
		a.velocity.y -= j * ia * ny;
		b.velocity.x += j * ib * nx;
		b.velocity.y += j * ib * ny;
	}
}
