/*
 * Replacement for Firebase Realtime Database (com.google.firebase.database), which no registry
 * here serves: one tree kept in memory for the process, with the members this app calls. Data
 * reaches it only through setValue; listeners hear of it on the main thread.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
