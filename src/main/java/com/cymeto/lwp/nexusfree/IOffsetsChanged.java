/*
 * Callback that receives horizontal and vertical offsets, steps and pixel positions in a single
 * call.
 */
package com.cymeto.lwp.nexusfree;

public interface IOffsetsChanged {
	public void offsetsChanged(float horizOffset, float vertOffset,
			float horizStep, float vertStep, int xPixels, int yPixels);
}
