/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): a camera's zoom. */
package androidx.camera.core;

public final class ZoomState {
    private final float linearZoom;

    ZoomState(float linearZoom) {
        this.linearZoom = linearZoom;
    }

    /** 0 at the widest view, 1 at the greatest zoom. */
    public float getLinearZoom() {
        return linearZoom;
    }
}
