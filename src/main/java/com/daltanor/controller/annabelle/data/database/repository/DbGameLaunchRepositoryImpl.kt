/*
 * Persists launch options through dbGameLaunch and a mapper between LaunchOption and stored
 * entities. setAskOption just delegates to saveOption. Deletes count as successful only when a
 * positive row count comes back.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.data.database.DbGameLaunch
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper
import com.daltanor.controller.annabelle.presentation.model.LaunchOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameLaunchRepositoryImpl @Inject constructor(
    private val dbGameLaunch: DbGameLaunch,
    private val dbGameLaunchMapper: DbGameLaunchMapper,
) : DbGameLaunchRepository {

    override suspend fun getOption(appPackageName: String): LaunchOption? =
        dbGameLaunchMapper.toOption(dbGameLaunch.get(appPackageName))

    override suspend fun setAskOption(option: LaunchOption?): Boolean = saveOption(option)

    override suspend fun saveOption(option: LaunchOption?): Boolean {
        if (option == null) {
            return false
        }

        // Copying the id of the row stored for this package makes the save replace that row rather
        // than add another; the option is changed in place.
        val dbEntity = dbGameLaunch.get(option.packageName)
        option.also {
                if (dbEntity != null) {
                    if (dbEntity.id != it.id) {
                        it.id = dbEntity.id
                    }
                }
            }
        // A null mapped entity falls back to 0L and so gives false; otherwise success means a
        // positive save result.
        return (dbGameLaunchMapper.toEntity(option)?.let {
            dbGameLaunch.save(it)
        } ?: 0L) > 0
    }

    override suspend fun deleteOption(appPackageName: String): Boolean {
        return dbGameLaunch.delete(appPackageName) > 0
    }

    override suspend fun deleteAllOptions() {
        dbGameLaunch.deleteAll()
    }
}
