/*
 * Declares the suspend operations that read, save, update and delete default profiles by app
 * package name, with writes and deletes reporting success as a Boolean.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.presentation.model.profile.Profile

interface DbDefProfileRepository {
    suspend fun getProfiles(): List<Profile>
    suspend fun getProfile(appPackageName: String): Profile?
    suspend fun getProfileByName(name: String): Profile?
    suspend fun saveProfile(profile: Profile?): Boolean
    suspend fun updateControl(profile: Profile?): Boolean
    suspend fun deleteProfile(appPackageName: String): Boolean
    suspend fun deleteAllProfiles()
}
