/*
 * Carries the outcome that StompClient.connect() passes to onConnected; it cannot be changed once
 * built.
 */
package com.qualania.amq.stomp.message;

public class ConnectMessage {

    private final MessageType messageType;

    public ConnectMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
