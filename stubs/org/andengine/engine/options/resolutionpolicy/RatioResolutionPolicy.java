// Stand-in for AndEngine (org.andengine), which no registry serves here: the aspect ratio (nothing is rendered).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
