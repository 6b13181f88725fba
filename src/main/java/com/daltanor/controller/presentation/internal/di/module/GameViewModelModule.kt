/*
 * Collects the presenters into Dagger's map multibinding of ViewModel. Each @Binds @IntoMap method
 * adds an entry whose key is the presenter's class, supplied through ViewModelKey, and whose value
 * is the presenter itself. Code that reads this map can build any presenter by its class without
 * knowing the presenter's dependencies. @Binds only upcasts, so each presenter must extend
 * ViewModel and be constructible by Dagger.
 */
package com.daltanor.controller.presentation.internal.di.module

import androidx.lifecycle.ViewModel
import com.daltanor.base.presentation.view.model.ViewModelKey
import com.daltanor.controller.presentation.view.HomeActivityPresenter
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityPresenter
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentPresenter
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailPresenter
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailPresenter
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentPresenter
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityPresenter
import com.daltanor.controller.presentation.view.splash.SplashActivityPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class GameViewModelModule {
    /**
     * Dagger rejects two entries with the same key class at compile time. A presenter left out of
     * the map cannot be created through it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeActivityPresenter::class)
    abstract fun bindHomeActivityPresenter(presenter: HomeActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserProfileActivityPresenter::class)
    abstract fun bindUserProfileActivityPresenter(presenter: UserProfileActivityPresenter): ViewModel


    /**
     * Dagger ignores the method names; only the key and the parameter type matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddGameActivityPresenter::class)
    abstract fun bindAddGameActivityPresenter(presenter: AddGameActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LauncherFragmentPresenter::class)
    abstract fun bindLauncherFragmentPresenter(presenter: LauncherFragmentPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashActivityPresenter::class)
    abstract fun bindSplashActivityPresenter(presenter: SplashActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiscoveryFragmentPresenter::class)
    abstract fun bindDiscoverFragmentPresenter(presenter: DiscoveryFragmentPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiscoveryDetailPresenter::class)
    abstract fun bindDiscoveryDetailPresenter(presenter: DiscoveryDetailPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GenreDetailPresenter::class)
    abstract fun bindGenreDetailPresenter(presenter: GenreDetailPresenter): ViewModel
}
