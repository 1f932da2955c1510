/*
 * Emitter that returns one stored point, set through reset and shifted by -ukuran.
 */
package com.cymeto.lwp.nexusfree;

public class EmiterPartikelTouch extends EmiterPartikel {

	float x;
	float y;
	
	public EmiterPartikelTouch(float pX1, float pX2, float pY1, float pY2) {
		super(pX1, pX2, pY1, pY2);

		}
	
	/**
	 * Also runs from the base constructor, so only x and y are ever set and the base bounds and
	 * spans stay 0.
	 */
	@Override
	public void reset(float pX1, float pX2, float pY1, float pY2) {
		x = pX1;
		y = pY1;
	}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		posisi[0] = x-ukuran;
		posisi[1] = y-ukuran;
		
		return posisi;
		}
}
