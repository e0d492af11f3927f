/*
 * Publishes whether at least one cellular or Wi-Fi network is available, as app-wide LiveData.
 * init must run first to store the context and build the request. The first active observer
 * registers a ConnectivityManager callback, and going inactive unregisters it. A set of available
 * networks, shared with the callback thread, decides the value posted when a network is lost.
 */
package de.selvivo.android.app.framework.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

object NetworkLiveData : LiveData<Boolean>() {
    private lateinit var application: Context
    private lateinit var networkRequest: NetworkRequest
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val availableNetworks = mutableSetOf<Network>()
    fun init(context: Context){
        application = context
        networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()



    }

    private fun getDetails(){

        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val callback = object : ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Callbacks arrive off the main thread, so the set is locked and values go out
                // through postValue.
                synchronized(availableNetworks) { availableNetworks.add(network) }
                NetworkLiveData.postValue(true)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                NetworkLiveData.postValue(false)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Reports false only when the last tracked network goes; with Wi-Fi and cellular
                // both up, losing Wi-Fi leaves one entry and posts true.
                val anyLeft = synchronized(availableNetworks) {
                    availableNetworks.remove(network)
                    availableNetworks.isNotEmpty()
                }
                NetworkLiveData.postValue(anyLeft)
            }

        }
        networkCallback = callback
        connectivityManager.registerNetworkCallback(networkRequest, callback)

    }

    override fun onActive() {
        super.onActive()
        getDetails()
    }

    override fun onInactive() {
        super.onInactive()
        val callback = networkCallback ?: return
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(callback)
        networkCallback = null
        // Clearing keeps networks from an unregistered callback from counting once a new callback
        // is registered.
        synchronized(availableNetworks) { availableNetworks.clear() }
    }

}
