// Stand-in for AndEngine (org.andengine), which no registry serves here: texture filtering (not applied).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
