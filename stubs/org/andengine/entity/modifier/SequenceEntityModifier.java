// Stand-in for AndEngine (org.andengine), which no registry serves here: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	/**
	 * Takes an empty list and is then finished at once; AndEngine's SequenceModifier throws
	 * IllegalArgumentException for one.
	 */
	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (this.mCurrent < this.mModifiers.length && used < pSecondsElapsed) {
			used += this.mModifiers[this.mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
			if (this.mModifiers[this.mCurrent].isFinished()) {
				this.mCurrent++;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrent >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrent = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
