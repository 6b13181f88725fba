/*
 * Hosts the launch-option screen for one game, whose name, package and flags arrive in a Bundle
 * stored in the intent extras under "receiveData". A presenter owns the current LaunchOption and
 * all decisions, and this activity only draws and reports. The presenter calls back through
 * LaunchOptionActivityView to pick a mode, adjust the layout, show progress or open dialogs. User
 * actions go back to the presenter: mode buttons, the ask-again switch, the Play button and dialog
 * answers. Overlay launches go through the gamebridge FrameworkManager, whose launch and app-state
 * callbacks are forwarded to the presenter. The activity holds at most one alert dialog and one
 * bottom sheet at a time, and each new one dismisses the previous one.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import com.melsavio.gamebridge.ApiCenter
import com.melsavio.gamebridge.api.ApiAppInfo
import com.melsavio.gamebridge.api.AppStatusCallback
import com.melsavio.gamebridge.api.FrameworkManager
import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity
import com.daltanor.base.presentation.view.custom.AlertDialogListener
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.base.presentation.view.custom.CustomAlertDialog
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.DialogType
import com.daltanor.controller.annabelle.data.common.constant.GameLaunchMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.model.LaunchOption
import com.daltanor.controller.annabelle.presentation.view.common.GameOverlayPermissionUtils
import com.daltanor.controller.annabelle.presentation.view.common.Navigator
import dagger.Lazy
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_launch_options.*
import timber.log.Timber

/**
 * Implements (View) -> Unit so the activity itself can be passed to setSingleOnClickListener; in
 * custom mode the description view uses it to open profile editing through invoke.
 */
class LaunchOptionActivity : BaseBtActivity(),
    LaunchOptionActivityView,
    AlertDialogListener,
    CompoundButton.OnCheckedChangeListener,
    (View) -> Unit {
    /**
     * Both dependencies are dagger Lazy wrappers, so the presenter and navigator are created on
     * the first get() and every later get() returns that same instance.
     */
    @Inject lateinit var presenter: Lazy<LaunchOptionActivityPresenter>
    @Inject lateinit var navigator: Lazy<Navigator>
    override val layoutId: Int get() {
        return R.layout.activity_launch_options
    }
    /**
     * Only one alert dialog and one bottom sheet are tracked. Each show method dismisses the
     * current one and clears the reference before building a replacement, so dialogs never stack.
     */
    private var customAlertDialog: CustomAlertDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Decides in onDeviceDisconnected whether to show a dialog or close the top screens.
     */
    private var isAppInForeground = true

    private var orientation = 1
    /**
     * The presenter must be attached before its onCreate runs. The dark progress overlay covers
     * the screen until the presenter hides it. initData runs last, so the option request reaches a
     * presenter that is already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()
        onDarkProgress()
        initUi()
        initData()
    }

    /**
     * The switch listener is attached only while resumed. Any change to isChecked made while
     * paused, by the presenter or by restoring state, never reaches onCheckedChanged.
     */
    override fun onResume() {
        super.onResume()
        isAppInForeground = true
        presenter.get().onResume()
        switchButton.setOnCheckedChangeListener(this)

    }
    /**
     * Both dialogs are dismissed and their references cleared, so after resuming the next request
     * builds fresh ones. The switch listener is removed for the reason given in onResume.
     */
    override fun onPause() {
        presenter.get().onPause()
        super.onPause()
        isAppInForeground = false
        onDismissAlertDialog()
        onDismissBottomSheet()
        switchButton.setOnCheckedChangeListener(null)

    }
    /**
     * Only request code 100 is handled here, and every other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // An empty grantResults array means the request was interrupted, so it is treated
                // like a denial. A grant repeats the Play flow, and a denial hides the progress
                // overlay.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPlayButtonPressed()
                }else{
                    onHideProgressLayout()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * Forwards the intent data to the presenter, which replies later through the show, hide, mode
     * and connection callbacks.
     */
    fun initData() {
        var toolbarTitle = getString(R.string.profiles)
        // Precondition: the extras must contain a Bundle under "receiveData". If they do not, the
        // cast of null to the non-null Bundle type throws. Missing string keys become empty
        // strings, and missing booleans become false.
        val bundle = intent?.extras?.get("receiveData") as Bundle
        presenter.get().getOption(
            bundle.getString("appName") ?: "",
            bundle.getString("appPackageName") ?: "",
            bundle.getBoolean("isGamePubG"),
            bundle.getBoolean("controllerSupported"),
            bundle.getBoolean("showLaunchOption")
        )
        // Example: if appName is absent, the toolbar keeps the R.string.profiles title.
        toolbarTitle = bundle.getString("appName") ?: toolbarTitle
        setUpToolbar(toolbarTitle)
    }
    override fun onShowOptions() {
        llLaunchOption.visibility = View.VISIBLE
    }
    override fun onHideOptions() {
        llLaunchOption.visibility = View.GONE
    }

    override fun onPugGConfig() {
        setPubGTheme()
    }
    companion object {
        const val LAUNCH_MODE_OVERLAY_LOADING = 10
    }
    override fun onDarkProgress() {
        Timber.i("[onDarkProgress] show")
        onShowProgress(View.VISIBLE, ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
    }
    /**
     * Before hiding, this asks the presenter whether the activity should finish. Every cancel and
     * error path that calls this method goes through that check.
     */
    override fun onHideProgressLayout() {
        Timber.i("[onHideProgressLayout] hide")
        presenter.get().checkToFinishActivity()
        onShowProgress(View.GONE, Color.TRANSPARENT)
    }

    override fun onTransparentProgress() {
        onShowProgress(View.VISIBLE, ContextCompat.getColor(this, R.color.colorTransparent))
    }

    override fun onHideProgressCircle() {
        dottedCircle.visibility = View.GONE
    }
    /**
     * Color.TRANSPARENT is 0, so passing it leaves the current background untouched. Hiding passes
     * it, so the last background set stays in place and is still there the next time the layout is
     * shown.
     */
    private fun onShowProgress(visibility: Int, bgColor: Int) {
        progressLayout.visibility = visibility
        if (bgColor != Color.TRANSPARENT)
        progressLayout.setBackgroundColor(bgColor)
        dottedCircle.visibility = visibility
    }
    /**
     * Default mode starts selected until the presenter picks another. Tapping linearLayout flips
     * the switch, but that only reaches onSwitchButtonPressed while the activity is resumed.
     */
    private fun initUi() {
        orientation = resources.configuration.orientation
        defaultOptionButton.isSelected = true
        overlayOptionButton.isSelected = false
        customOptionButton.isSelected = false
        dottedCircle.setDotColor(ContextCompat.getColor(this, R.color.colorLimeGreen))
        defaultOptionButton.setSingleOnClickListener { onLaunchModeDefault() }
        overlayOptionButton.setSingleOnClickListener { onLaunchModeOverlay() }
        customOptionButton.setSingleOnClickListener { onLaunchModeCustom() }
        btPlay.setSingleOnClickListener { onPlayButtonPressed() }
        linearLayout.setOnClickListener {
            switchButton.isChecked = !switchButton.isChecked
        }

    }
    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }
    /**
     * Called when the description view is clicked while custom mode has attached this activity as
     * its listener.
     */
    override fun invoke(p1: View) {
        onEditClick()
    }
    private fun onEditClick() {
        presenter.get().editProfile()
    }

    override fun requestWriteExternalStoragePermission() {
        GameOverlayPermissionUtils.requestWriteExternalStoragePermission(this)
    }

    /**
     * Each mode method writes the mode id into the presenter's current option, which does nothing
     * if no option is loaded yet. It then selects exactly one of the three buttons and sets the
     * description. Only custom mode makes the description focusable and clickable for editing.
     */
    override fun onLaunchModeDefault() {
        presenter.get().currentOption?.launchMode = GameLaunchMode.DEFAULT.modeId
        defaultOptionButton.isSelected = true
        overlayOptionButton.isSelected = false
        customOptionButton.isSelected = false
        defaultOptionButton.requestFocus()
        optionDescription.setTitle(getString(R.string.default_title))
        optionDescription.setDescription(getString(R.string.default_desc))
        optionDescription.setIconVisibility(false)
        optionDescription.isSelected = false
        optionDescription.setSingleOnClickListener(null)
        optionDescription.isFocusable = false
    }

    /**
     * Example: tapping Custom sets launchMode to GameLaunchMode.CUSTOM.modeId and shows the edit
     * icon. A tap on the description then calls invoke, then onEditClick, then
     * presenter.editProfile().
     */
    override fun onLaunchModeCustom() {
        presenter.get().currentOption?.launchMode = GameLaunchMode.CUSTOM.modeId
        defaultOptionButton.isSelected = false
        overlayOptionButton.isSelected = false
        customOptionButton.isSelected = true
        customOptionButton.requestFocus()
        optionDescription.setTitle(getString(R.string.custom))
        optionDescription.setDescription(getString(R.string.custom_desc))
        optionDescription.setIconVisibility(true)
        optionDescription.setIcon(R.drawable.ic_edit)
        optionDescription.isSelected = true
        optionDescription.setSingleOnClickListener(this)
        optionDescription.isFocusable = true
    }

    /**
     * Also reached from the one-sided connection callbacks, because overlay is the only button
     * left visible in that layout.
     */
    override fun onLaunchModeOverlay() {
        presenter.get().currentOption?.launchMode = GameLaunchMode.OVERLAY.modeId
        defaultOptionButton.isSelected = false
        overlayOptionButton.isSelected = true
        customOptionButton.isSelected = false
        overlayOptionButton.requestFocus()
        optionDescription.setTitle(getString(R.string.overlay))
        optionDescription.setDescription(getString(R.string.overlay_desc))
        optionDescription.setIconVisibility(false)
        optionDescription.isSelected = false
        optionDescription.isFocusable = false
        optionDescription.setSingleOnClickListener(null)
    }

    /**
     * The title goes into tvTitle rather than the action bar title. The action bar shows only the
     * back arrow.
     */
    private fun setUpToolbar(title: String) {
        setSupportActionBar(toolbar)
        tvTitle.text = title
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    /**
     * Back-arrow presses are handled as a normal back press before the superclass navigation
     * result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    /**
     * The cast holds because only switchButton registers this listener, in onResume.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onSwitchButtonPressed(buttonView as SwitchCompat, isChecked)
    }
    /**
     * Both controller-support results restore the same three-button layout.
     */
    override fun onNoControllerSupport() {
        setUntestedOptions()
    }
    override fun onControllerSupport() {
        setUntestedOptions()
    }
    /**
     * Gives the three mode buttons, the description, the Play button and the switch the PubG
     * colour scheme.
     */
    private fun setPubGTheme() {
        defaultOptionButton.setBackgroundCustom(
            ContextCompat.getDrawable(
                this,
                R.drawable.selector_image_button_pubg
            )
        )
        customOptionButton.setBackgroundCustom(
            ContextCompat.getDrawable(
                this,
                R.drawable.selector_image_button_pubg
            )
        )
        overlayOptionButton.setBackgroundCustom(
            ContextCompat.getDrawable(
                this,
                R.drawable.selector_image_button_pubg
            )
        )
        optionDescription.setPubgMode(this, true)
        btPlay.setBackgroundResource(R.drawable.bg_pubg_fill)
        // State lists are matched in order, and a negative attribute means the state is absent.
        // Index 0 therefore applies when unchecked, for example colorDavyGray on the thumb, and
        // index 1 applies when checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked) // checked
        )
        // Fill in the colors for the thumbs corresponding to the states
        val thumbColors = intArrayOf(
            ContextCompat.getColor(this, R.color.colorDavyGray),
            ContextCompat.getColor(this, R.color.colorChromeYellow)
        )
        // Fill in the colors for the tracks corresponding to the states
        val trackColors = intArrayOf(
            ContextCompat.getColor(this, R.color.colorManatee),
            ContextCompat.getColor(this, R.color.colorChromeYellow)
        )
        // Create a new ColorStateList for the views
        DrawableCompat.setTintList(DrawableCompat.wrap(switchButton.thumbDrawable), ColorStateList(states, thumbColors))
        DrawableCompat.setTintList(DrawableCompat.wrap(switchButton.trackDrawable), ColorStateList(states, trackColors))
    }
    /**
     * The side firmware status is only logged here, and the screen does not change.
     */
    override fun onGetSideDeviceFwStatus(sideHasFwUpdate: SidedDeviceMode) {
        Timber.i("[onGetSideDeviceFwStatus] Device: Side device master status - $sideHasFwUpdate")
    }
    override fun requestDrawOverlaysPermission() {
        GameOverlayPermissionUtils.requestDrawOverlaysPermission(this)
    }
    override fun checkCanDrawOverlay(): Boolean {
        return GameOverlayPermissionUtils.canDrawOverlays(this)
    }
    override fun onShowOverlayGms() {
        navigator.get().showAddGms(this)
    }

    override fun onInstallOverlayPlugin() {
        navigator.get().installOverlayPlugin(this)
    }
    override fun onShowDfu(isRequired: Boolean) {
        navigator.get()?.showDfu(this, isRequired, false)
    }
    /**
     * The Bluetooth permission and pairing hooks from BaseBtActivity do nothing on this screen.
     */
    override fun btCheckRequiredPermissions() {
    }
    override fun btPermissionEnabled() {
    }
    override fun onBluetoothDisabled() {
    }
    override fun onHasPairedDevice() {
    }
    override fun onNoPairedDevice() {
    }
    override fun btPermissionAlertPositiveClick(type: Int) {
    }
    override fun btShowPermissionAlert(type: Int) {
    }
    override fun onPlayGame(packageName: String) {
        navigator.get().playGame(this, packageName)
    }
    /**
     * Starts the game through the gamebridge framework. Launch progress goes to
     * presenter.onDoLaunchOverlay with the status and the optional runnable, and the presenter
     * decides how to continue. The app-state callback treats the game's onResume as a successful
     * launch and records it as the last played game. The game's onPause is only logged.
     */
    override fun getFrameworkManager(option: LaunchOption) {
        ApiCenter.getFrameworkManager().launchApp(this, option.packageName, object : FrameworkManager.LaunchStatusCallback {
            override fun onLaunchStart(apiAppInfo: ApiAppInfo) {
                }

            override fun onDoLaunch(apiAppInfo: ApiAppInfo, status: Int, runnable: Runnable?) {
                presenter.get().onDoLaunchOverlay(status, runnable)
            }
        })
        ApiCenter.getFrameworkManager().setAppStateCallback(object: AppStatusCallback {
            override fun onResume(pkgName: String) {
                presenter.get().gameLaunchSuccess()
                presenter.get().setLastPlayedGame()
                Timber.i("[onResume] Overlay Game State: Game started - $pkgName")
            }

            override fun onPause(pkgName: String) {
                Timber.i("[onPause] Overlay Game State: Game paused - $pkgName")
            }
        })
    }
    override fun onShowProfiler(option: LaunchOption) {
        navigator.get().showProfiler(this, option)
    }
    /**
     * Hides the default and custom buttons and anchors the overlay button's start to guideLeft, so
     * it fills the first slot instead of floating where the chain had placed it.
     */
    private fun setSingleSideOption() {
        defaultOptionButton.visibility = View.GONE
        customOptionButton.visibility = View.GONE
        overlayOptionButton.visibility = View.VISIBLE
        optionDescription.visibility = View.VISIBLE
        // The clone copies the current constraints of llLaunchOption, so only the listed
        // connections change when the set is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(llLaunchOption)
        constraintSet.connect(R.id.overlayOptionButton, ConstraintSet.START,
            R.id.guideLeft, ConstraintSet.START)
        constraintSet.applyTo(llLaunchOption)
    }
    /**
     * Shows all three buttons and links them both ways, in the order default, custom, overlay.
     * This forms a spread-inside horizontal chain between guideLeft and guidelineCenter, so the
     * outer buttons touch the guides and the middle one is centred. It also undoes the
     * single-button anchoring from setSingleSideOption.
     */
    private fun setUntestedOptions() {
        defaultOptionButton.visibility = View.VISIBLE
        overlayOptionButton.visibility = View.VISIBLE
        customOptionButton.visibility = View.VISIBLE
        optionDescription.visibility = View.VISIBLE
        val constraintSet = ConstraintSet()
        constraintSet.clone(llLaunchOption)
        constraintSet.connect(R.id.defaultOptionButton, ConstraintSet.START,
            R.id.guideLeft, ConstraintSet.START)
        constraintSet.connect(R.id.defaultOptionButton, ConstraintSet.END,
            R.id.customOptionButton, ConstraintSet.START)
        constraintSet.connect(R.id.customOptionButton, ConstraintSet.START,
            R.id.defaultOptionButton, ConstraintSet.END)
        constraintSet.connect(R.id.customOptionButton, ConstraintSet.END,
            R.id.overlayOptionButton, ConstraintSet.START)
        constraintSet.connect(R.id.overlayOptionButton, ConstraintSet.START,
            R.id.customOptionButton, ConstraintSet.END)
        constraintSet.connect(R.id.overlayOptionButton, ConstraintSet.END,
            R.id.guidelineCenter, ConstraintSet.END)
        constraintSet.createHorizontalChain(R.id.guideLeft, ConstraintSet.LEFT,
            R.id.guidelineCenter, ConstraintSet.RIGHT,
            intArrayOf(R.id.defaultOptionButton, R.id.customOptionButton, R.id.overlayOptionButton),
            null, ConstraintSet.CHAIN_SPREAD_INSIDE)
        constraintSet.applyTo(llLaunchOption)
    }
    /**
     * With only one side in use, the layout shrinks to the overlay button and overlay mode is
     * forced into the current option.
     */
    override fun onConnectModeOneSided() {
        setSingleSideOption()
        onLaunchModeOverlay()
    }
    override fun onConnectModeSidedOneConnected() {
        setSingleSideOption()
        onLaunchModeOverlay()
    }
    /**
     * With both sides connected, all three launch modes are available again.
     */
    override fun onConnectModeBothConnected() {
        setUntestedOptions()
    }
    /**
     * Every alert passes a DialogType name as its type. The answer callbacks return that string,
     * so the presenter can tell which dialog was answered.
     */
    override fun onShowOverlayPermissionDialog() {
        showAlertDialog(getString(R.string.game_overlay_permission_title),
            getString(R.string.game_overlay_permission_desc),
            getString(R.string.game_overlay_permission_allow),
            getString(R.string.cancel),
            DialogType.OVERLAY_PERMISSION.name)
    }
    override fun onShowOverlayDrawPermissionDialog() {
        showAlertDialog(getString(R.string.game_overlay_permission_title),
            getString(R.string.game_overlay_permission_desc),
            getString(R.string.game_overlay_permission_allow),
            getString(R.string.cancel),
            DialogType.OVERLAY_FAILED_NEED_DRAW_OVERLAY.name)
    }

    override fun onShowOverlay32BitDialog() {
        showAlertDialog(getString(R.string.game_overlay_failed_32bit_title),
            getString(R.string.download_install_plugin),
            getString(R.string.game_overlay_failed_32bit_positive),
            getString(R.string.cancel),
            DialogType.OVERLAY_FAILED_32BIT.name)
    }
    override fun onShowOverlayGmsDialog() {
        showAlertDialog(getString(R.string.game_overlay_failed_gms_title),
            getString(R.string.overlay_connect_google_play),
            getString(R.string.connect),
            getString(R.string.to_skip),
            DialogType.OVERLAY_FAILED_GMS.name)
    }

    /**
     * The cancel button is hidden, so OK is the only choice in this dialog.
     */
    override fun onShowOverlayExternalStoragePermissionDialog() {
        showAlertDialog(getString(R.string.game_overlay_permission_title),
            getString(R.string.game_overlay_failed_write_storage_permission_desc),
            getString(R.string.ok),
            getString(R.string.cancel),
            DialogType.OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE.name,
            cancelVisibility = false
        )
    }

    override fun onShowOverlayUsageWarningDialog() {
        showAlertDialog(getString(R.string.warning),
            getString(R.string.overlay_use_warning_desc),
            getString(R.string.proceed),
            getString(R.string.cancel),
            DialogType.OVERLAY_USAGE_WARNING.name)
    }

    override fun onShowOverlayStorageSpaceWarningDialog() {
        showAlertDialog(getString(R.string.insufficient_storage_space),
            getString(R.string.insufficient_storage_space_desc),
            getString(R.string.all_caps_continue),
            getString(R.string.cancel),
            DialogType.OVERLAY_INSUFFICIENT_STORAGE_SPACE.name
        )
    }

    /**
     * The dialog cannot be cancelled by tapping outside it or pressing back. The skip button is
     * shown only when showSkip is true, so otherwise updating is the only way forward.
     */
    override fun showFirmwareUpdateDialog(showSkip: Boolean) {
        customAlertDialog?.dismiss()
        customAlertDialog = null
        val title = getString(R.string.update_available)
        val subTitle = getString(R.string.firmware_update_message)
        customAlertDialog = CustomAlertDialog.newInstance(title, subTitle)
        customAlertDialog?.setCancelable(false)
        customAlertDialog?.apply {
            showNegativeButton(showSkip)
            dialogType(DialogType.FIRMWARE_UPDATE.name)
        }
        onShowDialogs(customAlertDialog!!, CustomAlertDialog::class.java.name)
    }
    /**
     * Continue switches the presenter to Tencent mode and starts the game. Cancel hides the
     * progress overlay, and that may finish the activity. Both buttons reset the presenter's
     * bottom-sheet state.
     */
    override fun onShowTencentModeDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetDialog = BottomSheetDialog().newInstance(
            ContextCompat.getColor(this, R.color.colorWhiteSmoke))
        bottomSheetDialog?.setTitle(getString(R.string.tencent_mode_required_title))
            ?.setBody(getString(R.string.tencent_mode_required))
            ?.setPositiveText(getString(R.string.all_caps_continue))
            ?.setProgressVisibility(View.GONE)
            ?.setCancelVisibility(View.VISIBLE)
            ?.setNegativeText(getString(R.string.cancel))
            ?.setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    presenter.get().setTencentModeAndPlay()
                    presenter.get().resetBottomSheetDialog()
                }
            })?.setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                        presenter.get().resetBottomSheetDialog()
                        onHideProgressLayout()
                    }
                })
        bottomSheetDialog?.setNegativeStrokeTint(this, ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
        onShowDialogs(bottomSheetDialog!!, BottomSheetDialog::class.java.name)

    }

    /**
     * Turning the switch on does not save anything here. The presenter decides whether to show the
     * confirmation sheet through onDoNotShowAsk. Turning it off stores willAskAgain = false and
     * saves the option, but only when an option is loaded.
     */
    private fun onSwitchButtonPressed(switch: SwitchCompat, isChecked: Boolean) {
        if (isChecked) {
            presenter.get().showDoNotAskMeAlert(true)
        } else {
            Timber.d("switch tagswitch button is Off")
            presenter.get().currentOption?.willAskAgain = isChecked
            presenter.get().currentOption?.let {
                presenter.get().setOption()
            }
        }
    }
    /**
     * This sheet has only an OK button. OK tells the presenter the alert has been handled, sets
     * willAskAgain back to true and saves the option.
     */
    override fun onDoNotShowAsk() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetDialog = BottomSheetDialog().newInstance(
            ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setTitle(getString(R.string.changing_launch_option))
            ?.setBody(getString(R.string.don_t_show_desc))
            ?.setPositiveText(getString(R.string.ok))
            ?.setProgressVisibility(View.GONE)
            ?.setCancelVisibility(View.GONE)
            ?.setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    presenter.get().showDoNotAskMeAlert(false)
                    presenter.get().currentOption?.willAskAgain = true
                    presenter.get().currentOption?.let {
                        presenter.get().setOption()
                    }
                }
            })
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this,R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this,R.color.colorDarkJungleGreen))
        onShowDialogs(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }

    /**
     * The type defaults to "default", but every caller in this class passes a DialogType name. The
     * dialog cannot be cancelled, so only its buttons can close it.
     */
    private fun showAlertDialog(title: String,
                                message: String,
                                positiveButtonText: String,
                                negativeButtonText: String,
                                type: String = "default",
                                positiveVisibility: Boolean = true,
                                cancelVisibility: Boolean = true) {
        customAlertDialog?.dismiss()
        customAlertDialog = null
        customAlertDialog = CustomAlertDialog.newInstance(title, message)
            .setPositiveText(positiveButtonText)
            .setNegativeText(negativeButtonText)
            .showNegativeButton(cancelVisibility)
            .showPositiveButton(positiveVisibility)
        customAlertDialog?.setCancelable(false)
        customAlertDialog?.dialogType(type)
        onShowDialogs(customAlertDialog!!, CustomAlertDialog::class.java.name)
    }
    /**
     * Nothing happens until the presenter has a current option. Otherwise the dark overlay appears
     * while the presenter updates and applies the profile, and the result comes back through
     * onApplyOption.
     */
    private fun onPlayButtonPressed() {
        Timber.d("play button tagplay button is pressed ")
        presenter.get().currentOption?.let {
            onDarkProgress()
                presenter.get().updateAndApplyProfile()
        }
    }
    /**
     * The game starts only when applying succeeded and an option is still loaded. On failure this
     * method does nothing, and any cleanup is left to the presenter.
     */
    override fun onApplyOption(isSuccess: Boolean) {
        presenter.get().currentOption?.let {option ->
            if (isSuccess) {
                presenter.get().playGame(option.packageName)
            }
        }
    }
    /**
     * The three alert callbacks pass the dialog's type string to the presenter unchanged.
     */
    override fun onAlertDialogCancel(type: String) {
        presenter.get().alertDialogCancelClick(type)
    }

    override fun onAlertDialogDismiss(type: String) {
        presenter.get().alertDialogDismiss(type)
    }

    override fun onAlertDialogPositiveClick(type: String) {
        presenter.get().alertDialogPositiveClick(type)
    }

    /**
     * OK clears the presenter's pending state for this dialog and records that the warning was
     * accepted. It then opens the GMS screen, hides the progress overlay and resets the
     * bottom-sheet state.
     */
    override fun onShowOverlayMultiplePermDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetDialog = BottomSheetDialog().newInstance(
            ContextCompat.getColor(this, R.color.colorWhite))
        bottomSheetDialog?.setTitle(getString(R.string.overlay_permissions))
            ?.setBody(getString(R.string.overlay_warning_for_permissions))
            ?.setPositiveText(getString(R.string.ok))
            ?.setProgressVisibility(View.GONE)
            ?.setCancelVisibility(View.GONE)
            ?.setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    presenter.get().setOverlayMultiplePermDialogForState(false)
                    presenter.get().acceptOverlayMultiplePermWarning(true)
                    onShowOverlayGms()
                    presenter.get().hideProgressLayout()
                    presenter.get().resetBottomSheetDialog()
                }
            })
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this,R.color.colorDarkJungleGreen))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this,R.color.colorDarkJungleGreen))
        onShowDialogs(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }

    override fun onActivityFinish() {
        supportFinishAfterTransition()
    }
    /**
     * A reconnect tells the presenter the disconnect dialog is no longer needed.
     */
    override fun onDeviceConnected() {
        presenter.get()?.showDisconnectDialog(false)
    }
    /**
     * Example: a disconnect while the app is in the background closes the top screens instead of
     * showing a dialog that no one would see.
     */
    override fun onDeviceDisconnected() {
        if (!isAppInForeground) {
            presenter.get().closeTopScreens()
        } else {
            presenter.get()?.showDisconnectDialog(true)
        }
    }
    /**
     * A connection error hides the progress overlay first and then asks for the disconnect dialog.
     */
    override fun onDeviceConnectError() {
        Timber.i("[onDeviceConnectError] Cannot connect to the controller.")
        onHideProgressLayout()
        presenter.get()?.showDisconnectDialog(true)
    }
    /**
     * Close is the only button, because the positive button is hidden. Close clears the
     * presenter's disconnect flag and then finishes the activity.
     */
    override fun onShowDisconnectDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        bottomSheetDialog = BottomSheetDialog().newInstance(
            ContextCompat.getColor(this, R.color.colorPersianRed))
        bottomSheetDialog?.setTitle(getString(R.string.bt_device_connection_error_title))
            ?.setBody(getString(R.string.unable_to_connect_controller))
            ?.setNegativeText(getString(R.string.close))
            ?.setProgressVisibility(View.GONE)
            ?.setPositiveVisibility(View.GONE)
            ?.setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                    presenter.get()?.showDisconnectDialog(false)
                    onActivityFinish()
                }
            })
        bottomSheetDialog?.setTitleTextColor(ContextCompat.getColor(this,
            R.color.colorWhite))
        bottomSheetDialog?.setBodyTextColor(ContextCompat.getColor(this,
            R.color.colorWhite))
        bottomSheetDialog?.setNegativeStrokeTint(this, ContextCompat.getColor(this,
            R.color.colorWhite))
        onShowDialogs(bottomSheetDialog!!, BottomSheetDialog::class.java.name)
    }
    override fun onDismissBottomSheet() {
        Timber.i("[onDismissBottomSheet] onDismissBottomSheet")
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }
    /**
     * Tags each dialog with its class name, so all alerts share one tag and all bottom sheets
     * share another.
     */
    private fun onShowDialogs(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.show(supportFragmentManager, tag)
    }
    override fun onDismissAlertDialog() {
        customAlertDialog?.dismiss()
        customAlertDialog = null
    }

    /**
     * Closing the top screens is delegated to the navigator, using this activity as the context.
     */
    override fun onCloseTopScreens() {
        navigator.get().closeTopScreens(this)
    }
}
