package com.lansarix.ts.jhandimunda.game.play.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.network.ConnectionState
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks for an active network transport and then pings a DNS server to confirm internet access.
 */
internal suspend fun checkConnectivity(viewModel: ConnectivityViewModel) {
    // The state stays Loading until either the early Unavailable return below or the launched
    // connection test posts a result.
    viewModel.connectivityState.value = ConnectionState.Loading
    val connectivityManager = viewModel.contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var network = connectivityManager.activeNetwork
    var networkCapabilities = connectivityManager.getNetworkCapabilities(network)
    // Null capabilities means there is no active network. Only Wi-Fi, cellular or Ethernet
    // transports count as connected.
    if (networkCapabilities == null ||
        !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    ) {
        // Device has no connection to WIFI or DATA or ETHERNET
        delay(1000) // Wait for 1 second before updating the UI
        viewModel.connectivityState.value = ConnectionState.Unavailable
        return
    }
    delay(1000) // Wait for 1 second before pinging
    // This function returns once the job is launched. The result is posted later on the main
    // dispatcher.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        var net = 0
        // net is 1 only when the connect succeeds, and 0 on any IOException, including a null
        // socket or a timeout.
        net = try {
            Timber.i("PINGING google.")

            val host = System.getProperty("connectivity.probe.host", "8.8.8.8")
            val port = Integer.getInteger("connectivity.probe.port", 53)
            val socket = viewModel.socketFactory.createSocket() ?: throw IOException("Socket is null.")
            try {
                // Success only shows the probe port on that host accepted a TCP connection within 6000
                // ms.
                socket.connect(InetSocketAddress(host, port), 6000)
            } finally {
                // Closing in finally releases the socket even when the connect fails or times out.
                socket.close()
            }

            Timber.i("PING success.")
            1
        } catch (exception: IOException) {
            Timber.e("No internet connection. $exception")
            0
        }
        if (net == 1) {
            withContext(Dispatchers.Main, OnlineStatusUpdate(viewModel))
        } else {
            withContext(Dispatchers.Main, OfflineStatusUpdate(viewModel))
        }
    }
}
