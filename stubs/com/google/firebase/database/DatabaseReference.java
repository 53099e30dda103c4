/*
 * Replacement for Firebase Realtime Database (com.google.firebase.database), which no registry
 * here serves: one tree kept in memory for the process, with the members this app calls. Data
 * reaches it only through setValue; listeners hear of it on the main thread.
 */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The listener gets the value here now, and again after each change at, above or below it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** The listener gets the value here once, and nothing after. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        database.listen(path, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeEventListener(this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    /** The listener hears nothing more here, not even a value already on its way. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
