/*
 * Lets callers read and reassign btStatusJob on one BaseBtPresenter through a property reference.
 * Its reported name and getter signature match that property.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class RegisterBtStatusJobRef(receiver: BaseBtPresenter): MutablePropertyReference0(receiver)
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
     * Passing something other than a Job or null throws ClassCastException, so the presenter field
     * never holds a foreign type.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).btStatusJob = value as Job?
    }
}
