// Plain stand-in for Firebase Realtime Database's DatabaseReference (Firebase is not served here): a path in the
// in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A reference below this one; the path may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        // No segment check here; Firebase rejects paths containing '.', '#', '$', '[' or ']'.
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Replaces the value at this path (null removes it) and tells the listeners of related paths. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // Already succeeded when returned; Firebase's task completes only once the server accepts
        // the write.
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
