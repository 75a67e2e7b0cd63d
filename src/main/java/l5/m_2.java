package l5;

/**
 * The result of an Orchestrator round.
 */
public interface m_2 {
}
