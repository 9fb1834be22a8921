/*
 * Stand-in for com.google.ar.sceneform.ux.AugmentedFaceNode (Sceneform is served by no package
 * registry): the node that would lay a model over a tracked face. The stand-in session tracks no
 * face and the renderer draws nothing, so the node keeps nothing.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.core.AugmentedFace;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class AugmentedFaceNode extends Node {

    public AugmentedFaceNode(AugmentedFace augmentedFace) {
    }

    public void setFaceRegionsRenderable(ModelRenderable faceRegionsRenderable) {
    }
}
