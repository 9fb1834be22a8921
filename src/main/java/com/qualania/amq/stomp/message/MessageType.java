/*
 * Enum with one constant for each possible end of a STOMP connection attempt.
 */
package com.qualania.amq.stomp.message;

/**
 * Outcome of a connection attempt: CONNECTED when the broker accepted the session, ERROR when it
 * refused it or could not be reached.
 */
public enum MessageType {
    CONNECTED,
    ERROR
}
