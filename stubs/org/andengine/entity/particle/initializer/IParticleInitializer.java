// Stand-in for AndEngine (org.andengine), which no registry serves here: sets a new particle up.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
