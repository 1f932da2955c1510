/*
 * Emitter that picks one of nine points on a 3×3 grid, 120 units apart and centred on the camera,
 * each with equal chance, then shifts it by -ukuran.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelNinePoint extends EmiterPartikel {
	private ZoomCamera zCamera;

	public EmiterPartikelNinePoint(float pX1, float pX2, float pY1, float pY2, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);

		zCamera = pCamera;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		float[] posisi = new float[2];
		
		float pusatX, pusatY;
		
			
		// A random 0..2 minus 1 gives -1, 0 or 1, which scales to -120, 0 or 120.
		pusatX = ((int) (Math.random()*3)-1)*120;
		pusatY = ((int) (Math.random()*3)-1)*120;
		posisi[0] = zCamera.getCenterX()+pusatX-ukuran;
		posisi[1] = zCamera.getCenterY()+pusatY-ukuran;
		
		
		return posisi;
		}
}
