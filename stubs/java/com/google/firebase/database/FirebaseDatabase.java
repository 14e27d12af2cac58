// Plain stand-in for Firebase Realtime Database, which is not served here: one in-memory tree per process,
// starting empty. Values are Boolean, Long, Double, String or nested Maps (other numbers are stored as Long or
// Double, lists as maps keyed by index). A listener is called at once with the current snapshot of its path and
// again, on the writing thread, after each write at, above or below that path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- tree access, used by DatabaseReference ----

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    void write(List<String> path, Object value) {
        Object normalized = normalize(value);
        List<Registration> toNotify = new ArrayList<>();
        synchronized (this) {
            if (path.isEmpty()) {
                root.clear();
                // A value that is not a map leaves the tree empty here, whereas Firebase would
                // store it as the root's value.
                if (normalized instanceof Map) {
                    root.putAll(castMap(normalized));
                }
            } else {
                Map<String, Object> parent = root;
                for (String key : path.subList(0, path.size() - 1)) {
                    Object next = parent.get(key);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        parent.put(key, next);
                    }
                    parent = castMap(next);
                }
                String last = path.get(path.size() - 1);
                if (normalized == null) {
                    parent.remove(last);
                } else {
                    parent.put(last, normalized);
                }
            }
            // Every listener at, above or below the path is called even when its own data did not
            // change; Firebase calls onDataChange only on an actual change.
            for (Registration registration : registrations) {
                if (related(registration.path, path)) {
                    toNotify.add(registration);
                }
            }
        }
        for (Registration registration : toNotify) {
            deliver(registration);
        }
    }

    void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        synchronized (this) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    private void deliver(Registration registration) {
        List<String> path = registration.path;
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        // This runs on the calling thread, whereas Firebase on Android posts its callbacks to the
        // main thread.
        registration.listener.onDataChange(new DataSnapshot(key, read(path)));
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    static Object normalize(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        // Firebase would instead map other objects through their getters and public fields; this
        // stub throws.
        throw new DatabaseException("Unsupported value type: " + value.getClass().getName());
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
