/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is served by no package
 * registry): the one camera of the process, a device that sees a still image (see
 * androidx.camera.core.UseCase). Binding attaches the use cases to it until they are unbound or
 * the lifecycle owner is destroyed.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * As on a device, the camera answers a frame later, not at once: by then the screen that asked
     * for it has been laid out (its views are attached and have a display).
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        SettableFuture<ProcessCameraProvider> future = SettableFuture.create();
        new Handler(Looper.getMainLooper()).post(() -> Choreographer.getInstance()
                .postFrameCallback(frame -> future.set(INSTANCE)));
        return future;
    }

    /**
     * Call on the main thread, as with CameraX.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                UseCase... useCases) {
        // The selector is ignored, so every selector gets the one still-image device, where
        // CameraX throws IllegalArgumentException when no camera matches.
        for (UseCase useCase : useCases) {
            if (!boundUseCases.contains(useCase)) {
                boundUseCases.add(useCase);
                useCase.onAttached();
            }
        }
        // Use cases stay attached until ON_DESTROY, whereas CameraX runs them only while the owner
        // is started.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(Arrays.asList(useCases));
            }
        });
    }

    public void unbindAll() {
        unbind(new ArrayList<>(boundUseCases));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (boundUseCases.remove(useCase)) {
                useCase.onDetached();
            }
        }
    }
}
