package app.mechanics;

import l5.l_2;
import l5.q_2;

/**
 * Declares one method that maps an l_2, a q_2 and a flag to a q_2.
 */
public interface StateTransformer
{
	q_2 transform(l_2 roundState, q_2 roundStateSnapshot, boolean isInput);
}
