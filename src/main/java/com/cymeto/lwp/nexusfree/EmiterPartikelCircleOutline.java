/*
 * Emitter that walks fade spawn points around a 150-unit circle about the camera centre, moving
 * the angle by 0.08π on each call.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelCircleOutline extends EmiterPartikel {
	
	private ZoomCamera zCamera;

	public EmiterPartikelCircleOutline(float pX1, float pX2, float pY1, float pY2, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);
		
		zCamera = pCamera;

		}
	/**
	 * Static, so all instances share and advance one angle counter, which wraps to 0 once it
	 * passes 2, a full turn in units of π.
	 */
	private static float countDerajat = 0;
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		double menit = countDerajat*Math.PI;
		countDerajat+=0.08f;
		if (countDerajat>2f) {
			countDerajat = 0;
		}
		
		posisi[0] =zCamera.getCenterX()+(float) Math.cos(menit)*150-ukuran;
		posisi[1] =zCamera.getCenterY()+(float) Math.sin(menit)*150-ukuran;
		
		return posisi;
		}
}
