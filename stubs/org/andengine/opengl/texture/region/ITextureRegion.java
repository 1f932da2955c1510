// Stand-in for AndEngine (org.andengine), which no registry serves here: the size of an image in a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
