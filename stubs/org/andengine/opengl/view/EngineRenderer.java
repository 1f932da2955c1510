// Stand-in for AndEngine (org.andengine), which no registry serves here: passes surface events to the listener and
// the engine, and runs the engine's frame. No GL calls are made.
package org.andengine.opengl.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

public class EngineRenderer implements GLSurfaceView.Renderer {
	private final Engine mEngine;
	private final IRendererListener mRendererListener;
	private final GLState mGLState = new GLState();

	public EngineRenderer(final Engine pEngine, final ConfigChooser pConfigChooser, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
	}

	@Override
	public void onSurfaceCreated(final GL10 pGL, final EGLConfig pEGLConfig) {
		this.mRendererListener.onSurfaceCreated(this.mGLState);
	}

	@Override
	public void onSurfaceChanged(final GL10 pGL, final int pWidth, final int pHeight) {
		this.mEngine.onSurfaceChanged(pWidth, pHeight);
		this.mRendererListener.onSurfaceChanged(this.mGLState, pWidth, pHeight);
	}

	@Override
	public void onDrawFrame(final GL10 pGL) {
		this.mEngine.onDrawFrame(this.mGLState);
	}
}
