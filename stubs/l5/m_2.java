// Stand-in for a Firebase Realtime Database internal type: not the real library.
package l5;

/**
 * The result of an Orchestrator round.
 */
public interface m_2 {
}
