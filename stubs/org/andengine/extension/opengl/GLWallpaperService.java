// Stand-in for AndEngine's live-wallpaper extension (org.andengine), which no registry serves here: a wallpaper
// engine that hands its surface to a renderer and, while visible and resumed, runs a frame on the main looper about
// every 16 ms. No GL surface or thread is made.
package org.andengine.extension.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.view.ConfigChooser;

public abstract class GLWallpaperService extends WallpaperService {
	public static final long FRAME_MILLIS = 16;

	public class GLEngine extends WallpaperService.Engine {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private GLSurfaceView.Renderer mRenderer;
		private boolean mResumed;
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				if (GLEngine.this.mResumed) {
					GLEngine.this.mRenderer.onDrawFrame(null);
					GLEngine.this.mHandler.postDelayed(this, FRAME_MILLIS);
				}
			}
		};

		/**
		 * The chooser is ignored here, unlike the real wallpaper engine, which uses it to pick the
		 * EGL config for its surface.
		 */
		public void setEGLConfigChooser(final ConfigChooser pConfigChooser) {
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			this.mRenderer = pRenderer;
		}

		/**
		 * The mode is ignored here: frames run on the fixed timer while resumed, unlike the real
		 * engine, which draws only on request in when-dirty mode.
		 */
		public void setRenderMode(final int pRenderMode) {
		}

		@Override
		public void onCreate(final SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			this.setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			this.mRenderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pSurfaceHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
			this.mRenderer.onSurfaceChanged(null, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			if (pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
		}

		public void onResume() {
			if (!this.mResumed) {
				this.mResumed = true;
				this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
			}
		}

		public void onPause() {
			this.mResumed = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}

		@Override
		public void onDestroy() {
			this.onPause();
			super.onDestroy();
		}
	}
}
