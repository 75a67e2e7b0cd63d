// Stand-in for Firebase (FirebaseApp): not the real library.
package com.google.firebase

import databasecore.DataFile
import realtimedb.DatabaseComponent

/** The default app; its options come from the "options" object of the realtime-database data file. */
class FirebaseApp private constructor(val options: FirebaseOptions) {
    val components = Components(mapOf(DatabaseComponent::class.java to DatabaseComponent(this)))

    /** This stand-in has no way to delete an app, so every app passes. */
    fun checkNotDeleted() {}

    class Components(private val registered: Map<Class<*>, Any>) {
        fun get(type: Class<*>): Any? = registered[type]
    }

    companion object {
        private var defaultApp: FirebaseApp? = null
        private var defaultAppFile: String? = null

        /** One default app per data file: a test that names another file (DataFile.PROPERTY) gets a fresh app. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp {
            val file = System.getProperty(DataFile.PROPERTY)
            // Unlike Firebase, whose getInstance() throws while no default app is initialized,
            // this stub builds one on first use.
            val app = defaultApp?.takeIf { file == defaultAppFile }
                ?: FirebaseApp(FirebaseOptions(DataFile.read().optJSONObject("options")))
            defaultApp = app
            defaultAppFile = file
            return app
        }
    }
}
