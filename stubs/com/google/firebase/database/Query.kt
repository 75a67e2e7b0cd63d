// Stand-in for Firebase Realtime Database (Query): not the real library.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import databasecore.DatabasePath
import databasecore.Repo

open class Query(protected val repo: Repo, val path: DatabasePath) {
    /** Reads the data at this path once. */
    fun get(): Task<DataSnapshot> = Task(repo.snapshot(path), null)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        repo.addValueListener(path, listener)
        return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        repo.addChildListener(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = repo.removeListener(listener)

    fun removeEventListener(listener: ChildEventListener) = repo.removeListener(listener)
}
