/*
 * Runs one blocking HTTP exchange through HttpURLConnection and reads the JSON reply's success
 * flag. request encodes the url and sends a GET, or a form POST when param is non-empty, with
 * param's UTF-8 bytes as the body. It then reads the whole reply body as UTF-8. A status other
 * than 200, or any IOException, yields the marker "network_over" instead. checkRequest parses such
 * a body; given "network_over" it throws JSONException, since that text is not JSON.
 */
package com.melsatia.anhui.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The screens' blocking requests (run them on CcThreadPoolUtils). A request that fails, by the network or by the
 * server's status, answers "network_over" in place of a body.
 */
public class NetWorkUtils {

    /**
     * Sends the request and answers the reply's body: a GET of the url, or a form POST of param when it is not empty.
     */
    public static String request(String url, String param) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(encode(url)).openConnection();
            // Ten seconds each to connect and to read. Running out throws SocketTimeoutException,
            // which is an IOException, so it also answers "network_over".
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (param != null && !param.isEmpty()) {
                // Allowing output makes HttpURLConnection send a POST. Without a param no body is
                // written and the request stays a GET.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(param.getBytes("UTF-8"));
                }
            }
            // getResponseCode sends the request if it has not been sent yet. Any status but 200,
            // even another 2xx, counts as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "network_over";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            return "network_over";
        } finally {
            // Runs on every path, the early returns included, so the connection is released each
            // time.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The url as Android's URL stack sends it: spaces, quotes, angle brackets, control and non-ASCII characters
     * percent-encoded (non-ASCII as UTF-8); the escapes already there and all else kept.
     */
    private static String encode(String url) {
        // Works byte by byte on the UTF-8 form, so é (bytes C3 A9) becomes %C3%A9 and a space
        // becomes %20. '%' itself is kept, so an existing %20 passes through unchanged.
        StringBuilder encoded = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"'<>".indexOf(c) >= 0) {
                encoded.append(String.format("%%%02X", c));
            } else {
                encoded.append((char) c);
            }
        }
        return encoded.toString();
    }

    /** Whether the server's reply {msg:{success,...}} says that the request succeeded. */
    public static boolean checkRequest(String response) throws JSONException {
        // Throws JSONException when the reply is not JSON, or lacks msg or msg's boolean success.
        return new JSONObject(response).getJSONObject("msg").getBoolean("success");
    }
}
