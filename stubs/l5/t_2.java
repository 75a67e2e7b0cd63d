// Stand-in for a Firebase Realtime Database internal type: not the real library.
package l5;

/**
 * The action of an Orchestrator round.
 */
public interface t_2 {
}
