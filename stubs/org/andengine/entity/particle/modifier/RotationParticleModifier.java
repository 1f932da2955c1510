// Stand-in for AndEngine (org.andengine), which no registry serves here: a rotation over a time span (not simulated).
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> implements IParticleModifier<T> {
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
	}
}
