package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Plain stand-in for the app's back end, which can't be had: a loopback HTTP server that answers every path
 * the given Retrofit interfaces name (GET and POST) with JSON in the shape of the model the method returns:
 * code 0, a message, and data filled by reflection. A value the request names (a posted phone, nickname, id,
 * page or amount) comes back in the response field of the same name; a phone or mobile posted makes the token
 * and uid. Elsewhere plain sample values, lists of two items. {@link #answer} gives one path another answer.
 * {@link #start} sets the system property onebuy.server, which points the app's addresses here; {@link #stop}
 * puts back what it was.
 */
public class BackendStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    /** string fields whose names say they hold a number get a number, so the app can parse them */
    private static final Pattern NUMERIC = Pattern.compile(
            "(?i)(id|time|num|count|price|money|point|score|amount|type|status|rate|level|lv|total|flag|page|day|sex|percent|balance|times|max|code)$");
    private final Map<String, List<Type>> routes = new HashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private String previous;
    /** every request the app made, in order */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public BackendStandIn(Class<?>... apis) {
        for (Class<?> api : apis) {
            for (Method m : api.getDeclaredMethods()) {
                String path = m.isAnnotationPresent(GET.class) ? m.getAnnotation(GET.class).value()
                        : m.isAnnotationPresent(POST.class) ? m.getAnnotation(POST.class).value() : null;
                if (path != null && m.getGenericReturnType() instanceof ParameterizedType) {
                    List<Type> types = routes.get(trim(path));
                    if (types == null) {
                        routes.put(trim(path), types = new ArrayList<>());
                    }
                    types.add(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
                }
            }
        }
    }

    /** starts on loopback and points the app at it; returns the server's address */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String address = "http://127.0.0.1:" + server.getPort();
        previous = System.getProperty("onebuy.server");
        System.setProperty("onebuy.server", address);
        return address;
    }

    public void stop() throws IOException {
        if (previous == null) {
            System.clearProperty("onebuy.server");
        } else {
            System.setProperty("onebuy.server", previous);
        }
        server.shutdown();
    }

    /** from now on the path (as the interfaces name it) answers this JSON */
    public void answer(String path, String json) {
        answers.put(trim(path), json);
    }

    /** the last request made to the path, or null */
    public RecordedRequest last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getRequestUrl().encodedPath().endsWith("/" + trim(path))) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getRequestUrl().encodedPath();
        String route = null;
        for (String candidate : routes.keySet()) {
            if (path.endsWith("/" + candidate) && (route == null || candidate.length() > route.length())) {
                route = candidate;
            }
        }
        if (route == null) {
            return new MockResponse().setResponseCode(404);
        }
        String json = answers.get(route);
        if (json == null) {
            json = gson.toJson(fill(model(routes.get(route), request), params(request), "", 0));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    /**
     * Where the old and the new interfaces share a path, the old calls post JSON and read return_code/result;
     * the new ones read code/data.
     */
    private static Type model(List<Type> types, RecordedRequest request) {
        boolean old = request.getBody().clone().readUtf8().startsWith("{");
        for (Type type : types) {
            if (type instanceof Class && hasField((Class<?>) type, "return_code") == old) {
                return type;
            }
        }
        return types.get(0);
    }

    private static boolean hasField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String trim(String path) {
        path = path.trim();
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** the query, form and JSON fields of a request */
    static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String body = request.getBody().clone().readUtf8();
        String type = String.valueOf(request.getHeader("Content-Type"));
        try {
            if (body.startsWith("{")) {
                JsonObject object = new JsonParser().parse(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
        } catch (Exception ignored) {
            // a body of another kind names no values
        }
        return params;
    }

    /** a value of the type, from the request where it names the field */
    private Object fill(Type type, Map<String, String> params, String name, int depth) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        // the answer's own code and message are never taken from the request (an SMS code is posted as "code")
        String given = name.equals("code") || name.equals("return_code") || name.equals("message") ? null : params.get(name);
        String phone = params.containsKey("phone") ? params.get("phone") : params.get("mobile");
        if (given == null && phone != null && (name.equals("token") || name.equals("uid"))) {
            given = name.equals("token") ? "token" + phone : phone.substring(Math.max(0, phone.length() - 6));
        }
        if (raw == String.class || raw == Object.class) {
            return given != null ? given : name.equals("message") || name.equals("msg") ? "ok"
                    : NUMERIC.matcher(name).find() ? "1" : name + "1";
        }
        if (raw == int.class || raw == Integer.class || raw == long.class || raw == Long.class) {
            long n = name.equals("code") || name.equals("return_code") || name.equals("status") ? 0 : 1;
            try {
                n = given != null ? Long.parseLong(given) : n;
            } catch (NumberFormatException ignored) {
                // not a number: the sample stands
            }
            return raw == int.class || raw == Integer.class ? (Object) (int) n : (Object) n;
        }
        if (raw == double.class || raw == Double.class || raw == float.class || raw == Float.class) {
            double d = 1;
            try {
                d = given != null ? Double.parseDouble(given) : d;
            } catch (NumberFormatException ignored) {
                // not a number: the sample stands
            }
            return raw == double.class || raw == Double.class ? (Object) d : (Object) (float) d;
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return Boolean.parseBoolean(given);
        }
        if (List.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            if (depth < 4 && type instanceof ParameterizedType) {
                Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
                for (int i = 0; i < 2; i++) {
                    list.add(fill(item, params, name, depth + 1));
                }
            }
            return list;
        }
        if (raw.isArray() || Map.class.isAssignableFrom(raw) || raw.isInterface() || raw.getName().startsWith("java")
                || raw.getName().startsWith("com.google.gson") || raw.getName().startsWith("okhttp3")) {
            return raw.getName().startsWith("com.google.gson") || raw.getName().startsWith("okhttp3")
                    ? message() : null;
        }
        Object value = gson.fromJson("{}", raw);
        if (depth > 4) {
            return value;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    f.set(value, fill(f.getGenericType(), params, f.getName(), depth + 1));
                } catch (Exception ignored) {
                    // a field of an unfillable type stays empty
                }
            }
        }
        return value;
    }

    private static Map<String, Object> message() {
        Map<String, Object> m = new HashMap<>();
        m.put("code", 0);
        m.put("message", "ok");
        return m;
    }
}
