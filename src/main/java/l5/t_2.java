package l5;

/**
 * The action of an Orchestrator round.
 */
public interface t_2 {
}
