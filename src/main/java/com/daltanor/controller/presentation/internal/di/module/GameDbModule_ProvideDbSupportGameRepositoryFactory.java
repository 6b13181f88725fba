/*
 * Builds a DbSupportGameRepository by passing a DbSupportGame and a DbSupportGameMapper to
 * GameDbModule.provideDbSupportGameRepository. get() resolves both providers on each call, and the
 * static create and provideDbSupportGameRepository members let a component either wrap providers
 * or pass in finished objects. Nothing is stored beyond the module and the two providers.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbSupportGame;
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbSupportGameRepositoryFactory implements Factory<DbSupportGameRepository> {
  private final GameDbModule module;

  private final Provider<DbSupportGame> dbSupportGameProvider;

  private final Provider<DbSupportGameMapper> dbSupportGameMapperProvider;

  public GameDbModule_ProvideDbSupportGameRepositoryFactory(GameDbModule module,
      Provider<DbSupportGame> dbSupportGameProvider,
      Provider<DbSupportGameMapper> dbSupportGameMapperProvider) {
    this.module = module;
    this.dbSupportGameProvider = dbSupportGameProvider;
    this.dbSupportGameMapperProvider = dbSupportGameMapperProvider;
  }

  @Override
  public DbSupportGameRepository get() {
    // The DbSupportGame is resolved before the mapper because of Java's left-to-right argument
    // order, so an exception from the first provider means the second is never called.
    return provideDbSupportGameRepository(module, dbSupportGameProvider.get(), dbSupportGameMapperProvider.get());
  }

  public static GameDbModule_ProvideDbSupportGameRepositoryFactory create(GameDbModule module,
      Provider<DbSupportGame> dbSupportGameProvider,
      Provider<DbSupportGameMapper> dbSupportGameMapperProvider) {
    return new GameDbModule_ProvideDbSupportGameRepositoryFactory(module, dbSupportGameProvider, dbSupportGameMapperProvider);
  }

  /**
   * The parameters are named dbGame and dbGameMapper, but their types are DbSupportGame and
   * DbSupportGameMapper; they are forwarded to the module in the same order.
   */
  public static DbSupportGameRepository provideDbSupportGameRepository(GameDbModule instance,
      DbSupportGame dbGame, DbSupportGameMapper dbGameMapper) {
    // A null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideDbSupportGameRepository(dbGame, dbGameMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
