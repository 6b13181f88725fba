/*
 * Shows a non-cancelable dialog asking the user to enable Bluetooth, allow location permission or
 * turn on the location provider, chosen by an integer type. The type is read from the arguments
 * that newInstance stores, and setType or setContent can change it later. Tapping the enable
 * button passes the current type to the host, which must implement the listener interface. The
 * profile image shows the logged-in user's avatar, refreshed on every resume, and opens the
 * account profile screen or the login flow when tapped.
 */
package com.daltanor.base.presentation.view.bluetooth.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.daltanor.base.R
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.base.IntentFactory

class BtPermissionDialogFragment : DialogFragment() {

    interface BtPermissionDialogFragmentListener {
        fun onBtPermissionDialogFragmentActionClick(type: Int)
    }

    private var listener: BtPermissionDialogFragmentListener? = null
    private var currentType = TYPE_BLUETOOTH

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement the listener,
        // so only such hosts can show this dialog.
        listener = context as BtPermissionDialogFragmentListener
    }

    override fun onDetach() {
        // Because clicks go through listener?., a click that arrives after detach reaches no one.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_permission, container, false)
    }

    override fun onResume() {
        super.onResume()
        val userData = CertAuthenticationModel.getInstance()
        // Login state is checked again on every resume, so returning from the login activity
        // replaces the default picture with the avatar.
        if (userData.isLoggedIn) {
            requireView().findViewById<SimpleDraweeView>(R.id.imgProfile)
                .setImageURI(CertAuthenticationModel.getInstance().cachedLoggedInUserData.GetAvatarUrl())
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.imgProfile)
                .setActualImageResource(R.drawable.profile_pic)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot dismiss the dialog, so only the host can close
        // it.
        isCancelable = false
        // The fragment must come from newInstance, or the !! throws here. Whenever the view is
        // created again, the type resets to the argument value, which setType keeps up to date.
        currentType = arguments!!.getInt(KEY_TYPE)

        //init layout
        requireView().findViewById<AppCompatImageView>(R.id.ivLogo).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.ivDialogImage).setImageResource(R.drawable.ic_bluetooth)
        requireView().findViewById<AppCompatImageView>(R.id.ivDialogImage).scaleType = ImageView.ScaleType.CENTER

        //set on click
        requireView().findViewById<AppCompatButton>(R.id.btDialogEnable).setSingleOnClickListener {
            // currentType is read at click time, so the host receives the most recent value from
            // setType or setContent.
            listener?.onBtPermissionDialogFragmentActionClick(currentType)
        }

        // Runs after currentType is read, so the texts match the type in the arguments.
        changeModeView()

        requireView().findViewById<SimpleDraweeView>(R.id.imgProfile).setSingleOnClickListener {
            launchAccount()
        }

    }

    private fun launchAccount() {
        val userData = CertAuthenticationModel.getInstance()
        if (userData.isLoggedIn) {
            launchAccountProfileActivity()
        } else {
            launchAccountLoginActivity()
        }
    }

    private fun launchAccountProfileActivity() {
        val intent = Intent("razer.action.MY_ACCOUNT")

        startActivity(intent)
    }

    private fun launchAccountLoginActivity() {
        val intent = IntentFactory.CreateAuthIntent(
            context!!,
            null,
            true,
            1,
            false,
            false
        )

        // The login result returns to this fragment with request code LOGIN_REQUEST_CODE.
        startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    /**
     * Works only while a view exists: requireView throws IllegalStateException before onCreateView
     * and after the view is destroyed.
     */
    fun setType(type: Int) {
        currentType = type
        arguments?.putInt(KEY_TYPE, type)
        changeModeView()
    }

    /**
     * TYPE_NONE and unknown values match no branch, so the texts from the layout or an earlier
     * call stay as they are.
     */
    private fun changeModeView() {
        //update layout
        when (currentType) {
            TYPE_BLUETOOTH -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogTitle).text =
                    getString(R.string.permission_bluetooth_required)
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogMessage).text =
                    getString(R.string.permission_bluetooth_required_desc)
                requireView().findViewById<AppCompatButton>(R.id.btDialogEnable).text =
                    getString(R.string.permission_bluetooth_enable)
            }
            TYPE_LOCATION_PERMISSION -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogTitle).text =
                    getString(R.string.permission_location_enable)
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogMessage).text =
                    getString(R.string.permission_location_required_desc)
                requireView().findViewById<AppCompatButton>(R.id.btDialogEnable).text =
                    getString(R.string.permission_location_allow)
            }
            TYPE_GPS_PROVIDER -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogTitle).text =
                    getString(R.string.permission_bluetooth_location)
                requireView().findViewById<AppCompatTextView>(R.id.tvDialogMessage).text =
                    getString(R.string.permission_bluetooth_location_desc)
                requireView().findViewById<AppCompatButton>(R.id.btDialogEnable).text =
                    getString(R.string.permission_bluetooth_location_enable)
            }
        }
    }

    /**
     * Sets the texts directly without calling changeModeView. The type changes only what the
     * button reports, so calling it with no arguments blanks all three texts and reports
     * TYPE_BLUETOOTH.
     */
    fun setContent(
        title: String = "",
        message: String = "",
        enableButtonText: String = "",
        type: Int = TYPE_BLUETOOTH
    ) {
        requireView().findViewById<AppCompatTextView>(R.id.tvDialogTitle)?.text = title
        requireView().findViewById<AppCompatTextView>(R.id.tvDialogMessage)?.text = message
        requireView().findViewById<AppCompatButton>(R.id.btDialogEnable)?.text = enableButtonText
        currentType = type
    }

    companion object {
        //type
        const val TYPE_NONE = 0
        /**
         * These values pick the texts in changeModeView and are passed back through
         * onBtPermissionDialogFragmentActionClick.
         */
        const val TYPE_BLUETOOTH = 1
        const val TYPE_LOCATION_PERMISSION = 2
        const val TYPE_GPS_PROVIDER = 3

        /**
         * The request code used by launchAccountLoginActivity.
         */
        const val LOGIN_REQUEST_CODE = 200

        //key
        private const val KEY_TYPE = "permissionType"

        fun newInstance(styleTheme: Int = R.style.AppTheme, permissionType: Int = TYPE_BLUETOOTH): BtPermissionDialogFragment {
            val arguments = Bundle()
            arguments.putInt(KEY_TYPE, permissionType)
            val fragment = BtPermissionDialogFragment()
            fragment.setStyle(STYLE_NORMAL, styleTheme)
            fragment.arguments = arguments
            // The retained instance keeps currentType across configuration changes, and
            // onViewCreated reads the arguments again, which setType also updates. A type set
            // through setContent is not stored in the arguments.
            fragment.retainInstance = true
            return fragment
        }
    }

}
