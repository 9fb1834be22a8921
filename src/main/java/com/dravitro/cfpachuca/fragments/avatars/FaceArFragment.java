package com.dravitro.cfpachuca.fragments.avatars;

import com.google.ar.sceneform.ux.ArFragment;

/**
 * The AR view of the face filters (AR avatar and the gallery camera). Hosts add it to a container
 * and lay their models over the faces its scene view tracks: each frame they read the session's
 * AugmentedFace trackables and attach an AugmentedFaceNode per face.
 */
public class FaceArFragment extends ArFragment {
}
