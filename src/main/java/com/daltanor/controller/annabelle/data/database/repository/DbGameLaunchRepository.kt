/*
 * Declares suspend operations that read, save and delete a game's launch option by app package
 * name, reporting write success as a Boolean.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.presentation.model.LaunchOption

interface DbGameLaunchRepository {
    suspend fun getOption(appPackageName: String): LaunchOption?
    suspend fun setAskOption(option: LaunchOption?): Boolean
    suspend fun saveOption(option: LaunchOption?): Boolean
    suspend fun deleteOption(appPackageName: String): Boolean
    suspend fun deleteAllOptions()
}
