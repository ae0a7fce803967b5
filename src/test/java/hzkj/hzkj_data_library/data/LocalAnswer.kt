/*
 * LocalAnswer runs a JDK HttpServer on a free loopback port. On construction it points the cached
 * kindergarten domain at that server, so library calls to kindergarten-domain interfaces land
 * there. Tests queue replies with answer, read what arrived with nextRequest, and must close it to
 * stop the server and clear the cache. awaitMain serves code that posts results to the main
 * looper: it pumps the looper until the given read returns non-null.
 */
package hzkj.hzkj_data_library.data

import android.os.Looper

import com.sun.net.httpserver.HttpServer

import hzkj.hzkj_data_library.base.global._cache_kinder

import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import org.robolectric.Shadows.shadowOf

/**
 * A kindergarten server on an ephemeral port of this machine: the session's kindergarten domain points at it,
 * each request gets the next queued answer and is kept with its form fields.
 */
class LocalAnswer : AutoCloseable {

    class Request(val path: String, val method: String, val contentType: String?, val form: Map<String, String>)

    private val answers = ConcurrentLinkedQueue<Pair<Int, String>>()
    private val requests = LinkedBlockingQueue<Request>()

    /**
     * Port 0 lets the system pick a free port, which init reads back; backlog 0 takes the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Parses the body as a url-encoded form. "page_no=3&keyword=x" gives {page_no=3,
            // keyword=x}, and empty pieces from a stray & are dropped. A piece without = uses its
            // whole text as both key and value, and a repeated key keeps its last value.
            val form = body.split('&').filter { it.isNotEmpty() }.associate { pair ->
                pair.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(pair.substringAfter('='), "UTF-8")
            }
            requests.add(Request(exchange.requestURI.path, exchange.requestMethod, exchange.requestHeaders.getFirst("Content-Type"), form))
            // With no reply queued, the request gets 404 with an empty body.
            val (status, text) = answers.poll() ?: (404 to "")
            val bytes = text.toByteArray(Charsets.UTF_8)
            // A length of -1 tells HttpServer that no body follows, whereas 0 would mean a chunked
            // body.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Runs after the server property is built, so its port is known; the host is stored without a
     * scheme and the protocol separately.
     */
    init {
        _cache_kinder("7", "Sunshine", "http://", "127.0.0.1:${server.address.port}")
    }

    fun answer(status: Int, body: String = "") = apply { answers.add(status to body) }

    /**
     * Requests are recorded on the server's handler thread, so this waits up to 20 seconds for one
     * before failing the test.
     */
    fun nextRequest(): Request = requests.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no request reached the server")

    override fun close() {
        server.stop(0)
        _cache_kinder(null, null, null, null)
    }
}

/** Runs the main looper until the callbacks posted from background work have given a value. */
fun <T> awaitMain(value: () -> T?): T {
    // Polls for up to 20 seconds, idling the looper and then sleeping 10 ms each round.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // A null from value means not yet, so the lambda must keep returning null until the
        // callback has run.
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no callback reached the main thread")
}
