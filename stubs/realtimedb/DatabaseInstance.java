// Stand-in for Firebase Realtime Database (a database instance): not the real library.
package realtimedb;

import databasecore.DatabaseConfig;
import databasecore.Repo;
import dbutil.RepoInfo;

/** One database. Its repo is created by the caller, at most once (see DatabaseClientFactory). */
public final class DatabaseInstance {
    public Repo repo;

    public final RepoInfo repoInfo;

    public final DatabaseConfig config;

    public DatabaseInstance(RepoInfo repoInfo, DatabaseConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
