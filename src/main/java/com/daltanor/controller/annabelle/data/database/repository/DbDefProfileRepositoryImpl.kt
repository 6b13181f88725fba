/*
 * Keeps default profiles by pairing the dbDefProfile store with a mapper that converts between
 * Profile models and stored entities. Reads fetch entities and map them to models. Writes first
 * look up the stored row for the same package so that the model reuses that row's id, then map it
 * back and save it. A null profile, or a mapper that returns no entity, makes a write report
 * false.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.data.database.DbDefProfile
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDefProfileRepositoryImpl @Inject constructor(
    private val dbDefProfile: DbDefProfile,
    private val dbDefProfileMapper: DbDefProfileMapper,
) : DbDefProfileRepository {

    override suspend fun getProfiles(): List<Profile> = dbDefProfileMapper.toProfiles(dbDefProfile.get())

    override suspend fun getProfile(appPackageName: String): Profile? {
        val dbEntity = dbDefProfile.get(appPackageName)
        val model = dbDefProfileMapper.toProfile(dbEntity)
        return model
    }

    override suspend fun getProfileByName(name: String): Profile? {
        val dbEntity = dbDefProfile.getByName(name)
        val model = dbDefProfileMapper.toProfile(dbEntity)
        return model
    }

    override suspend fun saveProfile(profile: Profile?): Boolean {
        if (profile == null) {
            return false
        }

        // Copying the id of the row stored for this package makes the save overwrite that row
        // instead of adding a second one; the caller's object is changed in place.
        val dbEntity = dbDefProfile.get(profile.appPackageName)
        if (dbEntity != null) {
            if (dbEntity.id != profile.id) {
                profile.id = dbEntity.id
            }
        }

        // A null entity from the mapper falls back to 0L, so only a positive save result counts as
        // success.
        return (dbDefProfileMapper.toEntity(profile)?.let {
            dbDefProfile.save(it)
        } ?: 0L) > 0
    }

    override suspend fun updateControl(profile: Profile?): Boolean {
        if (profile == null) {
            return false
        }

        val dbEntity = dbDefProfile.get(profile.appPackageName)
        if (dbEntity != null) {
            // When the display name has changed, the old row for the package is deleted before the
            // save, but its id is still copied onto the profile below.
            if (dbEntity.displayName != profile.displayName) {
                dbDefProfile.delete(profile.appPackageName)
            }
            if (dbEntity.id != profile.id) {
                profile.id = dbEntity.id
            }
        }
        // Marks the profile as not synced and stamps lastUpdated in whole seconds, e.g.
        // 1700000000500 ms becomes 1700000000.
        profile.isSyncedWithCloud = false
        profile.lastUpdated = System.currentTimeMillis() / 1000

        return (dbDefProfileMapper.toEntity(profile)?.let {
            dbDefProfile.save(it)
        } ?: 0L) > 0
    }

    override suspend fun deleteProfile(appPackageName: String): Boolean {
        // True only when the delete reports at least one affected row.
        return dbDefProfile.delete(appPackageName) > 0
    }

    override suspend fun deleteAllProfiles() {
        dbDefProfile.deleteAll()
    }
}
