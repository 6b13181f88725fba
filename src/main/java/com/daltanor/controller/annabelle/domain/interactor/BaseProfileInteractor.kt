/*
 * Declares the suspending profile operations: reading, applying, deleting, resetting, merging and
 * fetching default profiles. Applying is keyed by package name, profile name and launch mode, and
 * most operations return a Boolean.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.presentation.model.profile.Profile

interface BaseProfileInteractor {
    suspend fun getProfile(): Profile
    suspend fun applyProfile(packageName: String, name: String, launchMode: Int): Boolean
    suspend fun deleteProfiles(): Boolean
    suspend fun resetProfile(profile: Profile): Profile
    suspend fun updateControl(profile: Profile): Boolean
    suspend fun mergeProfiles(): Boolean
    /**
     * Returns Unit, so callers cannot see from the return value how the default-profile update
     * went.
     */
    suspend fun getDefaultProfileUpdate()
    suspend fun getDefaultProfile(packageName: String, name: String): Profile
}
