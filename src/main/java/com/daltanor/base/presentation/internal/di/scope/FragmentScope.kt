/*
 * Runtime-retained scope that keeps one instance per fragment-level component annotated with it.
 */
package com.daltanor.base.presentation.internal.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class FragmentScope
