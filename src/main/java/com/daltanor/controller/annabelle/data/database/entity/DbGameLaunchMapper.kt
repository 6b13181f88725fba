/*
 * Copies launch settings field by field between the stored entity and the presentation
 * LaunchOption, in both directions. The single-item methods turn a null input into a null result.
 * The list methods build on them and skip any null result, so the output keeps the input order.
 */
package com.daltanor.controller.annabelle.data.database.entity

import android.content.Context

import com.daltanor.controller.annabelle.presentation.model.LaunchOption

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameLaunchMapper @Inject constructor(
    private val context: Context
) {
    /**
     * Returns a new LaunchOption on every call and copies all seven fields, so a field added to
     * both classes must also be added here and in toEntity.
     */
    fun toOption(entity: DbGameLaunchEntity?): LaunchOption? {
        if (entity == null) {
            return null
        }

        return LaunchOption().apply {
            id = entity.id
            packageName = entity.packageName
            appName = entity.appName
            launchMode = entity.launchMode
            willAskAgain = entity.willAskAgain
            isGamePubG = entity.isGamePubG
            isControllerSupported = entity.isControllerSupported
        }
    }

    fun toEntity(option: LaunchOption?): DbGameLaunchEntity? {
        if (option == null) {
            return null
        }

        return DbGameLaunchEntity().apply {
            id = option.id
            packageName = option.packageName
            appName = option.appName
            launchMode = option.launchMode
            willAskAgain = option.willAskAgain
            isGamePubG = option.isGamePubG
            isControllerSupported = option.isControllerSupported
        }
    }

    fun toOptions(entities: List<DbGameLaunchEntity>): List<LaunchOption> {
        val options = ArrayList<LaunchOption>()
        for (entity in entities) {
            // The list elements are non-null, so toOption never returns null here and the result
            // has one option for each entity.
            toOption(entity)?.let {
                options.add(it)
            }
        }

        return options
    }

    fun toEntities(profiles: List<LaunchOption>): List<DbGameLaunchEntity> {
        val entity = ArrayList<DbGameLaunchEntity>()
        for (profile in profiles) {
            toEntity(profile)?.let {
                entity.add(it)
            }
        }

        return entity
    }
}
