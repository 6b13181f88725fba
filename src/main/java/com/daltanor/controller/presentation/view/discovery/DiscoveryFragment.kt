/*
 * Shows a discovery screen of games: a horizontally paged carousel of featured "hot this month"
 * games above a vertical list of games grouped by genre. Both are filled by
 * DiscoveryFragmentPresenter through view callbacks: the presenter is attached in onCreate and
 * asked for games in onViewCreated, and its results come back in onGetGames and
 * onGetHotMonthGames. The second of these callbacks decides between real content and an empty
 * view. A local broadcast receiver lives from onCreate to onDestroy and reacts to a cloud download
 * of games, either showing a shimmer placeholder or asking the presenter again. Page changes,
 * scrolling and background images are passed to the host through listener, and the carousel page
 * and scroll position are kept across recreation in the saved-state bundle.
 */
package com.daltanor.controller.presentation.view.discovery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltanor.base.presentation.view.BaseFragment
import com.daltanor.base.presentation.view.custom.ZoomOutPageTransformer
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import com.daltanor.controller.presentation.view.common.Navigator
import com.daltanor.controller.presentation.view.common.adapter.AdsPager2Adapter
import com.daltanor.controller.presentation.view.common.custom.EmptyView
import com.daltanor.controller.presentation.view.discovery.adapter.DiscoveryAdapter
import dagger.Lazy
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

/**
 * Implements the presenter's view contract and takes row and "see all" clicks from
 * DiscoveryAdapter. The host is reached through the inherited listener, which can be null, so
 * every call to it goes through ?.
 */
class DiscoveryFragment :
    BaseFragment<DiscoveryFragmentListener>(),
    DiscoveryFragmentView,
    DiscoveryAdapter.GameDiscoveryListener {

    /**
     * Wrapped in dagger Lazy, so every use goes through get(), which gives back the same instance
     * each time.
     */
    @Inject
    lateinit var presenter: Lazy<DiscoveryFragmentPresenter>

    @Inject
    lateinit var navigator: Lazy<Navigator>

    override val layoutId: Int = R.layout.fragment_discovery

    /**
     * Both adapters are assigned in loadUi. The page callback, onGetGames, onGetHotMonthGames and
     * checkEmpty all read them, so those can only run once the view has been created.
     */
    private lateinit var hotGameAdapter: AdsPager2Adapter
    private lateinit var discoveryAdapter: DiscoveryAdapter
    /**
     * The popup and the menu item are set in onCreateOptionsMenu and stay null until then.
     * checkEmpty hides the item when there is nothing to show.
     */
    private var popupMenu: PopupMenu? = null
    private var item: MenuItem? = null
    /**
     * Carousel page read back in onActivityCreated. It is only applied in onGetHotMonthGames,
     * because the pager has no pages to select before that.
     */
    private var tabPosition = 0
    /**
     * Captured in onViewCreated. Only landscape copies the selected game's name, description and
     * rating into the text views.
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    // Last content decision of checkEmpty, kept so that preparing the menu again respects it.
    private var hasContent = true

    // Reacts to the start and the end of the games cloud download
    private val downloadGamesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // On start, the shimmer is shown only when the presenter holds no games, so existing
        // content stays visible during a refresh. On end, an empty presenter does a full getGames,
        // otherwise getGamesUpdate.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.daltanor.controller.annabelle.ACTION_DISCOVERY_START_DOWNLOAD_DATA" -> {
                    Timber.i("[onReceive] Games Cloud Update: ACTION_DISCOVERY_START_DOWNLOAD_DATA")
                    if (presenter.get().games.isEmpty()) {
                        showShimmer(true)
                    }
                }
                "com.daltanor.controller.annabelle.ACTION_DISCOVERY_END_DOWNLOAD_DATA" -> {
                    Timber.i("[onReceive] Games Cloud Update: ACTION_DISCOVERY_END_DOWNLOAD_DATA")
                    if (presenter.get().games.isEmpty()) {
                        presenter.get().loadGames()
                    } else {
                        presenter.get().getGamesUpdate()
                    }
                }
            }
        }
    }

    override fun onShowGameDetail(game: Game) {
        context?.let {
            navigator.get().showDiscoveryDetail(it, game)
        }
    }

    override fun onShowGenre(genre: String) {
        context?.let {
            navigator.get().showGenreActivity(it, genre)
        }
    }

    /**
     * setHasOptionsMenu is what makes onCreateOptionsMenu get called. The receiver is registered
     * here rather than with the view, so it matches the unregister in onDestroy and survives view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()
        registerGamesDownloader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before any page can be selected, so the page callback sees the current orientation.
        orientation = resources.configuration.orientation
        // Results return asynchronously through onGetGames and onGetHotMonthGames.
        presenter.get().loadGames()

        loadUi()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_discovery, menu)

        item = menu.findItem(R.id.action_discovery)
        // The popup is themed with popupstyle through a ContextThemeWrapper and anchored to the
        // action view of the discovery item.
        val wrapper: Context = ContextThemeWrapper(activity, R.style.popupstyle)
        popupMenu = PopupMenu(wrapper, menu.findItem(R.id.action_discovery).actionView)
        // The entries are rebuilt from the presenter's cached games on every click, one per cached
        // item's genre. The menu is cleared first so that opening it again does not stack entries.
        item?.actionView?.setSingleOnClickListener {
            popupMenu?.menu?.clear()
            presenter.get().getCachedGames().forEach {
                popupMenu?.menu?.add(it.genre)
            }
            popupMenu?.show()
        }
        // An entry's title is the genre string itself, and it is passed back to the presenter.
        popupMenu?.setOnMenuItemClickListener {
            presenter.get().showGenre(it.title.toString())
            true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The discovery action follows the fragment's own menu visibility, and stays hidden
        // while checkEmpty found nothing to show.
        menu.findItem(R.id.action_discovery).isVisible = isMenuVisible && hasContent
    }

    private fun registerGamesDownloader() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context!!)
        val intentFilter = IntentFilter().apply {
            addAction("com.daltanor.controller.annabelle.ACTION_DISCOVERY_START_DOWNLOAD_DATA")
            addAction("com.daltanor.controller.annabelle.ACTION_DISCOVERY_END_DOWNLOAD_DATA")
        }
        localBroadcastManager.registerReceiver(downloadGamesReceiver, intentFilter)
    }

    private fun loadUi() {
        Timber.e("orientation onViewCreated DiscoveryFragment")
        // Starts with an empty list; onGetHotMonthGames fills it in later.
        hotGameAdapter = AdsPager2Adapter(
            context = context!!,
            list = emptyList()
        )
        val adsViewPager2 = view?.findViewById(R.id.imagePager) as ViewPager2
        adsViewPager2.adapter = hotGameAdapter

        adsViewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adsViewPager2.setPageTransformer(ZoomOutPageTransformer())
        view?.findViewById<ViewPager2>(R.id.imagePager)
            ?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                // In landscape, fills the detail text and rating from the selected item. In every
                // orientation, stores the item's image URL in the presenter and pushes it to the
                // host as the background, so selecting page 2 makes getItems(2).appImageUrl the
                // background.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        view?.findViewById<AppCompatTextView?>(R.id.tvGameName)?.text =
                            hotGameAdapter.getItems(position).name
                        view?.findViewById<AppCompatTextView?>(R.id.tvGameDetails)?.text =
                            hotGameAdapter.getItems(position).shortDescription
                        view?.findViewById<AppCompatRatingBar?>(R.id.ratingBar)?.rating =
                            hotGameAdapter.getItems(position).rating
                    }
                    presenter.get().currentBackgroundUrl =
                        hotGameAdapter.getItems(position).appImageUrl
                    presenter.get().currentBackgroundUrl?.let {
                        listener?.setBackground(it)
                    }
                }
            })
        // Links the tabIndicator layout to the pager so its tabs follow the pages. The callback
        // sets nothing on each tab.
        val mediator = TabLayoutMediator(
            view?.findViewById(R.id.tabIndicator)!!,
            view?.findViewById(R.id.imagePager)!!,
            true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                }
            }
        )
        mediator.attach()

        // Vertical genre list. The adapter gets this fragment as its GameDiscoveryListener, so its
        // clicks come back to onGameListClicked, onSeAllGenreClicked and onShowGameDetail.
        view?.findViewById<RecyclerView>(R.id.rvDiscover)!!.apply {
            layoutManager = LinearLayoutManager(this@DiscoveryFragment.context, LinearLayoutManager.VERTICAL, false)
            discoveryAdapter = DiscoveryAdapter(this@DiscoveryFragment.context!!, emptyList(), this@DiscoveryFragment)
            adapter = discoveryAdapter
        }

        hotGameAdapter.setAdsListener(object : AdsPager2Adapter.AdsListener {
            override fun onAdsClicked(game: MainFeaturedGame) {
                // A clicked featured game is turned into a Game built from 0, its name and its
                // package name before it goes to the presenter.
                presenter.get().showGameDetail(Game(0, game.name, game.packageName))
            }
        })
        val nestedScrollView = view?.findViewById<NestedScrollView>(R.id.nestedScroll)
        Timber.e("orientation onSaveInstanceState ${nestedScrollView?.scrollY}")
        // Every vertical scroll passes its scrollY to the host's setExpand.
        view?.findViewById<NestedScrollView>(R.id.nestedScroll)
            ?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                listener?.setExpand(scrollY)
            }
    }

    override fun onResume() {
        super.onResume()

        presenter.get().onResume()
        // Restores the host background to the last selected carousel image, or an empty string if
        // no page has been selected yet.
        listener?.setBackground(presenter.get().currentBackgroundUrl ?: "")
        listener?.setStatusBarDark(dark = false)
    }

    override fun setScrollingBehaviorDiscovery(scroll: Boolean) {
        listener?.setScrollingBehaviorDiscovery(scroll)
    }

    override fun onPause() {
        // The presenter is paused before the superclass call, and likewise destroyed before it in
        // onDestroy.
        presenter.get().onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()

        // Pairs with the registration in onCreate. It needs a context, so it runs while the
        // fragment is still attached.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(downloadGamesReceiver)
    }

    override fun onRequestLocationPermission() {
    }

    override fun onShowLocationSettings() {
    }

    override fun onBtPermissionEnabled() {
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }

    /**
     * Showing hides the content, the scroll view and the empty view, then makes the shimmer
     * visible, opaque and animated. Hiding only stops and removes the shimmer; checkEmpty brings
     * the content back.
     */
    override fun showShimmer(show: Boolean) {
        if (show) {
            view?.findViewById<ConstraintLayout>(R.id.discoveryContent)?.visibility = View.GONE
            view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.visibility = View.GONE
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.visibility = View.VISIBLE
            view?.findViewById<EmptyView>(R.id.emptyView)?.visibility = View.GONE
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.startShimmer()
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.alpha = 1f
        } else {
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.stopShimmer()
            view?.findViewById<ShimmerFrameLayout>(R.id.shimmerView)?.visibility = View.GONE
        }
    }

    /**
     * The screen counts as empty only when both lists have no items, so 0 genres with 3 hot games
     * still shows content. Host scrolling and the discovery menu item follow the same decision.
     */
    private fun checkEmpty() {
        showShimmer(false)
        if (discoveryAdapter.itemCount == 0 && hotGameAdapter.itemCount == 0) {
            showEmpty()
            listener?.setScrollingBehaviorDiscovery(scroll = false)
            hasContent = false
            item?.isVisible = false
        } else {
            view?.findViewById<ConstraintLayout>(R.id.discoveryContent)?.visibility = View.VISIBLE
            view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.visibility = View.VISIBLE
            listener?.setScrollingBehaviorDiscovery(scroll = true)
            hasContent = true
            item?.isVisible = true
        }
    }

    private fun showEmpty() {
        view?.findViewById<ConstraintLayout>(R.id.discoveryContent)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.visibility = View.GONE
        // The empty view uses the no-connection image, title and message.
        view?.findViewById<EmptyView>(R.id.emptyView)?.showEmptyView(
            R.drawable.ic_dicovery_empty,
            getString(R.string.no_connection),
            getString(R.string.no_connection_msg)
        )
    }

    /**
     * Does not call checkEmpty, so visibility is decided when the hot-month games arrive.
     */
    override fun onGetGames(gamesByGenre: List<GameByGenre>) {
        Timber.i("[onGetGames] Games by Genre - count: ${gamesByGenre.count()}")
        discoveryAdapter.setItems(gamesByGenre)
    }

    override fun onGetHotMonthGames(games: List<MainFeaturedGame>) {
        Timber.i("[onGetHotMonthGames] ${"Hot this month games."} - count: ${games.count()}")
        // An empty list hides the whole featured section, including the title, pager, rating,
        // details and host background.
        setHotMonthVisibility(if (games.isEmpty()) View.GONE else View.VISIBLE)
        hotGameAdapter.setItems(games)
        // Jumps without animation to the page restored from saved state, which is 0 by default.
        view?.findViewById<ViewPager2>(R.id.imagePager)?.setCurrentItem(tabPosition, false)
        // With exactly one game there is only one page, so the indicator is hidden even though
        // setHotMonthVisibility just showed it.
        view?.findViewById<TabLayout>(R.id.tabIndicator)?.visibility =
            if (games.size == 1) View.GONE else View.VISIBLE
        checkEmpty()
    }

    private fun setHotMonthVisibility(visibility: Int) {
        view?.findViewById<AppCompatTextView?>(R.id.tvMostPlayedGame)?.visibility = visibility
        view?.findViewById<ViewPager2>(R.id.imagePager)?.visibility = visibility
        view?.findViewById<TabLayout>(R.id.tabIndicator)?.visibility = visibility
        view?.findViewById<AppCompatTextView?>(R.id.tvGameName)?.visibility = visibility
        view?.findViewById<AppCompatTextView?>(R.id.tvRating)?.visibility = visibility
        view?.findViewById<AppCompatRatingBar?>(R.id.ratingBar)?.visibility = visibility
        view?.findViewById<AppCompatTextView?>(R.id.tvGameDetails)?.visibility = visibility
        listener?.setBackgroundVisibility(visibility)
    }

    override fun onGameListClicked(game: Game) {
        presenter.get().showGameDetail(game)
    }

    override fun onSeAllGenreClicked(genre: String) {
        presenter.get().showGenre(genre = genre)
    }

    /**
     * Called by the host. It fades the "most played" title as alpha = 1 - |offset|, so an offset
     * of -0.25 gives 0.75 and an offset of 0 gives fully opaque.
     */
    fun onOffsetChange(verticalOffset: Float) {
        val range = 1
        view?.findViewById<AppCompatTextView?>(R.id.tvMostPlayedGame)?.apply {
            alpha = (range - abs(verticalOffset))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the scroll x and y of the nested scroll view, plus the current carousel page,
        // under the companion keys.
        view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.let { scrollView ->
            outState.putIntArray(
                DISCOVER_SCROLL_POSITION,
                intArrayOf(
                    scrollView.scrollX,
                    scrollView.scrollY
                )
            )
        }
        outState.putInt(DISCOVER_TAB_POSITION, view?.findViewById<ViewPager2>(R.id.imagePager)?.currentItem ?: tabPosition)
        Timber.e("orientation onSaveInstanceState ${view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.scrollY}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            val position = savedInstanceState.getIntArray(DISCOVER_SCROLL_POSITION)
            if (position != null) {
                // Restores the scroll position once the content has been laid out
                view?.findViewById<NestedScrollView>(R.id.nestedScroll)?.postDelayed(
                    {
                        view?.findViewById<NestedScrollView>(R.id.nestedScroll)
                            ?.scrollTo(position[0], position[1])
                    },
                    200
                )
            }
            // Only stored here, because the pager has no items yet; onGetHotMonthGames applies it.
            tabPosition = savedInstanceState.getInt(DISCOVER_TAB_POSITION, 0)
        }
    }

    companion object {
        const val DISCOVER_SCROLL_POSITION = "DISCOVER_SCROLL_POSITION"
        const val DISCOVER_TAB_POSITION = "DISCOVER_TAB_POSITION"

        /**
         * The bundle becomes the fragment's arguments; the default null leaves it without
         * arguments.
         */
        fun newInstance(bundle: Bundle? = null): DiscoveryFragment {
            val fragment = DiscoveryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
