// Stand-in for a Firebase Realtime Database internal type: not the real library.
package f1;

/**
 * The migration container an Orchestrator round and merge report into.
 */
public interface z_2 {
}
