/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): which lens to bind. */
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(0);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(1);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** 0 front, 1 back. */
    public Integer getLensFacing() {
        return lensFacing;
    }
}
