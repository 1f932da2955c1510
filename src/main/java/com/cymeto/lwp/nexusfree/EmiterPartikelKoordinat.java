/*
 * Emitter that replays a fixed list of coordinates in order, moving step entries per call and
 * going back to index 0 after it passes the end.
 */
package com.cymeto.lwp.nexusfree;

public class EmiterPartikelKoordinat extends EmiterPartikel {
	
	private int[] koordinatX;
	private int[] koordinatY;
	/**
	 * Static and shared by all instances: slot idxCount, which must be 0..9, holds the cursor.
	 */
	private static int[] countKoordinat = new int[10];
	private int step;
	private int idxCount;

	public EmiterPartikelKoordinat(float pX1, float pX2, float pY1, float pY2, int[] pKoordinatX,int[] pKoordinatY, int pStep, int pIdxCount) {
		super(pX1, pX2, pY1, pY2);
		
		koordinatX = pKoordinatX;
		koordinatY = pKoordinatY;
		step = pStep;
		idxCount = pIdxCount;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		int idx = countKoordinat[idxCount];
		countKoordinat[idxCount]+=step;
		// Wraps on the length of koordinatX, so koordinatY needs at least as many entries; length
		// 10 with step 3 visits 0, 3, 6, 9, then 0.
		if (countKoordinat[idxCount]> koordinatX.length-1) {
			countKoordinat[idxCount]=0;
		}
		
		posisi[0] =koordinatX[idx];
		posisi[1] =koordinatY[idx];
		
		
		
		return posisi;
		}
}
