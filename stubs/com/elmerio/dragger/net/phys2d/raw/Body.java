/*
 * Part of the small 2D physics stand-in: a named body with a shape, a mass and a motion. It does
 * not rotate and feels no friction.
 */
package com.elmerio.dragger.net.phys2d.raw;

import com.elmerio.dragger.net.phys2d.math.ROVector2f;
import com.elmerio.dragger.net.phys2d.math.Vector2f;
import com.elmerio.dragger.net.phys2d.raw.shapes.Box;
import com.elmerio.dragger.net.phys2d.raw.shapes.Circle;
import com.elmerio.dragger.net.phys2d.raw.shapes.Shape;

public class Body {
	/** Damping is the share of its speed a body loses in this many seconds. */
	static final float DAMPING_TIME = 0.4f;

	private final String name;
	private final Shape shape;
	private final float mass;
	final Vector2f position = new Vector2f(0, 0);
	final Vector2f lastPosition = new Vector2f(0, 0);
	final Vector2f velocity = new Vector2f(0, 0);
	private final Vector2f force = new Vector2f(0, 0);
	private boolean gravityEffected = true;
	private boolean moveable = true;
	float restitution;
	private float damping;

	public Body(String name, Shape shape, float mass) {
		this.name = name;
		this.shape = shape;
		this.mass = mass;
	}

	public String getName() {
		return name;
	}

	public Shape getShape() {
		return shape;
	}

	public ROVector2f getPosition() {
		return position;
	}

	/** The position before the last step (the current one until the body has stepped). */
	public ROVector2f getLastPosition() {
		return lastPosition;
	}

	public void setPosition(float x, float y) {
		position.x = lastPosition.x = x;
		position.y = lastPosition.y = y;
	}

	/** Acts on the next step only. */
	public synchronized void addForce(Vector2f f) {
		force.x += f.x;
		force.y += f.y;
	}

	public void setGravityEffected(boolean gravityEffected) {
		this.gravityEffected = gravityEffected;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public void setDamping(float damping) {
		this.damping = damping;
	}

	public void setFriction(float friction) {
	}

	public void setRotatable(boolean rotatable) {
	}

	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
	}

	/** A body of mass 0 or one that is not moveable is never pushed. */
	float inverseMass() {
		return moveable && mass > 0 ? 1 / mass : 0;
	}

	boolean solid() {
		return mass > 0;
	}

	synchronized void integrate(ROVector2f gravity, float dt) {
		lastPosition.x = position.x;
		lastPosition.y = position.y;
		if (!moveable) {
			force.x = force.y = 0;
			return;
		}
		if (mass > 0) {
			velocity.x += force.x / mass * dt;
			velocity.y += force.y / mass * dt;
		}
		if (gravityEffected) {
			velocity.x += gravity.getX() * dt;
			velocity.y += gravity.getY() * dt;
		}
		force.x = force.y = 0;
		float keep = (float) Math.pow(1 - Math.min(damping, 1), dt / DAMPING_TIME);
		velocity.x *= keep;
		velocity.y *= keep;
		if (velocity.x * velocity.x + velocity.y * velocity.y < 1) {
			velocity.x = velocity.y = 0;
		}
		position.x += velocity.x * dt;
		position.y += velocity.y * dt;
	}

	/**
	 * The contact with another body as {normal x, normal y, depth}, the normal pointing from this
	 * body to the other, or null when they do not touch.
	 */
	float[] contact(Body other) {
		if (shape instanceof Circle && other.shape instanceof Circle) {
			float dx = other.position.x - position.x, dy = other.position.y - position.y;
			float reach = ((Circle) shape).getRadius() + ((Circle) other.shape).getRadius();
			float d = (float) Math.sqrt(dx * dx + dy * dy);
			if (d >= reach)
				return null;
			return d == 0 ? new float[] { 1, 0, reach } : new float[] { dx / d, dy / d, reach - d };
		}
		if (shape instanceof Box && other.shape instanceof Circle) {
			return boxCircle(this, other);
		}
		if (shape instanceof Circle && other.shape instanceof Box) {
			float[] c = boxCircle(other, this);
			if (c != null) {
				c[0] = -c[0];
				c[1] = -c[1];
			}
			return c;
		}
		return null;
	}

	private static float[] boxCircle(Body box, Body circle) {
		Box b = (Box) box.shape;
		float r = ((Circle) circle.shape).getRadius();
		float hw = b.width / 2, hh = b.height / 2;
		float rx = circle.position.x - box.position.x, ry = circle.position.y - box.position.y;
		float ex = rx - Math.max(-hw, Math.min(hw, rx)), ey = ry - Math.max(-hh, Math.min(hh, ry));
		float d2 = ex * ex + ey * ey;
		if (d2 >= r * r)
			return null;
		if (d2 > 0) {
			float d = (float) Math.sqrt(d2);
			return new float[] { ex / d, ey / d, r - d };
		}
		// The centre is inside the box: leave by the nearer side.
		float px = hw - Math.abs(rx), py = hh - Math.abs(ry);
		if (px < py)
			return new float[] { rx < 0 ? -1 : 1, 0, px + r };
		return new float[] { 0, ry < 0 ? -1 : 1, py + r };
	}
}
