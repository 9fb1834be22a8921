/*
 * Immutable pair of a subscription's destination and the message text, both set only by the
 * constructor and stored exactly as given, null included.
 */
package com.qualania.amq.stomp.message;

/**
 * A message received on a subscription: the destination it was published to and its text body.
 */
public class SubscribeMessage {

    private final String topic;
    private final String body;

    public SubscribeMessage(String topic, String body) {
        this.topic = topic;
        this.body = body;
    }

    public String getTopic() {
        return topic;
    }

    public String getBody() {
        return body;
    }
}
