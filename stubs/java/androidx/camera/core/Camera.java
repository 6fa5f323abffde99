/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): one bound lens. */
package androidx.camera.core;

public final class Camera {
    private final CameraInfo info;
    private final CameraControl control;

    /** Made by the stand-in ProcessCameraProvider when a lens is bound. */
    public Camera(CameraSelector selector) {
        info = new CameraInfo(selector.getLensFacing() == 1);
        control = new CameraControl(info);
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
