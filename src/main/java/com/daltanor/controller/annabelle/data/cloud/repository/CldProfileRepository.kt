/*
 * Defines the suspend operations for reading, saving and deleting controller profiles stored in
 * the cloud, and for fetching an app's default profile, all in the presentation Profile form.
 */
package com.daltanor.controller.annabelle.data.cloud.repository

import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import java.io.IOException

interface CldProfileRepository {

    // Get All Profiles
    suspend fun getProfiles(deviceId: String = ""): List<Profile>

    // Create Profile
    suspend fun saveProfile(profile: Profile): Profile

    // Delete Profile
    @Throws(IOException::class)
    suspend fun deleteProfile(profile: Profile): Boolean

    // Get default Profile
    suspend fun getDefaultProfile(appPackageName: String): Profile
}
