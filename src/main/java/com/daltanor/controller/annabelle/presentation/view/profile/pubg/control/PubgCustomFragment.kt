/*
 * Shows one app's mapped game controls as a grid and lets the user remap each control through a
 * dialog. The lazily injected presenter is attached in onCreate and then given the app data from
 * the arguments in onViewCreated. It drives the view through callbacks such as
 * onGetMappedControls, onResetControl and onShowRemapFragment. A tap on an item goes to the
 * presenter, which calls back onShowRemapFragment to open a RemapButtonFragment. The
 * RecyclerView's layout-manager state is kept in a Bundle and applied again when controls next
 * arrive.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.daltanor.base.presentation.view.BaseFragment
import com.daltanor.base.presentation.view.custom.GridItemDecoration
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter.PubGActionAdapter

import dagger.Lazy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_pubg.*

class PubgCustomFragment : BaseFragment<PubgCustomFragmentListener>(), PubGCustomFragmentView,
    PubGActionAdapter.onPubGItemClick {
    // This is created in setUpUI during onViewCreated, so presenter callbacks that touch it must
    // not come earlier.
    private lateinit var adapter: PubGActionAdapter
    // This holds the RecyclerView's saved position. It is filled in onSaveInstanceState or
    // onActivityCreated and applied in onGetMappedControls.
    private var mListState: Parcelable? = null

    override val layoutId: Int
        get() = R.layout.fragment_pubg

    // The presenter is built on the first get(), and dagger.Lazy then returns that same instance
    // on every call.
    @Inject
    lateinit var presenter: Lazy<PubgCustomFragmentPresenter>

    // This is the remap dialog that is showing, if any. It is dismissed on pause and before a new
    // one is opened.
    private var remapFragment: RemapButtonFragment? = null

    // 2 selects the two-column landscape layout
    private var orientation = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view and this fragment's lifecycle are attached before the presenter's onCreate
        // runs.
        presenter.get().attachView(this, this.lifecycle)
        presenter.get().onCreate()
        // Without this call, onOptionsItemSelected would never receive the reset item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before initData, so the adapter exists by the time the presenter delivers
        // controls.
        setUpUI()
        arguments?.run {
            // Missing strings become empty, launchMode defaults to 0 and standAlone to false. With
            // no arguments, initData is never called.
            presenter.get().initData(
                getString("appName") ?: "",
                getString("appPackageName") ?: "",
                getInt("launchMode"),
                getBoolean("standAlone", false)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reset -> {
                resetProfile()
            }
        }

        // The reset item still falls through to super, and super's result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun setUpUI() {
        orientation = resources.configuration.orientation
        // The one-column layout uses this as its spacing, and the two-column layout uses _7sdp
        // instead.
        val itemSize = resources.getDimensionPixelSize(R.dimen._2sdp)
        val spanCount: Int
        if (orientation == 2) {
            spanCount = 2
            this.recycler.layoutManager = GridLayoutManager(activity, spanCount)
            recycler.addItemDecoration(
                GridItemDecoration(
                    spanCount,
                    resources.getDimensionPixelSize(R.dimen._7sdp),
                    false
                )
            )
        } else {
            spanCount = 1
            this.recycler.layoutManager = GridLayoutManager(activity, spanCount)
            recycler.addItemDecoration(
                GridItemDecoration(
                    spanCount,
                    itemSize,
                    false
                )
            )
        }

        // The list starts empty and is filled by updateItems. activity!! throws if the fragment is
        // detached.
        adapter = PubGActionAdapter(activity!!, ArrayList(), this)
        recycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        presenter.get().checkSavedState()
        presenter.get().onResume()
    }

    override fun onPause() {
        // Any open remap dialog is closed before the presenter pauses.
        onDismissDialog()
        presenter.get().onPause()
        super.onPause()
    }

    private fun resetProfile() {
        presenter.get().resetControls()
    }

    override fun onGetMappedControls(options: List<MappedGameControl>, index: Int) {
        adapter.updateItems(options, index)

        // The saved position is applied after the items are replaced. mListState is never cleared,
        // so every later delivery applies it again.
        if (mListState != null) {
            recycler.layoutManager?.onRestoreInstanceState(mListState)
        }

    }

    override fun onResetControl(controls: List<MappedGameControl>, selectedIndexId: Int) {
        adapter.updateItems(controls, selectedIndexId)
    }

    override fun onFinish() {
    }

    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
    }

    override fun onDismissDialog() {
        remapFragment?.dismiss()
    }

    override fun onShowLocationSettings() {
    }

    override fun onRequestLocationPermission() {
    }

    override fun showProgress() {
        listener?.showProgress()
    }

    override fun hideProgress() {
        listener?.hideProgress()
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    override fun onDeviceConnectError() {
    }

    override fun onDeviceConnected() {
    }

    override fun onDeviceDisconnected() {
    }

    override fun onNoPairedDevice() {
    }

    override fun onHasPairedDevice() {
    }

    override fun onBtPermissionEnabled() {
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }

    override fun onPubGActionSelect(item: MappedGameControl) {
        // Only the key id, action index and hold flag are sent, and the presenter decides whether
        // to call back onShowRemapFragment.
        presenter.get().showRemapFragment(item.keyId, item.actionIndex, item.isHoldCapable)
    }

    override fun onShowRemapFragment(buttonId: Int, indexId: Int, holdCapable: Boolean) {
        // Dismissing any earlier dialog first keeps only one remap dialog on screen. It is shown
        // with its class name as the tag.
        remapFragment?.dismiss()
        remapFragment = null
        remapFragment = RemapButtonFragment.newInstance(buttonId, indexId, holdCapable)
        onFragmentDialog(remapFragment!!, RemapButtonFragment::class.java.name)
    }

    private fun onFragmentDialog(fragment: DialogFragment, tag: String) {
        fragment.show(childFragmentManager, tag)
    }

    override fun onRemapControl(isSuccess: Boolean) {
    }

    override fun onGetKeyPressOptions(options: List<GameKeyPressOption>) {
    }

    override fun onGetProfile(profile: Profile) {
    }

    fun onRemapButton(fromId: Int, toId: Int, indexId: Int, imageId: Int) {
        // The dialog is closed, then the presenter gets the change, then the adapter row is
        // updated with the new image.
        presenter.get().dismissRemapDialog()
        presenter.get().remapControl(indexId, fromId, toId)
        adapter.updateMapping(indexId, toId, imageId)
    }

    fun onRemapButtonClose() {
        presenter.get().dismissRemapDialog()
    }

    companion object {
        const val LIST_STATE_KEY = "list_state_key"
        /**
         * A null bundle means arguments is null, so onViewCreated skips initData.
         */
        fun newInstance(bundle: Bundle? = null): PubgCustomFragment {
            val fragment =
                PubgCustomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // save recyclerView state
        mListState = recycler.layoutManager?.onSaveInstanceState()
        state.putParcelable(LIST_STATE_KEY, mListState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-null bundle means the fragment is being recreated.
        if (savedInstanceState != null)
        // restore recyclerView state
            mListState = savedInstanceState.getParcelable(LIST_STATE_KEY)
    }
}
