/*
 * Aggregates the game feature's graph. The includes list pulls in the activity, fragment,
 * presenter, database and cloud modules, so AppComponent only needs to name GameModule. On top of
 * those modules this file provides a singleton Navigator and three interactors. Each interactor is
 * assembled from database and cloud repositories, mappers, AppManager or SharedPrefRepository, all
 * resolved from the rest of the component's graph. Because everything is singleton-scoped, every
 * screen receives the same interactor and repository instances.
 */
package com.daltanor.controller.presentation.internal.di.module

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.data.cloud.repository.CldGameRepository
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository
import com.daltanor.controller.data.common.GameAppMapper
import com.daltanor.controller.data.database.repository.DbGameAppRepository
import com.daltanor.controller.data.database.repository.DbGameRepository
import com.daltanor.controller.data.database.repository.DbSupportGameRepository
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper
import com.daltanor.controller.domain.interactor.AppInteractor
import com.daltanor.controller.domain.interactor.AppInteractorImpl
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.domain.interactor.GameAppInteractorImpl
import com.daltanor.controller.domain.interactor.GameInteractor
import com.daltanor.controller.domain.interactor.GameInteractorImpl
import com.daltanor.controller.presentation.view.common.Navigator
import com.daltanor.controller.presentation.view.common.NavigatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [GameActivityModule::class, GameFragmentModule::class, GameViewModelModule::class, GameDbModule::class, GameCloudModule::class])
class GameModule {
    /**
     * NavigatorImpl has no dependencies, and one instance is shared by every screen that injects
     * Navigator.
     */
    @Provides
    @Singleton
    fun provideNavigator(): Navigator = NavigatorImpl()

    //interactors
    @Provides
    @Singleton
    fun provideAppInteractor(
        appMapper: AppMapper,
        appManager: AppManager,
        dbGameAppRepository: DbGameAppRepository,
        dbSupportGameRepository: DbSupportGameRepository
    ): AppInteractor =
        AppInteractorImpl(
            appMapper,
            appManager,
            dbGameAppRepository,
            dbSupportGameRepository
        )

    /**
     * This interactor is the only one here that combines local and cloud sources for both
     * supported games and game records, plus shared preferences. Every parameter must be bindable
     * in the component, or compilation fails.
     */
    @Provides
    @Singleton
    fun provideGameAppInteractor(
        appMapper: AppMapper,
        appManager: AppManager,
        gameAppMapper: GameAppMapper,
        dbGameAppRepository: DbGameAppRepository,
        dbSupportGameRepository: DbSupportGameRepository,
        cldSupportGameRepository: CldSupportGameRepository,
        dbGameRepository: DbGameRepository,
        cldGameRepository: CldGameRepository,
        sharedPrefRepository: SharedPrefRepository
    ): GameAppInteractor =
        GameAppInteractorImpl(
            appMapper,
            appManager,
            gameAppMapper,
            dbGameAppRepository,
            dbSupportGameRepository,
            cldSupportGameRepository,
            dbGameRepository,
            cldGameRepository,
            sharedPrefRepository
        )

    /**
     * GameInteractor receives only the game-record repositories (database and cloud), shared
     * preferences and AppManager, not the app or supported-game repositories.
     */
    @Provides
    @Singleton
    fun provideGameInteractor(
        dbGameRepository: DbGameRepository,
        cldGameRepository: CldGameRepository,
        sharedPrefRepository: SharedPrefRepository,
        appManager: AppManager
    ): GameInteractor =
        GameInteractorImpl(dbGameRepository, cldGameRepository, sharedPrefRepository, appManager)

}
