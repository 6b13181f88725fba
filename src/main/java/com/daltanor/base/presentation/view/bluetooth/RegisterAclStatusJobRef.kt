/*
 * Acts as a live, writable reference to aclStatusJob on the BaseBtPresenter passed in. Reads
 * return the current field and writes overwrite it, with no copy kept here.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class RegisterAclStatusJobRef(receiver: BaseBtPresenter): MutablePropertyReference0(receiver)
{
    override fun getOwner(): KDeclarationContainer
    {
        return BaseBtPresenter::class
    }

    override val name: String
        get() = "aclStatusJob"

    override fun getSignature(): String
    {
        return "getAclStatusJob()Lkotlinx/coroutines/Job;"
    }

    override fun get(): Any?
    {
        return (receiver as BaseBtPresenter).aclStatusJob
    }

    /**
     * The cast allows null, so callers can reset the field through this reference. Other non-Job
     * types throw before the assignment.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).aclStatusJob = value as Job?
    }
}
