/*
 * Opens a STOMP connection on a background thread, subscribes to topics chosen by a screen key
 * once the broker replies CONNECTED, and passes each incoming message body and topic to the
 * StompDelegate. runStream must run first, because it creates the shared stompClient. sendMessage,
 * both subscribe methods and both stop methods do nothing while that field is still null.
 * sendMessage and each stop method run their work on a new thread.
 */
package com.qualania.amq.stream;

import android.content.Context;

import com.qualania.amq.stomp.client.StompClient;
import com.qualania.amq.stomp.message.ConnectMessage;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stomp.message.MessageType;
import com.qualania.amq.stomp.message.SubscribeMessage;
import com.qualania.amq.stomp.message.handler.MessageHandler;
import com.qualania.amq.util.SUtil;

public class StreamUtil {

    /**
     * Read again for every incoming message, so setting it to null later stops delivery without
     * disconnecting.
     */
    public StompDelegate stompDelegate;
    private Context context;
    private StompClient stompClient;

    public StreamUtil(StompDelegate stompDelegate, Context context) {
        this.stompDelegate = stompDelegate;
        this.context = context;
    }

    public void runStream(final String ip, final int port, final String screen) {
        // With no network the method returns without building a client, so stompClient keeps its
        // earlier value, which is null on first use.
        if (SUtil.isNetworkConnected(context)) {
            Thread t = new Thread(() -> {
                // Fall back to the default broker address and port when none are given
                stompClient = new StompClient(ip == null ? "203.0.113.10" : ip, port > 0 ? port : 61616, 5);
                stompClient.connect("mobiledevice", "STOMP_PASSWORD_PLACEHOLDER", new MessageHandler() {
                    @Override
                    public void onMessage(SubscribeMessage message) {
                        if (stompDelegate != null) {
                            stompDelegate.streamMessageDelegate(message.getBody(), message.getTopic());
                        }
                    }
                    @Override
                    public void onConnected(ConnectMessage message) {
                    // Subscriptions happen only for a CONNECTED reply. screen must not be null,
                    // since equals is called on it. Any value other than live_stream or radio
                    // connects without subscribing.
                    if (message.getMessageType() == MessageType.CONNECTED) {
                            if (screen.equals("live_stream")) {
                                subscribeToTopics();
                            } else if (screen.equals("radio")) {
                                subscribeToRadio();
                            }
                        }
                    }
                });
            });
            t.start();
        }
    }

    /**
     * Sends on a new thread. If runStream has not yet created a client, the message is dropped
     * without any error.
     */
    public void sendMessage(final Message message) {
        Thread t = new Thread(() -> {
            if (stompClient != null) {
                stompClient.send(message);
            }
        });
        t.start();
    }

    /**
     * Reached from the connection handler only for the radio screen; stopRadioStream undoes this
     * one topic.
     */
    private void subscribeToRadio(){
        if (stompClient != null) {
            stompClient.subscribe("/topic/eSports5comments");
        }
    }

    /**
     * Public, so it can also be called after connecting; each call subscribes to both topics
     * again.
     */
    public void subscribeToTopics() {
        if (stompClient != null) {
            stompClient.subscribe("/topic/eSportsSRevents");
            stompClient.subscribe("/topic/eSportsSRstatistics");
        }
    }

    /**
     * Unsubscribes from the radio topic, then disconnects. stompClient is not cleared, so later
     * calls still reach the disconnected client.
     */
    public void stopRadioStream() {
        Thread t = new Thread(() -> {
            if (stompClient != null) {
                stompClient.unsubscribe("/topic/eSports5comments");
                stompClient.disconnect();
            }
        });
        t.start();
    }

    /**
     * Mirrors subscribeToTopics by dropping both topics in the same order before disconnecting.
     */
    public void stopStream() {
        Thread t = new Thread(() -> {
            if (stompClient != null) {
                stompClient.unsubscribe("/topic/eSportsSRevents");
                stompClient.unsubscribe("/topic/eSportsSRstatistics");
                stompClient.disconnect();
            }
        });
        t.start();
    }
}
