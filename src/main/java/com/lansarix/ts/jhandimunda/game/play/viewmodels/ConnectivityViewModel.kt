/*
 * Starts a connectivity check when created and publishes its state through one LiveData under two
 * names. Both names refer to the same object, so observing either sees every change.
 */
package com.lansarix.ts.jhandimunda.game.play.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ConnectionState
import bindings.ContextBinding
import javax.net.SocketFactory
import kotlinx.coroutines.launch

/**
 * Holds the connectivity state (connectionState is the same LiveData as connectivityState) and runs the check once on
 * creation and again on each retry.
 */
class ConnectivityViewModel(@JvmField val contextHolder: ContextBinding) : ViewModel() {
    /**
     * Uses the platform's default socket factory; the check reads it from this field.
     */
    @JvmField
    val socketFactory: SocketFactory = SocketFactory.getDefault()

    @JvmField
    val connectivityState = MutableLiveData<ConnectionState>()

    /**
     * This is an alias, not a copy: a value set through either name reaches observers of both.
     */
    @JvmField
    val connectionState: MutableLiveData<ConnectionState> = connectivityState

    /**
     * The check starts as soon as the view model is constructed, so the first observer may already
     * see a result.
     */
    init {
        checkConnectivity()
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared. Each
     * call starts another independent check.
     */
    fun checkConnectivity() {
        viewModelScope.launch { checkConnectivity(this@ConnectivityViewModel) }
    }

    /**
     * Another name for checkConnectivity; each call starts a new check.
     */
    fun checkConnection() = checkConnectivity()
}
