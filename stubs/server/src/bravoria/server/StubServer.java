// Stand-in backend (stubs/server): a small plain-Java server (com.sun.net.httpserver + org.json) that
// stands in for backend.example, service.example and marketplace.example: every https://HOST/api/...
// call the app makes is answered here as http://127.0.0.1:<port>/api/... (the app's `bravoria.api`
// system property points it here). State lives in memory and starts from one seed file:
// the system property `bravoria.seed` if set, else stubs/server/seed.json under the working directory
// (the project root). Mails (verification and password-reset links) are printed to stdout and kept
// in mails().
//
// Start: java -cp <test-classes>:<class path with the Android framework jar> bravoria.server.StubServer [port]
// In tests: StubServer server = StubServer.start(0); ... server.port() ... server.stop();
package bravoria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.api = new Api(store, http.getAddress().getPort());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) from the default seed file. */
    public static StubServer start(int port) {
        return start(port, Store.defaultSeedPath());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) from the given seed file. */
    public static StubServer start(int port, Path seedFile) {
        try {
            Store store = new Store(seedFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>, the value for the app's `bravoria.api` property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The links the server "mailed" so far: {to, subject, link}, oldest first. */
    public List<JSONObject> mails() {
        synchronized (store) {
            return new ArrayList<>(store.mails);
        }
    }

    /** What contact_us (kind "contact") or report_message (kind "report") recorded so far, oldest first. */
    public List<JSONObject> recorded(String kind) {
        synchronized (store) {
            return new ArrayList<>(kind.equals("report") ? store.reports : store.contactMessages);
        }
    }

    /** The newest mailed link for an address (verification or reset), or null. */
    public String lastLink(String email) {
        synchronized (store) {
            for (int i = store.mails.size() - 1; i >= 0; i--) {
                JSONObject m = store.mails.get(i);
                if (m.optString("to").equalsIgnoreCase(email)) {
                    return m.optString("link");
                }
            }
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Api.Resp resp;
        try {
            Req req = new Req(ex);
            synchronized (store) {
                resp = api.dispatch(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Api.fail(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.code);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer server = start(port);
        System.out.println("[stub-server] seed: " + Store.defaultSeedPath().toAbsolutePath());
        System.out.println("[stub-server] listening on " + server.baseUrl() + " (run the app with -Dbravoria.api=" + server.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
