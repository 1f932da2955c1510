// Stand-in for AndEngine (org.andengine), which no registry serves here: keeps a scale change over a time span
// (not simulated).
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	private float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY, mFromTime, mToTime;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this.reset(pFromScale, pToScale, pFromScale, pToScale, pFromTime, pToTime);
	}

	public void reset(final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY, final float pFromTime, final float pToTime) {
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	public float getFromScaleX() { return this.mFromScaleX; }
}
