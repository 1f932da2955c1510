// Stand-in for AndEngine (org.andengine), which no registry serves here: something the engine updates every frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
