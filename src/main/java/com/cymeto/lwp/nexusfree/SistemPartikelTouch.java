/*
 * Spawns particles at given points instead of on a timer. spawn moves all four emitters to the
 * point and restarts the next few pool entries in circular order. tick only advances live
 * particles, so nothing appears unless spawn is called.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SistemPartikelTouch extends SistemPartikel {
	/**
	 * Particles started per spawn call, set by setKecepatan; idxSpawn is the next pool index to
	 * reuse.
	 */
	int particleToSpawn = 4;
	int idxSpawn = 0;
	public SistemPartikelTouch(EmiterPartikel pEmiterPartikel,
			int pIntervalSpawn, int pMinRate, int pMaxRate, int pMaxSize,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Scene mainscene) {
		super(pEmiterPartikel, pIntervalSpawn, pMinRate, pMaxRate, pMaxSize,
				pTextureRegion, pVertexBufferObjectManager, mainscene);
	}

	@Override
	public void setKecepatan(float pKecepatanMinX, float pKecepatanMaxX,
			float pKecepatanMinY, float pKecepatanMaxY,
			float pKecepatan2MinX, float pKecepatan2MaxX,
			float pKecepatan2MinY, float pKecepatan2MaxY,
			float pKecepatan3MinX, float pKecepatan3MaxX,
			float pKecepatan3MinY, float pKecepatan3MaxY,
			float pKecepatan4MinX, float pKecepatan4MaxX,
			float pKecepatan4MinY, float pKecepatan4MaxY) {
		super.setKecepatan(pKecepatanMinX, pKecepatanMaxX, pKecepatanMinY, pKecepatanMaxY, 
				pKecepatan2MinX, pKecepatan2MaxX, pKecepatan2MinY, pKecepatan2MaxY, 
				pKecepatan3MinX, pKecepatan3MaxX, pKecepatan3MinY, pKecepatan3MaxY, 
				pKecepatan4MinX, pKecepatan4MaxX, pKecepatan4MinY, pKecepatan4MaxY);
		
		// fewer particles per touch when the emitter speeds repeat
		if(pKecepatanMinX==pKecepatan2MinX && pKecepatanMaxX==pKecepatan2MaxX && pKecepatanMinY==pKecepatan2MinY && pKecepatanMaxY==pKecepatan2MaxY){
			// Set 1 equal to set 2 gives 1 per call; otherwise set 1 equal to set 3 gives 2, and
			// anything else gives 4. Sets 3 and 4 are never compared.
			particleToSpawn = 1;
		}else{
			if(pKecepatanMinX==pKecepatan3MinX && pKecepatanMaxX==pKecepatan3MaxX && pKecepatanMinY==pKecepatan3MinY && pKecepatanMaxY==pKecepatan3MaxY){
				particleToSpawn = 2;
			}else{
				particleToSpawn = 4;
			}
		}
	}
	
	/**
	 * Entries are restarted whether live or not, and each gets one tick at once. With maxSize 10,
	 * idxSpawn 8 and 4 to start, indices 8 and 9 start, the second loop wraps to start 0 and 1,
	 * and idxSpawn ends at 2.
	 */
	public void spawn(float pPosX,float pPosY){
		int countSpawn = particleToSpawn;
		
		// Min and max are both the point, so each slot's range collapses to it.
		emiterPartikel.reset(pPosX, pPosX, pPosY, pPosY);
		emiterPartikel2.reset(pPosX, pPosX, pPosY, pPosY);
		emiterPartikel3.reset(pPosX, pPosX, pPosY, pPosY);
		emiterPartikel4.reset(pPosX, pPosX, pPosY, pPosY);
		
		for(int a=idxSpawn;a<maxSize;a++){
			partikel[a].startSpawn(arrEmiter[a]);
			partikel[a].tick();
			idxSpawn++;
			countSpawn--;
			if(countSpawn<=0){
				break;
			}
		}
		// wrap around to the start of the pool
		if(countSpawn>0){
			idxSpawn = 0;
			for(int a=idxSpawn;a<maxSize;a++){
				partikel[a].startSpawn(arrEmiter[a]);
				partikel[a].tick();
				idxSpawn++;
				countSpawn--;
				if(countSpawn<=0){
					break;
				}
			}
		}
	}
	
	/**
	 * Unlike the parent, this never calls nextSpawn, so the timer fields stay idle and particles
	 * come only from spawn.
	 */
	@Override
	public void tick() {
		if(!enable)return;
		
		for(int a=0;a<maxSize;a++){
			if(partikel[a].spawn){
				partikel[a].tick();
			}
		}
	}
	
	
}
