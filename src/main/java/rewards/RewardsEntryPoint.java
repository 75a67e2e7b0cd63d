/*
 * Declares an empty public interface, so implementing it adds no methods to implement.
 */
package rewards;

public interface RewardsEntryPoint {
}
