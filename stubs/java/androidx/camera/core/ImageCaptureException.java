/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): a capture that failed. */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
