/*
 * Runtime-retained scope: a binding marked with it gets one instance per component carrying the
 * same annotation.
 */
package com.daltanor.base.presentation.internal.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class ActivityScope
