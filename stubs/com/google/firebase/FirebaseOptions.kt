// Stand-in for Firebase (FirebaseOptions): not the real library.
package com.google.firebase

import org.json.JSONObject

/** Reads "database_url" and "project_id"; a missing key is null. */
class FirebaseOptions(json: JSONObject?) {
    val databaseUrl: String? = json?.optString("database_url", null)
    val projectId: String? = json?.optString("project_id", null)
}
