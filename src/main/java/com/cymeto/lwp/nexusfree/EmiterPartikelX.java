/*
 * Emitter that picks one of 20 offsets from the camera centre, the corners of five nested squares
 * with half-widths 15 to 55, then shifts the point by -ukuran.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelX extends EmiterPartikel {
	
	private ZoomCamera zCamera;

	public EmiterPartikelX(float pX1, float pX2, float pY1, float pY2, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);
		
		zCamera = pCamera;

		}

	/**
	 * Pairs with y by index; each group of four gives (-d,-d), (d,-d), (d,d), (-d,d) for one
	 * half-width d.
	 */
	private float[] x = {-15,15,15,-15,-25,25,25,-25,-35,35,35,-35,-45,45,45,-45,-55,55,55,-55};
	private float[] y = {-15,-15,15,15,-25,-25,25,25,-35,-35,35,35,-45,-45,45,45,-55,-55,55,55};
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		int idx = (int) (Math.random()*x.length);
		
		posisi[0] =zCamera.getCenterX()+x[idx]-ukuran;
		posisi[1] =zCamera.getCenterY()+y[idx]-ukuran;
		
		
		return posisi;
		}
}
