// Stand-in for Cloud Firestore's DocumentReference: set() stores the fields in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            firestore.documents.put(path, new LinkedHashMap<>(data));
        }
        // The task completes at once, unlike Firestore, whose task completes only once the server
        // has accepted the write.
        return Tasks.forResult(null);
    }
}
