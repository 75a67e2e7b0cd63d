// Stand-in for Firebase Realtime Database (creates the repo): not the real library.
package databasecore

import dbutil.RepoInfo

object DatabaseClientFactory {
    @JvmStatic
    fun create(config: DatabaseConfig, repoInfo: RepoInfo): Repo = Repo(repoInfo, config.tree)
}
