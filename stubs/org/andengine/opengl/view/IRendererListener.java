// Stand-in for AndEngine (org.andengine), which no registry serves here: told when the surface comes and changes.
package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

public interface IRendererListener {
	public void onSurfaceCreated(GLState pGLState);

	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight);
}
