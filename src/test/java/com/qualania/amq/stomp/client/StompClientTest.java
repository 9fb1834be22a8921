/*
 * Runs StompClient against a real broker. Each test gets a fresh in-memory ActiveMQ broker whose
 * STOMP connector listens on a free loopback port, and whose plugin refuses any credentials other
 * than LOGIN and PASSCODE. One test connects, subscribes from the connect callback and expects its
 * own message back with topic and body intact. The other test connects with a wrong passcode and
 * expects an ERROR result, after which send and disconnect must still return normally.
 */
package com.qualania.amq.stomp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.qualania.amq.stomp.message.ConnectMessage;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stomp.message.MessageType;
import com.qualania.amq.stomp.message.SubscribeMessage;
import com.qualania.amq.stomp.message.handler.MessageHandler;

import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.command.ConnectionInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The client against an embedded ActiveMQ broker with a STOMP connector on a free loopback port,
 * which accepts only the app's login and passcode.
 */
public class StompClientTest {

    /**
     * These must match the pair that the broker filter checks in addConnection.
     */
    private static final String LOGIN = "mobiledevice";
    private static final String PASSCODE = "test-passcode";
    private static final String TOPIC = "/topic/eSports5comments";

    private BrokerService broker;
    private int port;

    @Before
    public void startBroker() throws Exception {
        broker = new BrokerService();
        // With no message store on disk and no JMX, each test starts from an empty broker.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // The plugin wraps the broker chain. A connection whose user name or password differs from
        // LOGIN and PASSCODE throws here and never reaches the next broker in the chain.
        broker.setPlugins(new BrokerPlugin[]{next -> new BrokerFilter(next) {
            @Override
            public void addConnection(ConnectionContext context, ConnectionInfo info) throws Exception {
                if (!LOGIN.equals(info.getUserName()) || !PASSCODE.equals(info.getPassword())) {
                    throw new SecurityException("User name or password is invalid.");
                }
                super.addConnection(context, info);
            }
        }});
        // Port 0 lets the operating system pick a free port; the port is read back from the
        // connector after start.
        broker.addConnector("stomp://127.0.0.1:0");
        broker.start();
        broker.waitUntilStarted();
        port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
    }

    @After
    public void stopBroker() throws Exception {
        broker.stop();
        broker.waitUntilStopped();
    }

    @Test
    public void sentMessageComesBackToTheSubscriberWithBodyAndDestination() throws Exception {
        BlockingQueue<MessageType> connectResults = new LinkedBlockingQueue<>();
        BlockingQueue<SubscribeMessage> received = new LinkedBlockingQueue<>();
        StompClient client = new StompClient("127.0.0.1", port, 5);
        client.connect(LOGIN, PASSCODE, new MessageHandler() {
            @Override
            public void onConnected(ConnectMessage message) {
                connectResults.add(message.getMessageType());
                if (message.getMessageType() == MessageType.CONNECTED) {
                    // Subscribing inside the callback, and only on CONNECTED, puts the
                    // subscription in place before the message below is sent.
                    client.subscribe(TOPIC);
                }
            }

            @Override
            public void onMessage(SubscribeMessage message) {
                received.add(message);
            }
        });
        // poll() does not wait, so this passes only if connect has already called onConnected by
        // the time it returns.
        assertEquals(MessageType.CONNECTED, connectResults.poll());

        // The body carries non-ASCII characters, so the equality check below also covers their
        // encoding on the way out and back.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><meritum><message>¡Vamos Tuzos! 2:1</message>"
                + "<source_type>2</source_type><source_id>77</source_id></meritum>";
        client.send(new Message(TOPIC, body));

        // The MESSAGE frame may arrive after send returns, so this waits up to five seconds for
        // it.
        SubscribeMessage message = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no MESSAGE frame arrived", message);
        assertEquals(TOPIC, message.getTopic());
        assertEquals(body, message.getBody());
        client.unsubscribe(TOPIC);
        client.disconnect();
    }

    @Test
    public void wrongPasscodeIsReportedAsError() {
        BlockingQueue<MessageType> connectResults = new LinkedBlockingQueue<>();
        StompClient client = new StompClient("127.0.0.1", port, 5);
        client.connect(LOGIN, "wrong", new MessageHandler() {
            @Override
            public void onConnected(ConnectMessage message) {
                connectResults.add(message.getMessageType());
            }

            @Override
            public void onMessage(SubscribeMessage message) {
            }
        });
        // As above, the refused connect must have reported ERROR before connect returns.
        assertEquals(MessageType.ERROR, connectResults.poll());
        // Nothing may be written on a refused session, and this must not throw
        client.send(new Message(TOPIC, "dropped"));
        client.disconnect();
    }
}
