// Stand-in for AndEngine (org.andengine), which no registry serves here: moves an entity's colour linearly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ColorModifier implements IEntityModifier {
	private final float mDuration, mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;
	private float mElapsed;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		this.mDuration = pDuration;
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mElapsed = (used < this.mDuration - this.mElapsed) ? this.mElapsed + used : this.mDuration;
		final float p = this.mElapsed / this.mDuration;
		pEntity.setColor(this.mFromRed + (this.mToRed - this.mFromRed) * p, this.mFromGreen + (this.mToGreen - this.mFromGreen) * p, this.mFromBlue + (this.mToBlue - this.mFromBlue) * p);
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
	}
}
