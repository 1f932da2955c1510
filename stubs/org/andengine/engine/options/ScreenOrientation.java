// Stand-in for AndEngine (org.andengine), which no registry serves here.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
