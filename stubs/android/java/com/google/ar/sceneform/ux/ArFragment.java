/*
 * Stand-in for com.google.ar.sceneform.ux.ArFragment (Sceneform is served by no package registry):
 * a fragment whose view is the stand-in ArSceneView (black, tracking nothing).
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {

    private ArSceneView arSceneView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the view is made, with no camera permission request or ARCore check, both of which
        // Sceneform's ArFragment makes.
        arSceneView = new ArSceneView(inflater.getContext());
        return arSceneView;
    }

    /**
     * Null until the fragment's view is created.
     */
    public ArSceneView getArSceneView() {
        return arSceneView;
    }
}
