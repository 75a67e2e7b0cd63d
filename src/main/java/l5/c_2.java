package l5;

/**
 * The input of an Orchestrator round.
 */
public interface c_2 {
}
