// Stand-in for AndEngine (org.andengine), which no registry serves here: holds the scene, the camera and the update
// handlers; each frame it gives them the seconds elapsed (SystemClock). Nothing is drawn.
package org.andengine.engine;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() { return this.mEngineOptions; }
	public Camera getCamera() { return this.mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Starts (or restarts) the clock, so time spent paused is not counted. */
	public void onResume() {
		this.mRunning = true;
		this.mLastTick = SystemClock.uptimeMillis();
	}

	public void onSurfaceChanged(final int pWidth, final int pHeight) {
		this.getCamera().setSurfaceSize(pWidth, pHeight);
	}

	public void onDrawFrame(final GLState pGLState) {
		if (!this.mRunning || this.mScene == null) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		this.mScene.onUpdate(secondsElapsed);
		this.getCamera().onUpdate(secondsElapsed);
	}

	/** Stops the frames and releases the scene's children. */
	public void onDestroy() {
		this.mRunning = false;
		if (this.mScene != null) {
			this.mScene.detachChildren();
		}
	}
}
