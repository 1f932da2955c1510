// Stand-in for AndEngine (org.andengine), which no registry serves here: the point particles start from.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private float mCenterX, mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.setCenter(pCenterX, pCenterY);
	}

	public float getCenterX() { return this.mCenterX; }
	public float getCenterY() { return this.mCenterY; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
