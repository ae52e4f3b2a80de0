// Stand-in backend: one request the app sent to the stand-in servers, parsed (query, form fields,
// multipart parts, headers) and kept so that tests can check what the app sent.
package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** Host name without the port, e.g. app.broker.example. */
    public final String host;
    public final String path;
    public final Map<String, String> query;
    /** Fields of a form-encoded body, and the text parts of a multipart body. */
    public final Map<String, String> form;
    /** Multipart parts by name. */
    public final Map<String, Part> parts;
    /** Header names in lower case. */
    public final Map<String, String> headers;

    public static final class Part {
        public final String name;
        public final String filename;
        public final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    Request(String host, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.host = host;
        this.path = path;
        this.headers = Collections.unmodifiableMap(headers);
        this.query = Collections.unmodifiableMap(decodeForm(rawQuery));
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Part> partMap = new LinkedHashMap<>();
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                for (Part part : splitMultipart(body, m.group(1))) {
                    partMap.put(part.name, part);
                    if (part.filename == null) {
                        fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
            }
        }
        this.form = Collections.unmodifiableMap(fields);
        this.parts = Collections.unmodifiableMap(partMap);
    }

    /** A form field, else the query parameter of that name; null when neither is there. */
    public String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    private static Map<String, String> decodeForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static List<Part> splitMultipart(byte[] body, String boundary) {
        List<Part> list = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headerEnd + 4, Math.max(0, dataEnd - headerEnd - 4));
            list.add(new Part(headerValue(head, "name"), headerValue(head, "filename"), data.toByteArray()));
            pos = next;
        }
        return list;
    }

    private static String headerValue(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
