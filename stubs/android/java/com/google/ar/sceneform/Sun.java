/*
 * Stand-in for com.google.ar.sceneform.Sun (Sceneform is served by no package registry): the light
 * node that every scene holds.
 */
package com.google.ar.sceneform;

public class Sun extends Node {

    Sun() {
    }
}
