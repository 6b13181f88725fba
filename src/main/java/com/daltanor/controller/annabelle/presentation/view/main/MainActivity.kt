/*
 * Wires a screen of buttons to a lazily injected presenter that sends profile, remap,
 * stick-sensitivity, reconnect and info requests to a controller. The presenter is attached with
 * the activity's lifecycle in onCreate, and onResume, onPause and onDestroy are forwarded to it.
 * The activity also serves as the view for the presenter and as the listener for DFU callbacks, so
 * it receives device, permission and firmware-update events.
 */
package com.daltanor.controller.annabelle.presentation.view.main

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivity
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentListener
import javax.inject.Inject

class MainActivity : BaseActivity(), MainActivityView,
    DfuFragmentListener {

    /**
     * Supplies the layout resource required by the BaseActivity contract, and findViewById in
     * onCreate depends on that layout.
     */
    override val layoutId: Int
        get() = R.layout.activity_main

    /**
     * dagger.Lazy creates the presenter on the first get() and returns that same cached instance
     * on every later get(), so all the presenter.get() calls below reach one object.
     */
    @Inject lateinit var presenter: dagger.Lazy<MainActivityPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // attachView runs before the presenter's onCreate so that the presenter already holds both
        // the view and the lifecycle when its own setup runs.
        presenter.get().let {
            it.attachView(this, lifecycle)
            it.onCreate()
        }

        // Reads the id and value text fields and builds a Profile. It then calls remapButton with
        // the ids of KeyPress.BUTTON_A and KeyPress.BUTTON_B.
        findViewById<AppCompatButton>(R.id.btnRemapButton).setSingleOnClickListener {
            val id: String = findViewById<AppCompatEditText>(R.id.edtRemapButtonId).text.toString()
            val value: String = findViewById<AppCompatEditText>(R.id.edtRemapButtonValue).text.toString()

            val idValid: Boolean = id.isNotBlank()
            val valueValid: Boolean = value.isNotBlank()

            // Every control field is set to 25 except l1, l2 and l3, which are 55, and buttonA,
            // which is 75.
            val profile = Profile().apply {
                this.info.control.apply {
                    this.l2 = 55
                    this.l1 = 55
                    this.l3 = 55

                    this.dpadUp = 25
                    this.dpadDown = 25
                    this.dpadLeft = 25
                    this.dpadRight = 25

                    this.select = 25
                    this.leftStickMovement = 25
                    this.leftStickSensitivity = 25

                    this.r2 = 25
                    this.r1 = 25
                    this.r3 = 25

                    this.buttonY = 25
                    this.buttonB = 25
                    this.buttonA = 75
                    this.buttonX = 25

                    this.start = 25
                    this.rightStickMovement = 25
                    this.rightStickSensitivity = 25
                }
            }

            presenter.get().remapButton(
                KeyPress.BUTTON_A.id, KeyPress.BUTTON_B.id)
        }

        // Reads the same two text fields as the remap button above, since both listeners look up
        // edtRemapButtonId and edtRemapButtonValue.
        findViewById<AppCompatButton>(R.id.btnStickSensitivity).setSingleOnClickListener {
            val id: String = findViewById<AppCompatEditText>(R.id.edtRemapButtonId).text.toString()
            val value: String = findViewById<AppCompatEditText>(R.id.edtRemapButtonValue).text.toString()

            val idValid: Boolean = id.isNotBlank()
            val valueValid: Boolean = value.isNotBlank()

            // Both stick sensitivities are set to 55 in this Profile. The call below names only
            // LEFT_STICK together with the profile.
            val profile = Profile().apply {
                this.info.control.apply {
                    this.leftStickSensitivity = 55
                    this.rightStickSensitivity = 55
                }
            }

            presenter.get().setStickSensitivity(
                AnalogStick.LEFT_STICK, profile)
        }

        // Each of these buttons forwards one presenter call with no arguments. btnGetFwFile calls
        // getSideInfo.
        findViewById<AppCompatButton>(R.id.btnGetProfile).setSingleOnClickListener { presenter.get().getProfile() }
        findViewById<AppCompatButton>(R.id.btnSetProfile).setSingleOnClickListener { presenter.get().setProfile() }
        findViewById<AppCompatButton>(R.id.btnResetProfile).setSingleOnClickListener { presenter.get().resetProfile() }
        findViewById<AppCompatButton>(R.id.btnConnect).setSingleOnClickListener { presenter.get().reconnect() }
        findViewById<AppCompatButton>(R.id.btnGetFwFile).setSingleOnClickListener { presenter.get().getSideInfo() }
        findViewById<AppCompatButton>(R.id.btnResetGameProfile).setSingleOnClickListener { presenter.get().resetGameProfile() }
        findViewById<AppCompatButton>(R.id.btnGameRemapButton).setSingleOnClickListener { presenter.get().remapGameControl() }
    }
    /**
     * The presenter is torn down before super.onDestroy, while the activity and its views still
     * exist.
     */
    override fun onDestroy() {
        presenter.get().onDestroy()
        super.onDestroy()
    }

    /**
     * The Bluetooth permission check is passed to the presenter instead of being done here.
     */
    override fun btCheckRequiredPermissions() {
        presenter.get().checkRequiredPermissions()
    }

    /**
     * The presenter resumes after the activity has resumed, and in onPause it pauses before the
     * activity does, which mirrors the order used for destruction.
     */
    override fun onResume() {
        super.onResume()
        presenter.get().onResume()
    }

    override fun onPause() {
        presenter.get().onPause()
        super.onPause()
    }

    override fun showSomethingWentWrongDialog() {

    }

    override fun showErrorDialog() {

    }

    override fun showError() {

    }

    override fun onDfuInit() {

    }

    override fun onDfuCancelled() {

    }

    override fun onDfuNotStarted() {

    }

    override fun onDfuError() {

    }

    /**
     * This is the only callback declared by MainActivityView itself.
     */
    override fun onGetInitData() {

    }

    override fun onDfuStarting() {

    }

    override fun onDeviceConnected() {

    }

    override fun onDeviceDisconnected() {

    }

    override fun onDeviceConnectError() {

    }

    override fun onNoPairedDevice() {

    }

    override fun onDfuCompleted() {

    }

    override fun onHasPairedDevice() {

    }

    override fun btShowPermissionAlert(type: Int) {
    }

    override fun btPermissionEnabled() {
    }

    override fun btPermissionAlertPositiveClick(type: Int) {
    }

    override fun enableTryAgainBtn(enable: Boolean) {

    }
}
