// Stand-in for Firebase Realtime Database (ChildEventListener): not the real library.
package com.google.firebase.database

/** The served tree never changes, so children are only ever added (once each, when the listener is added). */
interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)

    fun onCancelled(error: DatabaseError)
}
