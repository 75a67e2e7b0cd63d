/*
 * Declares no members at all; it is an empty interface.
 */
package app.home;

public interface HomeFragmentEntryPoint {
}
