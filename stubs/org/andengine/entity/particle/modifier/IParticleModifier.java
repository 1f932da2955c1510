// Stand-in for AndEngine (org.andengine), which no registry serves here: changes a particle over its life.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
