// Stand-in for a Firebase Realtime Database internal type: not the real library.
package l5;

/**
 * The input of an Orchestrator round.
 */
public interface c_2 {
}
