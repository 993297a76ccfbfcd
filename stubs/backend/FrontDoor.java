package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Part of the backend stand-in: the one port that the app is pointed at as the JVM's http and https proxy. A CONNECT
 * (the app's calls to https://shop-backend.example:8080/) is tunnelled to the backend's TLS server; any other request
 * (a picture over plain http) goes on, as it came, to its plain server.
 */
class FrontDoor {

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-front-door");
        t.setDaemon(true);
        return t;
    });

    FrontDoor(int port, int plainPort, int tlsPort) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client, plainPort, tlsPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdown();
    }

    private void serve(Socket client, int plainPort, int tlsPort) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // last holds the last four bytes read; the head ends with \r\n\r\n
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
                last = last << 8 | b;
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            try (Socket server = new Socket("127.0.0.1", connect ? tlsPort : plainPort)) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    server.getOutputStream().write(head.toByteArray());
                }
                Future<?> back = pool.submit(() -> copy(server, c));
                copy(c, server);
                back.get();
            }
        } catch (IOException | InterruptedException | ExecutionException e) {
            // the connection ends
        }
    }

    /** Copies until the end of from's input, then ends to's output. */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }
}
