// Stand-in for AndEngine (org.andengine), which no registry serves here: repeats its modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (used < pSecondsElapsed) {
			final float step = this.mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (this.mModifier.isFinished()) {
				this.mModifier.reset();
			}
			if (step <= 0) {
				break;
			}
			used += step;
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
