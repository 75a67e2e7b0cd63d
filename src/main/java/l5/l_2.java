package l5;

/**
 * The state an Orchestrator works on; StateTransformer takes it with a snapshot.
 */
public interface l_2 {
}
