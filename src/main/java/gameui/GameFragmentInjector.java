package gameui;

/**
 * An empty marker interface with no members to implement.
 */
public interface GameFragmentInjector {
}
