/*
 * Lets the user edit the left and right analog stick sensitivity of a game profile with one seek
 * bar that two radio buttons switch between sticks. onCreate attaches the presenter, hands it the
 * values from the intent's "receiveData" bundle, and builds the toolbar and layout. The presenter
 * later calls onGetProfile, which stores the profile in currentProfile, fills the seek bar and
 * installs the listeners. When the finger lifts, the new value is written into that same profile
 * object and sent to the presenter only if it changed. Bluetooth callbacks are ignored except
 * disconnection, which closes the screen.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.BubbleSeekBar
import com.daltanor.base.presentation.view.custom.DottedProgressBar
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.Navigator

import dagger.Lazy

import javax.inject.Inject

import timber.log.Timber

class PubGActivity : BaseActivity(), PubGActivityView {

    /**
     * Dagger's Lazy creates the presenter on the first get() and returns that same instance on
     * every later call.
     */
    @Inject
    lateinit var presenter: Lazy<PubGActivityPresenter>

    @Inject
    lateinit var navigator: Lazy<Navigator>

    /**
     * Current profile
     */
    private var currentProfile: Profile? = null

    /**
     * Intent bundle
     */
    private lateinit var bundle: Bundle

    /**
     * Layout id
     */
    override val layoutId: Int get() {
        return R.layout.activity_clasic
    }

    /**
     * onCreate callback
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view and lifecycle are attached before onCreate so that the presenter can call back
        // into this activity from then on.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()

        // Receive bundle status
        bundle = intent?.extras?.get("receiveData") as Bundle
        // Missing string keys fall back to an empty string, and missing launchMode and standAlone
        // fall back to 0 and false.
        presenter.get().apply {
            initData(
                    bundle.getString("appName", ""),
                    bundle.getString("appPackageName", ""),
                    bundle.getInt("launchMode"),
                    bundle.getBoolean("standAlone")
            )
        }

        // Set up toolbar
        val title = getString(R.string.edit_pubg_profile)
        setUpToolbar(title)

        // Loading UI
        setUpPubGUi()

        // Add game button click event
        val btnGame = findViewById<CardView>(R.id.btPubG)
        btnGame.setSingleOnClickListener {
            presenter.get().onPubGClick()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        // The presenter is notified before super, while the activity is still fully in the
        // paused-from-resumed state; onDestroy follows the same order.
        presenter.get().onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    /**
     * Set up PubG Ui
     */
    private fun setUpPubGUi() {

        // Set msg stick sensitivy
        val tvJoyStickMsg = findViewById<AppCompatTextView>(R.id.tvJoyStickMsg)
        tvJoyStickMsg.text = getString(R.string.pubg_stick_sensitivity_desc)

        // Set visibility
        val mappingLayer = findViewById<ConstraintLayout>(R.id.remapLayer)
        // The layout is shared with the remap screen, so the remap layer is hidden and the game
        // layer is shown.
        mappingLayer.visibility = View.GONE
        val gameLayer = findViewById<ConstraintLayout>(R.id.pubGLayer)
        gameLayer.visibility = View.VISIBLE
        val rbLeft = findViewById<RadioButton>(R.id.rbLeft)
        rbLeft.setTextColor(getColorStateList(R.color.rb_textcolor_gold))
        val rbRight = findViewById<RadioButton>(R.id.rbRight)
        rbRight.setTextColor(getColorStateList(R.color.rb_textcolor_gold))

        // Set up sensitive view
        val sensitiveSeekBar = findViewById<BubbleSeekBar>(R.id.sensitivitySticks)
        sensitiveSeekBar.setSecondTrackColor(ContextCompat.getColor(this, R.color.colorChromeYellow))
        sensitiveSeekBar.setThumbColor(ContextCompat.getColor(this, R.color.colorChromeYellow))
        val flContainer = findViewById<FrameLayout>(R.id.flBubbleContainer)

        // Get background value of container for changing border color
        val shape = flContainer.background
        // The border is restyled only when the container has a background, and that background
        // must be a GradientDrawable or the cast throws.
        if (shape != null) {
            (shape as GradientDrawable).setStroke(
                    resources.getDimensionPixelOffset(com.daltanor.base.R.dimen._1sdp),
                    ContextCompat.getColor(this, R.color.colorTaupe)
            )
        }
    }

    /**
     * Set up toolbar
     */
    private fun setUpToolbar(title: String) {
        // The toolbar must be installed first; otherwise supportActionBar is null and the apply
        // block below is skipped.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Set title
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = title

        // Set back button
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Support navigate up
     */
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * On return profile
     */
    override fun onGetProfile(profile: Profile) {
        // The profile must be stored before loadUI, which reads currentProfile. Listeners are
        // installed afterwards, and each call replaces the previous ones.
        currentProfile = profile
        loadUI()
        setUpListeners()
    }

    /**
     * Set up radio button listeners
     */
    private fun setUpListeners() {
        // Radio button event changes
        val rbLeft = findViewById<RadioButton>(R.id.rbLeft)
        rbLeft.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The left stick uses the range 1–99, and the stored value goes through
                // roundValue. If the profile or its gameProfile is missing, only the range
                // changes.
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setmMin(1)
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setMax(99)
                val left = currentProfile?.info?.gameProfile?.leftStickSensitivity ?: return@setOnCheckedChangeListener
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setProgress(presenter.get().roundValue(left))
            }
        }

        val rbRight = findViewById<RadioButton>(R.id.rbRight)
        rbRight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The right stick uses the range 0–36, and the stored value goes through
                // roundValue36 before it is shown.
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setmMin(0)
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setMax(36)
                // Normalize value of right sensitive stick
                val right = currentProfile?.info?.gameProfile?.rightStickSensitivity ?: return@setOnCheckedChangeListener
                findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setProgress(presenter.get().roundValue36(right))
            }
        }

        // Set listeners for sticks sensitivity
        val sensitiveStickSeekbar = findViewById<BubbleSeekBar>(R.id.sensitivitySticks)
        sensitiveStickSeekbar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            // Only logs. Saving happens when the finger lifts, so intermediate drag values are
            // never sent.
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                Timber.d("Sensitivity stick - onProgressChanged: $progress")
            }

            // The checked state of rbLeft picks the stick: checked means left, anything else means
            // right.
            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {

                // Validate null
                val rbLeft = findViewById<RadioButton>(R.id.rbLeft) ?: return
                val states = rbLeft.isChecked

                // Get active profile
                val profile = currentProfile ?: return
                val gameProfile = profile.info?.gameProfile ?: return

                if (states) {
                    // For example, a stored value of 50 lifted at 50 sends nothing, while a lift
                    // at 60 stores 60 in the profile and sends it. The profile is edited in place,
                    // so switching radio buttons later shows 60.
                    if (validateChanges(gameProfile.leftStickSensitivity, progress)) {
                        gameProfile.leftStickSensitivity = progress
                        // currentProfile is non-null here because profile was just taken from it
                        // on the same thread.
                        presenter.get().setStickSensitivity(AnalogStick.LEFT_STICK, currentProfile!!)
                    }
                } else {
                    if (validateChanges(gameProfile.rightStickSensitivity, progress)) {
                        gameProfile.rightStickSensitivity = progress
                        presenter.get().setStickSensitivity(AnalogStick.RIGHT_STICK, currentProfile!!)
                    }
                }
            }

            // Only logs the final value; it has no other effect.
            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                Timber.d("Sensitivity clutch - onProgressChanged: $progress")
            }
        })
    }

    /**
     * Load UI game
     */
    private fun loadUI() {
        val profile = currentProfile
        // Requires that onGetProfile has supplied a profile whose info is non-null, because the !!
        // throws otherwise.
        val info = profile?.info!!
        setStickValue(info.gameProfile.leftStickSensitivity, info.gameProfile.rightStickSensitivity)
    }

    /**
     * Validate changes on save - Avoid save same value
     */
    private fun validateChanges(value1: Any?, value2: Any?): Boolean {
        // The values are compared with equals, so two Ints with the same value count as unchanged,
        // and a null on either side also blocks the save.
        return value1 != null && value2 != null && value1 != value2
    }

    /**
     * Set stick value left + right
     */
    private fun setStickValue(leftStickSensitivity: Int, rightStickSensitivity: Int) {
        val rbLeft = findViewById<RadioButton>(R.id.rbLeft)
        // The range for the checked stick is set before the progress so that the shown value
        // belongs to the right scale.
        if (rbLeft.isChecked) {
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setmMin(1)
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setMax(99)
        } else {
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setmMin(0)
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setMax(36)
        }

        val rbLeftChecked = findViewById<RadioButton>(R.id.rbLeft)
        // Only the checked stick's value is shown; the other is applied when its radio button is
        // checked.
        val leftRight: Int = if (rbLeftChecked.isChecked) {
            // Round value left sensitive
            presenter.get().roundValue(leftStickSensitivity)
        } else {
            // Round value right sensitive
            presenter.get().roundValue36(rightStickSensitivity)
        }

        // Validate 0 value
        if (leftRight <= 0 && rbLeftChecked.isChecked) {
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setProgress(1F)
        } else {
            findViewById<BubbleSeekBar>(R.id.sensitivitySticks).setProgress(leftRight)
        }
    }

    /**
     * On finish
     */
    override fun onFinish() {
        // The activity finishes after any exit transition has run.
        supportFinishAfterTransition()
    }

    /**
     * On custom dialog
     */
    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
        // The dialog is shown through this activity's support fragment manager under the caller's
        // tag.
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * On dismiss dialog
     */
    override fun onDismissDialog() {
    }

    /**
     * Show progress
     */
    override fun showProgress() {
        // The overlay layout and the dotted spinner are toggled together; hideProgress reverses
        // both.
        val progressLayout = findViewById<LinearLayout>(R.id.progressLayout)
        progressLayout.visibility = View.VISIBLE
        val progress = findViewById<DottedProgressBar>(R.id.dottedCircle)
        progress.visibility = View.VISIBLE
    }

    /**
     * Hide progress
     */
    override fun hideProgress() {
        val progressLayout = findViewById<LinearLayout>(R.id.progressLayout)
        progressLayout.visibility = View.GONE
        val progress = findViewById<DottedProgressBar>(R.id.dottedCircle)
        progress.visibility = View.GONE
    }

    /**
     * Show PubG mapping
     */
    override fun showPubGMapping() {
        // The navigator receives the same bundle read in onCreate, so the mapping screen gets the
        // same app data.
        navigator.get().showPubGMapping(this, bundle)
    }

    /**
     * The Bluetooth and location callbacks from the view interface have no effect on this screen;
     * only onDeviceDisconnected acts.
     */
    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        // Do nothing
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        // Do nothing
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        // Do nothing
    }

    override fun onDeviceConnectError() {
        // Do nothing
    }

    override fun onBtPermissionEnabled() {
        // Do nothing
    }

    override fun onHasPairedDevice() {
        // Do nothing
    }

    override fun onRequestLocationPermission() {
        // Do nothing
    }

    override fun onShowLocationSettings() {
        // Do nothing
    }

    override fun onNoPairedDevice() {
        // Do nothing
    }

    override fun onDeviceConnected() {
        // Do nothing
    }

    override fun onDeviceDisconnected() {
        // Losing the device closes the editor, because changes can no longer be sent.
        finish()
    }

}
