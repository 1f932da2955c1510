// Stand-in for AndEngine (org.andengine), which no registry serves here: an RGBA colour, components 0 to 1.
package org.andengine.util.color;

/**
 * Holds four float components, which are stored as given with no range check; the three-argument
 * constructor sets alpha to 1.
 */
public class Color {
	public static final Color RED = new Color(1, 0, 0);
	public static final Color PINK = new Color(1, 0.75f, 0.8f);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);

	private float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.set(pRed, pGreen, pBlue, pAlpha);
	}

	public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public float getRed() { return this.mRed; }
	public float getGreen() { return this.mGreen; }
	public float getBlue() { return this.mBlue; }
	public float getAlpha() { return this.mAlpha; }
}
