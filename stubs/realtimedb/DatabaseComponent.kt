// Stand-in for Firebase Realtime Database (the app's database component): not the real library.
package realtimedb

import com.google.firebase.FirebaseApp
import databasecore.DataFile
import databasecore.DatabaseConfig
import dbutil.RepoInfo

/** Keeps one database instance per database (repo info); each serves the "data" object of the data file. */
class DatabaseComponent(val app: FirebaseApp) {
    private val instances = HashMap<RepoInfo, DatabaseInstance>()

    @Synchronized
    fun getDatabase(repoInfo: RepoInfo): DatabaseInstance {
        return instances.getOrPut(repoInfo) {
            DatabaseInstance(repoInfo, DatabaseConfig(DataFile.read().getJSONObject("data")))
        }
    }
}
