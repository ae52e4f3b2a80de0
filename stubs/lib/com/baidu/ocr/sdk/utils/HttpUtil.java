// Stand-in for the Baidu OCR SDK's HttpUtil (cloud OCR, not served here): posts a request as a form
// (each image file Base64-encoded under its field name) to the URL given, parses the answer and
// reports it on the main thread.
package com.baidu.ocr.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class HttpUtil {

    /** Error code reported when the request itself fails. */
    private static final int ERROR_NETWORK = 283504;

    private static final HttpUtil INSTANCE = new HttpUtil();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public <T> void post(final String path, final RequestParams params, final Parser<T> parser, final OnResultListener<T> listener) {
        new Thread(() -> {
            try {
                final T result = parser.parse(send(path, params));
                mainHandler.post(() -> listener.onResult(result));
            } catch (final OCRError error) {
                mainHandler.post(() -> listener.onError(error));
            } catch (IOException e) {
                final OCRError error = new OCRError(ERROR_NETWORK, "Network error: " + e.getMessage());
                mainHandler.post(() -> listener.onError(error));
            }
        }, "ocr-http").start();
    }

    private static String send(String path, RequestParams params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.getStringParams().entrySet()) {
            appendField(body, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
            byte[] bytes = Files.readAllBytes(entry.getValue().toPath());
            appendField(body, entry.getKey(), Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void appendField(StringBuilder body, String key, String value) throws IOException {
        if (value == null) {
            return;
        }
        if (body.length() > 0) {
            body.append('&');
        }
        body.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
