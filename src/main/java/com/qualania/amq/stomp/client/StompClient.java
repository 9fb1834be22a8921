/*
 * Speaks STOMP over one TCP socket. connect() writes CONNECT and reads a single frame on the
 * calling thread, and only after CONNECTED does it start a daemon reader thread. That thread
 * passes MESSAGE frames to the handler and releases the disconnect latch on the matching RECEIPT.
 * All sends go through the synchronized sendFrame, gated by the volatile connected flag that
 * close() clears from any thread. Frames are UTF-8 text ended by NUL, and header escaping applies
 * to every frame except CONNECT and CONNECTED.
 */
package com.qualania.amq.stomp.client;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.amq.stomp.message.ConnectMessage;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stomp.message.MessageType;
import com.qualania.amq.stomp.message.SubscribeMessage;
import com.qualania.amq.stomp.message.handler.MessageHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A STOMP 1.2 client over a plain TCP socket. connect() blocks until the broker answers, so it
 * must run off the main thread. Received messages reach the MessageHandler on a reader thread.
 * Frames sent before the session is open or after the connection is lost are dropped.
 */
public class StompClient {

    /**
     * The reader thread compares incoming receipt-id headers with this value to release
     * disconnect().
     */
    private static final String DISCONNECT_RECEIPT = "disconnect";
    /**
     * The broker the calling code falls back to; connections to it go to the configured broker
     * (the string resource stomp_broker, "host:port") instead.
     */
    private static final String DEFAULT_HOST = "203.0.113.10";

    private final String host;
    private final int port;
    private final int timeoutSeconds;
    /**
     * Count of one, released by the reader thread, so it marks only the first disconnect of this
     * instance.
     */
    private final CountDownLatch disconnectReceipt = new CountDownLatch(1);
    /**
     * Stays null until connect() runs, which is why close() checks for null.
     */
    private Socket socket;
    private OutputStream out;
    /**
     * Volatile, so a close() run on the reader thread is seen at once by threads calling send or
     * subscribe.
     */
    private volatile boolean connected;

    /**
     * timeoutSeconds bounds the TCP connect and the waits for the broker's answers to CONNECT and
     * DISCONNECT.
     */
    public StompClient(String host, int port, int timeoutSeconds) {
        if (host.equals(DEFAULT_HOST)) {
            // The resource is split at ':' into host and port; for example "h:61613" gives host
            // "h" and port 61613. A value without ':' makes broker[1] throw.
            String[] broker = MyApplication.getInstance().getString(R.string.stomp_broker).split(":");
            host = broker[0];
            port = Integer.parseInt(broker[1]);
        }
        this.host = host;
        this.port = port;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Opens the session and reports the outcome through handler.onConnected, on the calling
     * thread: CONNECTED, or ERROR when the broker cannot be reached or refuses the credentials.
     */
    public void connect(String login, String passcode, MessageHandler handler) {
        MessageType result = MessageType.ERROR;
        try {
            socket = new Socket();
            // Both timeouts are in milliseconds; for example, timeoutSeconds 10 gives 10000 ms.
            // The read timeout makes the wait for CONNECTED end with an IOException instead of
            // blocking forever.
            socket.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
            socket.setSoTimeout(timeoutSeconds * 1000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            out = new BufferedOutputStream(socket.getOutputStream());

            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("accept-version", "1.2");
            headers.put("host", host);
            headers.put("login", login);
            headers.put("passcode", passcode);
            // "0,0" turns heart-beats off in both directions, so the link may stay silent once the
            // read timeout is lifted.
            headers.put("heart-beat", "0,0");
            // CONNECT and CONNECTED are the only frames whose headers are not escaped
            writeFrame("CONNECT", headers, "", false);

            // A refused login is answered with an ERROR frame, after which the broker closes
            if (readFrame(in, false).command.equals("CONNECTED")) {
                // Clears the read timeout before the reader starts, because a quiet subscription
                // would otherwise time out and end the session.
                socket.setSoTimeout(0);
                // Set before the reader starts and before onConnected, so frames sent from either
                // are not dropped.
                connected = true;
                startReader(in, handler);
                result = MessageType.CONNECTED;
            } else {
                // Any reply other than CONNECTED closes the socket, and result stays ERROR.
                close();
            }
        } catch (IOException e) {
            // Covers an unreachable host, a timeout, and a broker that closes mid-reply, which
            // read() turns into EOFException.
            close();
        }
        // Reached on every path that ends in CONNECTED or an IOException, so the handler hears the
        // outcome once.
        handler.onConnected(new ConnectMessage(result));
    }

    /**
     * The destination doubles as the subscription id, so unsubscribe needs only the destination.
     */
    public void subscribe(String destination) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("destination", destination);
        // Example: subscribe("/topic/a") sends id:/topic/a, and unsubscribe("/topic/a") sends the
        // same id.
        headers.put("id", destination);
        // With auto acknowledgement the broker treats each delivery as acknowledged, so the reader
        // never sends ACK frames.
        headers.put("ack", "auto");
        sendFrame("SUBSCRIBE", headers, "");
    }

    public void unsubscribe(String destination) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", destination);
        sendFrame("UNSUBSCRIBE", headers, "");
    }

    /**
     * Sent without content-length, so the broker keeps the body as text; the body must not
     * contain NUL characters.
     */
    public void send(Message message) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("destination", message.getDestination());
        headers.put("content-type", "text/plain;charset=utf-8");
        // Only the headers are escaped; the body is written exactly as given.
        sendFrame("SEND", headers, message.getBody());
    }

    /**
     * Waits for the broker's receipt, so frames sent before are processed, then closes the socket.
     */
    public void disconnect() {
        // When there is no session, no frame is sent and there is no wait; the socket is still
        // closed.
        if (connected) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("receipt", DISCONNECT_RECEIPT);
            sendFrame("DISCONNECT", headers, "");
            try {
                // The wait is bounded and its result ignored, so the socket is closed whether or
                // not the receipt arrived in time.
                disconnectReceipt.await(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller, then still closes below.
                Thread.currentThread().interrupt();
            }
        }
        close();
    }

    private void startReader(InputStream in, MessageHandler handler) {
        // Loops until readFrame throws; closing the socket makes the blocked read fail, and that
        // ends the thread.
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    Frame frame = readFrame(in, true);
                    if (frame.command.equals("MESSAGE")) {
                        // Headers were unescaped while reading; the destination is null if the
                        // frame had none.
                        handler.onMessage(new SubscribeMessage(frame.headers.get("destination"), frame.body));
                    } else if (frame.command.equals("RECEIPT")
                            && DISCONNECT_RECEIPT.equals(frame.headers.get("receipt-id"))) {
                        // Frames other than MESSAGE and this RECEIPT, such as ERROR, are read and
                        // skipped.
                        disconnectReceipt.countDown();
                    }
                }
            } catch (IOException e) {
                // The socket was closed by disconnect() or by the broker: the session is over
                close();
            }
        }, "stomp-reader");
        // A daemon thread never keeps the process alive on its own.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Synchronized, so frames from different threads are written whole and never mixed on the
     * stream.
     */
    private synchronized void sendFrame(String command, Map<String, String> headers, String body) {
        if (connected) {
            try {
                writeFrame(command, headers, body, true);
            } catch (IOException e) {
                close();
            }
        }
    }

    private void writeFrame(String command, Map<String, String> headers, String body, boolean escape) throws IOException {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            frame.append(escape ? escape(header.getKey()) : header.getKey())
                    .append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue())
                    .append('\n');
        }
        // A blank line ends the headers, and NUL ends the body. Example: subscribe("/t") writes
        // "SUBSCRIBE\ndestination:/t\nid:/t\nack:auto\n\n" followed by NUL.
        frame.append('\n').append(body).append('\0');
        out.write(frame.toString().getBytes(StandardCharsets.UTF_8));
        // out is buffered, so without the flush a frame could sit in memory and never reach the
        // broker.
        out.flush();
    }

    /**
     * May run more than once and from either thread; later calls only close a socket that is
     * already closed.
     */
    private void close() {
        connected = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed
            }
        }
    }

    private static Frame readFrame(InputStream in, boolean unescape) throws IOException {
        String command = readLine(in);
        // Bare end-of-lines between frames are heart-beats
        while (command.isEmpty()) {
            command = readLine(in);
        }
        Map<String, String> headers = new HashMap<>();
        // Reads header lines up to the blank line that ends them.
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                // A line without ':' fails the whole frame, which ends the session through the
                // reader's catch.
                throw new IOException("Malformed STOMP header: " + line);
            }
            String name = line.substring(0, colon);
            // Splits only at the first colon, so for example the raw line "a:b:c" gives name "a"
            // and value "b:c".
            String value = line.substring(colon + 1);
            // A repeated header keeps its first value
            headers.putIfAbsent(unescape ? unescape(name) : name, unescape ? unescape(value) : value);
        }

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String contentLength = headers.get("content-length");
        if (contentLength != null) {
            // With content-length, exactly that many bytes are read and may include NUL. The loop
            // is there because read can return fewer bytes than asked for.
            byte[] bytes = new byte[Integer.parseInt(contentLength)];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    throw new EOFException();
                }
                read += n;
            }
            body.write(bytes);
            // After the counted bytes, the next byte has to be the NUL terminator.
            if (read(in) != 0) {
                throw new IOException("STOMP frame not terminated by NUL");
            }
        } else {
            // Without content-length, the body runs up to the first NUL byte.
            for (int b = read(in); b != 0; b = read(in)) {
                body.write(b);
            }
        }
        return new Frame(command, headers, body.toString("UTF-8"));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Collects bytes up to '\n'; a stream that ends mid-line throws EOFException through
        // read().
        for (int b = read(in); b != '\n'; b = read(in)) {
            line.write(b);
        }
        String text = line.toString("UTF-8");
        // Drops a trailing '\r', so CRLF lines read the same as LF lines.
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static int read(InputStream in) throws IOException {
        // Turns end of stream into EOFException, so loops waiting for '\n' or NUL cannot spin on
        // -1.
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private static String escape(String value) {
        // The backslash is replaced first; otherwise the backslashes added for \r, \n and ':'
        // would be doubled again. Example: "a:b" becomes "a\cb".
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String value) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\\') {
                text.append(c);
                continue;
            }
            // A lone backslash at the end maps to ' ', which reaches the default case and throws.
            char escaped = ++i < value.length() ? value.charAt(i) : ' ';
            switch (escaped) {
                case 'r': text.append('\r'); break;
                case 'n': text.append('\n'); break;
                case 'c': text.append(':'); break;
                case '\\': text.append('\\'); break;
                default: throw new IOException("Undefined STOMP header escape in: " + value);
            }
        }
        return text.toString();
    }

    private static class Frame {
        final String command;
        final Map<String, String> headers;
        final String body;

        Frame(String command, Map<String, String> headers, String body) {
            this.command = command;
            this.headers = headers;
            this.body = body;
        }
    }
}
