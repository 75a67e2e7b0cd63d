package app.mechanics;

import d5.g_2;

import f1.z_2;

import l5.c_2;
import l5.l_2;
import l5.m_2;
import l5.t_2;

import app.di.SingletonComponentSupplier;

/**
 * Exposes options, a state and a running flag, plus three methods that each return an m_2 built
 * from m_2 values and other inputs; startRound also takes a StateTransformer.
 */
public interface Orchestrator
{
	SingletonComponentSupplier getOptions();

	l_2 getState();

	boolean isRunning();

	m_2 resolveAction(m_2 roundResult, t_2 roundAction);

	m_2 mergeResults(m_2 result1, m_2 result2, z_2 migrationContainer);

	m_2 startRound(m_2 roundResult, c_2 roundInput, t_2 roundAction, g_2 databaseClientConfig, StateTransformer stateTransformer, z_2 migrationContainer);
}
