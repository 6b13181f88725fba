/*
 * Shows one game's mapped controls as a grid, with a lazily injected presenter doing the data
 * work. The presenter is attached to this view and lifecycle in onCreate. Once the view exists it
 * receives the game's package and app name, and it returns the control list through
 * onGetMappedControls, which feeds the adapter. Resume and pause are forwarded to it, and the
 * grid's layout-manager state is stored in the saved-state bundle under LIST_STATE_KEY and read
 * back into mListState.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltanor.base.presentation.view.BaseFragment
import com.daltanor.base.presentation.view.custom.GridItemDecoration
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter.PubGActionAdapter

import dagger.Lazy

import javax.inject.Inject

class PubgDefaultFragment : BaseFragment<PubgCustomFragmentListener>(),
    PubGDefaultFragmentView {
    override val layoutId = R.layout.fragment_pubg

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated reads for appPackageName
         * and appName; with a null bundle the presenter's initData is never called.
         */
        fun newInstance(bundle: Bundle? = null) = PubgDefaultFragment().apply {
            arguments = bundle
        }

        const val LIST_STATE_KEY = "list_state_key1"
    }

    /**
     * setUpUI reads this to pick the grid's column count and spacing; it starts as portrait.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    @Inject
    lateinit var presenter: Lazy<PubGDefaultFragmentPresenter>
    private lateinit var adapter: PubGActionAdapter
    private var mListState: Parcelable?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view and lifecycle are attached before onCreate, so the presenter already has a view
        // to call back.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpUI must run before initData, because onGetMappedControls writes to the lateinit
        // adapter and would throw if called before it is assigned; a missing key is passed on as
        // an empty string.
        setUpUI()
        arguments?.let {
            presenter.get().initData(it.getString("appPackageName") ?: "", it.getString("appName") ?: "")
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Takes the grid's scroll state from its layout manager, or null if no layout manager is
        // set.
        view?.let { mListState = it.findViewById<RecyclerView>(R.id.recycler).layoutManager?.onSaveInstanceState() }
        state.putParcelable(LIST_STATE_KEY, mListState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            mListState = it.getParcelable(LIST_STATE_KEY)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reset -> resetProfile()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpUI() {
        orientation = resources.configuration.orientation
        // The defaults are one column and _2sdp spacing, and both the GridLayoutManager and the
        // GridItemDecoration get the same spanCount so the gaps match the columns.
        var spanCount = 1
        var spacing = resources.getDimensionPixelSize(R.dimen._2sdp)
        // Landscape uses two columns with wider spacing
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spacing = resources.getDimensionPixelSize(R.dimen._7sdp)
            spanCount = 2
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(activity, spanCount)
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            GridItemDecoration(
                spanCount,
                spacing
            )
        )
        // The adapter starts empty, and its items arrive only through onGetMappedControls.
        adapter = PubGActionAdapter(
            activity!!, mutableListOf(), null
        )
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter

    }

    override fun onGetMappedControls(options: List<MappedGameControl>) {
        // Runs each time the presenter delivers controls and passes that list to the adapter.
        adapter.updateItems(options, -1)
    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        // The presenter pauses before the fragment's own pause, the reverse of onResume, where it
        // resumes afterwards.
        presenter.get().onPause()
        super.onPause()
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        //When BT adapter state changed
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        //When location gps state changed
    }

    override fun onRequestLocationPermission() {
    }

    override fun onShowLocationSettings() {
    }

    override fun onHasPairedDevice() {
    }

    override fun onNoPairedDevice() {
    }

    override fun onBtPermissionEnabled() {
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    override fun onGetProfile(profile: Profile) {
        // Called when got game profile
    }

    override fun onDeviceConnected() {
    }

    override fun onDeviceDisconnected() {
    }

    override fun onDeviceConnectError() {
    }

    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
    }

    override fun onDismissDialog() {
    }

    private fun resetProfile() {
    }

    override fun onFinish() {
    }
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

}
