/*
 * Hands out the coroutine context that presenters and repositories switch to before touching
 * views; open so that another context can be put in its place.
 */
package com.daltanor.common.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    open val main: CoroutineContext = Dispatchers.Main
}
