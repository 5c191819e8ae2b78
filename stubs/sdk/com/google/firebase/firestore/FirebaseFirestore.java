// Stand-in for Cloud Firestore: documents are kept in memory, per collection and document id.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The stored fields of a document, or null. */
    public synchronized Map<String, Object> getDocument(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }
}
