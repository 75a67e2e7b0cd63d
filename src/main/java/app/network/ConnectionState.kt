/*
 * A plain enum; its three constants carry no data.
 */
package app.network

/**
 * The connectivity check's result: Loading while it runs, then Available or Unavailable.
 */
enum class ConnectionState {
    Loading,
    Available,
    Unavailable
}
