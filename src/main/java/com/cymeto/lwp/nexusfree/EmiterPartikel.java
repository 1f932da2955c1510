/*
 * Base particle emitter that keeps a rectangle and hands out spawn points: getXY picks a uniform
 * random point inside it, while getXYFade, which subclasses override, here ignores both the
 * rectangle and ukuran.
 */
package com.cymeto.lwp.nexusfree;

public class EmiterPartikel {

	
	public float x1;
	public float x2;
	public float y1;
	public float y2;
	
	public float selisihX;
	public float selisihY;
	
	int jenisPosisi=0;

	public EmiterPartikel(float pX1, float pX2, float pY1, float pY2) {
		reset(pX1, pX2, pY1, pY2);
	}
	

	/**
	 * Recomputes the spans so getXY follows the new bounds; for example x1=100 and x2=300 give
	 * selisihX=200, so x falls in 100..300.
	 */
	public void reset(float pX1, float pX2, float pY1, float pY2) {
		x1 = pX1;
		x2 = pX2;
		y1 = pY1;
		y2 = pY2;
		selisihX = x2-x1;
		selisihY = y2-y1;
	}

	public float[] getXY() {
		float[] posisi = new float[2];
		posisi[0] = x1+ (float) (selisihX*Math.random());
		posisi[1] = y1+ (float) (selisihY*Math.random());
		return posisi;
		}
	
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		// Both coordinates fall in 0..800, whatever the stored bounds are.
		posisi[0] = (float) (Math.random()*800);
		posisi[1] = (float) (Math.random()*800);
		
		return posisi;
		}
	
}
