// Stand-in for AndEngine (org.andengine), which no registry serves here: a change applied to an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Applies at most pSecondsElapsed to the entity and returns the seconds it used. */
	public float onUpdate(float pSecondsElapsed, Entity pEntity);

	public boolean isFinished();

	public void reset();
}
