// Stand-in for a Firebase Realtime Database internal type: not the real library.
package d5;

/**
 * The database client configuration an Orchestrator round starts from.
 */
public interface g_2 {
}
