// Stand-in for a Firebase Realtime Database internal type: not the real library.
package l5;

/**
 * The state an Orchestrator works on; StateTransformer takes it with a snapshot.
 */
public interface l_2 {
}
