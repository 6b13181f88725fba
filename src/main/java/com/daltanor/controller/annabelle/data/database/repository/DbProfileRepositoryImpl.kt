/*
 * Keeps profiles by pairing the dbProfile store with a mapper between Profile models and stored
 * entities. Reads map fetched entities to models. Writes look up the stored row for the same
 * package, align the model's id with it, map it back and save it. A null profile or a missing
 * mapped entity yields false.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.data.database.DbProfile
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbProfileRepositoryImpl @Inject constructor(
    private val dbProfile: DbProfile,
    private val dbProfileMapper: DbProfileMapper,
) : DbProfileRepository {

    override suspend fun getProfiles(): List<Profile> = dbProfileMapper.toProfiles(dbProfile.get())

    override suspend fun getProfile(appPackageName: String): Profile? {
        val dbEntity = dbProfile.get(appPackageName)
        val model = dbProfileMapper.toProfile(dbEntity)
        return model
    }

    override suspend fun getProfileByName(name: String): Profile? {
        val dbEntity = dbProfile.getByName(name)
        val model = dbProfileMapper.toProfile(dbEntity)
        return model
    }

    override suspend fun saveProfile(profile: Profile?): Boolean {
        if (profile == null) {
            return false
        }

        // Reusing the stored row's id makes the save overwrite the existing entry for this
        // package; the caller's profile is changed in place.
        val dbEntity = dbProfile.get(profile.appPackageName)
        if (dbEntity != null) {
            if (dbEntity.id != profile.id) {
                profile.id = dbEntity.id
            }
        }
        // Only a positive save result counts as success; a null entity falls back to 0L.
        return (dbProfileMapper.toEntity(profile)?.let {
            dbProfile.save(it)
        } ?: 0L) > 0
    }

    override suspend fun updateControl(profile: Profile?): Boolean {
        if (profile == null) {
            return false
        }

        val dbEntity = dbProfile.get(profile.appPackageName)
        if (dbEntity != null) {
            // A changed display name deletes the old row before the save, but its id is still
            // reused below.
            if (dbEntity.displayName != profile.displayName) {
                dbProfile.delete(profile.appPackageName)
            }
            if (dbEntity.id != profile.id) {
                profile.id = dbEntity.id
            }
        } else {
            // With no stored row, the id is reset to 0, so any id the caller set is not carried
            // into the save.
            profile.id = 0
        }
        // Flags the profile as unsynced and stores lastUpdated in whole seconds, e.g.
        // 1700000000500 ms becomes 1700000000.
        profile.isSyncedWithCloud = false
        profile.lastUpdated = System.currentTimeMillis() / 1000

        return (dbProfileMapper.toEntity(profile)?.let {
            dbProfile.save(it)
        } ?: 0L) > 0
    }

    override suspend fun deleteProfile(appPackageName: String): Boolean {
        return dbProfile.delete(appPackageName) > 0
    }

    override suspend fun deleteAllProfiles() {
        dbProfile.deleteAll()
    }
}
