/*
 * Supplies the CameraX process camera provider to observers as LiveData and looks it up lazily,
 * once per view model. The first call to getProcessCameraProvider creates the LiveData and starts
 * the asynchronous lookup. Later calls return that same LiveData, which stays empty until the
 * future completes and its listener sets the result on the main thread.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * View model for CameraX.
 */
public final class CameraXViewModel extends AndroidViewModel {

    private static final String TAG = "CameraXViewModel";
    /**
     * Null until the first getProcessCameraProvider call, and it doubles as the guard that starts
     * the provider lookup only once.
     */
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication());

            // The listener runs on the main executor, which is what allows setValue here instead
            // of postValue.
            cameraProviderFuture.addListener(() -> {
                        try {
                            cameraProviderLiveData.setValue(cameraProviderFuture.get());
                        } catch (ExecutionException | InterruptedException e) {
                            // On failure the error is only logged, so the LiveData never gets a
                            // value and observers are never called.
                            Log.e(TAG, "Unhandled exception", e);
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication()));
        }
        return cameraProviderLiveData;
    }
}
