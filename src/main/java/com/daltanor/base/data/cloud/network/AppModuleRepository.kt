/*
 * Contract through which app code reports whether the user has logged out.
 */
package com.daltanor.base.data.cloud.network

interface AppModuleRepository {
    fun userLoginStatus(loggedOut: Boolean)
}
