/*
 * Shows a two-button alert with a title and an HTML-formatted message, created by newInstance and
 * then set up with chained setters before it is shown. Title and message are kept in the fragment
 * arguments, but button texts, button visibility and the type tag are kept only in fields, so the
 * setters must run before onViewCreated reads them. onViewCreated copies everything onto the
 * views. Button clicks and back or outside cancellation go to the listener with the type tag, so
 * one listener can tell several dialogs apart.
 */
package com.daltanor.base.presentation.view.custom

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.daltanor.base.R
import timber.log.Timber

class CustomAlertDialog : BaseAlertDialog<AlertDialogListener>() {

    companion object {
        const val DEFAULT = "default"
        private const val KEY_MSG = "message"
        private const val KEY_TITLE = "title"

        /**
         * Puts title and message into the arguments and applies the AlertDialog style, so the
         * caller gets the default look with no further setup.
         */
        fun newInstance(title: String, message: String): CustomAlertDialog {
            val fragment = CustomAlertDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MSG, message)
            fragment.arguments = bundle
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialog)
            return fragment
        }
    }

    override val layoutId: Int = R.layout.layout_alert
    private var title: String? = ""
    private var message: String? = ""
    private var negativeTxt = ""
    private var positiveTxt = ""
    private var cancelVisibility = View.VISIBLE
    private var okVisibility = View.VISIBLE
    /**
     * Passed back in every listener call; it stays DEFAULT unless dialogType is called.
     */
    private var dialogType = DEFAULT

    //to change positive button text
    fun setPositiveText(text: String): CustomAlertDialog {
        positiveTxt = text
        return this
    }

    //to change negative button text
    fun setNegativeText(text: String): CustomAlertDialog {
        negativeTxt = text
        return this
    }

    //to show/hide negative button
    fun showNegativeButton(willShow: Boolean): CustomAlertDialog {
        // GONE rather than INVISIBLE, so the hidden button gives up its space to the other button,
        // which onViewCreated widens.
        cancelVisibility = if (willShow) View.VISIBLE else View.GONE
        return this
    }

    //to show/hide positive button
    fun showPositiveButton(willShow: Boolean): CustomAlertDialog {
        okVisibility = if (willShow) View.VISIBLE else View.GONE
        return this
    }

    //to set dialog type
    fun dialogType(type: String){
        dialogType = type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.getString(KEY_TITLE)
        message = arguments?.getString(KEY_MSG)

        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                Html.fromHtml(message)
        }

        // An empty string keeps the label from the layout, so a setter changes the label only when
        // it was given text.
        if (negativeTxt.isNotEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btCancel).text = negativeTxt
        }

        if (positiveTxt.isNotEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btOk).text = positiveTxt
        }

        (requireView().findViewById<AppCompatButton>(R.id.btCancel).background as GradientDrawable).setStroke(
            resources.getDimensionPixelOffset(R.dimen._1sdp),
            ContextCompat.getColor(requireContext(), R.color.colorDarkJungleGreen)
        )

        requireView().findViewById<AppCompatButton>(R.id.btCancel).visibility =
            cancelVisibility
        requireView().findViewById<AppCompatButton>(R.id.btOk).visibility = okVisibility

        // With the cancel button gone, the OK button is stretched to 0.99 of the layout width. The
        // dialog also stops responding to back or outside taps, so the user must press the
        // remaining button and onCancel is not reached that way.
        if (cancelVisibility == View.GONE) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.alertLayout))
            constraintSet.constrainPercentWidth(R.id.btOk, 0.99f)
            constraintSet.applyTo(requireView().findViewById(R.id.alertLayout))
            isCancelable = false
        }

        // Same as above with the buttons swapped: the cancel button takes the full width and the
        // dialog can no longer be cancelled.
        if (okVisibility == View.GONE) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.alertLayout))
            constraintSet.constrainPercentWidth(R.id.btCancel, 0.99f)
            constraintSet.applyTo(requireView().findViewById(R.id.alertLayout))
            isCancelable = false
        }

        // Both listener calls are null-safe, so a click does nothing when no listener is set.
        requireView().findViewById<AppCompatButton>(R.id.btCancel).setSingleOnClickListener {
            listener?.onAlertDialogCancel(dialogType)
        }

        requireView().findViewById<AppCompatButton>(R.id.btOk).setSingleOnClickListener {
            listener?.onAlertDialogPositiveClick(dialogType)
        }
    }

    /**
     * Runs when the dialog is cancelled by a back press or an outside touch, never from the
     * buttons, and reports it as a dismiss with the type tag.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Timber.e("cancel cancel")
        listener?.onAlertDialogDismiss(dialogType)
    }
}
