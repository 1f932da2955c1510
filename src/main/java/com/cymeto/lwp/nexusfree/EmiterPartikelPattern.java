/*
 * Emitter returning a uniformly random point of the pattern chosen by Koordinat.currentPattern,
 * shifted by -ukuran, so that pattern's x and y arrays must match in length.
 */
package com.cymeto.lwp.nexusfree;

public class EmiterPartikelPattern extends EmiterPartikel {

	
	
	public EmiterPartikelPattern(float pX1, float pX2, float pY1, float pY2) {
		super(pX1, pX2, pY1, pY2);
		
	}
	@Override
	public float[] getXYFade(float ukuran) {
		
		
		int idx = (int) (Math.random()*Koordinat.x[Koordinat.currentPattern].length);
		return new float[]{Koordinat.x[Koordinat.currentPattern][idx]-ukuran, Koordinat.y[Koordinat.currentPattern][idx]-ukuran};
		
		}
}
