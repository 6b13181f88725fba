/*
 * Gives mutable access to btStatusJob on a specific BaseBtPresenter by way of a property
 * reference. Reads return the live field and writes replace it on that receiver.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class UnregisterBtStatusJobRef(receiver: BaseBtPresenter)
    : MutablePropertyReference0(receiver)
{
    override fun getOwner(): KDeclarationContainer
    {
        return BaseBtPresenter::class
    }

    override val name: String
        get() = "btStatusJob"

    override fun getSignature(): String
    {
        return "getBtStatusJob()Lkotlinx/coroutines/Job;"
    }

    override fun get(): Any?
    {
        return (receiver as BaseBtPresenter).btStatusJob
    }

    /**
     * The nullable cast permits clearing the field. Non-Job input throws before the write happens.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).btStatusJob = value as Job?
    }
}
