// Stand-in for Firebase Realtime Database (a path in the tree): not the real library.
package databasecore

class DatabasePath(val segments: List<String>) {
    fun isEmpty(): Boolean = segments.isEmpty()

    fun child(name: String): DatabasePath = DatabasePath(segments + name.split('/').filter { it.isNotEmpty() })

    /** The last segment; null at the root. */
    val key: String? get() = segments.lastOrNull()

    override fun toString(): String = if (segments.isEmpty()) "/" else segments.joinToString("/", prefix = "/")

    companion object {
        @JvmField
        val EMPTY = DatabasePath(emptyList())
    }
}
