// Stand-in for AndEngine (org.andengine), which no registry serves here: GL state switches (no GL here).
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
