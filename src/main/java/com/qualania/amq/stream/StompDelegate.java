/*
 * Single-method listener through which each subscribed message reaches its receiver; the body
 * comes before the destination in the arguments.
 */
package com.qualania.amq.stream;

/**
 * Receives every STOMP message of the topics a StreamUtil subscribed to. It is called on the
 * client's reader thread, so implementers post view changes to the main thread themselves.
 */
public interface StompDelegate {

    void streamMessageDelegate(String body, String destination);
}
