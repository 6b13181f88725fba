/*
 * Sets up ObjectBox persistence for games. One BoxStore, built from the generated MyObjectBox
 * model, is shared by the three database access objects. Each access object is paired with its
 * mapper into a repository, and the game repository also receives AppManager. All bindings are
 * singletons, so the store is opened once, on first request, and every repository works on the
 * same database.
 */
package com.daltanor.controller.presentation.internal.di.module

import android.content.Context
import com.daltanor.controller.data.database.DbGame
import com.daltanor.controller.data.database.DbGameApp
import com.daltanor.controller.data.database.DbGameAppImpl
import com.daltanor.controller.data.database.DbGameImpl
import com.daltanor.controller.data.database.DbSupportGame
import com.daltanor.controller.data.database.DbSupportGameImpl
import com.daltanor.controller.data.database.entity.MyObjectBox
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper
import com.daltanor.controller.data.database.repository.DbGameAppRepository
import com.daltanor.controller.data.database.repository.DbGameAppRepositoryImpl
import com.daltanor.controller.data.database.repository.DbGameRepository
import com.daltanor.controller.data.database.repository.DbGameRepositoryImpl
import com.daltanor.controller.data.database.repository.DbSupportGameRepository
import com.daltanor.controller.data.database.repository.DbSupportGameRepositoryImpl
import com.daltanor.controller.data.system.apps.AppManager
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Named
import javax.inject.Singleton

@Module
class GameDbModule {
    /**
     * The name selects the on-disk database directory. ObjectBox allows only one open BoxStore per
     * directory in a process, and the singleton scope keeps it to one here.
     */
    @Provides
    @Singleton
    @Named("appBoxStore")
    fun providerDbBoxStore(context: Context): BoxStore =
        MyObjectBox.builder()
            .androidContext(context)
            .name("appBoxStore")
            .build()

    /**
     * Each access object takes the named BoxStore rather than an unqualified one, so any other
     * BoxStore binding in the graph is never mixed in.
     */
    @Provides
    @Singleton
    fun provideDbAppGame(
        @Named("appBoxStore") boxStore: BoxStore
    ): DbGameApp {
        return DbGameAppImpl(boxStore)
    }

    @Provides
    @Singleton
    fun provideDbSupportGame(
        @Named("appBoxStore") boxStore: BoxStore
    ): DbSupportGame {
        return DbSupportGameImpl(boxStore)
    }

    @Provides
    @Singleton
    fun provideDbSupportGameRepository(
        dbSupportGame: DbSupportGame,
        dbSupportGameMapper: DbSupportGameMapper
    ): DbSupportGameRepository {
        return DbSupportGameRepositoryImpl(
            dbSupportGame,
            dbSupportGameMapper
        )
    }

    @Provides
    @Singleton
    fun provideDbGameAppRepository(
        dbGameApp: DbGameApp,
        dbGameAppMapper: DbGameAppMapper
    ): DbGameAppRepository {
        return DbGameAppRepositoryImpl(
            dbGameApp,
            dbGameAppMapper
        )
    }

    @Provides
    @Singleton
    fun provideDbGame(
        @Named("appBoxStore") boxStore: BoxStore
    ): DbGame {
        return DbGameImpl(boxStore)
    }

    /**
     * Unlike the other two repositories, this one also needs AppManager alongside its access
     * object and mapper.
     */
    @Provides
    @Singleton
    fun provideDbGameRepository(
        dbGame: DbGame,
        dbGameMapper: DbGameMapper,
        appManager: AppManager
    ): DbGameRepository {
        return DbGameRepositoryImpl(dbGame, dbGameMapper, appManager)
    }
}
