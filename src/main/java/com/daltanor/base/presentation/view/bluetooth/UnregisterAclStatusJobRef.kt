/*
 * Reads and writes aclStatusJob of one BaseBtPresenter through a property reference. It targets
 * the same field as the register-side handle, and its owner, name and signature all describe that
 * getter.
 */
package com.daltanor.base.presentation.view.bluetooth

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

internal
class UnregisterAclStatusJobRef(receiver: BaseBtPresenter)
    : MutablePropertyReference0(receiver)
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
     * Null is accepted as an empty value, while any other non-Job object raises
     * ClassCastException.
     */
    override fun set(value: Any?)
    {
        (receiver as BaseBtPresenter).aclStatusJob = value as Job?
    }
}
