/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): a camera's exposure compensation. */
package androidx.camera.core;

import android.util.Range;

public final class ExposureState {
    private final Range<Integer> range;
    int index;

    ExposureState(Range<Integer> range) {
        this.range = range;
    }

    public int getExposureCompensationIndex() {
        return index;
    }

    public Range<Integer> getExposureCompensationRange() {
        return range;
    }
}
