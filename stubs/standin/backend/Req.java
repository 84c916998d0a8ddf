// Part of the backend stand-in: one request as the app sent it. The parameters come from the form
// field "request" (URL-decoded, then decoded by the app's codec to JSON), from a multipart body (its
// "request" part, the other file parts kept as uploads), or, leniently, from plain form fields or a
// raw JSON body; the query string too. Values are read as strings, numbers or lists.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.yxr.util.endecode.YxrDataEnDecodeXorBase64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    /** A file part of a multipart post. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final Backend backend;
    public final String method;
    public final String path;
    /** The "token" header ("" when absent). */
    public final String token;
    public final JSONObject params = new JSONObject(true);
    public final List<Upload> uploads = new ArrayList<>();

    Req(Backend backend, HttpExchange ex, byte[] body, YxrDataEnDecodeXorBase64 codec) {
        this.backend = backend;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String t = ex.getRequestHeaders().getFirst("token");
        token = t == null ? "" : t.trim();
        Map<String, String> form = new LinkedHashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery(), form);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form);
        } else if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (!text.isEmpty()) {
            parseForm(text, form);
        }
        String request = form.remove("request");
        if (request != null) {
            try {
                params.putAll(JSON.parseObject(codec.decodeDataInfo(request.replaceAll("\\s", ""))));
            } catch (RuntimeException e) {
                System.out.println("[stand-in] undecodable request to " + path + ": " + request);
            }
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            params.putIfAbsent(e.getKey(), e.getValue());
        }
    }

    /** The first of the names present, as text; "" when none is. */
    public String str(String... names) {
        for (String n : names) {
            Object v = params.get(n);
            if (v != null) {
                return v instanceof String ? (String) v : JSON.toJSONString(v);
            }
        }
        return "";
    }

    public boolean has(String name) {
        return params.get(name) != null && !str(name).isEmpty();
    }

    public double num(String name, double otherwise) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public int integer(String name, int otherwise) {
        return (int) num(name, otherwise);
    }

    /** The page of the list that the page number and page size parameters ask for (numbers from 1). */
    public <T> List<T> page(List<T> all, String pageName, String sizeName, int defaultSize) {
        int size = Math.max(1, integer(sizeName, defaultSize));
        int from = Math.max(0, integer(pageName, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A JSON array, or text with comma-separated items. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        Object v = params.get(name);
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) {
                out.add(String.valueOf(o));
            }
        } else if (v != null) {
            String s = str(name).trim();
            if (s.startsWith("[")) {
                return list(JSON.parseArray(s));
            }
            for (String item : s.split(",")) {
                if (!item.trim().isEmpty()) {
                    out.add(item.trim());
                }
            }
        }
        return out;
    }

    private static List<String> list(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (Object o : a) {
            out.add(String.valueOf(o));
        }
        return out;
    }

    /** The user id however this endpoint spells it. */
    public String userId() {
        return str("userId", "userid", "memberId", "createrId", "useruuid");
    }

    /** The user the request names by id, else by its token; null for a guest. */
    public User user() {
        User u = backend.users.byId(userId());
        return u != null ? u : backend.users.byToken(token);
    }

    private static void parseForm(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary, Map<String, String> form) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 >= body.length || body[start] == '-') {
                return;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher file = FILE.matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (file.find()) {
                uploads.add(new Upload(field, file.group(1), content));
            } else {
                form.put(field, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        return path + " " + params;
    }
}
