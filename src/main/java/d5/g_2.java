package d5;

/**
 * The database client configuration an Orchestrator round starts from.
 */
public interface g_2 {
}
