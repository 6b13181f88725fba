/*
 * Runs the firmware update screen for a one- or two-sided controller, with a lazily injected
 * presenter doing the device work. The presenter reports back through the view callbacks: init,
 * percent progress, completion, cancel and the error paths. Each outcome is passed to the host
 * through the nullable listener. The update card stays half transparent and disabled until a
 * sided-device update shows enough battery. Clicking it starts DFU mode, or closes the activity
 * once the update has succeeded. The presenter's progress mode and sides are saved to the bundle
 * and restored before the presenter is initialised, and a looping Lottie animation plays during
 * the update and is swapped for an end animation when it finishes.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import android.animation.Animator
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.RenderMode
import com.google.android.material.textview.MaterialTextView
import com.daltanor.base.presentation.view.BaseFragment
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.common.error.CommonError
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceSide
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import dagger.Lazy
import javax.inject.Inject
import no.nordicsemi.android.dfu.DfuBaseService
import timber.log.Timber

/**
 * Implements DfuFragmentView so the presenter can push progress and results into this screen; the
 * base class supplies the layout hook and the host listener that every outcome is forwarded to.
 */
class DfuFragment : BaseFragment<DfuFragmentListener>(),
    DfuFragmentView {
    companion object {
        /**
         * The bundle, which may be null and defaults to null, is attached unchanged as the
         * fragment arguments.
         */
        fun newInstance(bundle: Bundle? = null): DfuFragment {
            return DfuFragment().apply { arguments = bundle }
        }

        /**
         * These three keys hold presenter state across recreation; on restore each is read with a
         * default of 0.
         */
        private const val KEY_STATUS = "status"
        private const val KEY_NEXT_SIDE = "nextSide"
        private const val KEY_SIDE = "side"
    }

    /**
     * Decides what a click on the update card does; only onDfuCompleted sets it true, and every
     * cancel or error callback sets it back to false.
     */
    private var isSuccess = false

    override val layoutId: Int = R.layout.fragment_dfu

    /**
     * Dagger's Lazy builds the presenter on the first get(), and later calls return that same
     * instance, so all the calls below share one presenter.
     */
    @Inject
    lateinit var presenter: Lazy<DfuFragmentPresenter>

    /**
     * The progress mode, the next side and the side being updated are saved so that a recreated
     * fragment resumes the presenter where it stopped; the log line shows only the first two.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            KEY_STATUS,
            presenter.get().dfuProgressMode
        )
        outState.putInt(
            KEY_NEXT_SIDE,
            presenter.get().nextSideForUpdate
        )
        outState.putInt(
            KEY_SIDE,
            presenter.get().sideForUpdate
        )

        Timber.i(
            "[onSaveInstanceState] Firmware Update: savedInstanceState. - " +
                    "KEY_STATUS: " + presenter.get().dfuProgressMode + " " +
                    "| " +
                    "KEY_NEXT_SIDE: " + presenter.get().nextSideForUpdate + " "
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is attached with the lifecycle before any state is restored, and the restore
        // comes before init() and onCreated(), so both calls already see the saved mode and sides.
        presenter.get().let {
            it.attachView(this, lifecycle)
            if (null != savedInstanceState) {
                Timber.i(
                    "[onActivityCreated] Firmware Update: savedInstanceState. - " +
                            "KEY_STATUS: " + savedInstanceState.getInt(KEY_STATUS, 0) + " " +
                            "| " +
                            "KEY_NEXT_SIDE: " + savedInstanceState.getInt(KEY_NEXT_SIDE, 0) + " " +
                            "| " +
                            "KEY_SIDE: " + savedInstanceState.getInt(KEY_SIDE, 0) + " "
                )
                // A key missing from the bundle is read as 0, so each value restores independently
                // of the others.
                presenter.get().dfuProgressMode = savedInstanceState.getInt(KEY_STATUS, 0)
                presenter.get().nextSideForUpdate = savedInstanceState.getInt(KEY_NEXT_SIDE, 0)
                presenter.get().sideForUpdate = savedInstanceState.getInt(KEY_SIDE, 0)
            }
        }
        presenter.get().init()
        presenter.get().onCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card starts at half opacity and disabled; only onSidedDeviceChanged, once hasBattery
        // passes, or the success UI makes it usable.
        requireView().findViewById<CardView>(R.id.cvUpdate).alpha = 0.5f
        requireView().findViewById<CardView>(R.id.cvUpdate).isEnabled = false

        // Before success a click tells the listener the update is starting and then asks the
        // presenter to enter DFU mode; after success the card shows Close and finishes the host
        // activity.
        requireView().findViewById<CardView>(R.id.cvUpdate).setSingleOnClickListener {
            if (!isSuccess){
                onDfuStarting()
                presenter.get().setDfuMode()
            } else {
                this.activity?.finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter rechecks its saved state on every resume, not only after recreation.
        presenter.get().checkSavedState()

    }

    override fun onSidedDeviceChanged(sided: SidedDevice) {
        Timber.i("[onSideDeviceStatusChanged] Firmware Update: Sided device updates from notification. - $sided")

        // This only ever enables the card; a later reading below the battery limit does not
        // disable it again here.
        if (hasBattery(sided)) {
            requireView().findViewById<CardView>(R.id.cvUpdate).alpha = 1f
            requireView().findViewById<CardView>(R.id.cvUpdate).isEnabled = true
        }

        // While the progress mode is 400 and the reported master differs from the side being
        // updated, try-again is enabled only when both sides are connected.
        if (presenter.get().dfuProgressMode == 400) {
            if (presenter.get().sideForUpdate != sided.master) {
                listener?.enableTryAgainBtn(
                    sided.connectMode == SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED.modeId
                )
            }
        }

        Timber.i(
            "[onSideDeviceStatusChanged] Firmware Update: Current DFU progress mode is ${presenter.get().dfuProgressMode}"
        )
    }

    // Every connected side needs at least 30% battery before an update is allowed
    private fun hasBattery(sideController: SidedDevice): Boolean {
        // Example: connect mode TWO_SIDED_BOTH_CONNECTED with left 45 and right 25 gives false;
        // ONE_SIDED with master RIGHT and right level exactly 30 gives true, since the check is
        // inclusive. An unknown mode or side gives false.
        when (sideController.connectMode) {
            SidedDeviceConnectMode.ONE_SIDED.modeId,
            SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED.modeId -> {
                return when (sideController.master) {
                    SidedDeviceSide.LEFT.sideId -> {
                        sideController.leftBatteryLevel >= 30
                    }
                    SidedDeviceSide.RIGHT.sideId -> {
                        sideController.rightBatteryLevel >= 30
                    }
                    else -> false
                }
            }

            SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED.modeId -> {
                return sideController.leftBatteryLevel >= 30 && sideController.rightBatteryLevel >= 30
            }
            else -> return false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.get().onDestroy()
    }

    /**
     * When the loop is running, repeatCount 0 lets the current cycle finish, and its end triggers
     * the switch to the end animation; otherwise the switch happens at once. Either way, the
     * completion is reported to the listener from settlingDfuAnimation.
     */
    private fun stopDfuAnimation() {
        if (requireView().findViewById<LottieAnimationView>(R.id.lottieView).isAnimating) {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).repeatCount = 0
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        //NA
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The listeners are removed first; otherwise the end animation, played on
                        // the same view, would fire onAnimationEnd again and load the end
                        // animation over and over.
                        requireView().findViewById<LottieAnimationView>(R.id.lottieView).removeAllAnimatorListeners()
                        settlingDfuAnimation()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        Timber.e("onAnimationStart")
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        //NA
                    }

                }
            )
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).repeatCount = 0
            settlingDfuAnimation()
        }
    }

    /**
     * The composition loads asynchronously from assets, so the view is set up and played only in
     * the result callback; it loops until stopDfuAnimation sets repeatCount to 0.
     */
    private fun startDfuAnimation() {
        LottieCompositionFactory.fromAsset(context, "lottieStart.json")
            .addListener(object : LottieListener<LottieComposition> {
                override fun onResult(composition: LottieComposition) {
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView).setComposition(composition)
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView).repeatCount = LottieDrawable.INFINITE
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView).setRenderMode(RenderMode.SOFTWARE)
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView).setPadding(0, 0, 0, 0)
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
                }

            })
    }

    /**
     * The current animation is paused and cancelled before the end composition is requested, so
     * the looping start frames do not keep playing while it loads.
     */
    private fun settlingDfuAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lottieView)?.let {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).pauseAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).cancelAnimation()
            LottieCompositionFactory.fromAsset(context, "lottieEnd.json")
                .addListener(object : LottieListener<LottieComposition> {
                    override fun onResult(composition: LottieComposition) {
                        requireView().findViewById<LottieAnimationView>(R.id.lottieView).setComposition(composition)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieView).setRenderMode(RenderMode.SOFTWARE)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieView).setPadding(0, 0, 0, 0)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
                    }
                })
        }
        // This runs right after the asynchronous load is requested, so the listener hears of
        // completion before the end animation has started.
        listener?.onDfuCompleted()
    }

    /**
     * The percent from the presenter is formatted through the string resource and replaces the
     * text each time.
     */
    override fun onUpdateProgress(percent: Int) {
        requireView().findViewById<MaterialTextView>(R.id.textProgress).text =
            getString(R.string.dfu_uploading_percentage, percent)
    }

    /**
     * Same handling as a DFU-mode error: the flag is cleared, the animation freezes on its current
     * frame, and the generic error dialog is shown.
     */
    override fun onConnectError() {
        isSuccess = false
        Timber.i("[onDeviceConnectError] Firmware Update: Cannot connect to the device.")
        pauseAnim()
        listener?.showSomethingWentWrongDialog()
    }

    /**
     * Only logged; the status has no effect on the UI here.
     */
    override fun onGetSidedDeviceFwStatus(sidedMode: SidedDeviceMode) {
        Timber.i("[onGetSidedDeviceFwStatus] Firmware Update: Side device firmware update status is $sidedMode")
    }

    override fun onGetSidedDeviceFwStatusError(error: CommonError) {
        Timber.i("[onGetSidedDeviceFwStatusError] Firmware Update: Error while getting device side firmware status. - error: $error ")
    }

    override fun onDfuNotStarted() {
        Timber.i("[onDfuNotStarted] Firmware Update: Not started.")
        listener?.onDfuNotStarted()
    }

    /**
     * The looping animation starts, the host is told, and the screen switches to its in-progress
     * layout.
     */
    override fun onDfuInit() {
        Timber.i("[onDfuInit] Firmware Update: Initializing...")
        startDfuAnimation()
        listener?.onDfuInit()
        setProgressUI()
    }

    /**
     * Changes made after beginDelayedTransition fade in over 1000 ms; the status button above is
     * changed before it and so is not faded. The progress text is reset to 0%, and the card is
     * hidden so it cannot be clicked during the update.
     */
    private fun setProgressUI() {
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusButton).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusButton).setText(getText(R.string.warning))
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusMessage).visibility = View.VISIBLE
        val fade = Fade()
        fade.duration = 1000L
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.clUpdate), fade)
        requireView().findViewById<MaterialTextView>(R.id.textProgress).text = "0%"
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusMessage).setText(getText(R.string.dfu_warning_do_not_turn_off))
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatus).setText(getText(R.string.updating_controllers))
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatus).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cvUpdate).visibility = View.GONE
    }

    /**
     * Only notifies the listener; the update itself is started by setDfuMode in the click handler.
     */
    private fun onDfuStarting() {
        Timber.i("[onDfuStarting] Firmware Update: Starting...")
        listener?.onDfuStarting()
    }

    /**
     * The flag is set first so the card's click now closes the screen. After the animation and UI
     * switch, the notification with id 283 is cancelled 200 ms later through a Handler on the
     * calling thread's looper.
     */
    override fun onDfuCompleted() {
        isSuccess = true
        stopDfuAnimation()
        setSuccessUI()
        Timber.i("[onDfuCompleted] Firmware Update: Master side update is completed.")

        val appContext = context?.applicationContext
        Handler().postDelayed({
            val notificationManager: NotificationManager? =
                appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(DfuBaseService.NOTIFICATION_ID)
        }, 200)
    }

    /**
     * Turns the card into a visible, enabled Close button with a gray background and white text;
     * the click handler relies on isSuccess being true by this point.
     */
    private fun setSuccessUI() {
        val fade = Fade()
        fade.duration = 1000L
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.clUpdate), fade)
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatus).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatus).setText(getText(R.string.update_success))
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusButton).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvFirmwareStatusMessage).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cvUpdate).visibility =View.VISIBLE
        requireView().findViewById<CardView>(R.id.cvUpdate).alpha = 1f
        requireView().findViewById<CardView>(R.id.cvUpdate).isEnabled = true
        requireView().findViewById<CardView>(R.id.cvUpdate).setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorDavyGray))
        requireView().findViewById<AppCompatTextView>(R.id.tvBtn).setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        requireView().findViewById<AppCompatTextView>(R.id.tvBtn).text = getString(R.string.close)
    }

    /**
     * The card is re-enabled and the flag cleared, so the next click starts an update again; the
     * animation is frozen rather than stopped.
     */
    override fun onDfuCancelled() {
        Timber.i("[onDfuCancelled] Firmware Update: Update was cancelled")
        requireView().findViewById<CardView>(R.id.cvUpdate).isEnabled = true
        listener?.onDfuCancelled()
        pauseAnim()
        isSuccess = false
        listener?.showSomethingWentWrongDialog()
    }

    /**
     * Not an override of the view interface; it enables try-again unconditionally, unlike the
     * both-sides check in onSidedDeviceChanged.
     */
    fun onConnectedAfterUpdateError() {
        Timber.i("[onConnectedAfterUpdateError] Firmware Update: Reconnected after firmware update error")
        listener?.enableTryAgainBtn(true)
    }

    /**
     * A running animation is paused in place, keeping its current frame; nothing happens if it is
     * not running.
     */
    private fun pauseAnim() {
        if (requireView().findViewById<LottieAnimationView>(R.id.lottieView).isAnimating) {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).pauseAnimation()
        }
    }

    /**
     * Cancels notification 283 after 200 ms like the success path, then resets the card, animation
     * and flag. It reports to the listener with the dedicated error dialog rather than the generic
     * one.
     */
    override fun onDfuError() {
        Timber.i("[onDfuError] Firmware Update: Error while updating the device.")
        val appContext = context?.applicationContext
        Handler().postDelayed({
            val notificationManager: NotificationManager? =
                appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(DfuBaseService.NOTIFICATION_ID)
        }, 200)
        requireView().findViewById<CardView>(R.id.cvUpdate).isEnabled = true
        pauseAnim()
        isSuccess = false
        listener?.onDfuError()
        listener?.showErrorDialog()
    }

    /**
     * Lets the host trigger DFU mode directly; unlike the card click, it does not send
     * onDfuStarting to the listener.
     */
    fun setDfuMode() {
        presenter.get().setDfuMode()
    }

    /**
     * A failure to enter DFU mode freezes the animation, clears the flag and shows the generic
     * error dialog.
     */
    override fun onSetDfuModeError(error: CommonError) {
        Timber.i(
            "[onSetDfuModeError] Firmware Update: Error while setting to DFU mode. - error: $error"
        )
        pauseAnim()
        isSuccess = false
        this.listener?.showSomethingWentWrongDialog()
    }
}
