// Stand-in for Firebase Realtime Database (the repo that serves the tree): not the real library.
package databasecore

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ValueEventListener
import dbutil.RepoInfo
import org.json.JSONObject

/**
 * Serves values from a JSON tree by path. The tree is read-only, so a listener gets the current data once, when it is
 * added, and stays registered until it is removed.
 */
class Repo(val repoInfo: RepoInfo, private val tree: JSONObject) {
    private val listeners = LinkedHashMap<Any, DatabasePath>()

    /** The JSON value at path, or null where nothing is stored. */
    fun valueAt(path: DatabasePath): Any? {
        var node: Any? = tree
        for (segment in path.segments) {
            node = (node as? JSONObject)?.opt(segment)
        }
        return if (node == JSONObject.NULL) null else node
    }

    fun snapshot(path: DatabasePath): DataSnapshot = DataSnapshot(path.key, valueAt(path))

    @Synchronized
    fun addValueListener(path: DatabasePath, listener: ValueEventListener) {
        listeners[listener] = path
        listener.onDataChange(snapshot(path))
    }

    @Synchronized
    fun addChildListener(path: DatabasePath, listener: ChildEventListener) {
        listeners[listener] = path
        val node = valueAt(path) as? JSONObject ?: return
        var previous: String? = null
        // A plain string sort; Firebase orders integer-like keys numerically before other keys.
        for (name in node.keys().asSequence().sorted()) {
            listener.onChildAdded(snapshot(path.child(name)), previous)
            previous = name
        }
    }

    @Synchronized
    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    /** The paths of the listeners still registered. */
    @Synchronized
    fun registeredPaths(): List<DatabasePath> = listeners.values.toList()
}
