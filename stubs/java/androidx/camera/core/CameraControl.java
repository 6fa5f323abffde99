/*
 * Part of the CameraX stand-in (CameraX is not served here; the camera is a device): the controls of one lens.
 * Each answers at once: a value out of range, or a torch or focus the lens lacks, fails or ends unsuccessful.
 */
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private static final float MIN_ZOOM_RATIO = 1f;
    private static final float MAX_ZOOM_RATIO = 8f;

    private final CameraInfo info;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom < 0f || linearZoom > 1f) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("linearZoom " + linearZoom));
        }
        info.zoomState.setValue(new ZoomState(linearZoom));
        return Futures.immediateFuture(null);
    }

    /** The ratio goes to a linear zoom by the width of the view it shows (1/ratio), from 1x to 8x. */
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM_RATIO || ratio > MAX_ZOOM_RATIO) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("ratio " + ratio));
        }
        float linear = (1f / ratio - 1f / MIN_ZOOM_RATIO) / (1f / MAX_ZOOM_RATIO - 1f / MIN_ZOOM_RATIO);
        return setLinearZoom(linear);
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!info.back) {
            return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
        }
        info.torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        if (!info.exposureState.getExposureCompensationRange().contains(value)) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("index " + value));
        }
        info.exposureState.index = value;
        return Futures.immediateFuture(value);
    }

    /** Focus succeeds where the lens has autofocus and the point lies in the picture. */
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint point = action.point;
        boolean inside = point.x >= 0f && point.x <= 1f && point.y >= 0f && point.y <= 1f;
        return Futures.immediateFuture(new FocusMeteringResult(info.back && inside));
    }
}
