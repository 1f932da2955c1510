/*
 * A sprite button, hidden at first, that show places near the camera's top-right corner. touch
 * reports a hit when the point falls strictly inside the sprite's bounds and then hides the button
 * with unShow, which clears the show flag.
 */
package com.cymeto.lwp.nexusfree;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScreenshotButton extends Sprite {

	 boolean show = false;
	
	public ScreenshotButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.setVisible(false);
	}
	
	public void show(ZoomCamera pCamera){
		show = true;
		this.setVisible(true);
		
		// For example, a camera with XMax 800 and YMin 0 puts the button at (680, 60).
		this.setPosition(pCamera.getXMax() - 120, pCamera.getYMin() + 60);
	}
	
	public boolean touch(float pX, float pY){
		boolean beenTouched = false;
		
		if (pX > this.getX() && pX < this.getX() + this.getWidth() && pY > this.getY() && pY < this.getY() + this.getHeight()){
			beenTouched = true;
			this.unShow();
		}
		
		return beenTouched;
	}
	
	
	public void unShow(){
		this.setVisible(false);
		show = false;
	}
	
	
}
