/*
 * Part of the CameraX stand-in (CameraX is not served here; the camera is a device): the preview use case.
 * The stand-in device sends no frames, so the surface provider it is given is left unused.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
