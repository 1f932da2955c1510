// Stand-in for AndEngine (org.andengine), which no registry serves here: answers a grab on the next frame with a
// bitmap of the asked size filled with the scene's background colour (the stand-in draws nothing else).
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;

public class ScreenGrabber extends Entity {
	private int mGrabWidth, mGrabHeight;
	private IScreenGrabberCallback mCallback;

	public void grab(final int pGrabX, final int pGrabY, final int pGrabWidth, final int pGrabHeight, final IScreenGrabberCallback pCallback) {
		this.mGrabWidth = pGrabWidth;
		this.mGrabHeight = pGrabHeight;
		this.mCallback = pCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final IScreenGrabberCallback callback = this.mCallback;
		if (callback == null) {
			return;
		}
		this.mCallback = null;
		final Bitmap bitmap;
		try {
			bitmap = Bitmap.createBitmap(this.mGrabWidth, this.mGrabHeight, Bitmap.Config.ARGB_8888);
			final Color c = ((Scene) this.getParent()).getBackground().getColor();
			bitmap.eraseColor(android.graphics.Color.rgb((int) (c.getRed() * 255), (int) (c.getGreen() * 255), (int) (c.getBlue() * 255)));
		} catch (final Exception e) {
			callback.onScreenGrabFailed(e);
			return;
		}
		callback.onScreenGrabbed(bitmap);
	}

	public interface IScreenGrabberCallback {
		public void onScreenGrabbed(Bitmap pBitmap);

		public void onScreenGrabFailed(Exception pException);
	}
}
