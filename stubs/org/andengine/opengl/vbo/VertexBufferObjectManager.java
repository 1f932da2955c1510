// Stand-in for AndEngine (org.andengine), which no registry serves here: no vertex buffers are made.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
