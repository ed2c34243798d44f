/*
 * Sets up an EGL10 context with a 1x1 pbuffer, an external OES texture and a copy program, and
 * copies each camera frame into the capture texture through an EGL window surface. Calls go in
 * order: initEgl makes the context current, setup builds the camera's SurfaceTexture and registers
 * this object as its frame listener, and setSurfaceTexture picks the draw target. Then each frame
 * runs onFrameAvailable, which latches the frame, draws a full-screen quad into the capture
 * surface, swaps, and notifies the listener. A null mEgl means there is no EGL, and every GL path
 * checks it. Contexts made through createContext share mContext.
 */
package com.tencent.cameracomponent.camera;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.tencent.tavcam.base.camera.CaptureSurfaceTexture;
import com.tencent.tavcam.base.camera.ICamComStatusListener;
import com.tencent.tavcam.base.common.log.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The camera's GL side, on the camera render thread: an EGL10 context that owns the OES texture
 * the camera writes into, and draws each camera frame into the capture SurfaceTexture of the
 * render component (through an EGL window surface over it). Render contexts made through this
 * factory share its context.
 */
public class EGL10Render implements GLSurfaceView.EGLContextFactory, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "EGL10Render";
    /**
     * Attribute key paired with 2 to ask for an OpenGL ES 2 context, both in initEgl and in
     * createContext.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * Renderable-type bit that limits eglChooseConfig to configs usable with ES 2.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Passes the position through unchanged and maps each texture coordinate through uTexMatrix,
     * the SurfaceTexture's transform for the latched frame.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * Camera frames live in an external OES texture, so the extension and samplerExternalOES are
     * needed to sample it.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /**
     * Four interleaved vertices of x, y, s, t, in strip order bottom-left, bottom-right, top-left,
     * top-right, so the quad covers the whole viewport and maps texture 0..1 across it.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    /**
     * Width and height are used for the camera buffer size, the capture buffer size and the draw
     * viewport.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Stays null when EGL is missing and becomes null again after stop; the other methods take
     * their no-draw path while it is null.
     */
    private EGL10 mEgl;
    private EGLDisplay mDisplay;
    private EGLConfig mConfig;
    private EGLContext mContext;
    /**
     * Kept current whenever nothing is being drawn, so the context stays usable without a capture
     * surface bound.
     */
    private EGLSurface mPbuffer;
    private EGLSurface mCapSurface;
    private int mProgram;
    private int mInputTexture;
    private SurfaceTexture mInputSurfaceTexture;
    private CaptureSurfaceTexture mCaptureSurfaceTexture;
    /**
     * Volatile, so a listener set from another thread is seen; onFrameAvailable reads it once into
     * a local.
     */
    private volatile ICamComStatusListener mListener;
    /**
     * Starts as identity, so a null-argument draw before any frame is latched uses untransformed
     * coordinates.
     */
    private final float[] mTexMatrix = new float[16];
    /**
     * GL vertex pointers need a direct buffer in native byte order: 16 floats at 4 bytes each
     * gives 64 bytes.
     */
    private final FloatBuffer mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public EGL10Render(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Rewinds after put, so the buffer is read from the first vertex.
        mQuad.put(QUAD).position(0);
        android.opengl.Matrix.setIdentityM(mTexMatrix, 0);
    }

    /**
     * Makes the context (sharing sharedContext when given) and a pbuffer surface, and makes them
     * current on this thread. Where the system has no EGL (a JVM without GL), the render stays
     * without a context: the camera still runs, no frame is drawn.
     */
    public void initEgl(EGLContext sharedContext) {
        try {
            // Catching LinkageError leaves mEgl null, which setup, setSurfaceTexture,
            // onFrameAvailable and stop all check.
            mEgl = (EGL10) EGLContext.getEGL();
        } catch (LinkageError e) {
            Logger.e(TAG, "no EGL on this system", e);
            return;
        }
        mDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        mEgl.eglInitialize(mDisplay, new int[2]);
        // RGBA 8888, ES 2 renderable, and both pbuffer and window surfaces, so one config serves
        // the pbuffer and the capture window surface.
        int[] attribs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT | EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one matching config and uses the first slot.
        mEgl.eglChooseConfig(mDisplay, attribs, configs, 1, count);
        mConfig = configs[0];
        // With a shared context, texture and program objects are shared with it.
        mContext = mEgl.eglCreateContext(mDisplay, mConfig, sharedContext == null ? EGL10.EGL_NO_CONTEXT : sharedContext,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        mPbuffer = mEgl.eglCreatePbufferSurface(mDisplay, mConfig, new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
        // A failure is only logged; the method still returns normally with the fields set.
        if (!mEgl.eglMakeCurrent(mDisplay, mPbuffer, mPbuffer, mContext)) {
            Logger.e(TAG, "eglMakeCurrent failed: " + mEgl.eglGetError());
        }
    }

    /** Makes the camera's OES texture, its SurfaceTexture and the copy program. */
    public void setup() {
        // Without EGL the camera still gets a SurfaceTexture on texture name 0, with no frame
        // listener, so frames are never drawn.
        if (mEgl == null) {
            mInputSurfaceTexture = new SurfaceTexture(0);
            return;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mInputTexture = textures[0];
        // Uses the external OES target because a SurfaceTexture fills this texture from the camera
        // stream.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // External textures accept only CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        mInputSurfaceTexture = new SurfaceTexture(mInputTexture);
        // Camera frames are produced at mWidth x mHeight.
        mInputSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        mInputSurfaceTexture.setOnFrameAvailableListener(this);
        // Compiling and linking needs the context that initEgl made current.
        mProgram = createProgram();
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    /**
     * Null before setup and after stop.
     */
    public SurfaceTexture getInputSufaceTexture() {
        return mInputSurfaceTexture;
    }

    /**
     * Takes effect on the camera buffer at once, and on the viewport from the next draw. The
     * capture buffer keeps its old size until setSurfaceTexture is called again.
     */
    public void updateSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    /** The render component's capture texture; camera frames are drawn into it from now on. */
    public void setSurfaceTexture(CaptureSurfaceTexture surfaceTexture) {
        // The old window surface is always torn down first, so a switch or a null leaves no
        // surface over the previous texture.
        destoryCapSurface();
        mCaptureSurfaceTexture = surfaceTexture;
        // Null only clears the target; without EGL the texture is stored but no surface is made,
        // and onFrameAvailable returns early.
        if (surfaceTexture == null || mEgl == null) {
            return;
        }
        // Sizes the capture buffer before the window surface is made over it, matching the
        // viewport later drawn into it.
        surfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        mCapSurface = mEgl.eglCreateWindowSurface(mDisplay, mConfig, surfaceTexture, new int[]{EGL10.EGL_NONE});
    }

    public void setListener(ICamComStatusListener listener) {
        mListener = listener;
    }

    /**
     * A camera frame (or, with null, a request to draw the latest one): latch it and draw it into
     * the capture surface, then tell the listener.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Nothing to draw before setup, after stop, or without EGL.
        if (mInputSurfaceTexture == null || mEgl == null) {
            return;
        }
        // A null argument skips latching: the last frame and its matrix are drawn again.
        if (surfaceTexture != null) {
            // updateTexImage needs the context that owns mInputTexture to be current.
            mEgl.eglMakeCurrent(mDisplay, mPbuffer, mPbuffer, mContext);
            mInputSurfaceTexture.updateTexImage();
            mInputSurfaceTexture.getTransformMatrix(mTexMatrix);
        }
        CaptureSurfaceTexture capture = mCaptureSurfaceTexture;
        // With no target, the frame is latched but not drawn.
        if (capture == null || mCapSurface == null) {
            return;
        }
        mEgl.eglMakeCurrent(mDisplay, mCapSurface, mCapSurface, mContext);
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTexture);
        // Looks up the uniform location on every draw, then loads the frame's transform.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uTexMatrix"), 1, false, mTexMatrix, 0);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mQuad.position(0);
        // A stride of 16 bytes is one vertex of four floats; positions read x and y from float 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(position);
        // Texture coordinates start two floats into each vertex, at s and t.
        mQuad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(texCoord);
        // Four strip vertices make two triangles that fill the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Uses the latched frame's timestamp; on a null-argument redraw, that is the earlier
        // frame's.
        capture.setTimeStampNano(mInputSurfaceTexture.getTimestamp());
        capture.swapGLTexture();
        // Queues the drawn buffer to the capture SurfaceTexture.
        mEgl.eglSwapBuffers(mDisplay, mCapSurface);
        // Switches back to the pbuffer so the capture surface is no longer current and can later
        // be destroyed.
        mEgl.eglMakeCurrent(mDisplay, mPbuffer, mPbuffer, mContext);
        ICamComStatusListener listener = mListener;
        if (listener != null) {
            listener.onFrameAvailable(capture);
        }
    }

    /**
     * Can be called repeatedly; it clears both fields even when no surface exists. Before
     * destroying the surface, it makes the pbuffer current so the surface is not current when
     * destroyed.
     */
    public void destoryCapSurface() {
        if (mEgl != null && mCapSurface != null) {
            mEgl.eglMakeCurrent(mDisplay, mPbuffer, mPbuffer, mContext);
            mEgl.eglDestroySurface(mDisplay, mCapSurface);
        }
        mCapSurface = null;
        mCaptureSurfaceTexture = null;
    }

    /** Releases the textures, surfaces and the context. */
    public void stop() {
        // Releases the capture surface first. The input SurfaceTexture loses its listener before
        // release, so no frame callback follows.
        destoryCapSurface();
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.setOnFrameAvailableListener(null);
            mInputSurfaceTexture.release();
            mInputSurfaceTexture = null;
        }
        if (mEgl == null) {
            return;
        }
        // GL objects are deleted before the context is unbound and destroyed.
        GLES20.glDeleteTextures(1, new int[]{mInputTexture}, 0);
        GLES20.glDeleteProgram(mProgram);
        mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        mEgl.eglDestroySurface(mDisplay, mPbuffer);
        mEgl.eglDestroyContext(mDisplay, mContext);
        mEgl.eglTerminate(mDisplay);
        // After this, the methods that check mEgl take their no-EGL paths.
        mEgl = null;
    }

    /**
     * Call after initEgl so mContext is set; each context made here shares objects with the camera
     * context, including the OES texture.
     */
    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        return egl.eglCreateContext(display, eglConfig, mContext,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
