/*
 * Runs the signed-in user's profile screen: a list of account and help links, sign-out, and a
 * panel showing the paired left and right controllers, their firmware and a reset action. The
 * injected presenter does the device and account work and reports back through the
 * UserProfileActivityView callbacks, which switch the panel between a connected layout
 * (llProfileConnected) and a reconnect layout (reConnectLayout). The isReconnecting flag links the
 * Reconnect button to the later connect, error and disconnect callbacks, so a retry's progress
 * view is not overwritten. The presenter is attached in onCreate before any other presenter call,
 * and the lifecycle events are forwarded to it.
 */
package com.daltanor.controller.presentation.view.account.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.base.presentation.view.custom.DottedProgressBar
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceSide
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import com.daltanor.controller.presentation.view.common.Navigator
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.core.UserDataV7
import com.tallavik.android.ui.activity.WebViewActivity
import com.tallavik.android.ui.activity.profilenav.ProfileNavActivity
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItem
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItemHeader
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItemSignout
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItemSpacer
import com.tallavik.android.ui.activity.profilenav.databinding.ProfileNavItemSubtitle
import com.tallavik.android.ui.base.IntentFactory

import dagger.Lazy
import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Builds its list through the base ProfileNavActivity's createNavItems and addItem hooks and takes
 * every presenter result through the UserProfileActivityView overrides below.
 */
class UserProfileActivity : ProfileNavActivity(), UserProfileActivityView {
    /**
     * Holds the reset sheet that is currently shown, so onShowResetDialog can replace it and
     * onDismissDialog can close it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set when the user taps Reconnect and cleared by onDeviceConnected or onDeviceConnectError;
     * while it is set, onDeviceDisconnected leaves the progress view alone.
     */
    private var isReconnecting: Boolean = false

    /**
     * Dagger Lazy delays creating the object until the first get() and returns that same instance
     * on every later call.
     */
    @Inject
    lateinit var navigator: Lazy<Navigator>

    @Inject
    lateinit var presenter: Lazy<UserProfileActivityPresenter>

    /**
     * Both base-class hooks are turned off for this screen.
     */
    override fun requiresProfilePubsub() = false

    override fun requiresRazerIdWebCookieInjection() = false

    companion object {
        private const val ID_ACCOUNT = 0
        private const val ID_SPACER1 = 1
        private const val ID_SPACER2 = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the first presenter.get(), because the lateinit fields
        // throw until they are assigned.
        AndroidInjection.inject(this)
        // Attaching with the lifecycle comes first so the presenter has a view before onCreate and
        // onCheckState can push state back.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()
        presenter.get().onCheckState()
        // The panel is built after the presenter calls, so later device callbacks rely on its rows
        // and listeners.
        setUpUi()
        hideBanner(false)
    }
    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
        // Data is loaded again on every resume, so the header shows profile changes made on other
        // screens.
        presenter.get().initData()
    }

    /**
     * The presenter is told before super, so it stops work while the activity is still in a
     * consistent state; onDestroy uses the same order.
     */
    override fun onPause() {
        presenter.get().onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    override fun finishActivity() =
        ActivityCompat.finishAfterTransition(this)

    /**
     * Presenter callback with the loaded account; a null value is passed on and handled in
     * updateFromUserData.
     */
    override fun onUserDataLoaded(userData: UserDataV7?) {
        updateFromUserData(userData)
    }

    /**
     * Fills the list row whose view holder has item id 0; if that holder isn't bound yet, nothing
     * changes.
     */
    private fun updateFromUserData(userData: UserDataV7?) {
        getViewHolderByItemId(0)?.let {
            val icon = it.itemView.findViewById<SimpleDraweeView>(R.id.profile_nav_item_icon)
            icon?.setImageURI(userData?.GetAvatarUrl())
            val title = it.itemView.findViewById<View>(R.id.profile_nav_item_title) as TextView
            val subTitle = it.itemView.findViewById<View>(R.id.profile_nav_item_subtitle) as TextView
            // Both lines are made visible even if userData is null; the title then gets null text.
            subTitle.visibility =View.VISIBLE;
            title.visibility = View.VISIBLE;
            title.text = userData?.GetRazerId()
            // The subtitle changes only when a login exists, so a missing email keeps the text
            // already shown.
            userData?.GetPrimaryEmail()?.Login?.let {
                subTitle.text = it
            }
        }
    }

    /**
     * The order of addItem calls is the order of the rows, so new rows must go in at the right
     * place; the account row is the subtitle item that opens mAccountClass.
     */
    override fun createNavItems() {
        addItem(ProfileNavItemHeader(this, R.string.profile_nav_header_account, null))
        addItem(ProfileNavItemSubtitle(this, 0, R.drawable.profile_pic, 0, accountClick, 0))
        addItem(ProfileNavItemHeader(this, R.string.profile_nav_header_more, null))
        addItem(ProfileNavItem(this, R.string.profile_nav_feedback, 0, feedbackClick))
        addItem(ProfileNavItem(this, R.string.profile_nav_faq, 0, faqClick))
        addItem(ProfileNavItem(this, R.string.profile_nav_about, 0, aboutClick))
        // The two signout spacers use the same height and differ only in the ids 1 and 2 given
        // here.
        addItem(ProfileNavItemSpacer(this, R.dimen.profile_nav_item_spacer_signout_height, 1))
        addItem(ProfileNavItemSignout(signOutClick))
        addItem(ProfileNavItemSpacer(this, R.dimen.profile_nav_item_spacer_signout_height, 2))
    }



    /**
     * Opens feedback with an intent that goes back to the landing page.
     */
    private val feedbackClick = View.OnClickListener {
        startActivity(
            IntentFactory.CreateFeedbackIntent(this,
            IntentFactory.getLandingPageIntent(this)))
    }

    /**
     * The guest FAQ callback below opens the same page.
     */
    private val faqClick = View.OnClickListener {
        WebViewActivity.startActivity(this, getString(R.string.faq), getString(R.string.faq_url), true)
    }

    /**
     * The presenter decides and answers through onShowAboutUI.
     */
    private val aboutClick = View.OnClickListener {
        presenter.get().launchAbout()
    }

    /**
     * Sign-out asks for confirmation first; Cancel only closes the dialog and changes nothing.
     */
    private val signOutClick = View.OnClickListener {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.profile_sign_out)
        builder.setMessage(R.string.cux_dialog_logout_message)
        builder.setNegativeButton(R.string.account_dialog_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(R.string.cux_dialog_logout_label_logout) { _, _ ->
            // Log out and clear stored profiles off the main thread, then close with RESULT_OK
            GlobalScope.launch(Dispatchers.Main) {
                // finish() below runs only after both logout and deleteDbProfiles return, because
                // withContext suspends until the block ends.
                withContext(Dispatchers.Default) {
                    CertAuthenticationModel.getInstance().logout()
                    presenter.get().deleteDbProfiles()
                }
                // The caller gets RESULT_OK with an intent that has no extras, so it can tell
                // sign-out apart from a plain back press.
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        builder.show()
    }

    /**
     * mAccountClass comes from the base activity.
     */
    private val accountClick = View.OnClickListener {
        startActivity(Intent(this, mAccountClass))
    }

    /**
     * Each row is an included layout that reuses the ids tvTitle, tvVersion and cvBtn, so every
     * lookup is made inside its own row container and not on the whole activity.
     */
    private fun setUpUi() {
        val llFirmware = findViewById<View>(R.id.llFirmware)
        val llLeftController = findViewById<View>(R.id.llLeftController)
        val llRightController = findViewById<View>(R.id.llRightController)
        val llReset = findViewById<View>(R.id.llReset)
        val reConnectLayout = findViewById<ConstraintLayout>(R.id.reConnectLayout)

        val tvFirmware = llFirmware.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvFirmware.text = "Razer Junglecat"

        llFirmware.findViewById<AppCompatTextView>(R.id.tvVersion).visibility = View.VISIBLE

        val btFirmwareUpdate = llFirmware.findViewById<CardView>(R.id.cvBtn)

        // The firmware Update button starts hidden; onGetSidedDeviceFwStatus shows it when the
        // presenter reports an update.
        btFirmwareUpdate.visibility = View.GONE

        val updateTv = btFirmwareUpdate.findViewById<AppCompatTextView>(R.id.cvText)
        updateTv.text = getString(R.string.update)

        val tvLeftController = llLeftController.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvLeftController.text = getString(R.string.left_controller)

        val tvRightController = llRightController.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvRightController.text = getString(R.string.right_controller)

        val tvReset = llReset.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvReset.text = getString(R.string.reset_controller)

        val btReset = llReset.findViewById<CardView>(R.id.cvBtn)
        val resetTv = btReset.findViewById<AppCompatTextView>(R.id.cvText)
        resetTv.text = getString(R.string.reset)

        // Only the Reconnect button calls connect(), so only a user retry sets isReconnecting.
        val btReConnect =
            reConnectLayout.findViewById<CardView>(R.id.cvBtn)

        btReConnect.setSingleOnClickListener {
            connect()
        }

        // This is the same cvBtn as btReset; the listener opens the reset sheet through the
        // presenter.
        val btResetCallback = llReset.findViewById<CardView>(R.id.cvBtn)
        btResetCallback.setSingleOnClickListener {
            presenter.get().showResetDialog()
        }

        // This is the same cvBtn as btFirmwareUpdate, so tapping Update goes to the presenter's
        // showDfu.
        val btFirmwareUpdateCallback =
            llFirmware.findViewById<CardView>(R.id.cvBtn)

        btFirmwareUpdateCallback.setSingleOnClickListener {
            presenter.get().showDfu()
        }

        // The feedback view is optional in the layout; when it takes focus, the app bar collapses.
        if(findViewById<AppCompatTextView>(R.id.feedback) != null){
            val feedback: AppCompatTextView? = findViewById<AppCompatTextView>(R.id.feedback)

            feedback?.setOnFocusChangeListener { _, b ->
                if (b) {
                    findViewById<AppBarLayout>(R.id.profile_nav_appbar).setExpanded(false)
                }
            }
        }

        // Links the banner scroll to the app bar: scrollY 0 expands it, anything over 50 collapses
        // it, and 1 to 50 leaves it as it is, so small scrolls don't make it flicker.
        val nestedScrollView: NestedScrollView = findViewById<NestedScrollView>(R.id.nestedBanner)
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Timber.e("scroll $scrollY")
            if(scrollY == 0){
                findViewById<AppBarLayout>(R.id.profile_nav_appbar).setExpanded(true)
            } else if(scrollY > 50){
                findViewById<AppBarLayout>(R.id.profile_nav_appbar).setExpanded(false)
            }
        })

    }

    /**
     * The final true is passed to the navigator along with the presenter's back flag.
     */
    override fun onShowDfu(isBackEnabled: Boolean) {
        navigator.get().showDfu(this, isBackEnabled, true)
    }

    /**
     * Switches the reconnect panel to its progress state and asks the presenter to connect;
     * isBtConnect defaults to false for the button path.
     */
    private fun connect(isBtConnect: Boolean = false) {
        // Set before the presenter call, so a disconnect that arrives during the attempt is
        // already ignored.
        isReconnecting = true
        // The delayed transition must start before the visibility changes below, so they fade in
        // and out instead of jumping.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.reConnectLayout), Fade())
        val layout = findViewById<ConstraintLayout>(R.id.reConnectLayout)
        layout.findViewById<DottedProgressBar>(R.id.dottedCircle).visibility = View.VISIBLE
        layout.findViewById<AppCompatTextView>(R.id.tvAppName).visibility = View.GONE
        layout.findViewById<AppCompatTextView>(R.id.tvDesc).visibility = View.GONE
        layout.findViewById<CardView>(R.id.cvBtn).visibility = View.GONE
        // 100L is passed on to the presenter as given.
        presenter.get().connect(isBtConnect, 100L)
    }

    override fun onShowAboutUI() {
        navigator.get().showAbout(this)
    }

    override fun guestAboutClicked() = presenter.get().launchAbout()

    override fun guestFaqClicked() = WebViewActivity.startActivity(this, getString(R.string.faq), getString(R.string.faq_url), true)

    /**
     * Refreshes battery and firmware for both sides; it returns early when the layout has no
     * left-controller row.
     */
    override fun onSideDeviceChanged(sideDevice: SidedDevice) {
        Timber.i("[onSidedDeviceChanged] Side Device - $sideDevice")
        val llLeftController = findViewById<View>(R.id.llLeftController)
        if (llLeftController == null) {
            return
        }

        TransitionManager.beginDelayedTransition(findViewById<LinearLayout>(R.id.llProfileConnected), Fade())
        val leftView = llLeftController

        // A level above zero shows a battery icon from getBatteryIcon; zero or less counts as
        // disconnected and shows red text instead of the icon.
        if (sideDevice.leftBatteryLevel > 0) {
            leftView.findViewById<AppCompatImageView>(R.id.ivBattery).visibility = View.VISIBLE
            leftView.findViewById<AppCompatTextView>(R.id.tvPercentage).visibility = View.GONE

            leftView.findViewById<AppCompatImageView>(R.id.ivBattery).setImageResource(getBatteryIcon(sideDevice.leftBatteryLevel))
        } else {
            leftView.findViewById<AppCompatImageView>(R.id.ivBattery).visibility = View.GONE
            leftView.findViewById<AppCompatTextView>(R.id.tvPercentage).visibility = View.VISIBLE

            leftView.findViewById<AppCompatTextView>(R.id.tvPercentage).text = getString(R.string.disconnected)
            leftView.findViewById<AppCompatTextView>(R.id.tvPercentage).setTextColor(ContextCompat.getColor(this, R.color.colorPersianRed))
        }

        // The right row follows the same rule as the left, with the same ids inside its own
        // container.
        val rightView = findViewById<View>(R.id.llRightController)

        if (sideDevice.rightBatteryLevel > 0) {
            rightView.findViewById<AppCompatTextView>(R.id.tvPercentage).visibility = View.GONE

            rightView.findViewById<AppCompatImageView>(R.id.ivBattery).visibility = View.VISIBLE
            rightView.findViewById<AppCompatImageView>(R.id.ivBattery).setImageResource(getBatteryIcon(sideDevice.rightBatteryLevel))
        } else {
            rightView.findViewById<AppCompatImageView>(R.id.ivBattery).visibility = View.GONE
            rightView.findViewById<AppCompatTextView>(R.id.tvPercentage).visibility = View.VISIBLE

            rightView.findViewById<AppCompatTextView>(R.id.tvPercentage).text = getString(R.string.disconnected)
            rightView.findViewById<AppCompatTextView>(R.id.tvPercentage).setTextColor(ContextCompat.getColor(this, R.color.colorPersianRed))
        }

        // The firmware shown is the master side's version; for example, master equal to
        // SidedDeviceSide.RIGHT.sideId shows rightFwVersion, and any other id uses no side's
        // version.
        val version: String = when (sideDevice.master) {
            SidedDeviceSide.LEFT.sideId -> {
                sideDevice.leftFwVersion
            }
            SidedDeviceSide.RIGHT.sideId -> {
                sideDevice.rightFwVersion
            }
            else -> {
                ""
            }
        }
        findViewById<View>(R.id.llFirmware).findViewById<AppCompatTextView>(R.id.tvVersion).text = getString(R.string.firmware_no, version)
    }

    // Maps the charge level (in steps of ten percent) to an index of the batteryIcons array
    private fun getBatteryIcon(chargeLevel: Int): Int {
        // The typed array must be recycled once the id is read, which happens before returning.
        val typedArray = resources.obtainTypedArray(R.array.batteryIcons)
        var index = 0
        // Integer division picks the bucket: 47 gives 4, so index 2; 100 gives 10, so index 4; 5
        // gives 0, so index 0.
        when (chargeLevel/10) {
            0,1 -> {
                index = 0
            }
            2,3 -> {
                index = 1
            }
            4,5 -> {
                index = 2
            }
            6,7 -> {
                index = 3
            }
            in 8..10 -> {
                index = 4
            }

        }
        // A missing resource at the index gives 0.
        val resId = typedArray.getResourceId(index, 0)
        typedArray.recycle()

        return resId
    }

    /**
     * Shows any dialog fragment on this activity's fragment manager under the given tag.
     */
    fun onCustomDialog(fragment: DialogFragment, tag: String) {
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Builds the red reset-confirmation sheet with white text and buttons.
     */
    override fun onShowResetDialog() {
        // Any earlier sheet is closed first, so only the one kept in bottomSheetDialog can be on
        // screen.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog().newInstance(ContextCompat.getColor(this, R.color.colorPersianRed))
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setNegativeStrokeTint(this, ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setNegativeTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setPositiveBackgroundTint(this, R.color.colorWhite)
        bottomSheetDialog?.setPositiveBackgroundTint(this, R.color.colorWhite)
        // The field was assigned just above, so the non-null assertion holds here.
        bottomSheetDialog!!
            .setTitle(getString(R.string.reset_to_default))
            .setBody(getString(R.string.revert_controller_default_settings))
            .setProgressVisibility(View.GONE)
            .setPositiveText(getString(R.string.reset))
            .setNegativeText(getString(R.string.cancel))
            .setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                // The sheet stays open with its progress visible while the presenter resets; it is
                // closed later through the presenter's dismissDialog.
                override fun onOk(view: View) {
                    bottomSheetDialog?.setProgressVisibility(View.VISIBLE)
                    presenter.get().resetDevice()
                }
            })
            .setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                // Cancel goes through the presenter rather than closing the sheet directly.
                override fun onCancel(view: View) {
                    presenter.get().dismissDialog()
                }
            })
        // The class name is the fragment tag.
        onCustomDialog(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }

    /**
     * Closes the tracked sheet if there is one; the field keeps its reference.
     */
    override fun onDismissDialog() {
        bottomSheetDialog?.dismiss()

    }

    /**
     * Returns early if the layout has no firmware row.
     */
    override fun onGetSidedDeviceFwStatus(hasSideFwUpdate: SidedDeviceMode) {
        Timber.i("[onGetSidedDeviceFwStatus] Firmware update - has update: $hasSideFwUpdate")
        val llFirmware = findViewById<View>(R.id.llFirmware)
        if (llFirmware == null) {
            return
        }

        val updateView = llFirmware.findViewById<CardView>(R.id.cvBtn)
        // Any mode other than SidedDeviceMode.NONE counts as an update and shows the Update
        // button.
        updateView.visibility = if (hasSideFwUpdate==SidedDeviceMode.NONE) View.GONE else View.VISIBLE
    }

    /**
     * The sheet is closed through the presenter whether or not the reset succeeded.
     */
    override fun onResetDevice(isSuccess: Boolean) {
        presenter.get().dismissDialog()
    }

    /**
     * Shows the reconnect layout with only the not-detected description; the progress, button and
     * title stay hidden, so no retry is offered.
     */
    override fun onNoPairedDevice() {
        val reConnectLayout = findViewById<ConstraintLayout>(R.id.reConnectLayout)
        if (reConnectLayout == null) {
            return
        }

        Timber.i("[onNoPairedDevice] Device: No paired device.")
        reConnectLayout.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llProfileConnected).visibility = View.GONE

        reConnectLayout.findViewById<DottedProgressBar>(R.id.dottedCircle).visibility = View.GONE
        findViewById<CardView>(R.id.cvBtn).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvAppName).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvAppName).text = "Razer Junglecat"
        findViewById<AppCompatTextView>(R.id.tvDesc).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvDesc).text = getString(R.string.controller_not_detected_desc)
    }

    /**
     * Clears the reconnect flag, so later disconnects update the UI again, then shows the
     * connected layout.
     */
    override fun onDeviceConnected() {
        Timber.i("[onConnected] Device: Device is Connected!")
        isReconnecting = false
        showConnectedLayout(true)
    }

    /**
     * Shows the failed-to-connect text with a Reconnect button, unless a user retry is still
     * running.
     */
    override fun onDeviceDisconnected() {
        Timber.i("[onDisconnected] Device: Device is disconnected!")
        // During a retry the progress view stays until onDeviceConnected or onDeviceConnectError
        // ends it.
        if (isReconnecting) {
            return
        }

        showConnectedLayout(false)
        findViewById<AppCompatTextView>(R.id.tvDesc).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvAppName).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvAppName).text = "Razer Junglecat"
        findViewById<AppCompatTextView>(R.id.tvDesc).text = getString(R.string.app_failed_to_connect_desc)
        findViewById<CardView>(R.id.cvBtn).visibility = View.VISIBLE
        findViewById<DottedProgressBar>(R.id.dottedCircle).visibility = View.GONE
    }

    /**
     * Ends a retry in failure: it shows the Reconnect button again and clears isReconnecting at
     * the end.
     */
    override fun onDeviceConnectError() {
        Timber.i("[onDeviceConnectError] Device: Can't connect to the device.")
        // This returns at once when reConnectLayout is missing, and the null check below then ends
        // the method too.
        showConnectedLayout(false)

        val reConnectLayout = findViewById<ConstraintLayout>(R.id.reConnectLayout)
        if (reConnectLayout == null) {
            return
        }

        // The fade must begin before the visibility changes below, as in connect().
        TransitionManager.beginDelayedTransition(reConnectLayout, Fade())
        reConnectLayout.visibility = View.VISIBLE

        reConnectLayout.findViewById<DottedProgressBar>(R.id.dottedCircle).visibility = View.GONE
        reConnectLayout.findViewById<CardView>(R.id.cvBtn).visibility = View.VISIBLE
        reConnectLayout.findViewById<AppCompatTextView>(R.id.tvAppName).text = "Razer Junglecat"
        reConnectLayout.findViewById<AppCompatTextView>(R.id.tvAppName).visibility = View.VISIBLE
        reConnectLayout.findViewById<AppCompatTextView>(R.id.tvDesc).visibility = View.VISIBLE
        isReconnecting = false
    }

    /**
     * Keeps the two panels exclusive: true shows llProfileConnected and hides reConnectLayout,
     * false does the opposite.
     */
    private fun showConnectedLayout(isConnected: Boolean) {
        val reConnectLayout = findViewById<ConstraintLayout>(R.id.reConnectLayout)
        if (reConnectLayout == null) {
            return
        }

        reConnectLayout.visibility = if (isConnected) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.llProfileConnected).visibility = if (isConnected) View.VISIBLE else View.GONE
    }

    /**
     * These four view callbacks have no effect on this screen.
     */
    override fun onRequestLocationPermission() {}

    override fun onShowLocationSettings() {}

    override fun onHasPairedDevice() {}

    override fun onBtPermissionEnabled() {}

    /**
     * Only DISCONNECTED is handled; other ACL states are ignored.
     */
    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
        when (state) {
            ConnectionState.DISCONNECTED -> {
                // With paired devices it shows the retry screen; without any it shows the
                // not-detected screen.
                if (presenter.get().hasPairedDevices) {
                    onDeviceDisconnected()
                } else {
                    onNoPairedDevice()
                }
            }
            else -> {}
        }
    }

    /**
     * Only DISABLED is handled; turning Bluetooth back on changes nothing here.
     */
    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth connection - state: $state")
        when (state) {
            BluetoothAdapterState.DISABLED -> {
                if (presenter.get().hasPairedDevices) {
                    btAdapterDisabled()
                } else {
                    onNoPairedDevice()
                }
            }
            else -> {}
        }
    }

    /**
     * A disabled location setting is handled like a device disconnect, so it is also ignored while
     * isReconnecting is set.
     */
    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        Timber.i("[onBtLocationGpsStateChanged] Bluetooth GPS location - state: $state")
        when (state) {
            LocationGpsState.DISABLED -> {
                if (presenter.get().hasPairedDevices) {
                    onDeviceDisconnected()
                } else {
                    onNoPairedDevice()
                }
            }
            else -> {}
        }
    }

    /**
     * Like onDeviceDisconnected, but it shows the bluetooth_off text and does not check or reset
     * isReconnecting.
     */
    private fun btAdapterDisabled() {
        Timber.i("[btAdapterDisabled] Device: Device is disconnected!")
        // The title's visibility is set below, but its text is not, so it keeps whatever text an
        // earlier callback set.
        showConnectedLayout(false)
        findViewById<AppCompatTextView>(R.id.tvDesc).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvAppName).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvDesc).text = getString(R.string.bluetooth_off)
        findViewById<CardView>(R.id.cvBtn).visibility = View.VISIBLE
        findViewById<DottedProgressBar>(R.id.dottedCircle).visibility = View.GONE
    }
}
