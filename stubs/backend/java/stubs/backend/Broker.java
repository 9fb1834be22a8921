// Stand-in of the club's backend (not part of the app): the message broker of the live comments and the live match topics.
package stubs.backend;

import java.io.IOException;

import org.apache.activemq.broker.BrokerService;

/**
 * The club's message broker: an embedded ActiveMQ with a STOMP connector only, on the host and
 * port that the main data's header gives the app (stomp_ip, stomp_port). What one client sends
 * to a topic (live comments on /topic/eSports5comments, match events and statistics) reaches
 * every client subscribed to it; nothing is kept.
 */
final class Broker {

    private final BrokerService service = new BrokerService();

    Broker(String host, int port) throws IOException {
        service.setPersistent(false);
        service.setUseJmx(false);
        service.setUseShutdownHook(false);
        service.setAdvisorySupport(false);
        try {
            service.addConnector("stomp://" + host + ":" + port);
            service.start();
        } catch (Exception e) {
            throw new IOException("Cannot start the STOMP broker on " + host + ":" + port, e);
        }
        service.waitUntilStarted();
    }

    void stop() {
        try {
            service.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        service.waitUntilStopped();
    }
}
