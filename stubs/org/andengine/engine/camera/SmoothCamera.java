// Stand-in for AndEngine (org.andengine), which no registry serves here: setCenter sets a target that each update
// approaches at most at the maximum velocity; set and setCenterDirect place the camera at once.
package org.andengine.engine.camera;

public class SmoothCamera extends ZoomCamera {
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		super.set(pXMin, pYMin, pXMax, pYMax);
		this.mTargetCenterX = this.getCenterX();
		this.mTargetCenterY = this.getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	public void setCenterDirect(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final float maxX = this.mMaxVelocityX * pSecondsElapsed;
		final float maxY = this.mMaxVelocityY * pSecondsElapsed;
		final float dX = Math.max(-maxX, Math.min(maxX, this.mTargetCenterX - this.getCenterX()));
		final float dY = Math.max(-maxY, Math.min(maxY, this.mTargetCenterY - this.getCenterY()));
		super.setCenter(this.getCenterX() + dX, this.getCenterY() + dY);
	}
}
