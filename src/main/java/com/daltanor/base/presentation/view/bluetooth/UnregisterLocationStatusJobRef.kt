/*
 * Points at locationStatusJob on the given BaseBtPresenter through a mutable property reference.
 * get and set act directly on that instance, so changes through this handle are visible through
 * any other handle to the same field.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class UnregisterLocationStatusJobRef(receiver: BaseBtPresenter)
    : MutablePropertyReference0(receiver)
{
    override fun getOwner(): KDeclarationContainer
    {
        return BaseBtPresenter::class
    }

    override val name: String
        get() = "locationStatusJob"

    override fun getSignature(): String
    {
        return "getLocationStatusJob()Lkotlinx/coroutines/Job;"
    }

    override fun get(): Any?
    {
        return (receiver as BaseBtPresenter).locationStatusJob
    }

    /**
     * Only a Job or null survives the cast. Anything else throws and the previous Job stays in
     * place.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).locationStatusJob = value as Job?
    }
}
