/*
 * Emitter that spawns on the crossing points of a grid with 5 lines one way and 19 the other,
 * ignoring its bounds and ukuran.
 */
package com.cymeto.lwp.nexusfree;

public class EmiterPartikelStripe extends EmiterPartikel {

	
	float[] arr5= {133.3f, 266.6f, 400f, 533.3f, 666.6f};
	float[] arr20= {40f, 80f, 120f, 160f, 200f, 240f, 280f, 320f, 360f, 400f, 440f, 480f, 520f, 560f, 600f, 640f, 680f, 720f, 760f};
	boolean horizontal;
	


	public EmiterPartikelStripe(float pX1, float pX2, float pY1, float pY2, boolean pHorizontal) {
		super(pX1, pX2, pY1, pY2);
		horizontal = pHorizontal;
	}
	
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		
		// Horizontal draws x from the 19 values 40..760 and y from the 5 values 133.3..666.6, and
		// otherwise the two axes swap.
		if (horizontal) {
			return new float[]{arr20[(int) (Math.random()*19)], arr5[(int) (Math.random()*5)]};
		} else {
			return new float[]{arr5[(int) (Math.random()*5)], arr20[(int) (Math.random()*19)]};
		}
		
		
		}
}
