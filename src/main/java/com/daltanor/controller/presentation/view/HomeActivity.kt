/*
 * Hosts a two-page pager, with the launcher at index 0 and discovery at index 1, under a
 * collapsing app bar, and keeps the title, profile image, background and status bar styled for
 * whichever page is current. onCreate attaches the presenter, then builds the toolbar, pager, tab
 * views and offset listener in that order. App bar offset changes flow through setScrollOffset,
 * which fades the background layers and forwards the collapse fraction to the current fragment.
 * The presenter and both fragments call back through the view and listener overrides, most of
 * which act only when their own page is current. Controller shoulder buttons switch tabs, and the
 * d-pad collapses or expands the bar based on the scroll value fragments report through setExpand.
 */
package com.daltanor.controller.presentation.view

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity
import com.daltanor.base.presentation.view.custom.AlertDialogListener
import com.daltanor.base.presentation.view.custom.HomePagerAdapter
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.internal.AppService
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentListener
import com.daltanor.controller.presentation.view.launcher.LauncherFragment
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentListener
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.base.IntentFactory
import dagger.Lazy
import javax.inject.Inject
import jp.wasabeef.fresco.processors.BlurPostprocessor
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.custom_tab.view.*
import timber.log.Timber

class HomeActivity : BaseBtActivity(), HomeActivityView, AlertDialogListener,
    DiscoveryFragmentListener, LauncherFragmentListener {

    /**
     * Dagger's Lazy builds the presenter on the first get() and returns that same instance
     * afterwards, so every presenter.get() here reaches one shared presenter.
     */
    @Inject
    lateinit var presenter: Lazy<HomeActivityPresenter>

    /**
     * Read once in onCreate; it picks the launcher background drawable and decides whether the
     * launcher fragment receives offset updates.
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * Set when the bar is fully collapsed and cleared when it is fully expanded; while it is true,
     * setStatusBarDark ignores every caller.
     */
    private var isDarkBackground = false
    private var offsetAlpha = 0.0f
    /**
     * Written only by setExpand and read by the d-pad branches of dispatchKeyEvent.
     */
    private var scrollY = 0 //Scrolling value of actual fragment
    /**
     * Saved in onSaveInstanceState so the collapsed or expanded state can be restored.
     */
    private var scrollOffset = 0f //Offset of current scroll position
    private lateinit var homePagerAdapter: HomePagerAdapter
    override val layoutId: Int = R.layout.activity_home

    /**
     * True means the key handler last expanded the bar, which matches the initial expanded state;
     * only the d-pad branches change it, so touch scrolling is not reflected here.
     */
    private var appBarState = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("orientation onCreate HomeActivity")

        orientation = resources.configuration.orientation
        // The view is attached before the presenter's onCreate so that any callbacks made there
        // already have a view.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()

        setUpToolBar()
        // Must run before setUpTabIcons, because the tabs only exist after setupWithViewPager.
        setUpViewPager()
        setUpTabIcons()
        setOffsetChangeListener()
        startService(Intent(baseContext, AppService::class.java))
    }

    /**
     * Intercepts controller keys for tab switching and app bar control, and always passes the
     * event on to super so normal key handling still runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        Timber.i("[onKeyDown}  event ${event?.keyCode}")

        when(event?.keyCode) {
            KeyEvent.KEYCODE_BUTTON_L1            -> {
                // Selecting alone changes the page; focusing the tab's custom view as well moves
                // d-pad focus onto the tab strip.
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()

                findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.customView?.requestFocus()
            }
            KeyEvent.KEYCODE_BUTTON_R1            -> {
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.select()
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.customView?.requestFocus()
            }
            KeyEvent.KEYCODE_DPAD_DOWN            -> {
                // Collapses only once content has scrolled past 150 and the bar was last expanded
                // here; for example, scrollY 200 collapses the bar once, and further presses do
                // nothing until it is expanded again.
                if(scrollY > 150 && appBarState) {
                    findViewById<AppBarLayout>(R.id.appbarLayout)
                        .setExpanded(false)
                    appBarState = false
                }
            }
            KeyEvent.KEYCODE_DPAD_UP              -> {
                // Expands only when content is back near the top, with scrollY below 5.
                if(scrollY < 5 && !appBarState) {
                    findViewById<AppBarLayout>(R.id.appbarLayout)
                        .setExpanded(true)
                    appBarState = true
                }
            }
        }

        return super.dispatchKeyEvent(event)

    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    private fun setOffsetChangeListener() {

        appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 when expanded to minus totalScrollRange when
                // collapsed; for example, -120 with a range of 240 gives 0.5. A range of 0 with
                // offset 0 yields 0/0, which is NaN.
                offsetAlpha = Math.abs(verticalOffset.toFloat() / appbarLayout.totalScrollRange.toFloat())
                if (!offsetAlpha.isNaN()) setScrollOffset(offsetAlpha) //Can be NaN if toolbar hasn't been setup yet
            }
        })
    }

    /**
     * Updates scrollOffset; Updates background alpha for scrolling; calls Fragments' onOffsetChange -> sets elements alpha for scrolling
     * offset 1 means fully collapsed; offset 0 means fully expanded;
     */
    private fun setScrollOffset(offset: Float) {
        // Exact comparisons mean only the two end positions touch the status bar; partial offsets
        // leave it as it is.
        if (Math.abs(offset) == 1f) { //Dark status bar when fully collapsed
            // Called before isDarkBackground is set, because setStatusBarDark does nothing once
            // that flag is true.
            setStatusBarDark(true)
            isDarkBackground = true
        } else if (Math.abs(offset) == 0f) { //Reset status bar when fully expanded;
            // Cleared first so that the following setStatusBarDark call is not blocked.
            isDarkBackground = false //only on the discovery page
            if (homeViewPager.currentItem == 1) setStatusBarDark(false)
        }

        Timber.e("[setScrollOffset] offsetAlpha $offset")
        scrollOffset = offset
        // For example, an offset of 0.25 gives an alpha of 0.75, and a full collapse hides both
        // layers.
        ivBackground.alpha = 1 - Math.abs(offset)
        bgLayer.alpha = 1 - Math.abs(offset)
        // The casts rely on the positions fixed in setUpViewPager; the launcher only gets updates
        // in portrait, while discovery gets them in any orientation.
        if (homeViewPager.currentItem == 0 && orientation == Configuration.ORIENTATION_PORTRAIT) {
            (homePagerAdapter.getItem(0) as LauncherFragment).onOffsetChange(offset)
        } else if (homeViewPager.currentItem == 1) {
            (homePagerAdapter.getItem(1) as DiscoveryFragment).onOffsetChange(offset)
        }

    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()

        // Shows the cached avatar when logged in, otherwise the bundled default picture; this is
        // refreshed on every resume.
        if (CertAuthenticationModel.getInstance().isLoggedIn) {
            imgProfile.setImageURI(CertAuthenticationModel.getInstance().cachedLoggedInUserData.GetAvatarUrl())
        } else {
            imgProfile.setActualImageResource(R.drawable.profile_pic)
        }
    }

    override fun onPause() {
        presenter.get().onPause()
        super.onPause()
    }

    /**
     * Starts in launcher styling because page 0 is shown first; onPageSelected reapplies the same
     * colours when the user returns to page 0.
     */
    private fun setUpToolBar() {
        setSupportActionBar(toolbar)
        tvTitle.text = getString(R.string.launcher)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))

        imgProfile.setSingleOnClickListener {
            launchAccount()
        }


        appbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLimeGreen))
        // Lets the layout draw behind the status bar; later status bar changes set flags on the
        // coordinator, not on the decor view.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun launchAccount() {
        launchAccountProfileActivity()
    }

    private fun launchAccountProfileActivity() {
        startActivity(Intent(this, UserProfileActivity::class.java))
    }

    private fun launchAccountLoginActivity() {
        startActivity(IntentFactory.createAuth(this))
    }

    /**
     * Ignored unless the discovery page is current. It builds a Fresco request with a blur
     * postprocessor and passes the old controller so the view's controller is reused, and an empty
     * url hides the background.
     */
    override fun setBackground(url: String) {

        if (homeViewPager.currentItem == 1) {
            val blurPostprocessor = BlurPostprocessor(this, 50)
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(blurPostprocessor)
                .build()

            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(ivBackground.controller)
                .build() as PipelineDraweeController

            ivBackground.controller = controller
            ivBackground.scaleType = ImageView.ScaleType.FIT_XY
            setBackgroundVisibility(if (url.isNotEmpty()) View.VISIBLE else View.GONE)
        }
    }

    /**
     * True sets only the light status bar flag, and false clears all flags on the coordinator;
     * neither has any effect while isDarkBackground is set.
     */
    override fun setStatusBarDark(isDark: Boolean) {
        if (!isDarkBackground) {
            coordinator.systemUiVisibility = if (isDark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        }
    }

    /**
     * Acts only on the launcher page, where the dim layer is always hidden. Glide cross-fades over
     * 100 ms to the portrait or landscape drawable; portrait stretches to fill, and landscape
     * aligns to the start.
     */
    override fun setLauncherBackground(show: Boolean) {
        Timber.d("[setLauncherBackground] isShow $show")
        if (homeViewPager.currentItem==0) {
            bgLayer.visibility = View.GONE
            if (!show) {
                ivBackground.visibility = View.GONE
            } else {

                Glide.with(this).load(if (orientation == Configuration.ORIENTATION_PORTRAIT) R.drawable.ic_launcher_portrait_bg else R.drawable.ic_launcher_land_bg)
                    .transition(DrawableTransitionOptions.withCrossFade().crossFade(100))
                    .into(ivBackground)
                ivBackground.scaleType = if (orientation == Configuration.ORIENTATION_PORTRAIT) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.FIT_START
                ivBackground.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the discovery page controls these two layers, so calls made while the launcher is
     * current are ignored.
     */
    override fun setBackgroundVisibility(visibility: Int) {
        if (homeViewPager.currentItem == 1) {
            ivBackground.visibility = visibility
            bgLayer.visibility = visibility
        }
    }

    private fun setUpViewPager() {
        homePagerAdapter = HomePagerAdapter(supportFragmentManager)

        // The fixed positions 0 and 1 are what every currentItem check and getItem cast in this
        // class relies on.
        homePagerAdapter.addFragment(0, LauncherFragment.newInstance(), getString(R.string.launcher))
        homePagerAdapter.addFragment(1, DiscoveryFragment.newInstance(), getString(R.string.discovery))

        homeViewPager.adapter = homePagerAdapter
        tabLayout.setupWithViewPager(homeViewPager)
        tabLayout.visibility = View.VISIBLE

        homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {


                // Rounding params are rebuilt on each selection; the profile image becomes a
                // circle whose border uses the same dimension and matches the title colour.
                var cornersRadius = resources.getDimensionPixelOffset(R.dimen._2sdp).toFloat()
                var params = RoundingParams.fromCornersRadius(cornersRadius)
                params.setRoundAsCircle(true)
                params.setBorderWidth(resources.getDimensionPixelOffset(R.dimen._2sdp).toFloat())

                if(position == 0) { //Launcher page

                    tvTitle.text = getString(R.string.launcher)
                    tvTitle.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.colorDarkJungleGreen))
                    params.setBorderColor(ContextCompat.getColor(this@HomeActivity, R.color.colorDarkJungleGreen))

                    appbarLayout.setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorLimeGreen))
                }
                else { //Discovery page

                    tvTitle.text = getString(R.string.discovery)
                    tvTitle.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.colorWhite))
                    params.setBorderColor(ContextCompat.getColor(this@HomeActivity, R.color.colorWhite))

                    // Transparent so the blurred discovery background shows through the bar.
                    appbarLayout.setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorTransparent))

                }

                imgProfile?.hierarchy?.setRoundingParams(params)

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Replaces the default tab views with inflated custom views that show an icon above the text;
     * both tabs use the same layout, and tabs that do not exist are skipped.
     */
    private fun setUpTabIcons() {
        val tabOne = layoutInflater.inflate(R.layout.custom_tab, coordinator, false)

        tabOne.tvTabText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_launcher), null, null)
        tabOne.tvTabText.text = getString(R.string.launcher)
        tabLayout.getTabAt(0)?.customView = tabOne

        val tabThree = layoutInflater.inflate(R.layout.custom_tab, coordinator, false)
        tabThree.tvTabText.text = getString(R.string.discovery)
        tabThree.tvTabText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_discover), null, null)
        tabLayout.getTabAt(1)?.customView = tabThree

    }

    /**
     * Writes the count into the tvBadge view of the tab at pos; nothing happens if the tab, its
     * custom view or the badge view is missing.
     */
    private fun setBadge(pos: Int, count: Int) {
        val tabOne = tabLayout.getTabAt(pos)
        val tabTwo = tabOne?.customView
        if (tabTwo != null) {
            val tvBadge = tabTwo.findViewById<TextView>(R.id.tvBadge)
            tvBadge?.text = count.toString()
        }
    }

    /**
     * Dialog results go only to the launcher fragment, and only while it is current; the type
     * argument is not used.
     */
    override fun onAlertDialogPositiveClick(type: String) {
        val item = homePagerAdapter.getItem(homeViewPager.currentItem)
        if (item is LauncherFragment) {
            item.onPositive()
        }
    }

    override fun onAlertDialogCancel(type: String) {
        val item = homePagerAdapter.getItem(homeViewPager.currentItem)
        if (item is LauncherFragment) {
            item.onCancel()
        }
    }

    override fun onAlertDialogDismiss(type: String) {}

    override fun btCheckRequiredPermissions() {
        presenter.get().checkRequiredPermissions()
    }

    override fun onLauncherFragmentResume() {
        // Permissions are checked again each time the launcher fragment resumes.
        presenter.get().checkRequiredPermissions()
    }

    override fun onLauncherFragmentPause() {

    }

    override fun onConnectionStateChanged(connected: Boolean) {
    }

    override fun showError() {
    }

    override fun btPermissionEnabled() {
        hidePermissionAlert()
    }

    /**
     * The permission alert is shown only while the launcher page is current.
     */
    override fun btShowPermissionAlert(whichPermission: Int) {
        if (homeViewPager.currentItem == 0) {
            showPermissionAlert(whichPermission)
        }
    }

    override fun btPermissionAlertPositiveClick(whichPermission: Int) {
        // Hides the alert first, then runs the presenter action for codes 1, 2 or 3; any other
        // code only hides the alert.
        hidePermissionAlert()

        when(whichPermission) {
            1 -> presenter.get().enableBluetooth()
            2 -> presenter.get().requestLocationPermission()
            3 -> presenter.get().showLocationSettings()
        }
    }

    /**
     * Each fragment can change the scroll behaviour only while its own page is current.
     */
    override fun setScrollingBehaviorDiscovery(isScrolling: Boolean) {
        if (homeViewPager.currentItem == 1) {
            setScroll(isScrolling)
        }
    }

    override fun setScrollingBehaviorLauncher(isScrolling: Boolean) {
        if (homeViewPager.currentItem == 0) {
            setScroll(isScrolling)
        }
    }

    private fun setScroll(isScrolling: Boolean) {
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // With SCROLL the collapsing toolbar scrolls away with the content; the other branch drops
        // SCROLL, so the bar stays put. Reassigning layoutParams makes the new flags take effect.
        params.scrollFlags = if (isScrolling) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        collapsingToolbar.layoutParams = params
    }

    //save scrollOffset of current fragment when activity is destroyed during onConfigurationChange, so data persists
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.e("onSaveInstanceState $scrollOffset")
        outState.putFloat(SCROLL_OFFSET, scrollOffset)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // An offset of exactly 0 restores the bar expanded, and any other value, such as 0.4,
        // restores it collapsed; the change is not animated and is posted so that it runs after
        // layout.
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            //Restore the app bar state after a 10ms delay
            appbarLayout.postDelayed(Runnable { appbarLayout.setExpanded(savedInstanceState.getFloat(SCROLL_OFFSET, 0f) == 0f, false) }, 10)
        }
    }

    /**
     * Only records the value; dispatchKeyEvent reads it on the next d-pad press.
     */
    override fun setExpand(scrolly: Int) {
        this.scrollY = scrolly

    }

    companion object {
        /**
         * Bundle key under which scrollOffset is saved and read back.
         */
        const val SCROLL_OFFSET = "scrollOffset"
    }
}
