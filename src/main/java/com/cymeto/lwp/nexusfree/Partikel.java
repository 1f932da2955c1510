/*
 * A particle entity made of three child sprites: a tail (ekor), a glow and a head (bunga). Its
 * setters store ranges and work out per-tick step sizes into shared fields, and tick reads those
 * fields to move, scale and rotate the particle. startSpawn takes a start position from
 * EmiterPartikel and restores the default speeds. In fade mode tick runs a state machine: 0 grows
 * the scale, 1 holds for duration ms, and 2 either shrinks or drifts off screen. setKecepatan
 * should come before setScale and setRotation, because both read minX, minY and the default steps
 * it sets.
 */
package com.cymeto.lwp.nexusfree;

import android.opengl.GLES20;
import android.os.SystemClock;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Partikel extends Entity {

	/**
	 * Per-tick movement chosen once in setKecepatan; startSpawn copies these back into
	 * stepX/stepY, which undoes any boost from touch.
	 */
	private float defaultStepX, defaultStepY;
	private float defaultTailWidth;
	
	private float stepX, stepY;
	private float maxX, maxY, minX, minY;
	/**
	 * Step sizes are the preset alpha or maxFadeScale divided by jumlahStepFade. For example,
	 * maxFadeScale 1.5 over 50 steps grows the scale by 0.03 per tick.
	 */
	float stepFadeAlpha, stepFadeScale, maxFadeAlpha, currentFadeAlpha, currentFadeScale;
	/**
	 * Used as the touch hit box: setengahWidth is half the head width times maxFadeScale, and
	 * satuSetengahWidth is 1.5 times the unscaled width.
	 */
	private float width, setengahWidth, satuSetengahWidth; 
	private float minScale, maxScale, rotationSpeed, defaultRotationSpeed;
	
	int rotationMode = 0;
	int color = -1;
	
	private float minRotation, maxRotation, currentRotation;
		
	/**
	 * Fade-mode phase read by tick: 0 grows, 1 holds, and 2 shrinks or falls depending on
	 * fadeFall.
	 */
	private int state;
	long startFade;
	
	public boolean colorVariation = false;
	public boolean swingRotation = false;
	
	Sprite ekor, glow;
	private Sprite bunga;
	private float presetAlpha = 1, presetAlphaTail = 1, presetAlphaGlow = 1;
		
	private float jumlahStepFade = 50;
	
	boolean fadeFall = false;
	float stepEkor = 0;
	
	boolean onTouch = false;
	public boolean fadeMode = false;
	float maxFadeScale = 1;
	
	/**
	 * Milliseconds the particle stays in state 1 once fully grown.
	 */
	long duration = 3000;
	public boolean spawn = false;
	
	/**
	 * Chosen once per particle, so repeated setColor calls keep the same palette row (0 to 2) and
	 * colour index.
	 */
	int presetRandomColor, presetIdxWarna;
	
    public Partikel(ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
		
		// init
		minScale = 1;
		maxScale = 1;
		rotationSpeed = 0.2f;
		defaultRotationSpeed = rotationSpeed;
				
		// Hidden until startSpawn shows it.
		this.setVisible(false);
		 
		ekor = new Sprite(15, 0, LiveWallpaperService.ekorRegion, pVertexBufferObjectManager);
		glow = new Sprite(-35, -35, LiveWallpaperService.glowRegion, pVertexBufferObjectManager);
		bunga = new Sprite(-10, -10, pTextureRegion, pVertexBufferObjectManager);
		
		// The tail pivots around local point (0, 15) rather than its centre, so turning it swings
		// the tail about that end.
		ekor.setRotationCenter(0, 15);
		defaultTailWidth = ekor.getWidth();
		
		// Additive blending for the head; setColor switches colours 8 and 9 back to normal alpha
		// blending.
		bunga.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		bunga.setBlendingEnabled(true);
		
		// Children draw in attach order, so the head is drawn over the glow and the glow over the
		// tail.
		attachChild(ekor);
        attachChild(glow);
        attachChild(bunga);
        
		presetRandomColor = (int)(Math.random() * 3);
		presetIdxWarna = (int)(Math.random() * (Warna.bunga.length - 1));
        
    }

    public void setColorVariation(boolean pColorVariation){
		colorVariation = pColorVariation;
		// Reapplies the current colour so the new palette choice shows at once.
		setColor(color);	
	}
    
    public void setColor(int pColor){
    	
		color = pColor;
		if (color == 9 || color == 8){
	    	bunga.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}else{
			bunga.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		}
		
		// -1 uses this particle's own random index. Any other value indexes the Warna tables
		// directly.
		if (color == -1){ // Random
			ekor.setColor(Warna.glow[presetIdxWarna]);
			glow.setColor(Warna.glow[presetIdxWarna]);
			
			if (colorVariation){
				bunga.setColor(Warna.bungaPallete[presetRandomColor][presetIdxWarna]);		
			}else{
				bunga.setColor(Warna.bunga[presetIdxWarna]);
			}
			
		}else{ // single mode
			
			ekor.setColor(Warna.glow[color]);
			glow.setColor(Warna.glow[color]);
			
			if (colorVariation){
				bunga.setColor(Warna.bungaPallete[presetRandomColor][color]);		
			}else{
				bunga.setColor(Warna.bunga[color]);
			}
		}	
		
		// Puts back the stored alphas after recolouring so the chosen transparency survives a
		// colour change.
		ekor.setAlpha(presetAlphaTail);
		glow.setAlpha(presetAlphaGlow);
		bunga.setAlpha(presetAlpha);
    }
    
	public void setAnimationStyle(int style){
		
		if (style == 0){ // normal mode, random bunga selalu muncul di tengah / sumber
			fadeMode = false;
			
			// Re-rolls the particle's scale from the stored min/max range.
			this.setScale(minScale, maxScale);
			bunga.setAlpha(presetAlpha);
			
			ekor.setWidth(defaultTailWidth);
			
		}else if (style == 1){ // fading Mode : bunga muncul di area tertentu dgn fading effect
			fadeMode = true;
			fadeFall = false;
			
			// 0 = growing,  1 = keep, 2 = shrinking
			state = 2; // shrinking
			ekor.setWidth(defaultTailWidth);
			
		}else{ // fading (falling) effect : bunga muncul di area tertentu dgn fading effect, terus berpindah
			fadeMode = true;
			fadeFall = true;
			
			// 0 = growing,  1 = keep, 2 = falling
			state = 2;
			
		}
		
	}
	
	/**
	 * Example: minX = maxX = 0 and minY 2, maxY 5 gives a stepY in [2, 5). That is vertical mode
	 * with a positive minY, so the particle faces -90 degrees.
	 */
	public void setKecepatan(float pMinX, float pMaxX, float pMinY, float pMaxY){
		
		
		minX = pMinX;
		maxX = pMaxX;
		minY = pMinY;
		maxY = pMaxY;
		
		stepX = minX + (float)((maxX - minX) * Math.random());
		stepY = minY + (float)((maxY - minY) * Math.random());
		
		defaultStepX = stepX;
		defaultStepY = stepY;
		
		
		// Init Rotation
		if (minX == 0){ // vertical mode
			// Tail growth per tick is the speed divided by scale. For example, stepY 4 at
			// maxFadeScale 2 gives 2 width units per tick.
			stepEkor = (1 / maxFadeScale) * Math.abs(defaultStepY);
			
			if (minY > 0){
				
				ekor.setRotation(-90);
				bunga.setRotation(-90);
				currentRotation = -90;
				
			}else{
				
				ekor.setRotation(90);
				bunga.setRotation(90);
				currentRotation = 90;
				
			}
			
		}else{ // horizontal mode

			stepEkor = (1 / maxFadeScale) * Math.abs(defaultStepX);
			
			if (minX > 0){
				
				ekor.setRotation(180);
				bunga.setRotation(180);
				currentRotation = 180;
				
			}else{
			
				ekor.setRotation(0);
				bunga.setRotation(0);
				currentRotation = 0;	
						
			}
			
		}
		

		
	}
	
	@Override
	public void setAlpha(float pAlpha){
		presetAlpha = pAlpha;
		bunga.setAlpha(presetAlpha);
		
		stepFadeAlpha = presetAlpha / jumlahStepFade;
		maxFadeAlpha = presetAlpha - stepFadeAlpha;
		
	}

	
	public void setAlphaTail(float pAlphaTail){
		presetAlphaTail = pAlphaTail;
		ekor.setAlpha(pAlphaTail);
	}
	
	public void setLengthTail(float pLengthTail){
		
		defaultTailWidth = pLengthTail;
		
		// While a falling particle is in flight, the tail width is left to tick, which grows it
		// toward the new default.
		if (spawn && fadeFall){
		
		}else{ // fading mode / di tengah
	
			ekor.setWidth(pLengthTail);
		}
		
	}
	
	public void setAlphaGlow(float pAlphaGlow){
		presetAlphaGlow = pAlphaGlow;
		glow.setAlpha(pAlphaGlow);
	}
	
	@Override
	public void setScale(float pMinScale, float pMaxScale){
		minScale = pMinScale;
		maxScale = pMaxScale;
		
		maxFadeScale = minScale + (float)((maxScale - minScale) * Math.random());
		stepFadeScale = maxFadeScale / jumlahStepFade;
		
		setScale(maxFadeScale);
		
		width = bunga.getWidth();
		
		setengahWidth = (width * 0.5f) * maxFadeScale;
		satuSetengahWidth = width * 1.5f;
		
		// Recomputed here because stepEkor depends on maxFadeScale.
		if (minX == 0){ // vertical mode
			stepEkor = (1 / maxFadeScale) * Math.abs(defaultStepY);
		}else{
			stepEkor = (1 / maxFadeScale) * Math.abs(defaultStepX);
		}
	}
	
	public void setScaleGlow(float pScaleGlow){
		glow.setScale(pScaleGlow);
	}
	
	/**
	 * A larger value means more ticks to grow and shrink. For example, 100 takes twice as long as
	 * the default 50.
	 */
	public void setGrowingSpeed(float stepFade){
		jumlahStepFade = stepFade;
		stepFadeAlpha = presetAlpha / jumlahStepFade;
		stepFadeScale = maxFadeScale / jumlahStepFade;
	}
	
	/**
	 * Mode 0 gives a random sign, 1 keeps the rolled speed, 2 negates it, and 3 fixes the head
	 * facing the direction of travel. Any other value swings the head from a start angle in [-30,
	 * 30).
	 */
	public void setRotation(int pRotationMode, float pMinRotation, float pMaxRotation){
		
		rotationMode = pRotationMode;
		
		minRotation = pMinRotation;
		maxRotation = pMaxRotation;
				
		rotationSpeed = minRotation + (float)((maxRotation - minRotation) * Math.random());
				
		if (rotationMode == 0){ // random direction
			if (Math.random() < 0.5){ 
				rotationSpeed = -rotationSpeed;
			}
			swingRotation = false;
							
		}else if (rotationMode == 1){
			swingRotation = false;
		}else if (rotationMode == 2){
			rotationSpeed = -rotationSpeed;
			swingRotation = false;
		}else if (rotationMode == 3){ // no rotation
			
			if (minX == 0){ // vertical mode
				
				if (minY > 0){
					bunga.setRotation(-90);
					currentRotation = -90;
				}else{
					bunga.setRotation(90);
					currentRotation = 90;
				}
				
			}else{

				if (minX > 0){
					bunga.setRotation(180);
					currentRotation = 180;
				}else{
				
					bunga.setRotation(0);	
					currentRotation = 0;
					
				}
				
			}
			
			rotationSpeed = 0;
			swingRotation = false;
			
		}else{ // swing mode
			swingRotation = true;
			
			currentRotation = -30 + (float)(Math.random() * 60);
			bunga.setRotation(currentRotation);
		}
		
		// Saved so startSpawn can restore it after touch has boosted rotationSpeed.
		defaultRotationSpeed = rotationSpeed;
		
	}
	
	public boolean touch(float x, float y){
		
		boolean touched = false;
		
		// onTouch limits hits to one per spawn. The box runs from position minus setengahWidth to
		// position plus satuSetengahWidth on both axes.
		if (!onTouch && x > getX() - (setengahWidth) && x < getX() + (satuSetengahWidth) && y > getY() - (setengahWidth) && y < getY() + (satuSetengahWidth)){
				
			touched = true;
			
			// Boosts speed to 30 in the current direction of travel. Any case not matched above
			// falls to the negative-x branch.
			if (minX == 0 && minY > 0){ // vertical mode, stepY positif
			
				stepY = 30;
				
			}else if (minX == 0 && minY < 0){// vertical mode, stepY negatif 
				
				stepY = -30;
				
			}else if (minY == 0 && minX > 0){ // horizontal mode, stepX positif
				
				stepX = 30;
				
			}else{ // horizontal mode, stepX negatif 
				
				stepX = -30;
				
			}
				
			
			// A rotation speed of zero stays zero; otherwise it jumps to 30 with its sign kept.
			if (rotationSpeed < 0){
				rotationSpeed = -30;
			}else if (rotationSpeed > 0){
				rotationSpeed = 30;
			}
				
			if (fadeMode){
				
				if (state != 2){
					// Backdates the hold so it ends about 2000 ms after the touch. With duration
					// 3000, startFade becomes now minus 1000. A particle that is still growing
					// skips straight to the hold.
					startFade = SystemClock.uptimeMillis() - (duration - 2000);
					state = 1;
				}
				
			}
			
			onTouch = true;
		}else{
			touched = false;
		}
		
		return touched;
		
	}
	
	public void startSpawn(EmiterPartikel emiterPartikel){
		 
		spawn = true;
		this.setVisible(true);
		onTouch = false;
				
		// Set start position
		if (fadeMode){ // mode fading
				
			// In fade mode the start point comes from the emitter's fade area, and the particle
			// then grows from zero scale and alpha.
			float[] xy = emiterPartikel.getXYFade(setengahWidth);
			
			this.setX(xy[0]);
			this.setY(xy[1]);
			state = 0;
		
			currentFadeScale = 0;
			this.setScale(currentFadeScale);
			currentFadeAlpha = 0;
			
			if (fadeFall){
				// A falling particle's tail starts at zero width and grows by stepEkor in tick.
				ekor.setWidth(0);
			}

		}else{ // mode normal random posisi
			
			float[] xy = emiterPartikel.getXY();
			
			this.setX(xy[0]);
			this.setY(xy[1]);
			
		}
		
		
		// Start move
	    stepX = defaultStepX;
		// Restores the default speeds, cancelling any touch boost from the previous spawn.
		stepY = defaultStepY;
		rotationSpeed = defaultRotationSpeed;
		
	}
	
	/**
	 * Hides the particle without resetting state or position.
	 */
	public void endSpawn(){
		spawn = false;
		this.setVisible(false);
	}
	
	/**
	 * Each call advances the spawned particle by one step and does nothing while it is not
	 * spawned.
	 */
	public void tick() {
	
		if (spawn){
			
			if (fadeMode){

				if (state == 0){
					
					currentFadeScale = currentFadeScale + stepFadeScale;
					this.setScale(currentFadeScale);
					
					// The scale can overshoot maxFadeScale by up to one step before the hold
					// starts.
					if (currentFadeScale >= maxFadeScale){
						
						startFade = SystemClock.uptimeMillis();			
						state++;
						
					}
					
				}else if (state == 1){
					
					long dif = SystemClock.uptimeMillis() - startFade;
					
					if (dif > duration){
						state++;	
					}
					
				}else{
					
					if (fadeFall){
						
						this.setX(this.getX() + stepX);
						this.setY(this.getY() + stepY);
						
						// The tail grows until it reaches defaultTailWidth and can overshoot by
						// less than one stepEkor.
						if (ekor.getWidth() < defaultTailWidth){
							ekor.setWidth(ekor.getWidth() + stepEkor);
						}
						
						// A falling particle is dropped once it leaves the -150 to 950 box in
						// parent coordinates.
						if (this.getX() < -150 || this.getX() > 950 || this.getY() < -150 || this.getY() > 950){
							spawn = false;
							this.setVisible(false);	
						}
						
					}else{
						
						currentFadeScale = currentFadeScale - stepFadeScale;
						this.setScale(currentFadeScale);
						
						// Stopping at one step above zero keeps the scale from going negative. The
						// state is reset to 0 for reuse.
						if (currentFadeScale <= stepFadeScale){
							spawn = false;
							this.setVisible(false);
							
							state = 0;
							
						}
						
					}
					
				}
				
			}else{ // not fading mode
					
				this.setX(this.getX() + stepX);
				this.setY(this.getY() + stepY);
				
				// Normal mode uses a wider box, -600 to 1400, before hiding the particle.
				if (this.getX() < -600 || this.getX() > 1400 || this.getY() < -600 || this.getY() > 1400){
					spawn = false;
					this.setVisible(false);	
				}
				
			}
			
			
			// rotasikan
			currentRotation = currentRotation + rotationSpeed;
			
			
			if (swingRotation){
					
				// A swing reverses direction once it passes ±30. For example, 29.5 at speed 1
				// becomes 30.5, then the speed flips to -1.
				if (currentRotation > 30 || currentRotation < -30){
					rotationSpeed = -rotationSpeed;
					
				}
				
			}else{
				
				if (currentRotation > 360 || currentRotation < -360){
					// The remainder keeps its sign, so 361 wraps to 1 and -361 wraps to -1.
					currentRotation = currentRotation%360;
				}
								
			}
			
			bunga.setRotation(currentRotation);
			
		}
		
	}
	
}
