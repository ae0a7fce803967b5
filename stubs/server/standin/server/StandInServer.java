/*
 * Stand-in for the app's backend (not the real service). It listens on 127.0.0.1:18090 (setting standin.port)
 * and is both the server that the interface manifests and the login's kinder_domain name, and the HTTP proxy
 * that the JVM's proxy settings send the fixed hosts to: plain requests go on to an inner HTTP server, a
 * CONNECT tunnel (https hosts) ends at an inner HTTPS server with the certificate made at build time
 * (standin.keystore, standin.storepass). Both inner servers hand every request to the one generic Backend.
 */
package standin.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    private static StandInServer running;

    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final ServerSocket front;
    private final int plainPort;
    private final int tlsPort;

    private StandInServer(ServerSocket front) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Backend backend = new Backend(loopback.getHostAddress() + ":" + front.getLocalPort());
        HttpServer plain = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {plain, tls}) {
            server.createContext("/", backend::handle);
            server.setExecutor(pool);
            server.start();
        }
        plainPort = plain.getAddress().getPort();
        tlsPort = tls.getAddress().getPort();
        this.front = front;
        pool.execute(this::accept);
    }

    /**
     * Starts the stand-in in this JVM; tests call it before they reach the backend. When the port is taken, the
     * stand-in already runs there (started by another class loader of this JVM, such as another Robolectric sandbox,
     * or on its own by the README's command) and is used as it is.
     */
    public static synchronized void start() throws Exception {
        if (running == null) {
            ServerSocket front;
            try {
                front = new ServerSocket(Integer.getInteger("standin.port", 18090), 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                return;
            }
            running = new StandInServer(front);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        if (running == null) {
            throw new BindException("port " + Integer.getInteger("standin.port", 18090) + " is taken");
        }
        System.out.println("stand-in backend listening on 127.0.0.1:" + Integer.getInteger("standin.port", 18090));
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.storepass", "stand-in").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/stand-in/stand-in.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request line: a CONNECT is answered here and its tunnel goes to the TLS server, all else as it came to the plain one. */
    private void relay(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String line = readLine(in);
            boolean tunnel = line.startsWith("CONNECT ");
            if (tunnel) {
                while (!readLine(in).isBlank()) {
                    // the tunnel's own headers end at the blank line
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), tunnel ? tlsPort : plainPort)) {
                if (!tunnel) {
                    // the inner server's URI parser refuses the braces and bars that the app's queries carry raw
                    // (cObj={...}, areaCode=a|b|c): they go on escaped, and the connection carries this one request
                    // so that each line passes here
                    inner.getOutputStream().write((line.replace("{", "%7B").replace("}", "%7D").replace("|", "%7C") + "Connection: close\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                }
                pool.execute(() -> pump(in, inner, true));
                pump(inner.getInputStream(), client, false);
            }
        } catch (IOException e) {
            // the peer closed the connection
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            line.write(b);
            if (b == '\n') {
                break;
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** Copies until the end of the stream, then half-closes the request side or closes the reply side. */
    private static void pump(InputStream from, Socket to, boolean halfClose) {
        byte[] buffer = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            for (int n = from.read(buffer); n != -1; n = from.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
            if (halfClose) {
                to.shutdownOutput();
            } else {
                to.close();
            }
        } catch (IOException e) {
            // the peer closed the connection
        }
    }
}
