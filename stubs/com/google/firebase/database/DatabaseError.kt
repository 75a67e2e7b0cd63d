// Stand-in for Firebase Realtime Database (DatabaseError): not the real library.
package com.google.firebase.database

class DatabaseError(val message: String)
