/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): turns a view's point into a metering point. */
package androidx.camera.core;

import android.graphics.PointF;

public abstract class MeteringPointFactory {
    /** The point as a share (0..1) of the picture's width and height. */
    protected abstract PointF convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y);
    }
}
