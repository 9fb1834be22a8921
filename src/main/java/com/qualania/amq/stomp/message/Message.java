/*
 * An immutable pair of destination and body; StompClient.send writes them as the SEND frame's
 * destination header and its unescaped text body.
 */
package com.qualania.amq.stomp.message;

/**
 * A message to publish: its destination (e.g. "/topic/eSports5comments") and its text body.
 */
public class Message {

    private final String destination;
    private final String body;

    public Message(String destination, String body) {
        this.destination = destination;
        this.body = body;
    }

    public String getDestination() {
        return destination;
    }

    public String getBody() {
        return body;
    }
}
