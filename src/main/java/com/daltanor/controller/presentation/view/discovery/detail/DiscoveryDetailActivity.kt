/*
 * Shows the detail screen for one discovered game: a swipeable pager of feature images with a
 * blurred copy of the selected image behind it, plus title, description, rating and a Get/Play
 * button. The activity is a passive view. onCreate attaches it to the presenter and hands over the
 * package name, and the presenter answers through the DiscoveryDetailView callbacks below. Scroll
 * offsets and the selected page are saved across recreation. The restored page index is stored in
 * tabPosition, which onGetGameDetail reads, so it only takes effect when the detail arrives after
 * onRestoreInstanceState.
 */
package com.daltanor.controller.presentation.view.discovery.detail

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.ZoomOutPageTransformer
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import com.daltanor.controller.presentation.view.common.Navigator
import com.daltanor.controller.presentation.view.common.adapter.AdsPager2Adapter
import jp.wasabeef.fresco.processors.BlurPostprocessor
import kotlinx.android.synthetic.main.activity_game_detail.*
import kotlinx.android.synthetic.main.activity_game_detail.view.*
import timber.log.Timber
import javax.inject.Inject

class DiscoveryDetailActivity : BaseActivity(), DiscoveryDetailView {

    /**
     * dagger.Lazy defers building the presenter until the first get(), and every later get()
     * returns that same instance.
     */
    @Inject
    lateinit var presenter: dagger.Lazy<DiscoveryDetailPresenter>

    @Inject
    lateinit var navigator: dagger.Lazy<Navigator>

    /**
     * Page to show when the images are bound. It stays 0 unless a saved state restores another
     * index.
     */
    private var tabPosition : Int = 0
    private var mListState: Parcelable? = null

    override val layoutId: Int = R.layout.activity_game_detail

    private var orientation: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.get().attachView(this, lifecycle)
        orientation = resources.configuration.orientation
        val data = intent.extras
        if (data != null) {
            // The extras must carry a Bundle under "receiveData", since the unchecked cast throws
            // if it is absent. Keys missing inside that bundle fall back to empty strings.
            val bundle = data["receiveData"] as Bundle
            presenter.get().init(bundle.getString("appPackageName",""))
            var appName = bundle.getString("appName", "")
            setUpToolbar(appName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Makes the toolbar's up arrow behave exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first, so the install state is
        // checked again after the user leaves the screen and comes back.
        presenter.get().checkInstalledOrNot()
    }
    private fun setUpToolbar(appName: String) {
        setSupportActionBar(toolbar)
        imgProfile.visibility = View.GONE
        spacer.visibility = View.GONE
        tvTitle.text = appName
        tvTitle.setTextColor(ContextCompat.getColor(this@DiscoveryDetailActivity, R.color.colorWhite))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        // Lets content draw behind the status bar so the blurred background reaches the top edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onGetGameDetail(game: Game) {
        // With no feature images, both the pager and the indicator are hidden and no background
        // image is set.
        if(game.featureImages.isNotEmpty()) {
            var mainAdsGame = ArrayList<MainFeaturedGame>()
            game.featureImages.forEach {
                mainAdsGame.add(MainFeaturedGame(appImageUrl = it))
            }
            var hotGameAdapter = AdsPager2Adapter(this@DiscoveryDetailActivity, mainAdsGame)
            imagePager?.adapter = hotGameAdapter
            imagePager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            imagePager?.setPageTransformer(ZoomOutPageTransformer())

            // Dots are only shown when there is more than one page to swipe between.
            if (game.featureImages.size > 1) {
                tabIndicator.visibility = View.VISIBLE
                TabLayoutMediator(tabIndicator!!, imagePager!!, true,
                        TabLayoutMediator.TabConfigurationStrategy { _, _ -> }).attach()
            } else {
                tabIndicator.visibility = View.GONE
            }

            // Background shows a blurred copy of the selected feature image
            val postprocessor = BlurPostprocessor(this@DiscoveryDetailActivity, 50)

            // Each page change builds a new blurred request for that page's image.
            // setOldController lets Fresco reuse the existing controller rather than start from
            // scratch.
            imagePager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(hotGameAdapter.getItems(position).appImageUrl))
                            .setPostprocessor(postprocessor)
                            .build()
                    val controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(ivBackground.controller)
                            .build() as PipelineDraweeController
                    ivBackground.controller = controller
                }
            })
            // Jumps without animation to the restored page, for example page 2 after a rotation.
            imagePager?.setCurrentItem(tabPosition, false)

            // Sets the background for tabPosition directly instead of relying on the page
            // callback. tabPosition must be below the image count here, or the list index throws.
            val request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(mainAdsGame[tabPosition].appImageUrl))
                    .setPostprocessor(postprocessor)
                    .build()
            val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(ivBackground.controller)
                    .build() as PipelineDraweeController
            ivBackground.controller = controller
        }else{
            imagePager.visibility = View.GONE
            tabIndicator.visibility = View.GONE
        }

        tvGameName.text = game.title
        tvGameDetails.text = game.description
        ratingBar.rating = game.rating
        // An installed game shows Play and an extra store button. Otherwise the main button reads
        // Get and the store button is hidden.
        if(game.isInstalled){
            cvGet.tvAddGame.text = getString(R.string.play)
            btViewInStore.visibility = View.VISIBLE
        }else{
            cvGet.tvAddGame.text = getString(R.string.get)
            btViewInStore.visibility = View.GONE
        }
        // Both listeners are set again on every call, replacing the previous ones, so repeated
        // detail deliveries do not stack handlers.
        btViewInStore.setSingleOnClickListener {
            presenter.get().getApp()
        }
        cvGet.setSingleOnClickListener {
            presenter.get().launchStoreOrPlayGame()
        }
    }

    /**
     * Parses HTML with compact mode on API 24 and above, and with the single-argument form on
     * older releases.
     */
    private fun setHtmlText(string: String): Spanned{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(string)
        }
    }

    /**
     * The presenter supplies the store URL, and the navigator opens it.
     */
    override fun onGetApp(url: String) {
        navigator.get().showPlaystore(this, url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores both offsets as one array, so a scrollY of 640 is saved as [0, 640] when scrollX
        // is 0.
        var intarray = intArrayOf(nestedScroll.scrollX, nestedScroll.scrollY)
        outState.putIntArray(SCROLL_POSITION, intarray)
        outState.putInt(TAB_POSITION, imagePager.currentItem)
        Timber.e("orientation onSaveInstanceState "+nestedScroll.scrollY)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            var intArray = savedInstanceState.getIntArray(SCROLL_POSITION)
            if (intArray != null) {
                // Waits 200 ms before scrolling so the content has had time to lay out. Scrolling
                // earlier could land short of the saved offset.
                nestedScroll.postDelayed({
                    nestedScroll.scrollTo(
                            intArray[0],
                            intArray[1]
                    )
                }, 200)
            }
            // Only records the page here. The pager is moved to it when onGetGameDetail next binds
            // the images.
            tabPosition = savedInstanceState.getInt(TAB_POSITION, 0)
        }
    }

    /**
     * Refreshes the text and the button state without rebuilding the pager or the background, so
     * the current page and blur are kept.
     */
    override fun onGameUpdate(game: Game) {
        tvGameName.text = game.title
        tvGameDetails.text = game.description
        ratingBar.rating = game.rating
        if(game.isInstalled){
            cvGet.tvAddGame.text = getString(R.string.play)
            btViewInStore.visibility = View.VISIBLE
        }else{
            cvGet.tvAddGame.text = getString(R.string.get)
            btViewInStore.visibility = View.GONE
        }
    }

    override fun onShowLaunchOption(gameApp: GameApp){
        navigator.get().showLaunchOption(this, false, gameApp)
    }

    /**
     * Records the package as last played before handing the launch to the navigator.
     */
    override fun onPlayGame(packageName: String) {
        presenter.get().setLastPlayedGame(packageName)
        navigator.get().playGame(this, packageName)
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    companion object {
        const val SCROLL_POSITION = "SCROLL_POSITION"
        const val TAB_POSITION = "TAB_POSITION"
    }

}
