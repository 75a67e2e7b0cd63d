// Stand-in for a Firebase Realtime Database internal type: not the real library.
package l5;

/**
 * A snapshot of a round state, as StateTransformer gives it.
 */
public interface q_2 {
}
