// Stand-in for Firebase Realtime Database (database URL parsing): not the real library.
package dbutil

import databasecore.DatabasePath
import java.net.URI

/** Which database a URL names: its host, and the namespace (the host's first label). */
data class RepoInfo(val host: String, val namespace: String)

class ParsedUrl(val repoInfo: RepoInfo, val path: DatabasePath)

object DatabaseUrlParser {
    /** Splits a URL such as https://name.example.com/a/b into the database (host) and the path /a/b. */
    @JvmStatic
    fun parse(url: String?): ParsedUrl {
        val uri = URI(url)
        val host = uri.host ?: throw IllegalArgumentException("No host in database URL $url")
        val path = DatabasePath.EMPTY.child(uri.path ?: "")
        // Ignores an ns query parameter, which Firebase uses as the namespace.
        return ParsedUrl(RepoInfo(host, host.substringBefore('.')), path)
    }
}
