// Stand-in for AndEngine (org.andengine), which no registry serves here: an entity sized by its texture region,
// keeping its flip and blend settings. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private float mWidth, mHeight;
	private boolean mFlippedVertical, mBlendingEnabled;
	private int mBlendFunctionSource, mBlendFunctionDestination;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pTextureRegion.getWidth();
		this.mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public void setWidth(final float pWidth) { this.mWidth = pWidth; }

	public boolean isFlippedVertical() { return this.mFlippedVertical; }
	public void setFlippedVertical(final boolean pFlippedVertical) { this.mFlippedVertical = pFlippedVertical; }

	public void setBlendingEnabled(final boolean pBlendingEnabled) { this.mBlendingEnabled = pBlendingEnabled; }

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	/** Called before drawing; the stand-in draws nothing, so it is never reached from here. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
