/*
 * Part of the CameraX stand-in (CameraX is not served here; the camera is a device): the state of one lens.
 * The back lens has autofocus and a flash unit; the front lens has neither (fixed focus, no torch).
 */
package androidx.camera.core;

import android.util.Range;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    final boolean back;
    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(0f));
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    final ExposureState exposureState = new ExposureState(new Range<>(-12, 12));

    CameraInfo(boolean back) {
        this.back = back;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    public ExposureState getExposureState() {
        return exposureState;
    }
}
