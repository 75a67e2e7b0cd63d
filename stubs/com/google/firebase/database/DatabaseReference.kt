// Stand-in for Firebase Realtime Database (DatabaseReference): not the real library.
package com.google.firebase.database

import databasecore.DatabasePath
import databasecore.Repo

class DatabaseReference(repo: Repo, path: DatabasePath) : Query(repo, path) {
    /**
     * Firebase's child() rejects invalid path characters; this stub checks nothing.
     */
    fun child(pathString: String): DatabaseReference = DatabaseReference(repo, path.child(pathString))
}
