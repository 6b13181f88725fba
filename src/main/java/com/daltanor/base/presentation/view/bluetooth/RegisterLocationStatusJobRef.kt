/*
 * Exposes locationStatusJob of a single BaseBtPresenter through a mutable property reference. The
 * owner, name and JVM getter signature describe that property, and get and set act on the receiver
 * given at construction.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class RegisterLocationStatusJobRef(receiver: BaseBtPresenter): MutablePropertyReference0(receiver)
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
     * Writing null clears the stored Job. Any non-Job object fails the cast and leaves the field
     * unchanged.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).locationStatusJob = value as Job?
    }
}
