/*
 * Shows a Bluetooth or location prompt whose title, message and OK label are chosen by an integer
 * type stored in the fragment arguments. newInstance stores the type and style before showing;
 * onViewCreated reads the type back, fills the texts, sets button visibility and, while cancel is
 * hidden, widens OK and makes the dialog non-cancelable. Pressing OK reports the same type to the
 * host listener attached by the base class.
 */
package com.daltanor.base.presentation.view.custom

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.daltanor.base.R

class BtAlertDialog : BaseAlertDialog<BtAlertDialogListener>() {

    companion object {
        private const val KEY_TYPE = "type"

        const val TYPE_BLUETOOTH = 1
        const val TYPE_LOCATION_PERMISSION = 2
        const val TYPE_GPS_PROVIDER = 3

        /**
         * The type goes into arguments rather than a field because the framework restores
         * arguments when it re-creates the fragment.
         */
        fun newInstance(type: Int): BtAlertDialog {
            val fragment = BtAlertDialog()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            fragment.arguments = args
            fragment.setStyle(
                STYLE_NORMAL,
                R.style.AlertDialog
            )
            return fragment
        }
    }

    override val layoutId = R.layout.layout_alert

    /**
     * Empty strings keep the labels chosen by changeModeView; only non-empty values replace them
     * in onViewCreated.
     */
    private var negativeTxt = ""
    private var positiveTxt = ""
    private var msgType = 0
    private var okVisibility = View.VISIBLE
    /**
     * Cancel starts hidden, which makes onViewCreated stretch OK and block cancelling.
     */
    private var cancelVisibility = View.GONE

    /**
     * Uses requireView, so it only works after the view exists; an unknown type such as the
     * default 0 matches no branch and keeps the layout's own texts.
     */
    private fun changeModeView() {
        when (msgType) {
            TYPE_BLUETOOTH -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    getString(R.string.permission_bluetooth_required)
                requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                    getString(R.string.permission_bluetooth_required_desc)
                requireView().findViewById<AppCompatButton>(R.id.btOk).text =
                    getString(R.string.permission_bluetooth_enable)
            }
            TYPE_LOCATION_PERMISSION -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    getString(R.string.permission_location_enable)
                requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                    getString(R.string.permission_location_required_desc)
                requireView().findViewById<AppCompatButton>(R.id.btOk).text =
                    getString(R.string.permission_location_allow)
            }
            TYPE_GPS_PROVIDER -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    getString(R.string.permission_bluetooth_location)
                requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                    getString(R.string.permission_bluetooth_location_desc)
                requireView().findViewById<AppCompatButton>(R.id.btOk).text =
                    getString(R.string.permission_bluetooth_location_enable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or missing key both leave msgType at 0.
        arguments?.let {
            msgType = it.getInt(KEY_TYPE, 0)
        }
        changeModeView()
        if (negativeTxt.isNotEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btCancel).text = negativeTxt
        }
        if (positiveTxt.isNotEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btOk).text = positiveTxt
        }
        requireView().findViewById<AppCompatButton>(R.id.btCancel).visibility = cancelVisibility
        requireView().findViewById<AppCompatButton>(R.id.btOk).visibility = okVisibility
        if (cancelVisibility == View.GONE) {
            // Without a cancel button the OK button takes the full width
            val set = ConstraintSet()
            // Cloning the current constraints and changing only the OK width percentage keeps
            // every other constraint of alertLayout intact.
            set.clone(requireView().findViewById<ConstraintLayout>(R.id.alertLayout))
            set.constrainPercentWidth(R.id.btOk, 0.999f)
            set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.alertLayout))
            // Back presses and outside touches no longer dismiss the dialog.
            isCancelable = false
        }
        // Passing the type back lets one host listener tell the three prompts apart; this handler
        // does not dismiss the dialog itself.
        requireView().findViewById<AppCompatButton>(R.id.btOk).setSingleOnClickListener {
            listener?.onBtAlertDialogPositiveClick(msgType)
        }
    }
}
