// Stand-in of the club's backend (not part of the app): the message broker of the live comments and the live match topics.
package stubs.backend;

import java.io.IOException;

import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.command.ConnectionInfo;

/**
 * The club's message broker: an embedded ActiveMQ with a STOMP connector only, on the host and
 * port that the main data's header gives the app (stomp_ip, stomp_port), open to the one login
 * and passcode that the app's clients send. What one client sends to a topic (live comments on
 * /topic/eSports5comments, match events and statistics) reaches every client subscribed to it;
 * nothing is kept.
 */
final class Broker {

    private final BrokerService service = new BrokerService();

    Broker(String host, int port, String login, String passcode) throws IOException {
        service.setPersistent(false);
        service.setUseJmx(false);
        service.setUseShutdownHook(false);
        service.setAdvisorySupport(false);
        service.setPlugins(new BrokerPlugin[] {next -> new BrokerFilter(next) {
            @Override
            public void addConnection(ConnectionContext context, ConnectionInfo info) throws Exception {
                if (!login.equals(info.getUserName()) || !passcode.equals(info.getPassword())) {
                    throw new SecurityException("User name or password is invalid.");
                }
                super.addConnection(context, info);
            }
        }});
        try {
            service.addConnector("stomp://" + host + ":" + port);
            service.start();
        } catch (Exception e) {
            throw new IOException("Cannot start the STOMP broker on " + host + ":" + port, e);
        }
        service.waitUntilStarted();
    }

    /** The clients subscribed to the topic (its STOMP name, such as /topic/eSports5comments). */
    int listeners(String topic) {
        try {
            return service.getDestination(new ActiveMQTopic(topic.substring("/topic/".length()))).getConsumers().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
