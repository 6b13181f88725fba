/*
 * Edits a custom controller profile: a grid of key-to-key mappings, a bottom sheet for picking a
 * mapping's two keys, and a sensitivity slider for each analog stick. The activity passes
 * lifecycle events and user actions to a lazily injected presenter, which calls back through the
 * ClassicActivityView methods to fill lists and open or close the sheet. A remap is picked in two
 * steps: the left slot first, then the right slot, and the remap button is enabled only when both
 * key ids are non-zero. The focused slot is held here in currentFocusView and in the presenter as
 * a view tag, and that tag is what onCreate restores.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.BubbleSeekBar
import com.daltanor.base.presentation.view.custom.GridItemDecoration
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter.ClassicKeyMapAdapter
import com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter.ClassicKeyPressAdapter
import dagger.Lazy
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_clasic.*
import timber.log.Timber

class ClassicActivity : BaseActivity(), ClassicActivityView, ClassicKeyMapAdapter.onKeyItemClick,
    ClassicKeyPressAdapter.onRemapItemClick {
    /**
     * Read once in onCreate. It sets the grid column counts and divider direction, and it is
     * passed to every presenter request for key press options.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT // default
    /**
     * The slot, ivLeftKey or ivRightKey, that receives the next pick in onRemapSelect. It stays
     * null until a slot is focused.
     */
    private var currentFocusView: AppCompatImageView? = null


    @Inject
    lateinit var presenter: Lazy<ClassicActivityPresenter>
    private lateinit var keyPressAdapter: ClassicKeyPressAdapter
    /**
     * Controls remapContainer: collapsed while idle and expanded only by onShowRemapControl.
     */
    private lateinit var remapSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var classicKeyMapAdapter: ClassicKeyMapAdapter

    override val layoutId: Int get() {
        return R.layout.activity_clasic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before the list setup and focus restore below, because both of them
        // read it.
        orientation = resources.configuration.orientation

        // The view is attached before any other presenter call, so results from those calls have
        // somewhere to go.
        presenter.get().attachView(this, lifecycle)
        presenter.get().onCreate()

        (intent?.extras?.get("receiveData") as Bundle).also {
            presenter.get().initData(
                it.getString("appName") ?: "",
                it.getString("appPackageName") ?: "",
                it.getInt("launchMode"),
                it.getBoolean("standAlone")
            )
        }

        val title = getString(R.string.edit_custom_profile)
        setUpToolbar(title)
        remapSheetBehavior = BottomSheetBehavior.from(remapContainer)
        // The sheet starts collapsed and opens only when the presenter calls onShowRemapControl.
        remapSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val mContext = this
        // Configure the remap list
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Both orientations use a 4-column grid. Only the divider direction differs.
            rvRemap.layoutManager = GridLayoutManager(mContext, 4)
            rvRemap.addItemDecoration(
                DividerItemDecoration(
                    mContext,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(ContextCompat.getDrawable(mContext, R.color.colorTimerWolf)!!)
                }
            )
        } else {
            rvRemap.layoutManager = GridLayoutManager(mContext, 4)
            rvRemap.addItemDecoration(
                DividerItemDecoration(
                    mContext,
                    DividerItemDecoration.HORIZONTAL
                ).apply {
                    setDrawable(ContextCompat.getDrawable(mContext, R.color.colorTimerWolf)!!)
                }
            )
        }
        // Adapter set up
        keyPressAdapter = ClassicKeyPressAdapter(mContext, mutableListOf(), this)
        rvRemap.adapter = keyPressAdapter

        // Restore focus on the previously selected key
        if (presenter.get().currentFocusedViewTag == ivLeftKey.tag) {
            setFocusLeft(ivLeftKey)
        } else {
            if (presenter.get().currentFocusedViewTag == ivRightKey.tag) {
                setFocusRight(ivRightKey)
            } else {
                presenter.get().getKeyPressOptions(indexOrder = orientation)
            }
        }
        presenter.get().checkSavedState()

        dottedCircle.setDotColor(ContextCompat.getColor(mContext, R.color.colorLimeGreen))
        // The background is cast to GradientDrawable and given a 1sdp taupe stroke. A null
        // background is skipped.
        flBubbleContainer.background?.let {
            (it as GradientDrawable).setStroke(
                resources.getDimensionPixelOffset(com.daltanor.base.R.dimen._1sdp),
                ContextCompat.getColor(mContext, R.color.colorTaupe)
            )
        }
    }

    private fun setUpToolbar(title: String) {
        setSupportActionBar(toolbar)
        tvTitle.text = title
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        // Profiles are merged on every pause, so edits are handed over whether the user leaves the
        // screen or backgrounds it.
        presenter.get().onPause()
        presenter.get().mergeProfiles()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun setCurrentFocusView(view: View?) {
        view?.let {
            // The cast accepts only AppCompatImageView. A null argument leaves the current focus
            // unchanged.
            currentFocusView = it as AppCompatImageView
        }
    }

    /**
     * Both the lists and the listeners are built from this profile. The listeners capture this
     * same instance, so slider releases change its info.control fields directly.
     */
    override fun onGetProfile(profile: Profile) {
        profile.info.mappedControls.forEach {
            Timber.i("Mapped controls: $it")
        }
        loadUI(profile)
        setUpListeners(profile)
    }

    /**
     * Shows the rounded sensitivity of whichever stick the radio buttons select. Values of 0 or
     * less show as 1; for example, a rounded value of 0 puts the slider at 1.
     */
    private fun setStickValue(leftStickSensitivity: Int, rightStickSensitivity: Int) {
        val sensitivity = if (rbLeft.isChecked) {
            presenter.get().roundValue(leftStickSensitivity)
        } else {
            presenter.get().roundValue(rightStickSensitivity)
        }

        if (sensitivity <= 0) sensitivitySticks.setProgress(1f)
        else sensitivitySticks.setProgress(sensitivity.toFloat())
    }

    private fun loadUI(currentProfile: Profile) {
        val info = currentProfile.info

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The key map grid has 2 columns in portrait and 3 in landscape, with 8sdp spacing in
            // both.
            rvKeyMap.layoutManager = GridLayoutManager(this, 2)
            rvKeyMap.addItemDecoration(
                GridItemDecoration(
                    2,
                    resources.getDimensionPixelSize(R.dimen._8sdp)
                )
            )
        } else {
            rvKeyMap.layoutManager = GridLayoutManager(this, 3)
            rvKeyMap.addItemDecoration(
                GridItemDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen._8sdp)
                )
            )
        }

        classicKeyMapAdapter = ClassicKeyMapAdapter(
            this,
            if (info.mappedControls.isEmpty()) mutableListOf()
            else info.mappedControls as MutableList<MappedControl>,
            this
        )
        rvKeyMap.adapter = classicKeyMapAdapter

        setStickValue(info.control.leftStickSensitivity, info.control.rightStickSensitivity)
    }

    private fun setUpListeners(currentProfile: Profile) {
        // Tapping the dummy view closes the remap sheet.
        ivDummyClick.setSingleOnClickListener {
            presenter.get().dismissRemapControl()
        }

        // Starts a new mapping. It focuses the left slot, saves that slot's tag in the presenter,
        // and loads options with key id 0, the same value setEnableRemapButton treats as unset.
        btAddKey.setSingleOnClickListener {
            ivLeftKey?.let {
                it.isSelected = true
            }

            ivRightKey?.let {
                it.isSelected = false
            }
            val title = getString(R.string.select_a_new_key)
            tvAssignKey.text = title

            presenter.get().currentFocusedViewTag = ivLeftKey.tag
            setCurrentFocusView(ivLeftKey)
            presenter.get().getKeyPressOptions(0, orientation)

            presenter.get().showRemapControl(true)
        }

        // Sends the current mapping's two key ids to the presenter, then closes the sheet.
        btRemap.setSingleOnClickListener {
            presenter.get()
                .remapControl(
                    presenter.get().currentMapping.leftKeyId,
                    presenter.get().currentMapping.rightKeyId
                )
            presenter.get().dismissRemapControl()
        }

        ivLeftKey.setSingleOnClickListener {
            // A tap on the slot that already has focus is ignored, so the option list is not
            // reloaded.
            if (currentFocusView?.tag == it.tag) {
                return@setSingleOnClickListener
            }
            setFocusLeft(it)
        }

        ivRightKey.setSingleOnClickListener {
            if (currentFocusView?.tag == it.tag) {
                return@setSingleOnClickListener
            }
            setFocusRight(it)
        }

        // Switching sticks moves the slider to that stick's stored value. Unlike setStickValue, no
        // minimum of 1 is applied here.
        rbLeft.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val leftStickSensitivity = currentProfile.info.control.leftStickSensitivity
                sensitivitySticks.setProgress(
                    presenter.get().roundValue(leftStickSensitivity).toFloat()
                )
            }
        }

        rbRight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val rightStickSensitivity = currentProfile.info.control.rightStickSensitivity
                sensitivitySticks.setProgress(
                    presenter.get().roundValue(rightStickSensitivity).toFloat()
                )
            }
        }

        sensitivitySticks.onProgressChangedListener = object :
            BubbleSeekBar.OnProgressChangedListener {

            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Timber.d("Sensitivity clutch - onProgressChanged: $progress")
            }

            // Values are saved only when the slider is released. For example, if the left stick is
            // stored at 50, a release at 50 changes nothing, while a release at 60 stores 60 and
            // calls setStickSensitivity with LEFT_STICK.
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                rbLeft?.let {
                    val isChecked = it.isChecked
                    val info = currentProfile.info
                    if (isChecked) {
                        // left
                        if (validateChanges(info.control.leftStickSensitivity, progress)) {
                            info.control.leftStickSensitivity = progress
                            presenter.get().setStickSensitivity(AnalogStick.LEFT_STICK, currentProfile)
                            return
                        }
                    } else {
                        // right
                        if (validateChanges(info.control.rightStickSensitivity, progress)) {
                            info.control.rightStickSensitivity = progress
                            presenter.get().setStickSensitivity(AnalogStick.RIGHT_STICK, currentProfile)
                            return
                        }
                    }
                }
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Timber.d("Sensitivity clutch - onProgressChanged: $progress")
            }
        }
    }

    /**
     * Returns true only when both values are non-null and not equal. The comparison uses equals,
     * so two boxed Ints with the same value count as unchanged.
     */
    private fun validateChanges(value1: Any?, value2: Any?): Boolean {
        if (value1 != null && value2 != null && value1 != value2) {
            return true
        }
        return false
    }

    private fun setFocusRight(view: View?) {
        // Right-slot options are filtered by the left key id already chosen.
        presenter.get().getKeyPressOptions(
            presenter.get().currentMapping.leftKeyId,
            orientation
        )

        // The old slot is tinted white only while the left mapping has no image (image id 0),
        // meaning it still shows the add icon.
        currentFocusView?.let {
            it.isSelected = false
            if (presenter.get().currentMapping.leftImageId == 0) {
                DrawableCompat.setTint(
                    currentFocusView!!.drawable,
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
            }
        }

        setCurrentFocusView(view)

        // The right slot is tinted lime green only while it has no image of its own.
        currentFocusView?.let {
            it.isSelected = true
            if (presenter.get().currentMapping.rightImageId == 0) {
                DrawableCompat.setTint(
                    currentFocusView!!.drawable,
                    ContextCompat.getColor(
                        this,
                        R.color.colorLimeGreen
                    )
                )
            }
        }
    }

    private fun setFocusLeft(view: View?) {
        // Left-slot options are loaded without a key filter.
        presenter.get().getKeyPressOptions(indexOrder = orientation)

        // Remove focus from current focus view
        currentFocusView?.let {
            it.isSelected = false
            // This always tints ivRightKey white, whichever view held focus before.
            if (presenter.get().currentMapping.rightImageId == 0 && currentFocusView != null) {
                DrawableCompat.setTint(
                    ivRightKey.drawable,
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
            }
        }

        // Set new focus view
        setCurrentFocusView(view)

        currentFocusView?.let {
            it.isSelected = true
            if (presenter.get().currentMapping.leftImageId == 0) {
                DrawableCompat.setTint(
                    currentFocusView!!.drawable,
                    ContextCompat.getColor(
                        this,
                        R.color.colorLimeGreen
                    )
                )
            }
        }
    }

    override fun onGetKeyPressOptions(options: List<KeyPressOption>, selected: Int) {
        // The selected value is passed straight to the adapter together with the new options.
        keyPressAdapter.updateItems(options, selected)
    }

    override fun onMapControl(control: MappedControl?) {
        control?.let {
            classicKeyMapAdapter.addItem(it)
        }
    }

    override fun onGetMappedControl(mapping: List<MappedControl>) {
        classicKeyMapAdapter.setItems(mapping)
    }

    /**
     * An image id of 0 marks an empty slot, which shows a tinted add icon. A slot with an id has
     * its tint list cleared, so the key image keeps its own colours.
     */
    override fun onShowRemapControl(mapping: MappedControl) {

        ivLeftKey.requestFocus()
        if (mapping.leftImageId == 0) {
            ivLeftKey.setImageResource(R.drawable.ic_add)
            DrawableCompat.setTint(
                ivLeftKey.drawable,
                ContextCompat.getColor(this, R.color.colorLimeGreen)
            )
        } else {
            ImageViewCompat.setImageTintList(ivLeftKey, null)
            ivLeftKey.setImageResource(mapping.leftImageId)
        }


        if (mapping.rightImageId == 0) {
            ivRightKey.setImageResource(R.drawable.ic_add)

            // An empty right slot is lime green only if it is the focused slot; otherwise it is
            // white.
            val tint = if (presenter.get().currentFocusedViewTag == ivRightKey.tag) {
                R.color.colorLimeGreen
            } else {
                R.color.colorWhite
            }

            DrawableCompat.setTint(
                ivRightKey.drawable,
                ContextCompat.getColor(this, tint)
            )
        } else {
            ImageViewCompat.setImageTintList(ivRightKey, null)
            ivRightKey.setImageResource(mapping.rightImageId)
        }
        setEnableRemapButton()
        // The sheet expands last, so it opens with the images and button state already set.
        remapSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismissRemapControl() {
        remapSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    // Handle click on item RecycleView
    override fun onRemapItemClick(index: MappedControl) {
        tvAssignKey.text = getString(R.string.select_new_function)
        presenter.get().currentMapping = index

        ivLeftKey.isSelected = false

        presenter.get().showRemapControl(false)
        setFocusRight(ivRightKey)

    }

    override fun onUnMapControl(controls: MappedControl?) {}

    override fun onUnAssignControl(control: MappedControl) {
        presenter.get().unmapControl(control.leftKeyId, control.leftKeyId)
    }

    /**
     * Writes the pick into the focused slot. Picking the left key resets the right mapping to
     * KeyPressOption(0, 0), reloads options filtered by the new key, and moves focus to the right
     * slot. Picking the right key only updates the remap button.
     */
    override fun onRemapSelect(keyPressed: KeyPressOption) {
        currentFocusView?.let {
            ImageViewCompat.setImageTintList(it, null)
            it.isSelected = true
            it.setImageResource(keyPressed.keyImageId)

            presenter.get().updateMapping(it.tag == ivLeftKey.tag, keyPressed)

            if (it.tag == ivLeftKey.tag) {
                presenter.get().getKeyPressOptions(keyPressed.keyId, orientation)
                presenter.get().updateMapping(false, KeyPressOption(0, 0))

                ivRightKey.setImageResource(R.drawable.ic_add)
                setFocusRight(ivRightKey)
            }
            setEnableRemapButton()
        }
    }

    /**
     * For example, a left id of 5 and a right id of 0 disable the button: its alpha becomes 0.5
     * and the tick turns taupe grey. With both ids non-zero, it shows at full opacity with a black
     * tick.
     */
    private fun setEnableRemapButton() {
        val isEnable = presenter.get().currentMapping.leftKeyId != 0
                && presenter.get().currentMapping.rightKeyId != 0
        btRemap.isEnabled = isEnable
        btRemap.alpha = if (btRemap.isEnabled) 1f else 0.5f
        DrawableCompat.setTint(
            ivTick.drawable,
            if (btRemap.isEnabled) {
                ContextCompat.getColor(this, R.color.colorBlack)
            } else {
                ContextCompat.getColor(this, R.color.colorTaupeGray)
            }
        )
    }

    override fun onRequestLocationPermission() {

    }

    override fun onShowLocationSettings() {

    }

    override fun onHasPairedDevice() {

    }

    override fun onNoPairedDevice() {

    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {

    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {

    }

    override fun onBtPermissionEnabled() {

    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {

    }

    override fun onDismissDialog() {

    }

    override fun onFinish() {
        supportFinishAfterTransition()
    }

    override fun onCustomDialog(fragment: DialogFragment, tag: String) {
        fragment.show(supportFragmentManager, tag)
    }

    override fun showProgress() {
        // The progress layout and the dotted circle are always shown and hidden together.
        progressLayout.visibility = View.VISIBLE
        dottedCircle.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
        dottedCircle.visibility = View.GONE
    }

    override fun onDeviceConnected() {

    }

    override fun onDeviceDisconnected() {
        // A disconnect closes the screen.
        finish()
    }

    override fun onDeviceConnectError() {

    }
}
