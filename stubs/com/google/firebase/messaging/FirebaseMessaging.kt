// Stand-in for Firebase Cloud Messaging: not the real library.
package com.google.firebase.messaging

/** Only the instance lookup is called; this stand-in receives no messages. */
class FirebaseMessaging private constructor() {
    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
