/*
 * Emitter that spawns fade particles on rings around the camera centre. The angle is one of
 * jumlahTitik evenly spaced steps, the radius is drawn from the chosen table, and the point is
 * then shifted by -ukuran.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.ZoomCamera;

public class EmiterPartikelCircleFill extends EmiterPartikel {
	
	private final int[] radiusKecil = {0,40,40,40,40,40,40,40,40,40,40};
	private final int[] radiusBesar = {0,40,40,40,40,40,40,40,40,40,40, 80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80};
	private final int[][] radius = {radiusKecil, radiusBesar};
	private int pilih;
	private int jumlahTitik;
	private float pembagi;
	private ZoomCamera zCamera;

	public EmiterPartikelCircleFill(float pX1, float pX2, float pY1, float pY2, int pilihRadius, int jumlahTitik, SmoothCamera pCamera) {
		super(pX1, pX2, pY1, pY2);
		
		pilih= pilihRadius;
		
		this.jumlahTitik = jumlahTitik;
		// Angle = k / (jumlahTitik/2) · π for a random k in 0..jumlahTitik-1; jumlahTitik=8 gives
		// the multiples of π/4 around the full circle.
		pembagi = jumlahTitik/2f;
		zCamera = pCamera;

		}
	
	@Override
	public float[] getXYFade(float ukuran) {
			
			//acak
			double menit = ((int) (Math.random()*jumlahTitik)) /pembagi*Math.PI;
			// Index 0 of each table holds radius 0, so some particles land on the centre itself.
			int radiusAkhir = radius[pilih][(int) (Math.random()*radius[pilih].length)];
			
			return new float[]{zCamera.getCenterX()+radiusAkhir*(float) (Math.cos(menit) )- ukuran, zCamera.getCenterY()+radiusAkhir*(float) (Math.sin(menit))-ukuran};
		}
}
