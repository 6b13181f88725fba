/*
 * Runs the firmware-update screen. It attaches a lazily injected presenter to the activity
 * lifecycle and hosts a single DfuFragment. Update and connection events arrive from the
 * presenter, as DfuActivityView, and from the fragment, as DfuFragmentListener. Those events set
 * local flags, which later decide whether back is allowed, whether a disconnect closes the screen
 * or shows an error sheet, and whether a reconnect is passed on to the fragment. Both error sheets
 * are stored in one dialog field, and showing a new one dismisses the old one.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivity
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

class DfuActivity : BaseActivity(), DfuActivityView, DfuFragmentListener {

    /**
     * Dagger's Lazy builds the presenter on the first get() and returns that same instance on
     * every later call.
     */
    @Inject
    lateinit var presenter: Lazy<DfuActivityPresenter>
    /**
     * Holds at most one sheet at a time, replaced by each show call and dismissed in onPause.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var fragment: DfuFragment
    /**
     * True from init or starting until an error, completion or not-started event, and it blocks
     * back navigation and disconnect handling.
     */
    private var isUpdateInProgress = false
    /**
     * Set only by onDfuError and cleared by init or completion, and it decides whether a reconnect
     * is forwarded to the fragment.
     */
    private var hasUpdateError = false
    /**
     * Once set, it is never cleared here, so every later disconnect is ignored.
     */
    private var isCompleted = false
    private var isUpdateRequired = false
    private var showConnectionError = false

    override val layoutId: Int get() {
        return R.layout.activity_dfu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view and lifecycle are attached before the presenter's onCreate, so the presenter
        // already has its view when its own setup runs.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()

        // Both launch options stay false when the extras or the nested bundle are missing.
        intent?.extras?.let {
            val data = it.getBundle("receiveData")
            if (data != null) {
                isUpdateRequired = data.getBoolean("keyData1")
                showConnectionError = data.getBoolean("keyData2")
            }
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // On recreation, the fragment saved under its class name in onSaveInstanceState is reused,
        // so the field refers to the fragment instance the FragmentManager restores.
        fragment = if (savedInstanceState == null) {
            DfuFragment.newInstance()
        } else {
            supportFragmentManager.getFragment(
                savedInstanceState, DfuFragment::class.java.name
            ) as DfuFragment
        }

        findViewById<AppCompatTextView>(R.id.tvAppTitle).text = "Razer Junglecat"
        showFragment(fragment)
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        presenter.get().onPause()
        bottomSheetDialog?.dismiss()
        super.onPause()
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // The fragment is tagged by its class name, the same key used for saving and restoring
            // it.
            replace(R.id.baseLayout, fragment, fragment.javaClass.name)
            isAddToBackStackAllowed
        }.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the lookup in onCreate, or the restore there would not find the
        // fragment.
        supportFragmentManager.putFragment(
            outState,
            DfuFragment::class.java.name, fragment
        )
    }

    override fun onHasPairedDevice() {
    }

    override fun onNoPairedDevice() {
    }

    override fun onDfuNotStarted() {
        isUpdateInProgress = false
        Timber.i("[onDfuNotStarted] Firmware Update: Not started.")
    }

    override fun onDfuInit() {
        Timber.i("[onDfuInit] Firmware Update: Initialize firmware update.")
        hasUpdateError = false
        isUpdateInProgress = true
    }

    override fun onDfuStarting() {
        isUpdateInProgress = true
    }

    override fun onDfuCompleted() {
        hasUpdateError = false
        isCompleted = true
        isUpdateInProgress = false
        Timber.i("[onDfuCompleted] Firmware Update: Update is completed!")
    }

    override fun onDfuCancelled() {}

    /**
     * A reconnect reaches the fragment only after a failed update. For example, an error followed
     * by a reconnect calls onConnectedAfterUpdateError, but a normal reconnect does nothing here.
     */
    override fun onDeviceConnected() {
        if (hasUpdateError) {
            fragment.onConnectedAfterUpdateError()
        }
    }

    override fun onDeviceConnectError() {}

    /**
     * A disconnect is ignored during an update and after completion. Otherwise the launch option
     * picks the path: with the second flag true, an error sheet appears, and with it false, the
     * activity finishes.
     */
    override fun onDeviceDisconnected() {
        if (!isUpdateInProgress && !isCompleted) {
            if (showConnectionError) {
                onShowErrorDialog()
            } else {
                finish()
            }
        }
    }

    /**
     * Back does nothing while an update runs, or at any time when the activity was launched with
     * the update-required flag.
     */
    override fun onBackPressed() {
        if (!isUpdateInProgress && !isUpdateRequired) {
            super.onBackPressed()
        }
    }

    override fun onDfuError() {
        hasUpdateError = true
        isUpdateInProgress = false
        Timber.i("[onDfuError] Firmware Update: Error while updating firmware.")
    }

    override fun showError() {
    }

    override fun showErrorDialog() {
       onShowErrorDialog()
    }

    override fun showSomethingWentWrongDialog() {
        onShowSomethingWentWrongDialog()
    }

    override fun enableTryAgainBtn() {
        enableTryAgainBtn(true)
    }

    /**
     * When enabled, the button is shown at full opacity with the spinner hidden. When disabled, it
     * is shown at half opacity with the spinner visible. Nothing happens if no sheet is showing.
     */
    override fun enableTryAgainBtn(enable: Boolean) {
        enableDialogTryAgainButton(enable)
    }

    override fun btPermissionEnabled() {
        hidePermissionAlert()
    }

    override fun onBluetoothDisabled() {
        onShowErrorDialog()
    }

    private fun enableDialogTryAgainButton(isEnable: Boolean){
        bottomSheetDialog?.setPositiveAlpha(if (isEnable) 1f else .5f)
        bottomSheetDialog?.setProgressVisibility(if (isEnable) View.GONE else View.VISIBLE)
    }

    /**
     * Clears the presenter's connection-error flag that onShowErrorDialog sets, then closes the
     * sheet.
     */
    private fun dismissDialog(){
        presenter.get()?.isShowingConnectionError = false
        bottomSheetDialog?.dismiss()
    }

    private fun setDfuMode() {
        fragment.setDfuMode()
    }

    private fun finisActivity() {
        supportFinishAfterTransition()
    }

    /**
     * Marks the connection error as showing in the presenter before building the sheet. The
     * try-again button starts hidden and half transparent, so Close is the visible way out.
     */
    override fun onShowErrorDialog() {
        presenter.get()?.isShowingConnectionError = true
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog().newInstance(ContextCompat.getColor(this, R.color.colorPersianRed))
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog?.setNegativeStrokeTint(this,ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog
            ?.setTitle(getString(R.string.something_went_wrong))
            ?.setBody(getString(R.string.unable_to_connect_controller_2))
            ?.setProgressVisibility(View.GONE)
            ?.setPositiveText(getString(R.string.try_again))
            ?.setPositiveVisibility(View.GONE)
            ?.setPositiveAlpha(.5f)
            ?.setNegativeText(getString(R.string.close))
            ?.setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    dismissDialog()
                    finish()
                }
            })
            ?.setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                    dismissDialog()
                    finisActivity()
                }
            })
        // The sheet was assigned just above, so the non-null assertion holds at this point.
        onCustomDialog(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }

    /**
     * Builds a generic-failure sheet. Unlike the connection sheet, its positive action keeps the
     * activity open and asks the fragment to re-enter DFU mode.
     */
    private fun onShowSomethingWentWrongDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog().newInstance(ContextCompat.getColor(this, R.color.colorPersianRed))
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog?.setNegativeStrokeTint(this,ContextCompat.getColor(this,R.color.colorWhite))
        bottomSheetDialog!!
            .setTitle(getString(R.string.something_went_wrong))
            .setBody(getString(R.string.generic_error_msg))
            .setNegativeText(getString(R.string.close))
            .setProgressVisibility(View.GONE)
            .setPositiveVisibility(View.GONE)
            .setPositiveText(getString(R.string.try_again))
            .setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                    dismissDialog()
                    finisActivity()
                }
            })
            .setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    dismissDialog()
                    setDfuMode()
                }
            })
        onCustomDialog(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }

    /**
     * Shows the dialog on the activity's fragment manager under the given tag.
     */
    private fun onCustomDialog(fragment: DialogFragment, tag: String){
        fragment.show(supportFragmentManager, tag)
    }

    override fun btShowPermissionAlert(type: Int) {
        showPermissionAlert(type)
    }

    /**
     * Hides the alert first, then routes by type. Any type other than 1, 2 or 3 only hides the
     * alert.
     */
    override fun btPermissionAlertPositiveClick(type: Int) {
        hidePermissionAlert()
        // 1: enable Bluetooth, 2: location permission, 3: location settings
        when(type){
            1 -> presenter.get().enableBluetooth()
            2 -> presenter.get().requestLocationPermission()
            3 -> presenter.get().showLocationSettings()
        }
    }

    override fun btCheckRequiredPermissions() {
        presenter.get().checkRequiredPermissions()
    }
}
