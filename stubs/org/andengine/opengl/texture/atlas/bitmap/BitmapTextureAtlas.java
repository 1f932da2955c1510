// Stand-in for AndEngine (org.andengine), which no registry serves here: an atlas of a fixed size that lists the
// asset images placed in it. load() needs no GL here.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	private final List<String> mTextureAtlasSources = new ArrayList<String>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }
	public List<String> getTextureAtlasSources() { return this.mTextureAtlasSources; }

	public void load() {
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}
}
