// Stand-in for Firebase Realtime Database (DatabaseException): not the real library.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
