/*
 * Hosts the PUBG control screen: a toolbar, a tab strip over a pager with a default page and a
 * custom page, and a progress overlay. Lifecycle calls go to a lazily resolved presenter, which is
 * attached to this view and its lifecycle before any other call. After each resume the presenter
 * reports whether the device is connected, and a disconnect closes the screen. Results from the
 * remap button dialog go to the page being shown, and only the custom page acts on them.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.HomePagerAdapter
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentListener
import dagger.Lazy
import kotlinx.android.synthetic.main.activity_pubg_control.*
import javax.inject.Inject

class PubGMappingActivity : BaseActivity(), PubGMappingActivityView,
    PubgCustomFragmentListener,
    RemapButtonFragmentListener {

    @Inject
    lateinit var presenter: Lazy<PubGMappingActivityPresenter>

    private lateinit var pubgPagerAdapter: HomePagerAdapter
    private var mListState: Parcelable? = null
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override val layoutId: Int = R.layout.activity_pubg_control

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every get() call returns the same presenter instance, so attaching it here binds it for
        // all later lifecycle forwarding. attachView must run before onCreate so the presenter has
        // a view to report to.
        presenter.get().attachView(this, this.lifecycle)
        presenter.get().onCreate()
        orientation = resources.configuration.orientation
        setUpToolbar(getString(R.string.pubg_controls))
        // The launching intent must carry a Bundle under "receiveData"; if it is absent, the cast
        // fails and the activity cannot start.
        val bundle = intent?.extras?.get("receiveData") as Bundle
        setUpUi(bundle)
    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        // The presenter is told to pause before the base class does, and onDestroy keeps the same
        // order.
        presenter.get().onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    override fun onDeviceConnected() {
        // Do nothing
    }

    override fun onDeviceDisconnected() {
        // Reached from the presenter's resume check when the device is not connected, so returning
        // to this screen without a connection closes it.
        finish()
    }

    override fun showError() {
        //Do nothing
    }

    override fun onDeviceConnectError() {
        //Do nothing
    }

    override fun onDismissDialog() {
        //Do nothing
    }

    override fun onGetProfile(profile: Profile) {
        //Do nothing
    }

    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Both pages receive the same bundle. The tab strip is bound before the adapter is set, but
     * TabLayout follows the pager's adapter change, so both tabs still appear with their titles.
     */
    private fun setUpUi(bundle: Bundle) {
        pubgPagerAdapter = HomePagerAdapter(supportFragmentManager)
        pubgPagerAdapter.addFragment(0, PubgDefaultFragment.newInstance(bundle), getString(R.string.default_title))
        pubgPagerAdapter.addFragment(1, PubgCustomFragment.newInstance(bundle), getString(R.string.custom))
        tabLayout.setupWithViewPager(viewpager)
        viewpager.adapter = pubgPagerAdapter
    }

    private fun setUpToolbar(title: String) {
        setSupportActionBar(toolbar)
        tvTitle.text = title
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_reset, menu)
        return true
    }

    /**
     * Ends the activity, running any shared element exit transition first.
     */
    override fun onFinish() {
        supportFinishAfterTransition()
    }

    override fun showProgress() {
        // The overlay and its spinner are always shown and hidden together.
        progressLayout.visibility = View.VISIBLE
        dottedCircle.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
        dottedCircle.visibility = View.GONE
    }

    override fun onNoPairedDevice() {
        // Do nothing
    }

    override fun onHasPairedDevice() {
        // Do nothing
    }

    override fun onShowLocationSettings() {
        // Do nothing
    }

    override fun onRequestLocationPermission() {
        // Do nothing
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        // Do nothing
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        // Do nothing
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        //Do nothing
    }

    override fun onBtPermissionEnabled() {
        //Do nothing
    }

    override fun onRemapButton(fromId: Int, toId: Int, indexId: Int, imageId: Int) {
        // The custom page was added at index 1, so remap results only take effect while that tab
        // is selected; on the default tab they are dropped.
        val page = pubgPagerAdapter.getItem(viewpager.currentItem)
        if (page is PubgCustomFragment) {
            page.onRemapButton(fromId, toId, indexId, imageId)
        }
    }

    override fun onRemapButtonClose() {
        val page = pubgPagerAdapter.getItem(viewpager.currentItem)
        if (page is PubgCustomFragment) {
            page.onRemapButtonClose()
        }
    }

    companion object {
        const val LIST_STATE_KEY = "list_state_key"
    }
}
