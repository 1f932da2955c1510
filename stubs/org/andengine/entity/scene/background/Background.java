// Stand-in for AndEngine (org.andengine), which no registry serves here: a plain background colour.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		this.mColor = pColor;
	}

	public Color getColor() {
		return this.mColor;
	}
}
