/* Part of the CameraX stand-in (CameraX is not served here; the camera is a device): where to focus. */
package androidx.camera.core;

public final class FocusMeteringAction {
    final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
