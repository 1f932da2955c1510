/*
 * Emitter whose fade spawn point is always the camera centre shifted by -ukuran on both axes; for
 * example centre (400,240) and ukuran 16 give (384,224).
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelCenterPoint extends EmiterPartikel {
	private ZoomCamera zCamera;

	public EmiterPartikelCenterPoint(float pX1, float pX2, float pY1, float pY2, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);

		zCamera = pCamera;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		posisi[0] = zCamera.getCenterX()-ukuran;
		posisi[1] = zCamera.getCenterY()-ukuran;
		
		return posisi;
		}
}
