/*
 * Callback contract of the STOMP client: one call that reports how a connect attempt ended, then
 * one call for each incoming MESSAGE frame, on a different thread.
 */
package com.qualania.amq.stomp.message.handler;

import com.qualania.amq.stomp.message.ConnectMessage;
import com.qualania.amq.stomp.message.SubscribeMessage;

public interface MessageHandler {

    /**
     * Called once per connect attempt, with CONNECTED or ERROR, on the thread that called connect.
     */
    void onConnected(ConnectMessage message);

    /**
     * Called on the client's reader thread for every MESSAGE frame.
     */
    void onMessage(SubscribeMessage message);
}
