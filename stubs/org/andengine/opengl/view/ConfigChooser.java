// Stand-in for AndEngine (org.andengine), which no registry serves here: the EGL config choice (no EGL here).
package org.andengine.opengl.view;

public class ConfigChooser {
	public ConfigChooser(final boolean pMultiSampling) {
	}
}
