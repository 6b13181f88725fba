/*
 * Builds and holds the app's whole object graph with Dagger. The builder takes the
 * AndroidApplication, and the constructor wires every binding into Provider fields, first in
 * initialize and then in initialize2. inject(AndroidApplication) gives the application three
 * dispatching injectors and its network objects. Those injectors look up a nested subcomponent
 * factory by class, and its implementation fills an activity, fragment or service from the shared
 * providers. Screens get presenters through their own module, which is passed the screen and the
 * ViewModelFactory backed by the presenter map. Providers wrapped in DoubleCheck keep one instance
 * for the component's life.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.daltanor.base.data.cloud.network.NetworkRepository;
import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.base.data.cloud.network.NetworkStateManager_Factory;
import com.daltanor.base.data.common.repository.AppOpsManagerRepository;
import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.base.presentation.internal.di.module.CommonBaseActivityModule_BindBaseActivity;
import com.daltanor.base.presentation.internal.di.module.CommonBaseFragmentModule_BindBaseFragment;
import com.daltanor.base.presentation.internal.di.module.CommonBaseModule;
import com.daltanor.base.presentation.internal.di.module.CommonBaseModule_ProvideAppOpsManagerRepositoryFactory;
import com.daltanor.base.presentation.internal.di.module.CommonBaseModule_ProvideLocationRepositoryFactory;
import com.daltanor.base.presentation.internal.di.module.CommonBaseModule_ProvideNavigatorFactory;
import com.daltanor.base.presentation.internal.di.module.CommonBaseModule_ProvideNetworkRepositoryFactory;
import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;
import com.daltanor.base.presentation.view.model.ViewModelFactory;
import com.daltanor.base.presentation.view.model.ViewModelFactory_Factory;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BleScanner;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.common.view.base.BaseFragment;
import com.daltanor.controller.AndroidApplication;
import com.daltanor.controller.AndroidApplication_MembersInjector;
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper_Factory;
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper_Factory;
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository;
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper;
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper;
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper_Factory;
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper;
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper_Factory;
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper;
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepository;
import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepository;
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.DbDefProfile;
import com.daltanor.controller.annabelle.data.database.DbDevice;
import com.daltanor.controller.annabelle.data.database.DbGameLaunch;
import com.daltanor.controller.annabelle.data.database.DbProfile;
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper;
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper_Factory;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper_Factory;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper_Factory;
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper;
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper_Factory;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractor;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;
import com.daltanor.controller.annabelle.presentation.internal.SyncService;
import com.daltanor.controller.annabelle.presentation.internal.SyncService_MembersInjector;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindBaseActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindDfuActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindEditProfileActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindLaunchOptionActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindMainActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindPubGEditActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleActivityModule_BindPubGMappingActivity;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleChReadUuidFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleChUuidFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleChWriteUuidFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleDeviceProviderFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleSannerRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleScannerFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleServiceAdsUuidFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBtAclRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideBtRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule_ProvideScannerFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideCloudProfileApiFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideGsonFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideOKHttpClientFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideProfileEndPointFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule_ProvideRetrofitFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvidDbDefProfileFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbDeviceFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbDeviceRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbGameLaunchFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbProfileFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideDbProfileRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProvideSharedPrefRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule_ProviderDbBoxStoreFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleFragmentModule_BindDfuFragment;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleFragmentModule_BindPubgCustomFragment;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleFragmentModule_BindPubgDefaultFragment;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleFragmentModule_BindRemapButtonFragment;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideConfigInteractorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideDeviceInteractorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideDfuUpdaterRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideGameLaunchInteractorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideGameProfileInteractorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideNavigatorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule_ProvideProfileInteractorFactory;
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleServiceModule_BindSyncService;
import com.daltanor.controller.annabelle.presentation.model.device.Device;
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivity;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityModule;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragment;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentModule;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentModule_ProviderPresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentPresenter;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragment_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentModule;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentPresenter;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityModule;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivity;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityModule;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityModule;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityModule;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGDefaultFragmentPresenter;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGDefaultFragmentPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityModule;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityPresenter;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragment;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentModule;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentModule_ProviderPresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentPresenter;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentPresenter_Factory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragment_MembersInjector;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragment;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragmentModule;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragmentModule_ProviderPresenterFactory;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragment_MembersInjector;
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper;
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper_Factory;
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper;
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper_Factory;
import com.daltanor.controller.data.cloud.network.api.CldGameApi;
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository;
import com.daltanor.controller.data.common.GameAppMapper;
import com.daltanor.controller.data.common.GameAppMapper_Factory;
import com.daltanor.controller.data.database.DbGame;
import com.daltanor.controller.data.database.DbGameApp;
import com.daltanor.controller.data.database.DbSupportGame;
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper;
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper_Factory;
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper;
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper_Factory;
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper;
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper_Factory;
import com.daltanor.controller.data.database.repository.DbGameAppRepository;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.AppManager_Factory;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper_Factory;
import com.daltanor.controller.domain.interactor.AppInteractor;
import com.daltanor.controller.domain.interactor.GameAppInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;
import com.daltanor.controller.presentation.internal.AppService;
import com.daltanor.controller.presentation.internal.AppService_MembersInjector;
import com.daltanor.controller.presentation.service.GameDataService;
import com.daltanor.controller.presentation.service.GameDataService_MembersInjector;
import com.daltanor.controller.presentation.view.HomeActivity;
import com.daltanor.controller.presentation.view.HomeActivityModule;
import com.daltanor.controller.presentation.view.HomeActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.HomeActivityPresenter;
import com.daltanor.controller.presentation.view.HomeActivityPresenter_Factory;
import com.daltanor.controller.presentation.view.HomeActivity_MembersInjector;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityModule;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityPresenter;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityPresenter_Factory;
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity_MembersInjector;
import com.daltanor.controller.presentation.view.common.Navigator;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentModule;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentPresenter;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentPresenter_Factory;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment_MembersInjector;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailActivity;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailActivity_MembersInjector;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailModule;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailPresenter;
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailPresenter_Factory;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity_MembersInjector;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailModule;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailPresenter;
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailPresenter_Factory;
import com.daltanor.controller.presentation.view.launcher.LauncherFragment;
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentModule;
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentPresenter;
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentPresenter_Factory;
import com.daltanor.controller.presentation.view.launcher.LauncherFragment_MembersInjector;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityModule;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityPresenter;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityPresenter_Factory;
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity_MembersInjector;
import com.daltanor.controller.presentation.view.splash.SplashActivity;
import com.daltanor.controller.presentation.view.splash.SplashActivityModule;
import com.daltanor.controller.presentation.view.splash.SplashActivityModule_ProvidePresenterFactory;
import com.daltanor.controller.presentation.view.splash.SplashActivityPresenter;
import com.daltanor.controller.presentation.view.splash.SplashActivityPresenter_Factory;
import com.daltanor.controller.presentation.view.splash.SplashActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import domain.Scanner;

import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances are made only through builder(). Every Provider field is assigned only inside
 * initialize and initialize2, before the constructor returns, so the inject paths and the nested
 * factories always read a fully wired set of providers.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * One NetworkStateManager per component, built from the application context. The same object
     * reaches AndroidApplication, SyncService, the network repository and the profile,
     * support-game and game cloud repositories.
     */
    private Provider<NetworkStateManager> networkStateManagerProvider;

    /**
     * Cached application Context from CommonAppModule. Almost every mapper, database box, HTTP
     * client and repository below takes it, so it is assigned right after applicationProvider and
     * before anything that needs it.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Wraps the AndroidApplication given to the builder. get() returns that exact object every
     * time and never builds one.
     */
    private Provider<AndroidApplication> applicationProvider;

    /**
     * Cached, so AndroidApplication and GameDataService receive the same NetworkRepository
     * instance. Building it also builds the cached NetworkStateManager it depends on.
     */
    private Provider<NetworkRepository> provideNetworkRepositoryProvider;

    /**
     * Not cached: each get() constructs a new SplashActivityPresenter from the shared coroutine
     * context. Screens reach it only through the presenter map built at the end of initialize2.
     */
    private Provider<SplashActivityPresenter> splashActivityPresenterProvider;

    /**
     * Unscoped presenter provider. Each presenter it builds takes the location, ACL and Bluetooth
     * repositories, the shared BLE device provider and the coroutine context.
     */
    private Provider<HomeActivityPresenter> homeActivityPresenterProvider;

    /**
     * A single CoroutineContextProvider for the graph. Every presenter and the BleDeviceProvider
     * receive this same instance.
     */
    private Provider<CoroutineContextProvider> provideCoroutineContextProvider;

    /**
     * One BleDeviceProvider per component, shared by the device, profile and game-profile
     * interactors and by most presenters. Whatever state it keeps is therefore seen by all of them
     * at once.
     */
    private Provider<BleDeviceProvider> provideBleDeviceProvider;

    /**
     * Cached AppMapper over the application context. It goes to AppInteractor, GameAppMapper and
     * GameAppInteractor.
     */
    private Provider<AppMapper> appMapperProvider;

    /**
     * Cached AppManager. AppInteractor, GameAppMapper, DbGameRepository, GameAppInteractor,
     * GameInteractor and DiscoveryDetailPresenter all get this one object.
     */
    private Provider<AppManager> appManagerProvider;

    private Provider<DbGameAppMapper> dbGameAppMapperProvider;

    /**
     * DbGameApp box drawn from the first BoxStore, the one supplied by GameDbModule.
     */
    private Provider<DbGameApp> provideDbAppGameProvider;

    /**
     * Repository over the DbGameApp box and DbGameAppMapper. AppInteractor and GameAppInteractor
     * share it.
     */
    private Provider<DbGameAppRepository> provideDbGameAppRepositoryProvider;

    private Provider<DbSupportGameMapper> dbSupportGameMapperProvider;

    private Provider<DbSupportGame> provideDbSupportGameProvider;

    /**
     * Support-game repository over its box and mapper. Like the game-app repository, it is shared
     * by AppInteractor and GameAppInteractor.
     */
    private Provider<DbSupportGameRepository> provideDbSupportGameRepositoryProvider;

    /**
     * Cached AppInteractor built from the app mapper, the app manager and the two game-side
     * database repositories. Of all the presenters, only AddGameActivityPresenter uses it.
     */
    private Provider<AppInteractor> provideAppInteractorProvider;

    private Provider<AddGameActivityPresenter> addGameActivityPresenterProvider;

    private Provider<DeviceMapper> deviceMapperProvider;

    private Provider<FwDataMapper> fwDataMapperProvider;

    /**
     * BoxStore from GameDbModule. It backs only the DbGameApp, DbSupportGame and DbGame boxes.
     */
    private Provider<BoxStore> providerDbBoxStoreProvider;

    /**
     * Second BoxStore, from AnnabelleDbModule, backing DbDevice, DbProfile, DbDefProfile and
     * DbGameLaunch. It is cached apart from the first one, so each module's provide method runs
     * once for its own store.
     */
    private Provider<BoxStore> providerDbBoxStoreProvider2;

    /**
     * Mapper built with no dependencies. DbDeviceMapper, BtDeviceMapper, DbProfileMapper,
     * DbDefProfileMapper and CldProfileMapper all share this one instance.
     */
    private Provider<DbDeviceTypeMapper> dbDeviceTypeMapperProvider;

    private Provider<DbDeviceMapper> dbDeviceMapperProvider;

    private Provider<DbDevice> provideDbDeviceProvider;

    /**
     * Device repository over the DbDevice box. The device, profile and game-profile interactors
     * share it.
     */
    private Provider<DbDeviceRepository> provideDbDeviceRepositoryProvider;

    /**
     * Built from the shared device-type mapper. Both the Scanner and the BleScannerRepository
     * receive it.
     */
    private Provider<BtDeviceMapper> btDeviceMapperProvider;

    /**
     * Scanner of Device objects built from the two advertising service UUIDs, the cached
     * BleScanner and the BT device mapper. It is cached, so the scanner repository and any later
     * users get the same Scanner.
     */
    private Provider<Scanner<Device>> provideScannerProvider;

    /**
     * Cached DeviceInteractor, the most widely shared interactor. It reaches AppService and every
     * presenter except the splash, home, add-game, remap and PubG-default ones.
     */
    private Provider<DeviceInteractor> provideDeviceInteractorProvider;

    /**
     * ProfileMapper over the application context. It is shared by the BLE device provider and by
     * both profile interactors.
     */
    private Provider<ProfileMapper> profileMapperProvider;

    private Provider<DbProfileMapper> dbProfileMapperProvider;

    private Provider<DbProfile> provideDbProfileProvider;

    /**
     * Profile repository over the DbProfile box and its mapper. The profile and game-profile
     * interactors both read through it.
     */
    private Provider<DbProfileRepository> provideDbProfileRepositoryProvider;

    private Provider<DbDefProfile> providDbDefProfileProvider;

    private Provider<DbDefProfileMapper> dbDefProfileMapperProvider;

    /**
     * Default-profile repository over the DbDefProfile box. Like the profile repository, it goes
     * to both profile interactors.
     */
    private Provider<DbDefProfileRepository> provideDbDefProfileRepositoryProvider;

    /**
     * Profile API created from the first Retrofit instance, the one built on the profile end point
     * string.
     */
    private Provider<CldProfileApi> provideCloudProfileApiProvider;

    private Provider<CldProfileMapper> cldProfileMapperProvider;

    /**
     * Cloud profile repository combining NetworkStateManager, the profile API and
     * CldProfileMapper.
     */
    private Provider<CldProfileRepository> provideCloudProfileRepositoryProvider;

    /**
     * SharedPrefRepository from AnnabelleDbModule. Besides the profile, game-profile, config and
     * game-launch interactors, it also feeds GameAppInteractor and GameInteractor, so both feature
     * areas share one repository object.
     */
    private Provider<SharedPrefRepository> provideSharedPrefRepositoryProvider;

    /**
     * Cached ProfileInteractor. SyncService and seven presenters use it: user profile, classic,
     * PubG, PubG mapping, launch option, PubG default and Pubg custom.
     */
    private Provider<ProfileInteractor> provideProfileInteractorProvider;

    /**
     * Unscoped user-profile presenter provider. It needs the device and profile interactors plus
     * the Bluetooth-side repositories, the BLE device provider and the coroutine context.
     */
    private Provider<UserProfileActivityPresenter> userProfileActivityPresenterProvider;

    /**
     * GameAppMapper built from the context, AppMapper and AppManager. It is used only by
     * GameAppInteractor.
     */
    private Provider<GameAppMapper> gameAppMapperProvider;

    /**
     * Support-game cloud repository on the second Retrofit stack.
     */
    private Provider<CldSupportGameRepository> provideCloudSupportGameRepositoryProvider;

    private Provider<DbGame> provideDbGameProvider;

    private Provider<DbGameMapper> dbGameMapperProvider;

    /**
     * Game repository that takes AppManager as well as its box and mapper.
     */
    private Provider<DbGameRepository> provideDbGameRepositoryProvider;

    private Provider<CldGameRepository> provideCloudGameRepositoryProvider;

    /**
     * Cached GameAppInteractor with nine inputs: the app and game-app mappers, the app manager,
     * three game-side database repositories, both game cloud repositories and shared prefs. The
     * launcher, discovery-detail and genre-detail presenters use it, as do AppService and
     * GameDataService.
     */
    private Provider<GameAppInteractor> provideGameAppInteractorProvider;

    /**
     * AppOps repository over the context. Only LauncherFragmentPresenter takes it.
     */
    private Provider<AppOpsManagerRepository> provideAppOpsManagerRepositoryProvider;

    private Provider<LauncherFragmentPresenter> launcherFragmentPresenterProvider;

    /**
     * Cached GameInteractor over the game database and cloud repositories, shared prefs and
     * AppManager.
     */
    private Provider<GameInteractor> provideGameInteractorProvider;

    private Provider<DiscoveryFragmentPresenter> discoveryFragmentPresenterProvider;

    private Provider<DiscoveryDetailPresenter> discoveryDetailPresenterProvider;

    private Provider<GenreDetailPresenter> genreDetailPresenterProvider;

    private Provider<GameProfileMapper> gameProfileMapperProvider;

    /**
     * Cached GameProfileInteractor. It takes the same seven inputs as ProfileInteractor plus
     * GameProfileMapper.
     */
    private Provider<GameProfileInteractor> provideGameProfileInteractorProvider;

    private Provider<MainActivityPresenter> mainActivityPresenterProvider;

    /**
     * ConfigInteractor needs only shared prefs. It feeds the classic, PubG, PubG mapping and Pubg
     * custom presenters.
     */
    private Provider<ConfigInteractor> provideConfigInteractorProvider;

    private Provider<ClassicActivityPresenter> classicActivityPresenterProvider;

    private Provider<PubGActivityPresenter> pubGActivityPresenterProvider;

    private Provider<PubGMappingActivityPresenter> pubGMappingActivityPresenterProvider;

    private Provider<RemapButtonFragmentPresenter> remapButtonFragmentPresenterProvider;

    private Provider<DfuActivityPresenter> dfuActivityPresenterProvider;

    private Provider<DbGameLaunch> provideDbGameLaunchProvider;

    private Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider;

    private Provider<DbGameLaunchRepository> provideDbGameLaunchRepositoryProvider;

    /**
     * Cached GameLaunchInteractor over the game-launch repository and shared prefs. Only the
     * launch-option presenter uses it.
     */
    private Provider<GameLaunchInteractor> provideGameLaunchInteractorProvider;

    /**
     * Overlay utilities repository over the context. Only LaunchOptionActivityPresenter uses it.
     */
    private Provider<GameOverlayUtilsRepository> provideGameOverlayUtilsRepositoryProvider;

    private Provider<LaunchOptionActivityPresenter> launchOptionActivityPresenterProvider;

    /**
     * DFU updater repository over the context. DfuFragmentPresenter is its only consumer.
     */
    private Provider<DfuUpdaterRepository> provideDfuUpdaterRepositoryProvider;

    private Provider<DfuFragmentPresenter> dfuFragmentPresenterProvider;

    private Provider<PubGDefaultFragmentPresenter> pubGDefaultFragmentPresenterProvider;

    private Provider<PubgCustomFragmentPresenter> pubgCustomFragmentPresenterProvider;

    /**
     * Provider of a map from each presenter class to that presenter's own unscoped provider. A
     * presenter is built only when something asks its map entry for one.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Single cached ViewModelFactory. Every activity and fragment subcomponent passes it to its
     * module when the presenter is needed.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * String handed to the first Retrofit factory, alongside that stack's OkHttp client and Gson.
     */
    private Provider<String> provideProfileEndPointProvider;

    private Provider<OkHttpClient> provideOKHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * First Retrofit, assembled from the profile end point string, the first OkHttp client and the
     * first Gson. Only the profile API is created from it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CldGameApi> providCloudGameApiProvider;

    private Provider<CldGameMapper> cldGameMapperProvider;

    /**
     * String handed to the second Retrofit factory. The support-game API and the game API both
     * come from that one Retrofit.
     */
    private Provider<String> provideApiBaseUrlDefaultProfileProvider;

    private Provider<OkHttpClient> provideOKHttpClientProvider2;

    private Provider<Gson> provideGsonProvider2;

    /**
     * Second Retrofit, built only from GameCloudModule's client, Gson and string, and cached apart
     * from the first.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<CldSupportGameApi> provideCloudSupportGameApiProvider;

    private Provider<CldSupportGameMapper> cldSupportGameMapperProvider;

    /**
     * Not cached: each get() calls the Bluetooth module method again with the context and the
     * cached BluetoothManager. Cached consumers such as the interactors fetch it only once, when
     * they are built.
     */
    private Provider<BtRepository> provideBtRepositoryProvider;

    /**
     * Three navigator providers of different types live side by side. BaseBtNavigator feeds
     * BaseBtActivity members, Navigator feeds the game-side screens, and the Annabelle-side
     * Navigator feeds PubGActivity and LaunchOptionActivity.
     */
    private Provider<BaseBtNavigator> provideNavigatorProvider;

    private Provider<Navigator> provideNavigatorProvider2;

    /**
     * Cached BluetoothManager. It is shared by BtRepository, BleDeviceProvider and BleScanner.
     */
    private Provider<BluetoothManager> provideBtManagerProvider;

    /**
     * This UUID and the read and write UUIDs below are cached and consumed only by
     * BleDeviceProvider, so the module computes each value once.
     */
    private Provider<UUID> provideBleChUuidProvider;

    private Provider<UUID> provideBleChReadUuidProvider;

    private Provider<UUID> provideBleChWriteUuidProvider;

    /**
     * BLE device mapper, cached. It is the only BLE mapper that goes to both BleDeviceProvider and
     * DeviceInteractor.
     */
    private Provider<BleDeviceMapper> bleDeviceMapperProvider;

    private Provider<BleProfileMapper> bleProfileMapperProvider;

    private Provider<BleGameProfileMapper> bleGameProfileMapperProvider;

    /**
     * Scanner repository combining the context, BtRepository, the BT device mapper and the
     * Scanner. It is used only by DeviceInteractor.
     */
    private Provider<BleScannerRepository> provideBleSannerRepositoryProvider;

    private Provider<com.daltanor.controller.annabelle.presentation.view.common.Navigator> provideNavigatorProvider3;

    /**
     * Location repository, not cached. Each presenter creation calls the module method again for
     * it.
     */
    private Provider<LocationRepository> provideLocationRepositoryProvider;

    /**
     * ACL repository, also unscoped, so each presenter creation gets whatever the module method
     * returns on that call.
     */
    private Provider<BtAclRepository> provideBtAclRepositoryProvider;

    /**
     * Advertising service UUID for the Scanner. The DFU advertising UUID below goes to the same
     * place.
     */
    private Provider<UUID> provideBleServiceAdsUuidProvider;

    private Provider<UUID> provideBleServiceDfuAdsUuidProvider;

    /**
     * Cached BleScanner built from the BluetoothManager. The Scanner wraps it.
     */
    private Provider<BleScanner> provideBleScannerProvider;

    /**
     * Each subcomponent-factory provider returns a new factory object on every get(). The factory
     * classes have no fields, so one per injection costs only an allocation.
     */
    private Provider<GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.Factory> addGameActivitySubcomponentFactoryProvider;

    private Provider<GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

    private Provider<GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.Factory> discoveryDetailActivitySubcomponentFactoryProvider;

    private Provider<GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.Factory> genreDetailActivitySubcomponentFactoryProvider;

    private Provider<GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Factory> discoveryFragmentSubcomponentFactoryProvider;

    private Provider<GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent.Factory> launcherFragmentSubcomponentFactoryProvider;

    /**
     * Keyed by the common BaseActivity class. Its subcomponent injects nothing.
     */
    private Provider<CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.Factory> baseFragmentSubcomponentFactoryProvider;

    private Provider<AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent.Factory> classicActivitySubcomponentFactoryProvider;

    private Provider<AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent.Factory> pubGActivitySubcomponentFactoryProvider;

    private Provider<AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent.Factory> pubGMappingActivitySubcomponentFactoryProvider;

    private Provider<AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent.Factory> dfuActivitySubcomponentFactoryProvider;

    /**
     * Keyed by the Annabelle-side BaseActivity class, a different type from the common one. Its
     * subcomponent sets only the base navigator.
     */
    private Provider<AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider2;

    private Provider<AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent.Factory> launchOptionActivitySubcomponentFactoryProvider;

    private Provider<AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent.Factory> dfuFragmentSubcomponentFactoryProvider;

    private Provider<AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent.Factory> remapButtonFragmentSubcomponentFactoryProvider;

    private Provider<AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent.Factory> pubgCustomFragmentSubcomponentFactoryProvider;

    private Provider<AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent.Factory> pubgDefaultFragmentSubcomponentFactoryProvider;

    /**
     * Service factories: SyncService here and AppService and GameDataService below are the only
     * service keys in the injector map.
     */
    private Provider<AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent.Factory> syncServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_BindAppService.AppServiceSubcomponent.Factory> appServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_BindGameDataService.GameDataServiceSubcomponent.Factory> gameDataServiceSubcomponentFactoryProvider;

    /**
     * Private, so the graph is made only through Builder. initialize must run before initialize2,
     * because the second half reads providers set by the first, such as the interactors and the
     * BLE device provider.
     */
    private DaggerAppComponent(CommonAppModule commonAppModuleParam, CommonBaseModule commonBaseModuleParam, GameModule gameModuleParam, GameDbModule gameDbModuleParam, GameCloudModule gameCloudModuleParam, AnnabelleModule annabelleModuleParam, AnnabelleBtModule annabelleBtModuleParam, AnnabelleDbModule annabelleDbModuleParam, AnnabelleCloudModule annabelleCloudModuleParam, AndroidApplication androidApplicationParam) {

        initialize(commonAppModuleParam, commonBaseModuleParam, gameModuleParam, gameDbModuleParam, gameCloudModuleParam, annabelleModuleParam, annabelleBtModuleParam, annabelleDbModuleParam, annabelleCloudModuleParam, androidApplicationParam);
        initialize2(commonAppModuleParam, commonBaseModuleParam, gameModuleParam, gameDbModuleParam, gameCloudModuleParam, annabelleModuleParam, annabelleBtModuleParam, annabelleDbModuleParam, annabelleCloudModuleParam, androidApplicationParam);
    }

    /**
     * Returns a new Builder each call. Components built from separate builders share nothing; each
     * gets its own cached singletons.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds the class-to-factory map used by all three dispatching injectors. The size hint 24
     * equals the number of put calls. Each call builds a fresh map, so the activity, fragment and
     * service injectors each hold their own copy of all 24 entries, including ones of the wrong
     * kind for them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Raw Provider casts let each typed factory provider sit under the map's
        // AndroidInjector.Factory value type. A new screen needs both a put here and a matching
        // field assigned in initialize.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24)
                .put(com.daltanor.common.view.base.BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider)
                .put(BaseFragment.class, (Provider) baseFragmentSubcomponentFactoryProvider)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
                .put(AddGameActivity.class, (Provider) addGameActivitySubcomponentFactoryProvider)
                .put(UserProfileActivity.class, (Provider) userProfileActivitySubcomponentFactoryProvider)
                .put(DiscoveryDetailActivity.class, (Provider) discoveryDetailActivitySubcomponentFactoryProvider)
                .put(GenreDetailActivity.class, (Provider) genreDetailActivitySubcomponentFactoryProvider)
                .put(LauncherFragment.class, (Provider) launcherFragmentSubcomponentFactoryProvider)
                .put(DiscoveryFragment.class, (Provider) discoveryFragmentSubcomponentFactoryProvider)
                .put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider2)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                .put(ClassicActivity.class, (Provider) classicActivitySubcomponentFactoryProvider)
                .put(PubGActivity.class, (Provider) pubGActivitySubcomponentFactoryProvider)
                .put(PubGMappingActivity.class, (Provider) pubGMappingActivitySubcomponentFactoryProvider)
                .put(DfuActivity.class, (Provider) dfuActivitySubcomponentFactoryProvider)
                .put(LaunchOptionActivity.class, (Provider) launchOptionActivitySubcomponentFactoryProvider)
                .put(DfuFragment.class, (Provider) dfuFragmentSubcomponentFactoryProvider)
                .put(RemapButtonFragment.class, (Provider) remapButtonFragmentSubcomponentFactoryProvider)
                .put(PubgCustomFragment.class, (Provider) pubgCustomFragmentSubcomponentFactoryProvider)
                .put(PubgDefaultFragment.class, (Provider) pubgDefaultFragmentSubcomponentFactoryProvider)
                .put(SyncService.class, (Provider) syncServiceSubcomponentFactoryProvider)
                .put(AppService.class, (Provider) appServiceSubcomponentFactoryProvider)
                .put(GameDataService.class, (Provider) gameDataServiceSubcomponentFactoryProvider)
                .build();
    }

    /**
     * DispatchingAndroidInjector finds the factory by the injected object's exact runtime class,
     * so an activity whose class has no key here makes inject throw. The empty string-keyed map
     * adds no entries.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Fragment injector over the same entries. It serves the androidx Fragment subclasses keyed
     * above, such as LauncherFragment, DiscoveryFragment, DfuFragment and the Pubg fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Service injector. Of the 24 keys, SyncService, AppService and GameDataService are the ones
     * it can serve.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * First half of the wiring, ordered by dependency. Each create call keeps the Provider
     * reference it is given, so a field read before its own assignment passes in null and fails
     * only later at get(). For example, BleDeviceProvider reads the three characteristic UUID
     * providers and the three BLE mappers, all assigned just before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CommonAppModule commonAppModuleParam, final CommonBaseModule commonBaseModuleParam, final GameModule gameModuleParam, final GameDbModule gameDbModuleParam, final GameCloudModule gameCloudModuleParam, final AnnabelleModule annabelleModuleParam, final AnnabelleBtModule annabelleBtModuleParam, final AnnabelleDbModule annabelleDbModuleParam, final AnnabelleCloudModule annabelleCloudModuleParam, final AndroidApplication androidApplicationParam) {
        // The anonymous factory providers come first. They reference the enclosing component only
        // when get() runs, so their position does not constrain the assignments after them.
        this.baseActivitySubcomponentFactoryProvider = new Provider<CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory>() {
            @Override
            public CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory get() {
                return new CBAM_BBA_BaseActivitySubcomponentFactory();
            }
        };

        this.baseFragmentSubcomponentFactoryProvider = new Provider<CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.Factory>() {
            @Override
            public CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.Factory get() {
                return new BaseFragmentSubcomponentFactory();
            }
        };

        this.splashActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory();
            }
        };

        this.homeActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.Factory get() {
                return new HomeActivitySubcomponentFactory();
            }
        };

        this.addGameActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.Factory get() {
                return new AddGameActivitySubcomponentFactory();
            }
        };

        this.userProfileActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory get() {
                return new UserProfileActivitySubcomponentFactory();
            }
        };

        this.discoveryDetailActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.Factory get() {
                return new DiscoveryDetailActivitySubcomponentFactory();
            }
        };

        this.genreDetailActivitySubcomponentFactoryProvider = new Provider<GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.Factory>() {
            @Override
            public GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.Factory get() {
                return new GenreDetailActivitySubcomponentFactory();
            }
        };

        this.launcherFragmentSubcomponentFactoryProvider = new Provider<GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent.Factory>() {
            @Override
            public GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent.Factory get() {
                return new LauncherFragmentSubcomponentFactory();
            }
        };

        this.discoveryFragmentSubcomponentFactoryProvider = new Provider<GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Factory>() {
            @Override
            public GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Factory get() {
                return new DiscoveryFragmentSubcomponentFactory();
            }
        };

        this.baseActivitySubcomponentFactoryProvider2 = new Provider<AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory get() {
                return new AAM_BBA_BaseActivitySubcomponentFactory();
            }
        };

        this.mainActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory();
            }
        };

        this.classicActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent.Factory get() {
                return new ClassicActivitySubcomponentFactory();
            }
        };

        this.pubGActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent.Factory get() {
                return new PubGActivitySubcomponentFactory();
            }
        };

        this.pubGMappingActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent.Factory get() {
                return new PubGMappingActivitySubcomponentFactory();
            }
        };

        this.dfuActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent.Factory get() {
                return new DfuActivitySubcomponentFactory();
            }
        };

        this.launchOptionActivitySubcomponentFactoryProvider = new Provider<AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent.Factory>() {
            @Override
            public AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent.Factory get() {
                return new LaunchOptionActivitySubcomponentFactory();
            }
        };

        this.dfuFragmentSubcomponentFactoryProvider = new Provider<AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent.Factory>() {
            @Override
            public AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent.Factory get() {
                return new DfuFragmentSubcomponentFactory();
            }
        };

        this.remapButtonFragmentSubcomponentFactoryProvider = new Provider<AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent.Factory>() {
            @Override
            public AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent.Factory get() {
                return new RemapButtonFragmentSubcomponentFactory();
            }
        };

        this.pubgCustomFragmentSubcomponentFactoryProvider = new Provider<AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent.Factory>() {
            @Override
            public AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent.Factory get() {
                return new PubgCustomFragmentSubcomponentFactory();
            }
        };

        this.pubgDefaultFragmentSubcomponentFactoryProvider = new Provider<AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent.Factory>() {
            @Override
            public AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent.Factory get() {
                return new PubgDefaultFragmentSubcomponentFactory();
            }
        };

        this.syncServiceSubcomponentFactoryProvider = new Provider<AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent.Factory>() {
            @Override
            public AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent.Factory get() {
                return new SyncServiceSubcomponentFactory();
            }
        };

        this.appServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindAppService.AppServiceSubcomponent.Factory>() {
            @Override
            public ServiceModule_BindAppService.AppServiceSubcomponent.Factory get() {
                return new AppServiceSubcomponentFactory();
            }
        };

        this.gameDataServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindGameDataService.GameDataServiceSubcomponent.Factory>() {
            @Override
            public ServiceModule_BindGameDataService.GameDataServiceSubcomponent.Factory get() {
                return new GameDataServiceSubcomponentFactory();
            }
        };

        // Must come before the context provider, which passes it to CommonAppModule.
        this.applicationProvider = InstanceFactory.create(androidApplicationParam);
        this.provideApplicationContextProvider = DoubleCheck.provider(CommonAppModule_ProvideApplicationContextFactory.create(commonAppModuleParam, this.applicationProvider));
        // Built straight from NetworkStateManager's own factory over the context, then cached.
        this.networkStateManagerProvider = DoubleCheck.provider(NetworkStateManager_Factory.create(this.provideApplicationContextProvider));
        // NetworkRepository is built from the context and the cached state manager.
        // AndroidApplication and GameDataService both take it.
        this.provideNetworkRepositoryProvider = DoubleCheck.provider(CommonBaseModule_ProvideNetworkRepositoryFactory.create(commonBaseModuleParam, this.provideApplicationContextProvider, this.networkStateManagerProvider));
        this.provideCoroutineContextProvider = DoubleCheck.provider(CommonAppModule_ProvideCoroutineContextFactory.create(commonAppModuleParam));
        // The splash presenter needs only the coroutine context, so it can be set right after that
        // provider.
        this.splashActivityPresenterProvider = SplashActivityPresenter_Factory.create(this.provideCoroutineContextProvider);
        // The location, ACL and Bluetooth repository providers stay unwrapped. Any cached consumer
        // keeps the single value it got when it was built, while each unscoped presenter fetches
        // its own.
        this.provideLocationRepositoryProvider = CommonBaseModule_ProvideLocationRepositoryFactory.create(commonBaseModuleParam, this.provideApplicationContextProvider);
        this.provideBtAclRepositoryProvider = AnnabelleBtModule_ProvideBtAclRepositoryFactory.create(annabelleBtModuleParam, this.provideApplicationContextProvider);
        // BluetoothManager is cached before the Bluetooth repository, BLE device provider and
        // BleScanner that take it.
        this.provideBtManagerProvider = DoubleCheck.provider(CommonAppModule_ProvideBtManagerFactory.create(commonAppModuleParam, this.provideApplicationContextProvider));
        this.provideBtRepositoryProvider = AnnabelleBtModule_ProvideBtRepositoryFactory.create(annabelleBtModuleParam, this.provideApplicationContextProvider, this.provideBtManagerProvider);
        // The three characteristic UUID providers are each wrapped in DoubleCheck before
        // BleDeviceProvider captures them.
        this.provideBleChUuidProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleChUuidFactory.create(annabelleBtModuleParam));
        this.provideBleChReadUuidProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleChReadUuidFactory.create(annabelleBtModuleParam));
        this.provideBleChWriteUuidProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleChWriteUuidFactory.create(annabelleBtModuleParam));
        // The three BLE mappers take no inputs. They are cached so BleDeviceProvider and
        // DeviceInteractor see the same objects.
        this.bleDeviceMapperProvider = DoubleCheck.provider(BleDeviceMapper_Factory.create());
        this.bleProfileMapperProvider = DoubleCheck.provider(BleProfileMapper_Factory.create());
        this.bleGameProfileMapperProvider = DoubleCheck.provider(BleGameProfileMapper_Factory.create());
        // ProfileMapper is set here, ahead of the interactors, because BleDeviceProvider needs it
        // too.
        this.profileMapperProvider = DoubleCheck.provider(ProfileMapper_Factory.create(this.provideApplicationContextProvider));
        // Nine inputs: the coroutine context, the three characteristic UUIDs, the device, profile
        // and game-profile BLE mappers, ProfileMapper and BluetoothManager. All of them are
        // assigned above, and this provider is cached so every consumer shares one.
        this.provideBleDeviceProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleDeviceProviderFactory.create(annabelleBtModuleParam, this.provideCoroutineContextProvider, this.provideBleChUuidProvider, this.provideBleChReadUuidProvider, this.provideBleChWriteUuidProvider, this.bleDeviceMapperProvider, this.bleProfileMapperProvider, this.bleGameProfileMapperProvider, this.profileMapperProvider, this.provideBtManagerProvider));
        // Home presenter provider. Its inputs are only the Bluetooth-side repositories, the BLE
        // device provider and the coroutine context.
        this.homeActivityPresenterProvider = HomeActivityPresenter_Factory.create(this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.appMapperProvider = DoubleCheck.provider(AppMapper_Factory.create(this.provideApplicationContextProvider));
        this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(this.provideApplicationContextProvider));
        // The first BoxStore is cached so the three game-side boxes come from one store object.
        this.providerDbBoxStoreProvider = DoubleCheck.provider(GameDbModule_ProviderDbBoxStoreFactory.create(gameDbModuleParam, this.provideApplicationContextProvider));
        this.provideDbAppGameProvider = DoubleCheck.provider(GameDbModule_ProvideDbAppGameFactory.create(gameDbModuleParam, this.providerDbBoxStoreProvider));
        this.dbGameAppMapperProvider = DoubleCheck.provider(DbGameAppMapper_Factory.create(this.provideApplicationContextProvider));
        // The game-app repository pairs the DbGameApp box with its mapper, both assigned on the
        // lines just before.
        this.provideDbGameAppRepositoryProvider = DoubleCheck.provider(GameDbModule_ProvideDbGameAppRepositoryFactory.create(gameDbModuleParam, this.provideDbAppGameProvider, this.dbGameAppMapperProvider));
        this.provideDbSupportGameProvider = DoubleCheck.provider(GameDbModule_ProvideDbSupportGameFactory.create(gameDbModuleParam, this.providerDbBoxStoreProvider));
        this.dbSupportGameMapperProvider = DoubleCheck.provider(DbSupportGameMapper_Factory.create(this.provideApplicationContextProvider));
        this.provideDbSupportGameRepositoryProvider = DoubleCheck.provider(GameDbModule_ProvideDbSupportGameRepositoryFactory.create(gameDbModuleParam, this.provideDbSupportGameProvider, this.dbSupportGameMapperProvider));
        // AppInteractor is built from the app mapper, the app manager and the game-app and
        // support-game repositories.
        this.provideAppInteractorProvider = DoubleCheck.provider(GameModule_ProvideAppInteractorFactory.create(gameModuleParam, this.appMapperProvider, this.appManagerProvider, this.provideDbGameAppRepositoryProvider, this.provideDbSupportGameRepositoryProvider));
        // The add-game presenter provider takes the cached AppInteractor and the coroutine
        // context.
        this.addGameActivityPresenterProvider = AddGameActivityPresenter_Factory.create(this.provideAppInteractorProvider, this.provideCoroutineContextProvider);
        this.deviceMapperProvider = DoubleCheck.provider(DeviceMapper_Factory.create(this.provideApplicationContextProvider));
        this.fwDataMapperProvider = DoubleCheck.provider(FwDataMapper_Factory.create(this.provideApplicationContextProvider));
        // The second BoxStore is set before the DbDevice, DbProfile, DbDefProfile and DbGameLaunch
        // boxes that read from it.
        this.providerDbBoxStoreProvider2 = DoubleCheck.provider(AnnabelleDbModule_ProviderDbBoxStoreFactory.create(annabelleDbModuleParam, this.provideApplicationContextProvider));
        this.provideDbDeviceProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbDeviceFactory.create(annabelleDbModuleParam, this.providerDbBoxStoreProvider2));
        this.dbDeviceTypeMapperProvider = DoubleCheck.provider(DbDeviceTypeMapper_Factory.create());
        // DbDeviceMapper reuses the cached device-type mapper set just before it.
        this.dbDeviceMapperProvider = DoubleCheck.provider(DbDeviceMapper_Factory.create(this.dbDeviceTypeMapperProvider));
        this.provideDbDeviceRepositoryProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbDeviceRepositoryFactory.create(annabelleDbModuleParam, this.provideDbDeviceProvider, this.dbDeviceMapperProvider));
        // BtDeviceMapper shares that same device-type mapper instance.
        this.btDeviceMapperProvider = DoubleCheck.provider(BtDeviceMapper_Factory.create(this.dbDeviceTypeMapperProvider));
        this.provideBleServiceAdsUuidProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleServiceAdsUuidFactory.create(annabelleBtModuleParam));
        this.provideBleServiceDfuAdsUuidProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory.create(annabelleBtModuleParam));
        // BleScanner is built from the cached BluetoothManager before the Scanner that wraps it.
        this.provideBleScannerProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleScannerFactory.create(annabelleBtModuleParam, this.provideBtManagerProvider));
        // The Scanner gets both advertising UUIDs, the BleScanner and the BT device mapper.
        this.provideScannerProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideScannerFactory.create(annabelleBtModuleParam, this.provideBleServiceAdsUuidProvider, this.provideBleServiceDfuAdsUuidProvider, this.provideBleScannerProvider, this.btDeviceMapperProvider));
        // Because this repository is cached, the unscoped BtRepository it receives is fetched
        // once, when the repository is first built.
        this.provideBleSannerRepositoryProvider = DoubleCheck.provider(AnnabelleBtModule_ProvideBleSannerRepositoryFactory.create(annabelleBtModuleParam, this.provideApplicationContextProvider, this.provideBtRepositoryProvider, this.btDeviceMapperProvider, this.provideScannerProvider));
        // The first get() builds the whole chain behind it: mappers, device repository, scanner
        // repository, Bluetooth repository and BLE device provider.
        this.provideDeviceInteractorProvider = DoubleCheck.provider(AnnabelleModule_ProvideDeviceInteractorFactory.create(annabelleModuleParam, this.deviceMapperProvider, this.bleDeviceMapperProvider, this.fwDataMapperProvider, this.provideDbDeviceRepositoryProvider, this.provideBleSannerRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider));
        this.provideDbProfileProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbProfileFactory.create(annabelleDbModuleParam, this.providerDbBoxStoreProvider2));
        // DbProfileMapper takes the context and the shared device-type mapper.
        this.dbProfileMapperProvider = DoubleCheck.provider(DbProfileMapper_Factory.create(this.provideApplicationContextProvider, this.dbDeviceTypeMapperProvider));
        this.provideDbProfileRepositoryProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbProfileRepositoryFactory.create(annabelleDbModuleParam, this.provideDbProfileProvider, this.dbProfileMapperProvider));
        this.providDbDefProfileProvider = DoubleCheck.provider(AnnabelleDbModule_ProvidDbDefProfileFactory.create(annabelleDbModuleParam, this.providerDbBoxStoreProvider2));
        // DbDefProfileMapper is built from the same two inputs as DbProfileMapper.
        this.dbDefProfileMapperProvider = DoubleCheck.provider(DbDefProfileMapper_Factory.create(this.provideApplicationContextProvider, this.dbDeviceTypeMapperProvider));
        this.provideDbDefProfileRepositoryProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory.create(annabelleDbModuleParam, this.providDbDefProfileProvider, this.dbDefProfileMapperProvider));
        // The Annabelle cloud stack is assembled in order: end point string, OkHttp client over
        // the context, Gson, a Retrofit from those three, then the profile API from that Retrofit.
        this.provideProfileEndPointProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideProfileEndPointFactory.create(annabelleCloudModuleParam));
        this.provideOKHttpClientProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideOKHttpClientFactory.create(annabelleCloudModuleParam, this.provideApplicationContextProvider));
        this.provideGsonProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideGsonFactory.create(annabelleCloudModuleParam));
        this.provideRetrofitProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideRetrofitFactory.create(annabelleCloudModuleParam, this.provideProfileEndPointProvider, this.provideOKHttpClientProvider, this.provideGsonProvider));
        this.provideCloudProfileApiProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideCloudProfileApiFactory.create(annabelleCloudModuleParam, this.provideRetrofitProvider));
        this.cldProfileMapperProvider = DoubleCheck.provider(CldProfileMapper_Factory.create(this.dbDeviceTypeMapperProvider));
        // The cloud profile repository reads the shared NetworkStateManager, so all cloud
        // repositories watch one manager.
        this.provideCloudProfileRepositoryProvider = DoubleCheck.provider(AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory.create(annabelleCloudModuleParam, this.networkStateManagerProvider, this.provideCloudProfileApiProvider, this.cldProfileMapperProvider));
        // Shared prefs come from AnnabelleDbModule, yet the game-side interactors built later in
        // initialize also receive this provider.
        this.provideSharedPrefRepositoryProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideSharedPrefRepositoryFactory.create(annabelleDbModuleParam, this.provideApplicationContextProvider));
        // ProfileInteractor takes seven inputs: the device, profile and default-profile
        // repositories, the cloud profile repository, shared prefs, ProfileMapper and the BLE
        // device provider.
        this.provideProfileInteractorProvider = DoubleCheck.provider(AnnabelleModule_ProvideProfileInteractorFactory.create(annabelleModuleParam, this.provideDbDeviceRepositoryProvider, this.provideDbProfileRepositoryProvider, this.provideDbDefProfileRepositoryProvider, this.provideCloudProfileRepositoryProvider, this.provideSharedPrefRepositoryProvider, this.profileMapperProvider, this.provideBleDeviceProvider));
        // The user-profile presenter provider is unscoped and takes seven inputs, led by the
        // device and profile interactors.
        this.userProfileActivityPresenterProvider = UserProfileActivityPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideProfileInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // GameAppMapper needs the context, AppMapper and AppManager, all cached above.
        this.gameAppMapperProvider = DoubleCheck.provider(GameAppMapper_Factory.create(this.provideApplicationContextProvider, this.appMapperProvider, this.appManagerProvider));
        // The second cloud stack mirrors the first: string, OkHttp client, Gson, then a Retrofit
        // built from them.
        this.provideApiBaseUrlDefaultProfileProvider = DoubleCheck.provider(GameCloudModule_ProvideApiBaseUrlDefaultProfileFactory.create(gameCloudModuleParam));
        this.provideOKHttpClientProvider2 = DoubleCheck.provider(GameCloudModule_ProvideOKHttpClientFactory.create(gameCloudModuleParam, this.provideApplicationContextProvider));
        this.provideGsonProvider2 = DoubleCheck.provider(GameCloudModule_ProvideGsonFactory.create(gameCloudModuleParam));
        this.provideRetrofitProvider2 = DoubleCheck.provider(GameCloudModule_ProvideRetrofitFactory.create(gameCloudModuleParam, this.provideApiBaseUrlDefaultProfileProvider, this.provideOKHttpClientProvider2, this.provideGsonProvider2));
        // The support-game API comes from the second Retrofit.
        this.provideCloudSupportGameApiProvider = DoubleCheck.provider(GameCloudModule_ProvideCloudSupportGameApiFactory.create(gameCloudModuleParam, this.provideRetrofitProvider2));
        this.cldSupportGameMapperProvider = DoubleCheck.provider(CldSupportGameMapper_Factory.create());
        // The support-game cloud repository takes the context as well as the state manager, API
        // and mapper.
        this.provideCloudSupportGameRepositoryProvider = DoubleCheck.provider(GameCloudModule_ProvideCloudSupportGameRepositoryFactory.create(gameCloudModuleParam, this.provideApplicationContextProvider, this.networkStateManagerProvider, this.provideCloudSupportGameApiProvider, this.cldSupportGameMapperProvider));
        this.provideDbGameProvider = DoubleCheck.provider(GameDbModule_ProvideDbGameFactory.create(gameDbModuleParam, this.providerDbBoxStoreProvider));
        this.dbGameMapperProvider = DoubleCheck.provider(DbGameMapper_Factory.create(this.provideApplicationContextProvider));
        // The game repository is built from its box, its mapper and AppManager.
        this.provideDbGameRepositoryProvider = DoubleCheck.provider(GameDbModule_ProvideDbGameRepositoryFactory.create(gameDbModuleParam, this.provideDbGameProvider, this.dbGameMapperProvider, this.appManagerProvider));
        // The game API is created from the same second Retrofit as the support-game API.
        this.providCloudGameApiProvider = DoubleCheck.provider(GameCloudModule_ProvidCloudGameApiFactory.create(gameCloudModuleParam, this.provideRetrofitProvider2));
        this.cldGameMapperProvider = DoubleCheck.provider(CldGameMapper_Factory.create());
        this.provideCloudGameRepositoryProvider = DoubleCheck.provider(GameCloudModule_ProvideCloudGameRepositoryFactory.create(gameCloudModuleParam, this.provideApplicationContextProvider, this.networkStateManagerProvider, this.providCloudGameApiProvider, this.cldGameMapperProvider));
        // GameAppInteractor is assigned last among its inputs, because it reads nine providers all
        // set above it.
        this.provideGameAppInteractorProvider = DoubleCheck.provider(GameModule_ProvideGameAppInteractorFactory.create(gameModuleParam, this.appMapperProvider, this.appManagerProvider, this.gameAppMapperProvider, this.provideDbGameAppRepositoryProvider, this.provideDbSupportGameRepositoryProvider, this.provideCloudSupportGameRepositoryProvider, this.provideDbGameRepositoryProvider, this.provideCloudGameRepositoryProvider, this.provideSharedPrefRepositoryProvider));
        this.provideAppOpsManagerRepositoryProvider = DoubleCheck.provider(CommonBaseModule_ProvideAppOpsManagerRepositoryFactory.create(commonBaseModuleParam, this.provideApplicationContextProvider));
    }

    /**
     * Second half of the wiring. It reads interactors and repositories from initialize, so it must
     * always run after it. It ends with the presenter map, the ViewModelFactory over that map and
     * the three navigators.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize2(final CommonAppModule commonAppModuleParam, final CommonBaseModule commonBaseModuleParam, final GameModule gameModuleParam, final GameDbModule gameDbModuleParam, final GameCloudModule gameCloudModuleParam, final AnnabelleModule annabelleModuleParam, final AnnabelleBtModule annabelleBtModuleParam, final AnnabelleDbModule annabelleDbModuleParam, final AnnabelleCloudModule annabelleCloudModuleParam, final AndroidApplication androidApplicationParam) {
        // The launcher presenter provider has nine inputs, including the app-ops and network
        // repositories that no other presenter takes.
        this.launcherFragmentPresenterProvider = LauncherFragmentPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideGameAppInteractorProvider, this.provideAppOpsManagerRepositoryProvider, this.provideNetworkRepositoryProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // GameInteractor is set before the discovery, discovery-detail and genre-detail presenters
        // that need it.
        this.provideGameInteractorProvider = DoubleCheck.provider(GameModule_ProvideGameInteractorFactory.create(gameModuleParam, this.provideDbGameRepositoryProvider, this.provideCloudGameRepositoryProvider, this.provideSharedPrefRepositoryProvider, this.appManagerProvider));
        // The discovery presenter provider takes the device and game interactors plus the
        // Bluetooth-side repositories, the BLE device provider and the coroutine context.
        this.discoveryFragmentPresenterProvider = DiscoveryFragmentPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideGameInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // The discovery-detail presenter provider is the only presenter that takes AppManager
        // directly.
        this.discoveryDetailPresenterProvider = DiscoveryDetailPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideGameAppInteractorProvider, this.appManagerProvider, this.provideGameInteractorProvider, this.provideCoroutineContextProvider);
        // The genre-detail presenter provider takes the device, game and game-app interactors and
        // the coroutine context.
        this.genreDetailPresenterProvider = GenreDetailPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideGameInteractorProvider, this.provideGameAppInteractorProvider, this.provideCoroutineContextProvider);
        this.gameProfileMapperProvider = DoubleCheck.provider(GameProfileMapper_Factory.create(this.provideApplicationContextProvider));
        // GameProfileInteractor adds GameProfileMapper to the inputs ProfileInteractor already
        // uses.
        this.provideGameProfileInteractorProvider = DoubleCheck.provider(AnnabelleModule_ProvideGameProfileInteractorFactory.create(annabelleModuleParam, this.gameProfileMapperProvider, this.provideDbDeviceRepositoryProvider, this.provideDbProfileRepositoryProvider, this.provideDbDefProfileRepositoryProvider, this.provideCloudProfileRepositoryProvider, this.provideSharedPrefRepositoryProvider, this.profileMapperProvider, this.provideBleDeviceProvider));
        // The main-activity presenter provider pairs the device interactor with the game-profile
        // interactor.
        this.mainActivityPresenterProvider = MainActivityPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideGameProfileInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.provideConfigInteractorProvider = DoubleCheck.provider(AnnabelleModule_ProvideConfigInteractorFactory.create(annabelleModuleParam, this.provideSharedPrefRepositoryProvider));
        // The classic presenter provider takes the profile, device and config interactors and the
        // Bluetooth-side inputs.
        this.classicActivityPresenterProvider = ClassicActivityPresenter_Factory.create(this.provideProfileInteractorProvider, this.provideDeviceInteractorProvider, this.provideConfigInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // The PubG and PubG mapping presenter providers take the same nine inputs in the same
        // order.
        this.pubGActivityPresenterProvider = PubGActivityPresenter_Factory.create(this.provideGameProfileInteractorProvider, this.provideDeviceInteractorProvider, this.provideProfileInteractorProvider, this.provideConfigInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.pubGMappingActivityPresenterProvider = PubGMappingActivityPresenter_Factory.create(this.provideGameProfileInteractorProvider, this.provideDeviceInteractorProvider, this.provideProfileInteractorProvider, this.provideConfigInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // The remap presenter provider needs only the game-profile interactor and the coroutine
        // context.
        this.remapButtonFragmentPresenterProvider = RemapButtonFragmentPresenter_Factory.create(this.provideGameProfileInteractorProvider, this.provideCoroutineContextProvider);
        // The DFU-activity presenter provider takes the device interactor and the Bluetooth-side
        // inputs.
        this.dfuActivityPresenterProvider = DfuActivityPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.provideDbGameLaunchProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbGameLaunchFactory.create(annabelleDbModuleParam, this.providerDbBoxStoreProvider2));
        this.dbGameLaunchMapperProvider = DoubleCheck.provider(DbGameLaunchMapper_Factory.create(this.provideApplicationContextProvider));
        // The game-launch repository reads the DbGameLaunch box from the second BoxStore.
        this.provideDbGameLaunchRepositoryProvider = DoubleCheck.provider(AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory.create(annabelleDbModuleParam, this.provideDbGameLaunchProvider, this.dbGameLaunchMapperProvider));
        this.provideGameLaunchInteractorProvider = DoubleCheck.provider(AnnabelleModule_ProvideGameLaunchInteractorFactory.create(annabelleModuleParam, this.provideDbGameLaunchRepositoryProvider, this.provideSharedPrefRepositoryProvider));
        this.provideGameOverlayUtilsRepositoryProvider = DoubleCheck.provider(AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory.create(annabelleModuleParam, this.provideApplicationContextProvider));
        // The launch-option presenter provider is the only one with the game-launch interactor and
        // the overlay repository.
        this.launchOptionActivityPresenterProvider = LaunchOptionActivityPresenter_Factory.create(this.provideGameLaunchInteractorProvider, this.provideProfileInteractorProvider, this.provideDeviceInteractorProvider, this.provideGameOverlayUtilsRepositoryProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.provideDfuUpdaterRepositoryProvider = DoubleCheck.provider(AnnabelleModule_ProvideDfuUpdaterRepositoryFactory.create(annabelleModuleParam, this.provideApplicationContextProvider));
        // The DFU-fragment presenter provider takes the device interactor, the DFU updater
        // repository and the coroutine context.
        this.dfuFragmentPresenterProvider = DfuFragmentPresenter_Factory.create(this.provideDeviceInteractorProvider, this.provideDfuUpdaterRepositoryProvider, this.provideCoroutineContextProvider);
        this.pubGDefaultFragmentPresenterProvider = PubGDefaultFragmentPresenter_Factory.create(this.provideGameProfileInteractorProvider, this.provideProfileInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        this.pubgCustomFragmentPresenterProvider = PubgCustomFragmentPresenter_Factory.create(this.provideGameProfileInteractorProvider, this.provideDeviceInteractorProvider, this.provideProfileInteractorProvider, this.provideConfigInteractorProvider, this.provideLocationRepositoryProvider, this.provideBtAclRepositoryProvider, this.provideBtRepositoryProvider, this.provideBleDeviceProvider, this.provideCoroutineContextProvider);
        // Eighteen entries, matching the size hint. Each value is an unscoped presenter provider,
        // so asking the same entry twice builds two presenters. The raw casts let the concrete
        // providers sit under the Provider of ViewModel value type.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(18)
                .put(SplashActivityPresenter.class, (Provider) this.splashActivityPresenterProvider)
                .put(HomeActivityPresenter.class, (Provider) this.homeActivityPresenterProvider)
                .put(AddGameActivityPresenter.class, (Provider) this.addGameActivityPresenterProvider)
                .put(UserProfileActivityPresenter.class, (Provider) this.userProfileActivityPresenterProvider)
                .put(LauncherFragmentPresenter.class, (Provider) this.launcherFragmentPresenterProvider)
                .put(DiscoveryFragmentPresenter.class, (Provider) this.discoveryFragmentPresenterProvider)
                .put(DiscoveryDetailPresenter.class, (Provider) this.discoveryDetailPresenterProvider)
                .put(GenreDetailPresenter.class, (Provider) this.genreDetailPresenterProvider)
                .put(MainActivityPresenter.class, (Provider) this.mainActivityPresenterProvider)
                .put(ClassicActivityPresenter.class, (Provider) this.classicActivityPresenterProvider)
                .put(PubGActivityPresenter.class, (Provider) this.pubGActivityPresenterProvider)
                .put(PubGMappingActivityPresenter.class, (Provider) this.pubGMappingActivityPresenterProvider)
                .put(RemapButtonFragmentPresenter.class, (Provider) this.remapButtonFragmentPresenterProvider)
                .put(DfuActivityPresenter.class, (Provider) this.dfuActivityPresenterProvider)
                .put(LaunchOptionActivityPresenter.class, (Provider) this.launchOptionActivityPresenterProvider)
                .put(DfuFragmentPresenter.class, (Provider) this.dfuFragmentPresenterProvider)
                .put(PubGDefaultFragmentPresenter.class, (Provider) this.pubGDefaultFragmentPresenterProvider)
                .put(PubgCustomFragmentPresenter.class, (Provider) this.pubgCustomFragmentPresenterProvider)
                .build();
        // The ViewModelFactory is cached and given the map provider. Since the map's values are
        // providers, this wiring builds no presenter.
        this.viewModelFactoryProvider = (Provider) DoubleCheck.provider(ViewModelFactory_Factory.create((Provider) this.mapOfClassOfAndProviderOfViewModelProvider));
        // The three navigator providers take only their module. Each is cached, so every screen
        // that uses a given navigator type shares one object.
        this.provideNavigatorProvider = DoubleCheck.provider(CommonBaseModule_ProvideNavigatorFactory.create(commonBaseModuleParam));
        this.provideNavigatorProvider2 = DoubleCheck.provider(GameModule_ProvideNavigatorFactory.create(gameModuleParam));
        this.provideNavigatorProvider3 = DoubleCheck.provider(AnnabelleModule_ProvideNavigatorFactory.create(annabelleModuleParam));
    }

    /**
     * Entry point used once the application exists. It fills the application's fields through
     * injectAndroidApplication.
     */
    @Override
    public void inject(AndroidApplication instance) {
        injectAndroidApplication(instance);
    }

    /**
     * Sets the three dispatching injectors, then pulls the cached NetworkRepository and
     * NetworkStateManager. The get() calls build them on first use, the context first.
     */
    @SuppressWarnings("RedundantVariable")
    private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
        // Each injector gets its own freshly built map from
        // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
        AndroidApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        AndroidApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        AndroidApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
        // Getting the repository first builds the cached NetworkStateManager it depends on, so the
        // next line receives that same manager.
        AndroidApplication_MembersInjector.injectNetworkRepository(instance, provideNetworkRepositoryProvider.get());
        AndroidApplication_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
        return instance;
    }

    /**
     * Collects the one required input, the AndroidApplication. Modules are never supplied from
     * outside.
     */
    private static final class Builder implements AppComponent.Builder {
        private AndroidApplication application;

        @Override
        public Builder application(AndroidApplication androidApplicationParam) {
            // Rejects null at once with a NullPointerException, so a missing application is never
            // stored.
            this.application = Preconditions.checkNotNull(androidApplicationParam);
            return this;
        }

        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application() was never called.
            Preconditions.checkBuilderRequirement(application, AndroidApplication.class);
            // All nine modules are made with their no-argument constructors. Calling build() twice
            // gives two components with separate cached graphs.
            AppComponent appComponent = new DaggerAppComponent(new CommonAppModule(), new CommonBaseModule(), new GameModule(), new GameDbModule(), new GameCloudModule(), new AnnabelleModule(), new AnnabelleBtModule(), new AnnabelleDbModule(), new AnnabelleCloudModule(), application);
            return appComponent;
        }
    }

    /**
     * Makes one subcomponent per AddGameActivity, with a new AddGameActivityModule each time. A
     * null activity throws before anything is built.
     */
    private final class AddGameActivitySubcomponentFactory implements GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent create(AddGameActivity addGameActivityParam) {
            Preconditions.checkNotNull(addGameActivityParam);
            GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent result = new AddGameActivitySubcomponentImpl(new AddGameActivityModule(), addGameActivityParam);
            return result;
        }
    }

    /**
     * Holds the activity and a presenter provider resolved through AddGameActivityModule. The
     * map's AddGameActivityPresenter entry is built from AppInteractor and the coroutine context.
     */
    private final class AddGameActivitySubcomponentImpl implements GameActivityModule_BindAddGameActivity.AddGameActivitySubcomponent {
        private Provider<AddGameActivity> addGameActivityProvider;

        private Provider<AddGameActivityPresenter> providePresenterProvider;

        private AddGameActivitySubcomponentImpl(AddGameActivityModule addGameActivityModuleParam, AddGameActivity addGameActivityParam) {

            initialize(addGameActivityModuleParam, addGameActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AddGameActivityModule addGameActivityModuleParam, final AddGameActivity addGameActivityParam) {
            // InstanceFactory.create rejects a null activity, so the module always receives a real
            // instance.
            this.addGameActivityProvider = InstanceFactory.create(addGameActivityParam);
            // viewModelFactoryProvider is read straight from the enclosing component, so every
            // screen module gets the same cached factory.
            this.providePresenterProvider = AddGameActivityModule_ProvidePresenterFactory.create(addGameActivityModuleParam, this.addGameActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(AddGameActivity instance) {
            injectAddGameActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private AddGameActivity injectAddGameActivity(AddGameActivity instance) {
            // DoubleCheck.lazy delays the module call until the activity first calls get(). Later
            // calls on that Lazy return the same presenter.
            AddGameActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * A new AppService subcomponent is made for each service instance. create rejects null.
     */
    private final class AppServiceSubcomponentFactory implements ServiceModule_BindAppService.AppServiceSubcomponent.Factory {
        @Override
        public ServiceModule_BindAppService.AppServiceSubcomponent create(AppService instance) {
            Preconditions.checkNotNull(instance);
            return new AppServiceSubcomponentImpl(instance);
        }
    }

    /**
     * The constructor ignores the service passed to create. Only inject works on an instance.
     */
    private final class AppServiceSubcomponentImpl implements ServiceModule_BindAppService.AppServiceSubcomponent {
        private AppServiceSubcomponentImpl(AppService instanceParam) {

        }

        @Override
        public void inject(AppService instance) {
            injectAppService(instance);
        }

        /**
         * Services get their dependencies eagerly through get(). The first AppService injection
         * builds the DeviceInteractor chain with the BLE device provider, the GameAppInteractor
         * with the second Retrofit stack behind it, and the GameInteractor.
         */
        private AppService injectAppService(AppService instance) {
            AppService_MembersInjector.injectDeviceInteractor(instance, provideDeviceInteractorProvider.get());
            AppService_MembersInjector.injectGameAppInteractor(instance, provideGameAppInteractorProvider.get());
            AppService_MembersInjector.injectGameInteractor(instance, provideGameInteractorProvider.get());
            return instance;
        }
    }

    /**
     * Serves the Annabelle-side BaseActivity key, kept apart from the common BaseActivity factory.
     */
    private final class AAM_BBA_BaseActivitySubcomponentFactory implements AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent create(BaseActivity baseActivityParam) {
            Preconditions.checkNotNull(baseActivityParam);
            AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent result = new AAM_BBA_BaseActivitySubcomponentImpl(baseActivityParam);
            return result;
        }
    }

    /**
     * The passed activity is discarded. No per-instance state exists here.
     */
    private final class AAM_BBA_BaseActivitySubcomponentImpl implements AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent {
        private AAM_BBA_BaseActivitySubcomponentImpl(BaseActivity baseActivityParam) {

        }

        @Override
        public void inject(BaseActivity instance) {
            injectBaseActivity(instance);
        }

        /**
         * Sets only the BaseBtActivity navigator, and the Lazy yields the component's one cached
         * BaseBtNavigator.
         */
        @SuppressWarnings("RedundantVariable")
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider));
            return instance;
        }
    }

    /**
     * BaseFragment factory. create still rejects null, though the subcomponent it returns does
     * nothing.
     */
    private final class BaseFragmentSubcomponentFactory implements CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent create(BaseFragment baseFragmentParam) {
            Preconditions.checkNotNull(baseFragmentParam);
            CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent result = new BaseFragmentSubcomponentImpl(baseFragmentParam);
            return result;
        }
    }

    /**
     * Has no fields and uses nothing from the component.
     */
    private final class BaseFragmentSubcomponentImpl implements CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent {
        @SuppressWarnings("unused")
        private BaseFragmentSubcomponentImpl(BaseFragment baseFragmentParam) {

        }

        /**
         * Empty body, so injecting a BaseFragment leaves it untouched.
         */
        @Override
        public void inject(BaseFragment instance) {
        }
    }

    /**
     * Factory for the common BaseActivity key. It returns an implementation that ignores the
     * activity.
     */
    private final class CBAM_BBA_BaseActivitySubcomponentFactory implements CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory {
        @Override
        public CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent create(com.daltanor.common.view.base.BaseActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CBAM_BBA_BaseActivitySubcomponentImpl(instance);
        }
    }

    private final class CBAM_BBA_BaseActivitySubcomponentImpl implements CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent {
        @SuppressWarnings("unused")
        private CBAM_BBA_BaseActivitySubcomponentImpl(com.daltanor.common.view.base.BaseActivity instanceParam) {
        }

        /**
         * No-op: a common BaseActivity gets no members from this component.
         */
        @Override
        public void inject(com.daltanor.common.view.base.BaseActivity instance) {
        }
    }

    /**
     * Bound under BindEditProfileActivity, yet it creates subcomponents for ClassicActivity, keyed
     * by that class in the injector map.
     */
    private final class ClassicActivitySubcomponentFactory implements AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent create(ClassicActivity classicActivityParam) {
            Preconditions.checkNotNull(classicActivityParam);
            AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent result = new ClassicActivitySubcomponentImpl(new ClassicActivityModule(), classicActivityParam);
            return result;
        }
    }

    /**
     * The classic presenter behind this subcomponent draws on the profile, device and config
     * interactors and the Bluetooth-side inputs.
     */
    private final class ClassicActivitySubcomponentImpl implements AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent {
        private Provider<ClassicActivity> classicActivityProvider;

        private Provider<ClassicActivityPresenter> providePresenterProvider;

        private ClassicActivitySubcomponentImpl(ClassicActivityModule classicActivityModuleParam, ClassicActivity classicActivityParam) {

            initialize(classicActivityModuleParam, classicActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ClassicActivityModule classicActivityModuleParam, final ClassicActivity classicActivityParam) {
            this.classicActivityProvider = InstanceFactory.create(classicActivityParam);
            this.providePresenterProvider = ClassicActivityModule_ProvidePresenterFactory.create(classicActivityModuleParam, this.classicActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(ClassicActivity instance) {
            injectClassicActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private ClassicActivity injectClassicActivity(ClassicActivity instance) {
            // Only the presenter is set, lazily, and no navigator is injected.
            ClassicActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * A new DiscoveryFragmentModule is made per fragment instance.
     */
    private final class DiscoveryFragmentSubcomponentFactory implements GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent create(DiscoveryFragment discoveryFragmentParam) {
            Preconditions.checkNotNull(discoveryFragmentParam);
            GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent result = new DiscoveryFragmentSubcomponentImpl(new DiscoveryFragmentModule(), discoveryFragmentParam);
            return result;
        }
    }

    /**
     * Ties a DiscoveryFragment to its presenter provider, whose map entry is built from the device
     * and game interactors and the Bluetooth-side inputs.
     */
    private final class DiscoveryFragmentSubcomponentImpl implements GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent {
        private Provider<DiscoveryFragment> discoveryFragmentProvider;

        private Provider<DiscoveryFragmentPresenter> providePresenterProvider;

        private DiscoveryFragmentSubcomponentImpl(DiscoveryFragmentModule discoveryFragmentModuleParam, DiscoveryFragment discoveryFragmentParam) {

            initialize(discoveryFragmentModuleParam, discoveryFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DiscoveryFragmentModule discoveryFragmentModuleParam, final DiscoveryFragment discoveryFragmentParam) {
            this.discoveryFragmentProvider = InstanceFactory.create(discoveryFragmentParam);
            this.providePresenterProvider = DiscoveryFragmentModule_ProvidePresenterFactory.create(discoveryFragmentModuleParam, this.discoveryFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(DiscoveryFragment instance) {
            injectDiscoveryFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
            // Presenter and game Navigator are both lazy. The navigator resolves to the cached
            // Navigator shared with the launcher, discovery-detail, genre-detail and user-profile
            // screens.
            DiscoveryFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            DiscoveryFragment_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider2));
            return instance;
        }
    }

    /**
     * A new LauncherFragmentModule is made for each LauncherFragment.
     */
    private final class LauncherFragmentSubcomponentFactory implements GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent create(LauncherFragment launcherFragmentParam) {
            Preconditions.checkNotNull(launcherFragmentParam);
            GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent result = new LauncherFragmentSubcomponentImpl(new LauncherFragmentModule(), launcherFragmentParam);
            return result;
        }
    }

    /**
     * The launcher presenter behind this subcomponent is the widest one, with nine inputs
     * including the app-ops and network repositories.
     */
    private final class LauncherFragmentSubcomponentImpl implements GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent {
        private Provider<LauncherFragment> launcherFragmentProvider;

        private Provider<LauncherFragmentPresenter> providePresenterProvider;

        private LauncherFragmentSubcomponentImpl(LauncherFragmentModule launcherFragmentModuleParam, LauncherFragment launcherFragmentParam) {

            initialize(launcherFragmentModuleParam, launcherFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LauncherFragmentModule launcherFragmentModuleParam, final LauncherFragment launcherFragmentParam) {
            this.launcherFragmentProvider = InstanceFactory.create(launcherFragmentParam);
            this.providePresenterProvider = LauncherFragmentModule_ProvidePresenterFactory.create(launcherFragmentModuleParam, this.launcherFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(LauncherFragment instance) {
            injectLauncherFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
            // Same two lazy members as DiscoveryFragment: its own presenter and the shared game
            // Navigator.
            LauncherFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            LauncherFragment_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider2));
            return instance;
        }
    }

    /**
     * The PubG presenter behind this subcomponent takes the game-profile, device, profile and
     * config interactors.
     */
    private final class PubGActivitySubcomponentImpl implements AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent {
        private Provider<PubGActivity> pubGActivityProvider;

        private Provider<PubGActivityPresenter> providePresenterProvider;

        private PubGActivitySubcomponentImpl(PubGActivityModule pubGActivityModuleParam, PubGActivity pubGActivityParam) {

            initialize(pubGActivityModuleParam, pubGActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PubGActivityModule pubGActivityModuleParam, final PubGActivity pubGActivityParam) {
            this.pubGActivityProvider = InstanceFactory.create(pubGActivityParam);
            this.providePresenterProvider = PubGActivityModule_ProvidePresenterFactory.create(pubGActivityModuleParam, this.pubGActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(PubGActivity instance) {
            injectPubGActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private PubGActivity injectPubGActivity(PubGActivity instance) {
            // Presenter first, then the Annabelle-side Navigator. Both are lazy, so nothing is
            // resolved during inject.
            PubGActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            PubGActivity_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider3));
            return instance;
        }
    }

    /**
     * The PubG mapping presenter takes the same nine inputs as the PubG one.
     */
    private final class PubGMappingActivitySubcomponentImpl implements AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent {
        private Provider<PubGMappingActivity> pubGMappingActivityProvider;

        private Provider<PubGMappingActivityPresenter> providePresenterProvider;

        private PubGMappingActivitySubcomponentImpl(PubGMappingActivityModule pubGMappingActivityModuleParam, PubGMappingActivity pubGMappingActivityParam) {

            initialize(pubGMappingActivityModuleParam, pubGMappingActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PubGMappingActivityModule pubGMappingActivityModuleParam, final PubGMappingActivity pubGMappingActivityParam) {
            this.pubGMappingActivityProvider = InstanceFactory.create(pubGMappingActivityParam);
            this.providePresenterProvider = PubGMappingActivityModule_ProvidePresenterFactory.create(pubGMappingActivityModuleParam, this.pubGMappingActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(PubGMappingActivity instance) {
            injectPubGMappingActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private PubGMappingActivity injectPubGMappingActivity(PubGMappingActivity instance) {
            // Only the presenter is injected here.
            PubGMappingActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * A new DfuActivityModule is made for each DfuActivity.
     */
    private final class DfuActivitySubcomponentFactory implements AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent create(DfuActivity dfuActivityParam) {
            Preconditions.checkNotNull(dfuActivityParam);
            AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent result = new DfuActivitySubcomponentImpl(new DfuActivityModule(), dfuActivityParam);
            return result;
        }
    }

    /**
     * The DFU-activity presenter uses the device interactor and the Bluetooth-side inputs only.
     */
    private final class DfuActivitySubcomponentImpl implements AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent {
        private Provider<DfuActivity> dfuActivityProvider;

        private Provider<DfuActivityPresenter> providePresenterProvider;

        private DfuActivitySubcomponentImpl(DfuActivityModule dfuActivityModuleParam, DfuActivity dfuActivityParam) {

            initialize(dfuActivityModuleParam, dfuActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DfuActivityModule dfuActivityModuleParam, final DfuActivity dfuActivityParam) {
            this.dfuActivityProvider = InstanceFactory.create(dfuActivityParam);
            this.providePresenterProvider = DfuActivityModule_ProvidePresenterFactory.create(dfuActivityModuleParam, this.dfuActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(DfuActivity instance) {
            injectDfuActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private DfuActivity injectDfuActivity(DfuActivity instance) {
            // The BaseBtActivity member goes in before DfuActivity's own presenter, supertype
            // before subtype. HomeActivity, MainActivity and LaunchOptionActivity follow the same
            // order.
            BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider));
            DfuActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * DfuFragment factory. It makes a new DfuFragmentModule for each fragment.
     */
    private final class DfuFragmentSubcomponentFactory implements AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent create(DfuFragment dfuFragmentParam) {
            Preconditions.checkNotNull(dfuFragmentParam);
            AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent result = new DfuFragmentSubcomponentImpl(new DfuFragmentModule(), dfuFragmentParam);
            return result;
        }
    }

    /**
     * The field follows DfuFragmentModule's providerPresenter naming. The presenter it reaches is
     * built from DeviceInteractor, the DFU updater repository and the coroutine context.
     */
    private final class DfuFragmentSubcomponentImpl implements AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent {
        private Provider<DfuFragment> dfuFragmentProvider;

        private Provider<DfuFragmentPresenter> providerPresenterProvider;

        private DfuFragmentSubcomponentImpl(DfuFragmentModule dfuFragmentModuleParam, DfuFragment dfuFragmentParam) {

            initialize(dfuFragmentModuleParam, dfuFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DfuFragmentModule dfuFragmentModuleParam, final DfuFragment dfuFragmentParam) {
            this.dfuFragmentProvider = InstanceFactory.create(dfuFragmentParam);
            this.providerPresenterProvider = DfuFragmentModule_ProviderPresenterFactory.create(dfuFragmentModuleParam, this.dfuFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(DfuFragment instance) {
            injectDfuFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private DfuFragment injectDfuFragment(DfuFragment instance) {
            DfuFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providerPresenterProvider));
            return instance;
        }
    }

    /**
     * Uses DiscoveryDetailModule for each DiscoveryDetailActivity it serves.
     */
    private final class DiscoveryDetailActivitySubcomponentFactory implements GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent create(DiscoveryDetailActivity discoveryDetailActivityParam) {
            Preconditions.checkNotNull(discoveryDetailActivityParam);
            GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent result = new DiscoveryDetailActivitySubcomponentImpl(new DiscoveryDetailModule(), discoveryDetailActivityParam);
            return result;
        }
    }

    /**
     * The discovery-detail presenter takes the device, game-app and game interactors, AppManager
     * and the coroutine context.
     */
    private final class DiscoveryDetailActivitySubcomponentImpl implements GameActivityModule_BindDiscoveryDetailActivity.DiscoveryDetailActivitySubcomponent {
        private Provider<DiscoveryDetailActivity> discoveryDetailActivityProvider;

        private Provider<DiscoveryDetailPresenter> providePresenterProvider;

        private DiscoveryDetailActivitySubcomponentImpl(DiscoveryDetailModule discoveryDetailModuleParam, DiscoveryDetailActivity discoveryDetailActivityParam) {

            initialize(discoveryDetailModuleParam, discoveryDetailActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DiscoveryDetailModule discoveryDetailModuleParam, final DiscoveryDetailActivity discoveryDetailActivityParam) {
            this.discoveryDetailActivityProvider = InstanceFactory.create(discoveryDetailActivityParam);
            this.providePresenterProvider = DiscoveryDetailModule_ProvidePresenterFactory.create(discoveryDetailModuleParam, this.discoveryDetailActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(DiscoveryDetailActivity instance) {
            injectDiscoveryDetailActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private DiscoveryDetailActivity injectDiscoveryDetailActivity(DiscoveryDetailActivity instance) {
            // The navigator is set before the presenter. Both are Lazy wrappers, so neither is
            // resolved at injection.
            DiscoveryDetailActivity_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider2));
            DiscoveryDetailActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * GameDataService factory. It rejects null and makes a fresh subcomponent per service.
     */
    private final class GameDataServiceSubcomponentFactory implements ServiceModule_BindGameDataService.GameDataServiceSubcomponent.Factory {
        @Override
        public ServiceModule_BindGameDataService.GameDataServiceSubcomponent create(GameDataService instance) {
            Preconditions.checkNotNull(instance);
            return new GameDataServiceSubcomponentImpl(instance);
        }
    }

    /**
     * The service passed in is not kept.
     */
    private final class GameDataServiceSubcomponentImpl implements ServiceModule_BindGameDataService.GameDataServiceSubcomponent {
        private GameDataServiceSubcomponentImpl(GameDataService instanceParam) {
        }

        @Override
        public void inject(GameDataService instance) {
            injectGameDataService(instance);
        }

        /**
         * Eager gets: the service receives the cached GameAppInteractor and GameInteractor and the
         * same NetworkRepository that AndroidApplication holds.
         */
        private GameDataService injectGameDataService(GameDataService instance) {
            GameDataService_MembersInjector.injectGameAppInteractor(instance, provideGameAppInteractorProvider.get());
            GameDataService_MembersInjector.injectGameInteractor(instance, provideGameInteractorProvider.get());
            GameDataService_MembersInjector.injectNetworkRepository(instance, provideNetworkRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Makes a GenreDetailModule for each GenreDetailActivity.
     */
    private final class GenreDetailActivitySubcomponentFactory implements GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent create(GenreDetailActivity genreDetailActivityParam) {
            Preconditions.checkNotNull(genreDetailActivityParam);
            GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent result = new GenreDetailActivitySubcomponentImpl(new GenreDetailModule(), genreDetailActivityParam);
            return result;
        }
    }

    /**
     * The genre-detail presenter takes the device, game and game-app interactors and the coroutine
     * context.
     */
    private final class GenreDetailActivitySubcomponentImpl implements GameActivityModule_BindGenreDetailActivity.GenreDetailActivitySubcomponent {
        private Provider<GenreDetailActivity> genreDetailActivityProvider;

        private Provider<GenreDetailPresenter> providePresenterProvider;

        private GenreDetailActivitySubcomponentImpl(GenreDetailModule genreDetailModuleParam, GenreDetailActivity genreDetailActivityParam) {

            initialize(genreDetailModuleParam, genreDetailActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final GenreDetailModule genreDetailModuleParam, final GenreDetailActivity genreDetailActivityParam) {
            this.genreDetailActivityProvider = InstanceFactory.create(genreDetailActivityParam);
            this.providePresenterProvider = GenreDetailModule_ProvidePresenterFactory.create(genreDetailModuleParam, this.genreDetailActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(GenreDetailActivity instance) {
            injectGenreDetailActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private GenreDetailActivity injectGenreDetailActivity(GenreDetailActivity instance) {
            // Presenter and game Navigator are both lazy. The navigator is the cached instance
            // shared across the game screens.
            GenreDetailActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            GenreDetailActivity_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider2));
            return instance;
        }
    }

    /**
     * Creates a HomeActivityModule per HomeActivity.
     */
    private final class HomeActivitySubcomponentFactory implements GameActivityModule_BindHomeActivity.HomeActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindHomeActivity.HomeActivitySubcomponent create(HomeActivity homeActivityParam) {
            Preconditions.checkNotNull(homeActivityParam);
            GameActivityModule_BindHomeActivity.HomeActivitySubcomponent result = new HomeActivitySubcomponentImpl(new HomeActivityModule(), homeActivityParam);
            return result;
        }
    }

    /**
     * The home presenter needs no interactor, only the Bluetooth-side repositories, the BLE device
     * provider and the coroutine context.
     */
    private final class HomeActivitySubcomponentImpl implements GameActivityModule_BindHomeActivity.HomeActivitySubcomponent {
        private Provider<HomeActivity> homeActivityProvider;

        private Provider<HomeActivityPresenter> providePresenterProvider;

        private HomeActivitySubcomponentImpl(HomeActivityModule homeActivityModuleParam, HomeActivity homeActivityParam) {

            initialize(homeActivityModuleParam, homeActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomeActivityModule homeActivityModuleParam, final HomeActivity homeActivityParam) {
            this.homeActivityProvider = InstanceFactory.create(homeActivityParam);
            this.providePresenterProvider = HomeActivityModule_ProvidePresenterFactory.create(homeActivityModuleParam, this.homeActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(HomeActivity instance) {
            injectHomeActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            // The base navigator is set before the HomeActivity presenter.
            BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider));
            HomeActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * A new LaunchOptionActivityModule is made for each launch-option screen.
     */
    private final class LaunchOptionActivitySubcomponentFactory implements AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent create(LaunchOptionActivity launchOptionActivityParam) {
            Preconditions.checkNotNull(launchOptionActivityParam);
            AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent result = new LaunchOptionActivitySubcomponentImpl(new LaunchOptionActivityModule(), launchOptionActivityParam);
            return result;
        }
    }

    /**
     * The launch-option presenter takes the game-launch, profile and device interactors and the
     * overlay repository.
     */
    private final class LaunchOptionActivitySubcomponentImpl implements AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent {
        private Provider<LaunchOptionActivity> launchOptionActivityProvider;

        private Provider<LaunchOptionActivityPresenter> providePresenterProvider;

        private LaunchOptionActivitySubcomponentImpl(LaunchOptionActivityModule launchOptionActivityModuleParam, LaunchOptionActivity launchOptionActivityParam) {

            initialize(launchOptionActivityModuleParam, launchOptionActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LaunchOptionActivityModule launchOptionActivityModuleParam, final LaunchOptionActivity launchOptionActivityParam) {
            this.launchOptionActivityProvider = InstanceFactory.create(launchOptionActivityParam);
            this.providePresenterProvider = LaunchOptionActivityModule_ProvidePresenterFactory.create(launchOptionActivityModuleParam, this.launchOptionActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(LaunchOptionActivity instance) {
            injectLaunchOptionActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private LaunchOptionActivity injectLaunchOptionActivity(LaunchOptionActivity instance) {
            // Gets two navigators: the shared BaseBtNavigator through its base class and the
            // Annabelle-side Navigator as its own member.
            BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider));
            LaunchOptionActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            LaunchOptionActivity_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider3));
            return instance;
        }
    }

    /**
     * A new MainActivityModule is made for each MainActivity.
     */
    private final class MainActivitySubcomponentFactory implements AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent create(MainActivity mainActivityParam) {
            Preconditions.checkNotNull(mainActivityParam);
            AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent result = new MainActivitySubcomponentImpl(new MainActivityModule(), mainActivityParam);
            return result;
        }
    }

    /**
     * The main-activity presenter uses the device and game-profile interactors and the
     * Bluetooth-side inputs.
     */
    private final class MainActivitySubcomponentImpl implements AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent {
        private Provider<MainActivity> mainActivityProvider;

        private Provider<MainActivityPresenter> providePresenterProvider;

        private MainActivitySubcomponentImpl(MainActivityModule mainActivityModuleParam, MainActivity mainActivityParam) {

            initialize(mainActivityModuleParam, mainActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainActivityModule mainActivityModuleParam, final MainActivity mainActivityParam) {
            this.mainActivityProvider = InstanceFactory.create(mainActivityParam);
            this.providePresenterProvider = MainActivityModule_ProvidePresenterFactory.create(mainActivityModuleParam, this.mainActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private MainActivity injectMainActivity(MainActivity instance) {
            // The base navigator goes in first, then the presenter, both lazy.
            BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider));
            MainActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * Bound under BindPubGEditActivity and creates subcomponents for PubGActivity.
     */
    private final class PubGActivitySubcomponentFactory implements AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent create(PubGActivity pubGActivityParam) {
            Preconditions.checkNotNull(pubGActivityParam);
            AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent result = new PubGActivitySubcomponentImpl(new PubGActivityModule(), pubGActivityParam);
            return result;
        }
    }

    /**
     * PubGMappingActivity factory. It makes a new PubGMappingActivityModule per activity.
     */
    private final class PubGMappingActivitySubcomponentFactory implements AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent create(PubGMappingActivity pubGMappingActivityParam) {
            Preconditions.checkNotNull(pubGMappingActivityParam);
            AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent result = new PubGMappingActivitySubcomponentImpl(new PubGMappingActivityModule(), pubGMappingActivityParam);
            return result;
        }
    }

    /**
     * Pubg custom fragment factory. It makes a new module per fragment.
     */
    private final class PubgCustomFragmentSubcomponentFactory implements AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent create(PubgCustomFragment pubgCustomFragmentParam) {
            Preconditions.checkNotNull(pubgCustomFragmentParam);
            AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent result = new PubgCustomFragmentSubcomponentImpl(new PubgCustomFragmentModule(), pubgCustomFragmentParam);
            return result;
        }
    }

    /**
     * The Pubg custom presenter takes the game-profile, device, profile and config interactors and
     * the Bluetooth-side inputs.
     */
    private final class PubgCustomFragmentSubcomponentImpl implements AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent {
        private Provider<PubgCustomFragment> pubgCustomFragmentProvider;

        private Provider<PubgCustomFragmentPresenter> providePresenterProvider;

        private PubgCustomFragmentSubcomponentImpl(PubgCustomFragmentModule pubgCustomFragmentModuleParam, PubgCustomFragment pubgCustomFragmentParam) {

            initialize(pubgCustomFragmentModuleParam, pubgCustomFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PubgCustomFragmentModule pubgCustomFragmentModuleParam, final PubgCustomFragment pubgCustomFragmentParam) {
            this.pubgCustomFragmentProvider = InstanceFactory.create(pubgCustomFragmentParam);
            this.providePresenterProvider = PubgCustomFragmentModule_ProviderPresenterFactory.create(pubgCustomFragmentModuleParam, this.pubgCustomFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(PubgCustomFragment instance) {
            injectPubgCustomFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private PubgCustomFragment injectPubgCustomFragment(PubgCustomFragment instance) {
            // Only the presenter is set, lazily.
            PubgCustomFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * Pubg default fragment factory. It makes a fresh PubgDefaultFragmentModule each time.
     */
    private final class PubgDefaultFragmentSubcomponentFactory implements AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent create(PubgDefaultFragment pubgDefaultFragmentParam) {
            Preconditions.checkNotNull(pubgDefaultFragmentParam);
            AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent result = new PubgDefaultFragmentSubcomponentImpl(new PubgDefaultFragmentModule(), pubgDefaultFragmentParam);
            return result;
        }
    }

    /**
     * The presenter type is PubGDefaultFragmentPresenter, capitalised differently from the
     * fragment class. It is built from the game-profile and profile interactors, the
     * Bluetooth-side repositories, the BLE device provider and the coroutine context.
     */
    private final class PubgDefaultFragmentSubcomponentImpl implements AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent {
        private Provider<PubgDefaultFragment> pubgDefaultFragmentProvider;

        private Provider<PubGDefaultFragmentPresenter> providerPresenterProvider;

        private PubgDefaultFragmentSubcomponentImpl(PubgDefaultFragmentModule pubgDefaultFragmentModuleParam, PubgDefaultFragment pubgDefaultFragmentParam) {

            initialize(pubgDefaultFragmentModuleParam, pubgDefaultFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PubgDefaultFragmentModule pubgDefaultFragmentModuleParam, final PubgDefaultFragment pubgDefaultFragmentParam) {
            this.pubgDefaultFragmentProvider = InstanceFactory.create(pubgDefaultFragmentParam);
            this.providerPresenterProvider = PubgDefaultFragmentModule_ProviderPresenterFactory.create(pubgDefaultFragmentModuleParam, this.pubgDefaultFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(PubgDefaultFragment instance) {
            injectPubgDefaultFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private PubgDefaultFragment injectPubgDefaultFragment(PubgDefaultFragment instance) {
            PubgDefaultFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providerPresenterProvider));
            return instance;
        }
    }

    /**
     * Remap-button fragment factory. It makes a new module for each fragment instance.
     */
    private final class RemapButtonFragmentSubcomponentFactory implements AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent create(RemapButtonFragment remapButtonFragmentParam) {
            Preconditions.checkNotNull(remapButtonFragmentParam);
            AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent result = new RemapButtonFragmentSubcomponentImpl(new RemapButtonFragmentModule(), remapButtonFragmentParam);
            return result;
        }
    }

    /**
     * The remap presenter is the smallest, needing only the game-profile interactor and the
     * coroutine context.
     */
    private final class RemapButtonFragmentSubcomponentImpl implements AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent {
        private Provider<RemapButtonFragment> remapButtonFragmentProvider;

        private Provider<RemapButtonFragmentPresenter> providePresenterProvider;

        private RemapButtonFragmentSubcomponentImpl(RemapButtonFragmentModule remapButtonFragmentModuleParam, RemapButtonFragment remapButtonFragmentParam) {

            initialize(remapButtonFragmentModuleParam, remapButtonFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RemapButtonFragmentModule remapButtonFragmentModuleParam, final RemapButtonFragment remapButtonFragmentParam) {
            this.remapButtonFragmentProvider = InstanceFactory.create(remapButtonFragmentParam);
            this.providePresenterProvider = RemapButtonFragmentModule_ProvidePresenterFactory.create(remapButtonFragmentModuleParam, this.remapButtonFragmentProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(RemapButtonFragment instance) {
            injectRemapButtonFragment(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private RemapButtonFragment injectRemapButtonFragment(RemapButtonFragment instance) {
            // A single lazy presenter member.
            RemapButtonFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * Splash factory. It makes a new SplashActivityModule per activity.
     */
    private final class SplashActivitySubcomponentFactory implements GameActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity splashActivityParam) {
            Preconditions.checkNotNull(splashActivityParam);
            GameActivityModule_BindSplashActivity.SplashActivitySubcomponent result = new SplashActivitySubcomponentImpl(new SplashActivityModule(), splashActivityParam);
            return result;
        }
    }

    /**
     * The splash presenter behind this subcomponent depends only on the coroutine context.
     */
    private final class SplashActivitySubcomponentImpl implements GameActivityModule_BindSplashActivity.SplashActivitySubcomponent {
        private Provider<SplashActivity> splashActivityProvider;

        private Provider<SplashActivityPresenter> providePresenterProvider;

        private SplashActivitySubcomponentImpl(SplashActivityModule splashActivityModuleParam, SplashActivity splashActivityParam) {

            initialize(splashActivityModuleParam, splashActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SplashActivityModule splashActivityModuleParam, final SplashActivity splashActivityParam) {
            this.splashActivityProvider = InstanceFactory.create(splashActivityParam);
            this.providePresenterProvider = SplashActivityModule_ProvidePresenterFactory.create(splashActivityModuleParam, this.splashActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The presenter Lazy is the only member set on SplashActivity.
            SplashActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            return instance;
        }
    }

    /**
     * SyncService factory. It rejects null and makes a new subcomponent per service.
     */
    private final class SyncServiceSubcomponentFactory implements AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent.Factory {
        @Override
        public AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent create(SyncService instance) {
            Preconditions.checkNotNull(instance);
            return new SyncServiceSubcomponentImpl(instance);
        }
    }

    /**
     * The constructor discards the service, as the other service subcomponents do.
     */
    private final class SyncServiceSubcomponentImpl implements AnnabelleServiceModule_BindSyncService.SyncServiceSubcomponent {
        private SyncServiceSubcomponentImpl(SyncService instanceParam) {
        }

        @Override
        public void inject(SyncService instance) {
            injectSyncService(instance);
        }

        /**
         * Eager gets: SyncService receives the shared NetworkStateManager and the cached
         * ProfileInteractor. The first call builds the profile chain, including the first Retrofit
         * stack and the BLE device provider.
         */
        private SyncService injectSyncService(SyncService instance) {
            SyncService_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
            SyncService_MembersInjector.injectProfileInteractor(instance, provideProfileInteractorProvider.get());
            return instance;
        }
    }

    /**
     * User-profile factory. It makes a new UserProfileActivityModule per activity.
     */
    private final class UserProfileActivitySubcomponentFactory implements GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory {
        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent create(UserProfileActivity userProfileActivityParam) {
            Preconditions.checkNotNull(userProfileActivityParam);
            GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent result = new UserProfileActivitySubcomponentImpl(new UserProfileActivityModule(), userProfileActivityParam);
            return result;
        }
    }

    /**
     * The user-profile presenter takes the device and profile interactors and the Bluetooth-side
     * inputs.
     */
    private final class UserProfileActivitySubcomponentImpl implements GameActivityModule_BindUserProfileActivity.UserProfileActivitySubcomponent {
        private Provider<UserProfileActivity> userProfileActivityProvider;

        private Provider<UserProfileActivityPresenter> providePresenterProvider;

        private UserProfileActivitySubcomponentImpl(UserProfileActivityModule userProfileActivityModuleParam, UserProfileActivity userProfileActivityParam) {

            initialize(userProfileActivityModuleParam, userProfileActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UserProfileActivityModule userProfileActivityModuleParam, final UserProfileActivity userProfileActivityParam) {
            this.userProfileActivityProvider = InstanceFactory.create(userProfileActivityParam);
            this.providePresenterProvider = UserProfileActivityModule_ProvidePresenterFactory.create(userProfileActivityModuleParam, this.userProfileActivityProvider, viewModelFactoryProvider);
        }

        @Override
        public void inject(UserProfileActivity instance) {
            injectUserProfileActivity(instance);
        }

        @SuppressWarnings("RedundantVariable")
        private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
            // Presenter and game Navigator, both lazy. The navigator is the one cached instance
            // shared by the game-side screens.
            UserProfileActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
            UserProfileActivity_MembersInjector.injectNavigator(instance, DoubleCheck.lazy(provideNavigatorProvider2));
            return instance;
        }
    }
}
