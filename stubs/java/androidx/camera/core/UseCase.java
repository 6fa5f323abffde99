/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): what a camera is bound with. */
package androidx.camera.core;

public abstract class UseCase {
}
