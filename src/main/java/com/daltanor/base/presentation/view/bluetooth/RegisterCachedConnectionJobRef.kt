/*
 * Wraps one BaseBtPresenter's cachedConnectionJob as a readable and writable property reference.
 * Reads and writes go straight to that presenter's field, so code that takes the reference can
 * inspect or replace the running Job.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class RegisterCachedConnectionJobRef(receiver: BaseBtPresenter): MutablePropertyReference0(receiver)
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
     * A null value is stored as is; a non-null value that is not a Job throws ClassCastException
     * before anything is written.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).cachedConnectionJob = value as Job?
    }
}
