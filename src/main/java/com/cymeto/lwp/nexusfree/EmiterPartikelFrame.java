/*
 * Emitter that spawns fade particles on the border of the camera's visible rectangle. Each of the
 * four sides has an equal chance, the position along that side is uniform, and both coordinates
 * are then shifted by -ukuran.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelFrame extends EmiterPartikel {
	private ZoomCamera zCamera;

	public EmiterPartikelFrame(float pX1, float pX2, float pY1, float pY2, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);

		zCamera = pCamera;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
		
		// A value in 0..3 with equal odds: 0 and 1 pick a horizontal edge with a random x, and 2
		// and 3 pick a vertical edge with a random y.
		int acak =(int) (Math.random()*4);
		
		float x, y;
			
		//atas
		if (acak==0) {
			y = zCamera.getYMin();
			x = zCamera.getXMin()+ (float) (Math.random()*zCamera.getWidth());
		}
		//bawah
		else if (acak==1) {
			y = zCamera.getYMax();
			x = zCamera.getXMin()+ (float) (Math.random()*zCamera.getWidth());
		}
		//kiri
		else if (acak==2) {
			x = zCamera.getXMin();
			y = zCamera.getYMin()+ (float) (Math.random()*zCamera.getHeight());
		}
		//kanan
		else {
			x = zCamera.getXMax();
			y = zCamera.getYMin()+ (float) (Math.random()*zCamera.getHeight());
		}
		
		
		return new float[]{x-ukuran, y-ukuran};
		}
}
