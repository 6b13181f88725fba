/*
 * Gives a second mutable property handle to cachedConnectionJob on a BaseBtPresenter. It behaves
 * exactly like the register-side handle, so either one reads and replaces the same field of its
 * receiver.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class UnregisterCachedConnectionJobRef(receiver: BaseBtPresenter)
    : MutablePropertyReference0(receiver)
{
    override fun getOwner(): KDeclarationContainer
    {
        return BaseBtPresenter::class
    }

    override val name: String
        get() = "cachedConnectionJob"

    override fun getSignature(): String
    {
        return "getCachedConnectionJob()Lkotlinx/coroutines/Job;"
    }

    override fun get(): Any?
    {
        return (receiver as BaseBtPresenter).cachedConnectionJob
    }

    /**
     * Setting null detaches the stored Job from the presenter without cancelling it. Non-Job
     * values fail the cast instead of being stored.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).cachedConnectionJob = value as Job?
    }
}
