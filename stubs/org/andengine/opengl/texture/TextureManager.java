// Stand-in for AndEngine (org.andengine), which no registry serves here: nothing is uploaded to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
