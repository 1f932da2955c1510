// Stand-in for AndEngine's live-wallpaper extension (org.andengine), which no registry serves here: creates the
// engine from onCreateEngineOptions and, on the first surface, builds the game: onCreateResources, onCreateScene,
// onPopulateScene, each from the previous one's callback, handing the scene to the engine.
package org.andengine.extension.ui.livewallpaper;

import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends GLWallpaperService implements IGameInterface, IRendererListener {
	protected org.andengine.engine.Engine mEngine;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	@Override
	public void onDestroy() {
		this.mEngine.onDestroy();
		super.onDestroy();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public void onResume() {
		this.mEngine.onResume();
	}

	@Override
	public void onSurfaceCreated(final GLState pGLState) {
		if (this.mGameCreated) {
			return;
		}
		this.mGameCreated = true;
		step(() -> this.onCreateResources(() -> step(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			step(() -> this.onPopulateScene(pScene, () -> { }));
		}))));
	}

	@Override
	public void onSurfaceChanged(final GLState pGLState, final int pWidth, final int pHeight) {
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
}
