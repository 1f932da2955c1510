/*
 * Runs a fixed pool of Partikel objects as one AndEngine entity. The constructor builds maxSize
 * particles and ties each index to one of four emitter slots by index modulo four. Most setters
 * pass one value to every particle; setKecepatan instead gives each slot its own speed set. tick
 * advances live particles, then nextSpawn restarts idle ones on a timer. Each particle's spawn
 * flag marks whether that pool entry is live.
 */
package com.cymeto.lwp.nexusfree;

import android.os.SystemClock;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SistemPartikel extends Entity{
	/**
	 * Four emitter slots: particle a uses slot a % 4 through arrEmiter, so with maxSize 10 the
	 * slots serve indices {0,4,8}, {1,5,9}, {2,6} and {3,7}.
	 */
	EmiterPartikel emiterPartikel;
	EmiterPartikel emiterPartikel2;
	EmiterPartikel emiterPartikel3;
	EmiterPartikel emiterPartikel4;
	
	EmiterPartikel[] arrEmiter;
	
	Partikel[] partikel;
	/**
	 * Minimum gap in SystemClock.uptimeMillis milliseconds between spawn rounds; the constructor
	 * replaces this default.
	 */
	long intervalSpawn = 1000;
	long lastSpawn;
	int minRate;
	int maxRate;
	int maxSize;
	
	/**
	 * Starts false, so tick and touch do nothing until setEnable(true) is called.
	 */
	boolean enable;
	
	public SistemPartikel(EmiterPartikel pEmiterPartikel,
			int pIntervalSpawn,
			int pMinRate,
			int pMaxRate,
			int pMaxSize, 
			ITextureRegion pTextureRegion, 
			VertexBufferObjectManager pVertexBufferObjectManager,
			Scene mainscene) {
		
		// All four slots start as the same emitter, so every particle spawns from it until
		// setEmiter supplies others.
		emiterPartikel = pEmiterPartikel;
		emiterPartikel2 = pEmiterPartikel;
		emiterPartikel3 = pEmiterPartikel;
		emiterPartikel4 = pEmiterPartikel;
		
		intervalSpawn = pIntervalSpawn;
		minRate = pMinRate;
		maxRate = pMaxRate;
		
		maxSize = pMaxSize;
		
		arrEmiter = new EmiterPartikel[pMaxSize];
		partikel = new Partikel[pMaxSize];
		
		for(int a = 0;a<pMaxSize;a++){
			partikel[a] = new Partikel(pTextureRegion, pVertexBufferObjectManager);
		}
		
		// particles are assigned to the four emitters in turn
		for(int a = 0;a<pMaxSize;a+=4){
			arrEmiter[a] = pEmiterPartikel;
		}
		for(int a = 1;a<pMaxSize;a+=4){
			arrEmiter[a] = emiterPartikel2;
		}
		for(int a = 2;a<pMaxSize;a+=4){
			arrEmiter[a] = emiterPartikel3;
		}
		for(int a = 3;a<pMaxSize;a+=4){
			arrEmiter[a] = emiterPartikel4;
		}
		
		// Seeds the timer so the first round waits a full interval after construction.
		lastSpawn = SystemClock.uptimeMillis();
	}
	
	/**
	 * Rebuilds arrEmiter in the same modulo-four pattern; nextSpawn passes the new emitters to
	 * entries as it restarts them.
	 */
	public void setEmiter(EmiterPartikel pEmiterPartikel,EmiterPartikel pEmiterPartikel2,EmiterPartikel pEmiterPartikel3,EmiterPartikel pEmiterPartikel4){
		
		emiterPartikel = pEmiterPartikel;
		emiterPartikel2 = pEmiterPartikel2;
		emiterPartikel3 = pEmiterPartikel3;
		emiterPartikel4 = pEmiterPartikel4;
		
		for(int a = 0;a<maxSize;a+=4){
			arrEmiter[a] = pEmiterPartikel;
		}
		for(int a = 1;a<maxSize;a+=4){
			arrEmiter[a] = pEmiterPartikel2;
		}
		for(int a = 2;a<maxSize;a+=4){
			arrEmiter[a] = pEmiterPartikel3;
		}
		for(int a = 3;a<maxSize;a+=4){
			arrEmiter[a] = pEmiterPartikel4;
		}
	}
	
	/**
	 * The calls go through the slot fields, so if one emitter fills several slots, the last reset
	 * applied to it wins.
	 */
	public void resetEmiter(float pEmiterPartikel1MinX,float pEmiterPartikel1MaxX,float pEmiterPartikel1MinY,float pEmiterPartikel1MaxY,
			float pEmiterPartikel2MinX,float pEmiterPartikel2MaxX,float pEmiterPartikel2MinY,float pEmiterPartikel2MaxY,
			float pEmiterPartikel3MinX,float pEmiterPartikel3MaxX,float pEmiterPartikel3MinY,float pEmiterPartikel3MaxY,
			float pEmiterPartikel4MinX,float pEmiterPartikel4MaxX,float pEmiterPartikel4MinY,float pEmiterPartikel4MaxY){
		emiterPartikel.reset(pEmiterPartikel1MinX, pEmiterPartikel1MaxX, pEmiterPartikel1MinY, pEmiterPartikel1MaxY);
		emiterPartikel2.reset(pEmiterPartikel2MinX, pEmiterPartikel2MaxX, pEmiterPartikel2MinY, pEmiterPartikel2MaxY);
		emiterPartikel3.reset(pEmiterPartikel3MinX, pEmiterPartikel3MaxX, pEmiterPartikel3MinY, pEmiterPartikel3MaxY);
		emiterPartikel4.reset(pEmiterPartikel4MinX, pEmiterPartikel4MaxX, pEmiterPartikel4MinY, pEmiterPartikel4MaxY);
	}
	
	public void setColor(int pColor){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setColor(pColor);
		}
	}
	
	public void setColorVariation(boolean pColorVariation){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setColorVariation(pColorVariation);
		}
	}
	
	public void setAnimationStyle(int pAnimationStyle){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setAnimationStyle(pAnimationStyle);
		}
	}
	
	public void setGrowingSpeed(float pFade){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setGrowingSpeed(pFade);
		}
	}
	
	public void setDuration(int pDuration){
		for(int a = 0;a<maxSize;a++){
			partikel[a].duration = pDuration;
		}
	}
	
	/**
	 * Speed set k (1 to 4) goes to the particles at indices k-1, k+3, k+7 and so on, matching the
	 * emitter slots; a minimum X of 250 reaches Partikel as 2.5.
	 */
	public void setKecepatan(float pKecepatanMinX,float pKecepatanMaxX,float pKecepatanMinY,float pKecepatanMaxY,
			float pKecepatan2MinX,float pKecepatan2MaxX,float pKecepatan2MinY,float pKecepatan2MaxY,
			float pKecepatan3MinX,float pKecepatan3MaxX,float pKecepatan3MinY,float pKecepatan3MaxY,
			float pKecepatan4MinX,float pKecepatan4MaxX,float pKecepatan4MinY,float pKecepatan4MaxY){
		// speeds are given in hundredths
		pKecepatanMinX /= 100;
		pKecepatanMaxX /= 100;
		pKecepatanMinY /= 100;
		pKecepatanMaxY /= 100;
		
		pKecepatan2MinX /= 100;
		pKecepatan2MaxX /= 100;
		pKecepatan2MinY /= 100;
		pKecepatan2MaxY /= 100;
		
		pKecepatan3MinX /= 100;
		pKecepatan3MaxX /= 100;
		pKecepatan3MinY /= 100;
		pKecepatan3MaxY /= 100;
		
		pKecepatan4MinX /= 100;
		pKecepatan4MaxX /= 100;
		pKecepatan4MinY /= 100;
		pKecepatan4MaxY /= 100;
		
		for(int a = 0;a<maxSize;a+=4){
			partikel[a].setKecepatan(pKecepatanMinX, pKecepatanMaxX, pKecepatanMinY, pKecepatanMaxY);
		}
		for(int a = 1;a<maxSize;a+=4){
			partikel[a].setKecepatan(pKecepatan2MinX, pKecepatan2MaxX, pKecepatan2MinY, pKecepatan2MaxY);
		}
		for(int a = 2;a<maxSize;a+=4){
			partikel[a].setKecepatan(pKecepatan3MinX, pKecepatan3MaxX, pKecepatan3MinY, pKecepatan3MaxY);
		}
		for(int a = 3;a<maxSize;a+=4){
			partikel[a].setKecepatan(pKecepatan4MinX, pKecepatan4MaxX, pKecepatan4MinY, pKecepatan4MaxY);
		}
	}
	
	@Override
	public void setAlpha(float pAlpha){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setAlpha(pAlpha);
		}
	}
	
	public void setAlphaTail(float pAlphaTail){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setAlphaTail(pAlphaTail);
		}
	}
	
	public void setLengthTail(float pLengthTail){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setLengthTail(pLengthTail);
		}
	}
	
	public void setAlphaGlow(float pAlphaGlow){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setAlphaGlow(pAlphaGlow);
		}
	}
	
	@Override
	public void setScale(float pMinScale,float pMaxScale){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setScale(pMinScale, pMaxScale);
		}
	}
	
	public void setScaleGlow(float pScaleGlow){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setScaleGlow(pScaleGlow);
		}
	}
	
	public void setRotation(int pRotation,float pMinRotation,float pMaxRotation){
		for(int a = 0;a<maxSize;a++){
			partikel[a].setRotation(pRotation, pMinRotation, pMaxRotation);
		}
	}
	
	
	/**
	 * Returns true at the first live particle that accepts the point, so lower indices take
	 * priority and later ones are not asked.
	 */
	public boolean touch(float x,float y){
		if(!enable)return false;
		for(int a=0;a<maxSize;a++){
			if(partikel[a].spawn){
				if(partikel[a].touch(x,y)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Disabling hides the entity and ends every live particle; after re-enabling, tick refills the
	 * pool through nextSpawn.
	 */
	public void setEnable(boolean pSetEnable){
		if(pSetEnable){
			enable = true;
			setVisible(true);
		}else{
			enable = false;
			setVisible(false);
			for(int a=0;a<maxSize;a++){
				if(partikel[a].spawn){
					partikel[a].endSpawn();
				}
			}
		}
	}
	
	/**
	 * Leaves enable and visibility unchanged, so tick keeps starting new rounds.
	 */
	public void endCurrentSpawn(){
		for(int a=0;a<maxSize;a++){
			if(partikel[a].spawn){
				partikel[a].endSpawn();
			}
		}
	}
	
	/**
	 * A round runs only once more than intervalSpawn ms have passed, and starts idle particles
	 * lowest index first.
	 */
	public void nextSpawn(){
		if(SystemClock.uptimeMillis()-lastSpawn>intervalSpawn){
			// Math.random is in [0,1), so the count runs from minRate to maxRate - 1; with 2 and
			// 5, a draw of 0.9 gives 2 + (int)2.7 = 4.
			int spawn = minRate + ((int) ((maxRate-minRate)*Math.random()));
			
			for(int a=0;a<maxSize;a++){
				if(!partikel[a].spawn){
					partikel[a].startSpawn(arrEmiter[a]);
					spawn--;
					if(spawn==0){
						break;
					}
				}
			}
			
			// Taken after the loop, so the timer restarts even when no idle particle was found.
			lastSpawn = SystemClock.uptimeMillis();
		}
	}
	
	/**
	 * Live particles advance before the spawn check, so particles started here first tick on the
	 * next call.
	 */
	public void tick(){
		if(!enable)return;
		
		for(int a=0;a<maxSize;a++){
			if(partikel[a].spawn){
				partikel[a].tick();
			}
		}
		
		nextSpawn();
	}
}
