/*
 * Contract for watching connectivity: subscribers get the latest state from a conflated channel,
 * hasNetwork can be polled, and onCreate/onDestroy bracket the watching.
 */
package com.daltanor.base.data.cloud.network

import com.daltanor.common.model.NetworkState
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * 네트워크 상태 체크 관련
 * - 네트워크 상태를 실시간 구독할 수 있는 ConflatedBroadcastChannel 제공
 */
interface NetworkRepository {
    val networkState: ConflatedBroadcastChannel<NetworkState>
    val hasNetwork: Boolean
    fun onCreate()
    fun onDestroy()
}
