/*
 * Stand-in for com.google.ar.sceneform.Camera (Sceneform is served by no package registry): the
 * camera node that every scene holds.
 */
package com.google.ar.sceneform;

public class Camera extends Node {

    Camera() {
    }
}
