// Stand-in for Firebase Analytics: not the real library.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/** Sends nothing anywhere: it keeps every logged event, in order, for getLoggedEvents(). */
class FirebaseAnalytics private constructor() {
    class LoggedEvent(@JvmField val name: String, @JvmField val params: Bundle?)

    private val events = ArrayList<LoggedEvent>()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    @Synchronized
    fun getLoggedEvents(): List<LoggedEvent> = ArrayList(events)

    companion object {
        private var instance: FirebaseAnalytics? = null

        /** The one instance; the context is not needed by this stand-in. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = sharedInstance()

        @Synchronized
        internal fun sharedInstance(): FirebaseAnalytics {
            val analytics = instance ?: FirebaseAnalytics()
            instance = analytics
            return analytics
        }
    }
}
