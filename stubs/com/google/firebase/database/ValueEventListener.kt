// Stand-in for Firebase Realtime Database (ValueEventListener): not the real library.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
