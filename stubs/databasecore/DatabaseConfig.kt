// Stand-in for Firebase Realtime Database (a database's configuration): not the real library.
package databasecore

import org.json.JSONObject

/** The tree a repo serves: the "data" object of the data file. */
class DatabaseConfig(val tree: JSONObject)
