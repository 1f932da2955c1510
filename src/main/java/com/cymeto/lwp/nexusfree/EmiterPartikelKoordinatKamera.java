/*
 * Replays coordinates in order like the plain coordinate emitter, but each entry is an offset from
 * the camera centre, shifted by -ukuran on both axes.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelKoordinatKamera extends EmiterPartikel {
	
	private int[] koordinatX;
	private int[] koordinatY;
	/**
	 * Separate from the plain coordinate emitter's table; instances of this class that share an
	 * idxCount (0..9) advance one cursor together.
	 */
	private static int[] countKoordinat = new int[10];
	private int step;
	private int idxCount;
	private ZoomCamera zCamera;

	public EmiterPartikelKoordinatKamera(float pX1, float pX2, float pY1, float pY2, int[] pKoordinatX,int[] pKoordinatY, int pStep, int pIdxCount, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);
		
		koordinatX = pKoordinatX;
		koordinatY = pKoordinatY;
		step = pStep;
		idxCount = pIdxCount;
		zCamera = pCamera;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		int idx = countKoordinat[idxCount];
		countKoordinat[idxCount]+=step;
		if (countKoordinat[idxCount]> koordinatX.length-1) {
			countKoordinat[idxCount]=0;
		}
		
		// For example offset (30,-20), centre (400,240) and ukuran 8 give (422,212).
		posisi[0] =koordinatX[idx]+zCamera.getCenterX()-ukuran;
		posisi[1] =koordinatY[idx]+zCamera.getCenterY()-ukuran;
		
		
		
		return posisi;
		}
}
