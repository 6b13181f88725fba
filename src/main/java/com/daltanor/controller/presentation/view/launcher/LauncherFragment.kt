/*
 * Shows the launcher screen: a featured or last-played strip at the top, then "compatible" and
 * "untested" game grids, each backed by its own GameListAdapter. A lazily injected presenter loads
 * the data and calls back into the view methods here (onGetCompatibleGames, onGetUnTestedGames,
 * onGetLastPlayedGame, onShowEmptyView). This fragment forwards taps, dialog answers and activity
 * results back to the presenter, and uses the navigator for screens outside the fragment. A local
 * broadcast receiver is registered in onCreate and unregistered in onDestroy; its start-download
 * action triggers a full or incremental game fetch. The adapters are created in loadUI during
 * onViewCreated, so presenter callbacks that touch them must not arrive before the view exists.
 */
package com.daltanor.controller.presentation.view.launcher

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltanor.base.presentation.view.bluetooth.BaseBtFragment
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.base.presentation.view.custom.CustomAlertDialog
import com.daltanor.base.presentation.view.custom.CustomSnackBar
import com.daltanor.base.presentation.view.custom.CustomSnackBarView
import com.daltanor.base.presentation.view.custom.GridItemDecoration
import com.daltanor.base.presentation.view.custom.HorizotalItemDecoration
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import com.daltanor.controller.presentation.view.common.Navigator
import com.daltanor.controller.presentation.view.common.adapter.AdsPagerLauncher
import com.daltanor.controller.presentation.view.common.custom.EmptyView
import com.daltanor.controller.presentation.view.launcher.adapter.GameListAdapter
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity

import dagger.Lazy

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as the presenter's LauncherFragmentView and as the listener for taps inside both game
 * grids. The host activity is reached through the inherited nullable listener, typed
 * LauncherFragmentListener.
 */
class LauncherFragment :
    BaseBtFragment<LauncherFragmentListener>(),
    LauncherFragmentView,
    GameListAdapter.GameListListener {

    /**
     * Dagger Lazy defers creating the presenter until the first get(); every use here goes through
     * get(), and later calls return that same instance.
     */
    @Inject
    lateinit var presenter: Lazy<LauncherFragmentPresenter>

    @Inject
    lateinit var navigator: Lazy<Navigator>

    /**
     * The same adapter feeds the ViewPager2 in portrait and the horizontal RecyclerView in
     * landscape; it is created in loadUI with an empty list.
     */
    private lateinit var hotGameAdapter: AdsPagerLauncher

    /**
     * Both grid adapters are lateinit and assigned in loadUI, so onPause, setScrolling or a data
     * callback before onViewCreated would throw.
     */
    private lateinit var unTestedAdapter: GameListAdapter
    private lateinit var compatibleAdapter: GameListAdapter
    /**
     * Pager page restored from saved state in onActivityCreated and applied when the featured list
     * next arrives in onGetLastPlayedGame; it stays 0 on a fresh start.
     */
    private var tabPosition = 0

    /**
     * Last list sizes recorded by the see-all helpers; onPause reads them to decide whether an
     * expanded section must be collapsed again.
     */
    private var unTestedGamesSize = 0
    private var compatibleGamesSize = 0

    /**
     * Set while the app-usage permission dialog is up and cleared when it is dismissed.
     */
    private var isDialogShowing = false
    private var isGetGameFinished = false

    /**
     * Holds the current app-usage dialog so a new one can replace it and dismissCustomDialog can
     * close it.
     */
    private var customDialog: CustomAlertDialog? = null

    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT, and is overwritten from the
     * real configuration in onViewCreated before loadUI reads it.
     */
    private var orientation: Int = 1 // portrait

    /**
     * The view is attached together with the lifecycle before onCreate and initData run, so
     * presenter callbacks triggered by those calls already have a view to reach. The download
     * receiver registered here stays registered until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()
        presenter.get().initData()
        registerGamesDownloader()
    }

    /**
     * Orientation must be read before loadUI, which picks the pager or the recycler from it;
     * setListeners runs after loadUI because its handlers use the adapters it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("orientation onViewCreated LauncherFragment")
        orientation = resources.configuration.orientation
        loadUI()
        setListeners()
    }

    /**
     * Tells the host that the launcher is in front and asks for a dark status bar each time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        presenter.get().onResume()

        listener?.onLauncherFragmentResume()
        listener?.setStatusBarDark(true)
    }

    /**
     * Collapses any section the user expanded with "See all" so it is short again on return. A
     * hidden see-all button with 12 or more games means the section was expanded. Example: 20
     * compatible games, user tapped See all (button GONE); on pause the adapter is reset and
     * setCompatibleSeeAllVisibility(20) shows the button again.
     */
    override fun onPause() {
        presenter.get().onPause()
        super.onPause()
        if(compatibleGamesSize>=12) {
            if (requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility == View.GONE) {
                compatibleAdapter.reset()
                setCompatibleSeeAllVisibility(compatibleGamesSize)
            }
        }
        if(unTestedGamesSize>=12) {
            if (requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility == View.GONE) {
                unTestedAdapter.reset()
                setPartialSeeAllVisibility(unTestedGamesSize)
            }
        }
        // Any open mode bottom sheet is closed when leaving the screen.
        dismissBottomSheetDialog()
    }

    /**
     * Does nothing if the fragment is detached, because the navigator needs a context.
     */
    override fun showDfu(isRequired: Boolean) {
        context?.let {
            navigator.get().showDfu(it, isRequired, true)
        }
    }

    /**
     * Hides the featured area first, so it stays hidden while usage access has not been granted.
     */
    override fun showAppUsagePermissionDialog() {
        setMostPlayedGameVisibility(View.GONE)
        val title = getString(R.string.app_usage_title)
        val message = getString(R.string.app_usage_desc)
        val positiveTxt = getString(R.string.app_usage_enable_access)
        val negativeTxt = getString(R.string.cancel)
        showAppUsagePermissionDialog(title, message, positiveTxt, negativeTxt)
    }

    override fun showAppUsageAccessSettings() {
        context?.let {
            navigator.get().showAppUsageAccessSettings(it)
        }
    }

    /**
     * Stores the package as last played before launching it, so the featured strip can reflect it
     * later.
     */
    override fun playGame(packageName: String) {
        context?.let {
            presenter.get().setLastPlayedGame(packageName)
            navigator.get().playGame(it, packageName)
        }
    }

    /**
     * Forwards the presenter's choice to the navigator; skipped when detached.
     */
    override fun showLaunchOption(showLaunchOption: Boolean, gameApp: GameApp) {
        context?.let {
            navigator.get().showLaunchOption(it, showLaunchOption, gameApp)
        }
    }

    /**
     * Shows a dark red banner with white text. Only the close button dismisses it; tapping the
     * body does nothing.
     */
    override fun onNoPairedDevice() {
        Timber.i("[onNoPairedDevice] Device Pair - No paired device.")
        val rootview = requireView().findViewById<FrameLayout>(R.id.launcherRootLayout)

        val snackBar = CustomSnackBar.make(rootview)
        snackBar.content.setBackgroundColor(ContextCompat.getColor(snackBar.content.context, R.color.colorDeepChestnut))
        snackBar.content.showClose(ContextCompat.getColor(snackBar.content.context, R.color.colorWhite))
        snackBar.content.setText(getString(R.string.no_controller_detected))
        snackBar.content.setTextColor(ContextCompat.getColor(snackBar.content.context, R.color.colorWhite))
        snackBar.content.setListner(object : CustomSnackBarView.SetClickListener {
            override fun onClick() {
            }

            override fun onClose() {
                snackBar.dismiss()
            }
        })
        snackBar.show()
    }

    override fun onHasPairedDevice() {
    }

    /**
     * Green banner with black text for a new connection; dismissed only by its close button.
     */
    override fun onDeviceConnected() {
        val rootview = requireView().findViewById<FrameLayout>(R.id.launcherRootLayout)
        val snackBar = CustomSnackBar.make(rootview)
        snackBar.content.setBackgroundColor(ContextCompat.getColor(snackBar.content.context, R.color.colorLimeGreen))
        snackBar.content.showClose(ContextCompat.getColor(snackBar.content.context, R.color.colorBlack))
        snackBar.content.setText(getString(R.string.controller_connected))
        snackBar.content.setTextColor(ContextCompat.getColor(snackBar.content.context, R.color.colorBlack))
        snackBar.content.setListner(object : CustomSnackBarView.SetClickListener {
            override fun onClick() {
            }

            override fun onClose() {
                snackBar.dismiss()
            }
        })
        snackBar.show()
    }

    /**
     * Besides the red banner, asks the presenter to dismiss its open dialog, since a dialog tied
     * to the controller should not stay up after it drops.
     */
    override fun onDeviceDisconnected() {
        val rootview = requireView().findViewById<FrameLayout>(R.id.launcherRootLayout)

        val snackBar = CustomSnackBar.make(rootview)
        snackBar.content.setBackgroundColor(ContextCompat.getColor(snackBar.content.context, R.color.colorDeepChestnut))
        snackBar.content.showClose(ContextCompat.getColor(snackBar.content.context, R.color.colorWhite))
        snackBar.content.setText(getString(R.string.controller_disconnected))
        snackBar.content.setTextColor(ContextCompat.getColor(snackBar.content.context, R.color.colorWhite))

        presenter.get().dismissDialog()

        snackBar.content.setListner(object : CustomSnackBarView.SetClickListener {
            override fun onClick() {
            }

            override fun onClose() {
                snackBar.dismiss()
            }
        })
        snackBar.show()
    }

    override fun onDeviceConnectError() {
    }

    override fun onRequestLocationPermission() {
    }

    override fun onShowLocationSettings() {
    }

    /**
     * Yellow banner for lost connectivity, with close and text in the dark primary color.
     */
    override fun onNoNetworkConnection() {
        Timber.i("[onNoNetworkConnection] No internet connection")
        val rootview = requireView().findViewById<FrameLayout>(R.id.launcherRootLayout)
        val snackBar = CustomSnackBar.make(rootview)
        snackBar.content.setBackgroundColor(ContextCompat.getColor(snackBar.content.context, R.color.colorChromeYellow))
        snackBar.content.showClose(ContextCompat.getColor(snackBar.content.context, R.color.colorPrimaryDark))
        snackBar.content.setText(getString(R.string.no_internet))
        snackBar.content.setTextColor(ContextCompat.getColor(snackBar.content.context, R.color.colorPrimaryDark))
        snackBar.content.setListner(object : CustomSnackBarView.SetClickListener {
            override fun onClick() {
            }

            override fun onClose() {
                snackBar.dismiss()
            }
        })
        snackBar.show()
    }

    override fun onGetDeviceMode(mode: DeviceMode) {
        Timber.i("[onGetDeviceMode] Device mode. - ${mode.name}")
    }

    /**
     * The firmware banner is shown only when some side reports an update; SidedDeviceMode.NONE
     * shows nothing.
     */
    override fun onGetSidedDeviceFwStatus(sideHasFwUpdate: SidedDeviceMode) {
        Timber.i("[onGetSidedDeviceFwStatus] Device: Side device that has firmware update. - $sideHasFwUpdate")
        if (sideHasFwUpdate != SidedDeviceMode.NONE) {
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                if (view != null) {
                    showFwUpdateStatus()
                }
            }
        }
    }

    /**
     * Both sections include the same button id, so each lookup is scoped to its section container
     * first. A tap fades the layout, hides that section's button and lets its adapter show every
     * item.
     */
    private fun setListeners() {
        requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatButton>(R.id.btSeeAllGame).setSingleOnClickListener {
            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.launcherContentLayout), Fade())
            requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.GONE
            compatibleAdapter.seeAll()
        }
        requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatButton>(R.id.btSeeAllGame).setSingleOnClickListener {
            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.launcherContentLayout), Fade())
            requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.GONE
            unTestedAdapter.seeAll()
        }
    }

    /**
     * Builds the featured strip for the current orientation, then configures both grids with the
     * same column count and spacing. It wires the add-game entry points and the scroll listener.
     * It must run after the view is inflated because every lookup uses requireView.
     */
    private fun loadUI() {
        hotGameAdapter = AdsPagerLauncher(requireContext(), emptyList())
        hotGameAdapter.setAdsListener(object : AdsPagerLauncher.AdsListener {
            override fun onAdsClicked(game: MainFeaturedGame) {
                presenter.get().playLastGame(game.packageName)
            }
        })
        // Portrait uses a horizontal ViewPager2 with a TabLayout as its page indicator; landscape
        // uses a horizontal RecyclerView with fixed gaps. The nullable lookups allow the other
        // orientation's layout to lack these views.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<ViewPager2>(R.id.imagePager)?.let {
                it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
            requireView().findViewById<ViewPager2>(R.id.imagePager)?.let {
                it.adapter = hotGameAdapter
            }
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tabIndicator)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.imagePager)

            // The tab configuration lambda is empty, so the tabs carry no text and only mark the
            // pages; autoRefresh true keeps the tab count in step with the adapter.
            TabLayoutMediator(tabLayout, viewPager, true) { tab, position ->
            }.attach()
        } else {
            requireView().findViewById<RecyclerView>(R.id.imageRecycler)?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.imageRecycler)?.let {
                it.addItemDecoration(HorizotalItemDecoration(resources.getDimensionPixelSize(R.dimen._16sdp)))
            }
            requireView().findViewById<RecyclerView>(R.id.imageRecycler)?.let {
                it.adapter = hotGameAdapter
            }
        }

        // Grid has 6 columns in landscape and 4 in portrait, with wider spacing in landscape.
        val itemsPerRow = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 4
        val spacing =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) resources.getDimensionPixelSize(R.dimen._22sdp) else resources.getDimensionPixelSize(
                R.dimen._5sdp
            )

        // initialize adapter for compatible list with all itemType of gamelist
        requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatTextView>(R.id.tvSectionTitle).text = getString(R.string.compatible)
        requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatTextView>(R.id.tvSectionMsg).text = getString(R.string.full_controller_support_msg)
        requireView().findViewById<View>(R.id.llCompatible).findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(requireContext(), itemsPerRow)
        requireView().findViewById<View>(R.id.llCompatible).findViewById<RecyclerView>(R.id.recycler).addItemDecoration(GridItemDecoration(itemsPerRow, spacing, orientation = orientation))

        compatibleAdapter = GameListAdapter(
            requireContext(),
            ArrayList(),
            this
        )
        requireView().findViewById<View>(R.id.llCompatible).findViewById<RecyclerView>(R.id.recycler).adapter = compatibleAdapter

        // initialize adapter for untested list with all itemType of gamelist
        requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatTextView>(R.id.tvSectionTitle).text = getString(R.string.untested)
        requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatTextView>(R.id.tvSectionMsg).text = getString(R.string.untested_desc)
        requireView().findViewById<View>(R.id.llUntested).findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(requireContext(), itemsPerRow)
        requireView().findViewById<View>(R.id.llUntested).findViewById<RecyclerView>(R.id.recycler).addItemDecoration(GridItemDecoration(itemsPerRow, spacing))

        unTestedAdapter = GameListAdapter(
            requireContext(),
            ArrayList(),
            this
        )
        requireView().findViewById<View>(R.id.llUntested).findViewById<RecyclerView>(R.id.recycler).adapter = unTestedAdapter

        // Both add-game entry points, this card and the one in the empty view, open
        // AddGameActivity with the same request code; the result is handled in onActivityResult.
        requireView().findViewById<CardView>(R.id.cvAddGame).setSingleOnClickListener {
            val intent = Intent(requireContext(), AddGameActivity::class.java)
            startActivityForResult(intent, ADD_GAME_REQUEST_CODE)
        }

        requireView().findViewById<EmptyView>(R.id.emptyView).findViewById<CardView>(R.id.cvAddManually).setSingleOnClickListener {
            val intent = Intent(requireContext(), AddGameActivity::class.java)
            startActivityForResult(intent, ADD_GAME_REQUEST_CODE)
        }

        // Passes the vertical scroll offset to the host only when it changes; horizontal-only
        // changes are ignored.
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY == oldScrollY) {
                    return
                }
                listener?.setExpand(scrollY)
            }
        })
    }

    /**
     * downloadGamesReceiver is declared further down, but as a property initializer it is built
     * while the object is constructed, so it already exists when onCreate calls this.
     */
    private fun registerGamesDownloader() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                downloadGamesReceiver, IntentFilter()
                    .apply {
                        addAction("com.daltanor.controller.annabelle.ACTION_LAUNCHER_START_DOWNLOAD_DATA")
                        addAction("com.daltanor.controller.annabelle.ACTION_LAUNCHER_END_DOWNLOAD_DATA")
                    }
            )
    }

    /**
     * On the start-download action, an empty library shows the spinner, hides the launcher
     * background and requests a full load with true. A non-empty library only asks for updates.
     * The end action is received but does nothing.
     */
    private val downloadGamesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.daltanor.controller.annabelle.ACTION_LAUNCHER_START_DOWNLOAD_DATA" -> {
                    if (presenter.get().totalGames == 0) {
                        showProgress()
                        onShowLauncherBackground(false)
                        presenter.get().getGames(true)
                    }else{
                        presenter.get().getGameAppsUpdate()
                    }
                }
                "com.daltanor.controller.annabelle.ACTION_LAUNCHER_END_DOWNLOAD_DATA" -> {
                }
            }
        }
    }

    /**
     * Green banner whose Update button asks the presenter to start the firmware flow; the close
     * button only dismisses.
     */
    private fun showFwUpdateStatus() {
        val rootLayout = requireView().findViewById<FrameLayout>(R.id.launcherRootLayout)
        val snackBar = CustomSnackBar.make(rootLayout)
        snackBar.content.setBackgroundColor(ContextCompat.getColor(snackBar.content.context, R.color.colorLimeGreen))
        snackBar.content.showButton(getString(R.string.update), ContextCompat.getColor(snackBar.content.context, R.color.colorLimeGreen))
        snackBar.content.setText(getString(R.string.firmware_update_available))
        snackBar.content.setListner(object : CustomSnackBarView.SetClickListener {
            override fun onClick() {
                presenter.get().dfuClick()
            }

            override fun onClose() {
                snackBar.dismiss()
            }
        })
        snackBar.content.setTextColor(ContextCompat.getColor(snackBar.content.context, R.color.colorBlack))
        snackBar.show()
    }

    /**
     * Layout resource this fragment declares for its view.
     */
    override val layoutId: Int = R.layout.fragment_launcher

    /**
     * Hides the content and scroll container so only the empty view's progress indicator is
     * visible while games load.
     */
    override fun showProgress() {
        requireView().findViewById<ConstraintLayout>(R.id.launcherContentLayout).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.GONE
        requireView().findViewById<EmptyView>(R.id.emptyView).showProgress()
    }

    /**
     * With show true, host scrolling is turned off and the empty view offers to add games. With
     * show false, the content comes back, the spinner is hidden and the host's scrolling is
     * re-evaluated from the new item counts.
     */
    override fun onShowEmptyView(show: Boolean) {
        if (show) {
            listener?.setScrollingBehaviorLauncher(false)

            requireView().findViewById<ConstraintLayout>(R.id.launcherContentLayout).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.GONE
            requireView().findViewById<EmptyView>(R.id.emptyView).showEmptyView(
                R.drawable.ic_launcher_empty,
                getString(R.string.get_new_games),
                getString(R.string.empty_launcher_msg), true
            )
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.launcherContentLayout).visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.VISIBLE
            requireView().findViewById<EmptyView>(R.id.emptyView).hideProgress(false)
            setScrolling()
        }
    }

    /**
     * Estimates the content height from item counts to decide whether the host should let the
     * launcher scroll. Compatible: 1 to 3 items count as one _60sdp row; otherwise itemCount times
     * _60sdp divided by 3, so 9 items give 3 rows. Zero items also take that branch and give 0.
     * Untested adds _60sdp plus _90sdp on top of the same row estimate.
     */
    private fun setScrolling() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Height of the default display in pixels, taken from the activity's window manager; stays
        // 0 if the fragment is detached.
        val screensize = displayMetrics.heightPixels

        var compatibleSize = resources.getDimensionPixelSize(R.dimen._60sdp)
        when (compatibleAdapter.itemCount) {
            1, 2, 3 -> {
                compatibleSize = resources.getDimensionPixelSize(R.dimen._60sdp)
            }
            else -> {
                compatibleSize = (compatibleAdapter.itemCount * resources.getDimensionPixelSize(R.dimen._60sdp)) / 3
            }
        }

        var unTestedSize = resources.getDimensionPixelSize(R.dimen._60sdp) + resources.getDimensionPixelSize(R.dimen._90sdp)

        when (unTestedAdapter.itemCount) {
            1, 2, 3 -> {
                unTestedSize = resources.getDimensionPixelSize(R.dimen._60sdp) + resources.getDimensionPixelSize(R.dimen._90sdp)
            }
            else -> {
                unTestedSize = resources.getDimensionPixelSize(R.dimen._60sdp) + (unTestedAdapter.itemCount * resources.getDimensionPixelSize(
                    R.dimen._60sdp
                )) / 3 + resources.getDimensionPixelSize(R.dimen._90sdp)
            }
        }
        // estimated height of the scrollable content
        val nestedsize = compatibleSize + unTestedSize + if (requireView().findViewById<AppCompatTextView>(R.id.tvMostPlayedGame).visibility ==
            View.VISIBLE) {
            resources.getDimensionPixelSize(R.dimen._60sdp)
        } else {
            0
        }
        Timber.i("[setScrollingBehavior] screensize " + screensize + " nestedsize " + nestedsize + "====" + (screensize < nestedsize))
        // Scrolling is enabled when the estimate exceeds a quarter of the screen height. Example:
        // on a 2000 px screen, any estimate above 500 px enables it.
        listener?.setScrollingBehaviorLauncher(screensize / 4 < nestedsize)
    }

    /**
     * Hides the whole compatible section when the list is empty, then updates the grid and its
     * see-all button; isGetGameFinished is cleared here and set again in onGetUnTestedGames.
     */
    override fun onGetCompatibleGames(gameApps: List<GameApp>) {
        Timber.i("[onGetCompatibleGames] Full supported games - count: ${gameApps.size}")
        requireView().findViewById<View>(R.id.llCompatible).isVisible = gameApps.isNotEmpty()
        compatibleAdapter.setList(gameApps)
        setCompatibleSeeAllVisibility(gameApps.size)
        isGetGameFinished = false
    }

    /**
     * Same as the compatible case for the untested section, but it marks the game fetch as
     * finished.
     */
    override fun onGetUnTestedGames(gameApps: List<GameApp>) {
        Timber.i("[onGetUnTestedGames] Partial supported games - count: ${gameApps.size}")
        requireView().findViewById<View>(R.id.llUntested).isVisible = gameApps.isNotEmpty()
        unTestedAdapter.setList(gameApps)
        setPartialSeeAllVisibility(gameApps.size)
        isGetGameFinished = true
    }

    override fun onGetMostPlayedGames(games: List<MainFeaturedGame>) {
    }

    /**
     * Shows or hides the featured area by whether any game came back. A single entry with an empty
     * image URL returns early: the area stays visible but the adapter keeps its previous items. In
     * portrait the restored page is selected without animation, and the indicator is hidden again
     * for zero or one item, overriding the visibility set just above.
     */
    override fun onGetLastPlayedGame(game: List<MainFeaturedGame>) {
        Timber.i("onGetLastPlayedGame ${game.size}  ${requireView().findViewById<EmptyView>(R.id.emptyView).isVisible()}")
        setMostPlayedGameVisibility(
            if (game.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        if (game.size == 1 && game[0].appImageUrl.isEmpty()) {
            return
        }
        hotGameAdapter.setItems(game)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<ViewPager2>(R.id.imagePager)?.setCurrentItem(tabPosition, false)
            requireView().findViewById<TabLayout>(R.id.tabIndicator)?.let {
                it.visibility = if (game.size in 0..1) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Fades the featured title as the host's header collapses; with an offset of -0.3 the alpha
     * becomes 0.7. Skipped while the fragment is not visible.
     */
    fun onOffsetChange(verticalOffset: Float) {
        if (!isVisible) {
            return
        }
        val offset = resources.getDimensionPixelSize(R.dimen._15sdp)
        requireView().findViewById<AppCompatTextView>(R.id.tvMostPlayedGame).alpha = 1 - abs(verticalOffset)
    }

    /**
     * Records the size and shows "See all" only above 12 games: 13 shows it, 12 or fewer hide it.
     */
    private fun setPartialSeeAllVisibility(size: Int) {
        unTestedGamesSize = size
        if (unTestedGamesSize <= 12) {
            requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.llUntested).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.VISIBLE
        }
        
    }

    /**
     * Compatible counterpart of setPartialSeeAllVisibility, with the same 12-game threshold.
     */
    private fun setCompatibleSeeAllVisibility(size: Int) {
        compatibleGamesSize = size
        if (compatibleGamesSize <= 12) {
            requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.llCompatible).findViewById<AppCompatButton>(R.id.btSeeAllGame).visibility = View.VISIBLE
        }
    }

    override fun onShowLauncherBackground(show: Boolean) {
        Timber.d("[onShowLauncherBackground] is show$show")
        listener?.setLauncherBackground(show)
    }

    /**
     * Grid taps are left to the presenter, which decides between showing launch options and
     * playing directly.
     */
    override fun onGameListItemClicked(showLaunchOption: Boolean, gameApp: GameApp) {
        presenter.get().showOptionOrPlayGame(showLaunchOption, gameApp)
    }

    /**
     * Any earlier dialog is dismissed and dropped before a new one is built, so only one is ever
     * tracked; it is shown under the class name as tag.
     */
    private fun showAppUsagePermissionDialog(title: String, message: String, positiveTxt: String, negativeTxt: String) {
        isDialogShowing = true
        customDialog?.dismiss()
        customDialog = null
        customDialog = CustomAlertDialog.newInstance(title, message)
            .setNegativeText(negativeTxt)
            .setPositiveText(positiveTxt)
        onCustomDialog(customDialog!!, CustomAlertDialog::class.java.name)
    }

    /**
     * Clears the flag even when no dialog is held.
     */
    override fun dismissCustomDialog() {
        isDialogShowing = false
        customDialog?.dismiss()
    }

    private fun setMostPlayedGameVisibility(visibility: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.tvMostPlayedGame).visibility = visibility
        requireView().findViewById<ViewPager2>(R.id.imagePager)?.visibility = visibility
        requireView().findViewById<RecyclerView>(R.id.imageRecycler)?.visibility = visibility
        requireView().findViewById<TabLayout>(R.id.tabIndicator)?.visibility = visibility
    }

    /**
     * Only successful results are handled; the presenter reloads everything only when
     * AddGameActivity reports a change through the ADD_GAME_UPDATED extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == ADD_GAME_REQUEST_CODE && data != null) {
            val hasNewApp = data.getBooleanExtra(ADD_GAME_UPDATED, false)
            if (hasNewApp) {
                presenter.get().getGames(true)
            }
        }
    }

    /**
     * Public entry for the dialog's positive answer; the isInitialized check keeps a call before
     * injection from throwing. The dialog is closed before usage-access settings are opened.
     */
    fun onPositive() {
        if (::presenter.isInitialized) {
            dismissCustomDialog()
            presenter.get().appUsageAccessSettings()
        }
    }

    /**
     * Negative answer only closes the dialog; the same injection guard applies.
     */
    fun onCancel() {
        if (::presenter.isInitialized) {
            dismissCustomDialog()
        }
    }

    /**
     * Dialogs use the child fragment manager, so they belong to this fragment rather than the
     * activity.
     */
    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
        fragment.show(childFragmentManager, tag)
    }

    /**
     * The presenter is torn down before the fragment, and the receiver registered in onCreate is
     * unregistered here.
     */
    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadGamesReceiver)
    }

    /**
     * Saves the scroll container's x and y. In portrait it also saves the pager page, since
     * landscape has no pager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(LAUNCHER_SCROLL_POSITION, intArrayOf(requireView().findViewById<NestedScrollView>(R.id.nestedScroll).scrollX, requireView().findViewById<NestedScrollView>(
            R.id.nestedScroll).scrollY))
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            outState.putInt(LAUNCHER_TAB_POSITION, requireView().findViewById<ViewPager2>(R.id.imagePager).currentItem)
        }
        Timber.e("orientation onSaveInstanceState ${requireView().findViewById<NestedScrollView>(R.id.nestedScroll).scrollY}")
    }

    /**
     * Runs after onViewCreated, so the view lookups succeed. The saved scroll is applied 200 ms
     * later through the view's handler rather than at once. tabPosition falls back to 0 when no
     * page was saved.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (savedInstanceState)?.apply {
            val scrollPosition = getIntArray(LAUNCHER_SCROLL_POSITION)
            if (scrollPosition != null) {
                requireView().findViewById<NestedScrollView>(R.id.nestedScroll).postDelayed({
                    requireView().findViewById<NestedScrollView>(R.id.nestedScroll).scrollTo(scrollPosition[0], scrollPosition[1])
                }, 200)
            }
            tabPosition = getInt(LAUNCHER_TAB_POSITION, 0)
        }
    }

    /**
     * Replaces any open sheet with a fresh one. Continue asks the presenter to set the mode and
     * show options, then dismiss; Cancel only dismisses. The sheet is kept in bottomSheetDialog so
     * onPause and dismissBottomSheetDialog can close it.
     */
    override fun showPubGModeDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetDialog = BottomSheetDialog().newInstance(ContextCompat.getColor(requireActivity(), R.color.colorWhiteSmoke))
        bottomSheetDialog?.setTitle(getString(R.string.tencent_mode_required_title))
            ?.setBody(getString(R.string.tencent_mode_required))
            ?.setPositiveText(getString(R.string.to_continue))
            ?.setProgressVisibility(View.GONE)
            ?.setCancelVisibility(View.VISIBLE)
            ?.setNegativeText(getString(R.string.cancel))
            ?.setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    presenter.get().setPubGModeAndShowOption()
                    presenter.get().dismissDialog()
                }
            })
            ?.setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                    presenter.get().dismissDialog()
                }
            })
        bottomSheetDialog?.setNegativeStrokeTint(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(requireActivity(), R.color.colorDarkJungleGreen))
        showBottomSheet(bottomSheetDialog, BottomSheetDialog::class.java.name)
    }

    /**
     * The sheet is always shown under the BottomSheetDialog class name on the child fragment
     * manager.
     */
    private fun showBottomSheet(bottomSheetDialog: BottomSheetDialog?, tAG: String) {
        bottomSheetDialog?.show(childFragmentManager, BottomSheetDialog::class.java.name);
    }

    /**
     * Current mode sheet, or null when none is open.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Clearing the reference after dismissing lets a later showPubGModeDialog start from a clean
     * state.
     */
    override fun dismissBottomSheetDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    /**
     * Empty override: this screen adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    /**
     * Bluetooth callbacks from BaseBtFragment are left empty; device state reaches this screen
     * through the presenter's view methods instead.
     */
    override fun btCheckRequiredPermissions() {
    }

    override fun btAclConnectionStateChanged(isConnected: Boolean) {
    }

    override fun btPermissionEnabled() {
    }

    /**
     * newInstance attaches the optional arguments before the fragment is added.
     */
    companion object {
        fun newInstance(args: Bundle? = null) = LauncherFragment().apply { arguments = args }

        /**
         * Request code shared by both add-game launches and checked in onActivityResult.
         */
        const val ADD_GAME_REQUEST_CODE = 100
        /**
         * Boolean extra key that onActivityResult reads from AddGameActivity's result.
         */
        const val ADD_GAME_UPDATED = "ADD_GAME_UPDATED"
        /**
         * Saved-state keys for the scroll position pair and the portrait pager page.
         */
        const val LAUNCHER_SCROLL_POSITION = "LAUNCHER_SCROLL_POSITION"
        const val LAUNCHER_TAB_POSITION = "LAUNCHER_TAB_POSITION"
    }
}
