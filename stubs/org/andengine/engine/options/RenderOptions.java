// Stand-in for AndEngine (org.andengine), which no registry serves here: the multisampling switch.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mMultiSampling;

	public boolean isMultiSampling() { return this.mMultiSampling; }
	public void setMultiSampling(final boolean pMultiSampling) { this.mMultiSampling = pMultiSampling; }
}
