/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): a point of the picture, 0..1 each way. */
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
