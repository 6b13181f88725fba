/*
 * The base dialogs and widgets (J27). On the launch-options screen the option buttons show their
 * icons, the dotted progress turns while it is shown and stops when hidden, and an alert without a
 * cancel button can only be answered by OK. In a host screen: the Bluetooth alert's texts follow its
 * type and OK reports it; the custom alert shows its HTML message and reports cancel and back with
 * its type; the snack bar offers an action card or a close icon; the Bluetooth-permission dialog
 * reports its type and its avatar opens the sign-in; the circle indicator fills its first circles;
 * the dotted progress takes its ring's size and, with no colour given, draws green dots.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltanor.base.R
import com.daltanor.base.presentation.view.bluetooth.dialog.BtPermissionDialogFragment
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.tallavik.android.ui.activity.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseWidgetsTest {

    /** A screen that hosts the dialogs and records what they report. */
    class Host : AppCompatActivity(), BtAlertDialogListener, AlertDialogListener,
        BtPermissionDialogFragment.BtPermissionDialogFragmentListener {
        val calls = mutableListOf<String>()
        lateinit var content: CoordinatorLayout

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            content = CoordinatorLayout(this)
            setContentView(content)
        }

        override fun onBtAlertDialogPositiveClick(type: Int) { calls += "bt ok $type" }
        override fun onAlertDialogDismiss(type: String) { calls += "dismiss $type" }
        override fun onAlertDialogCancel(type: String) { calls += "cancel $type" }
        override fun onAlertDialogPositiveClick(type: String) { calls += "ok $type" }
        override fun onBtPermissionDialogFragmentActionClick(type: Int) { calls += "enable $type" }
    }

    @Test
    fun launchOptionsScreenShowsItsButtonsProgressAndAlerts() {
        Thread.setDefaultUncaughtExceptionHandler(null) // the app's crash handler would end the JVM
        val intent = Intent(AppLauncher.application(), LaunchOptionActivity::class.java).putExtra("receiveData",
            bundleOf("appPackageName" to "com.example.widgets.game", "appName" to "Widgets", "controllerSupported" to true,
                "showLaunchOption" to true))
        val screen = Robolectric.buildActivity(LaunchOptionActivity::class.java, intent).setup().get()
        val progress = screen.findViewById<DottedProgressBar>(com.daltanor.controller.annabelle.R.id.dottedCircle)
        for (id in listOf(com.daltanor.controller.annabelle.R.id.defaultOptionButton,
                com.daltanor.controller.annabelle.R.id.customOptionButton, com.daltanor.controller.annabelle.R.id.overlayOptionButton)) {
            assertNotNull(screen.findViewById<View>(id).findViewById<android.widget.ImageView>(R.id.ivImageButton).drawable)
        }
        AppLauncher.idleUntil { true.takeIf { progress.visibility == View.GONE } }
        assertNull(progress.animation)
        screen.onDarkProgress()
        assertNotNull(progress.animation)

        screen.onShowOverlayExternalStoragePermissionDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = screen.supportFragmentManager.fragments.filterIsInstance<CustomAlertDialog>().single()
        assertEquals(View.GONE, alert.requireView().findViewById<View>(R.id.btCancel).visibility)
        assertEquals(View.VISIBLE, alert.requireView().findViewById<View>(R.id.btOk).visibility)
        assertFalse(alert.isCancelable)
    }

    @Test
    fun bluetoothAlertTextsFollowItsTypeAndOkReportsIt() {
        val host = host()
        val titles = mapOf(BtAlertDialog.TYPE_BLUETOOTH to R.string.permission_bluetooth_required,
            BtAlertDialog.TYPE_LOCATION_PERMISSION to R.string.permission_location_enable,
            BtAlertDialog.TYPE_GPS_PROVIDER to R.string.permission_bluetooth_location)
        for ((type, title) in titles) {
            val alert = show(host, BtAlertDialog.newInstance(type))
            assertEquals(host.getString(title), text(alert, R.id.tvTitle))
            assertEquals(View.GONE, alert.requireView().findViewById<View>(R.id.btCancel).visibility)
            assertFalse(alert.isCancelable)
            alert.requireView().findViewById<View>(R.id.btOk).performClick()
            alert.dismiss()
        }
        assertEquals(listOf("bt ok 1", "bt ok 2", "bt ok 3"), host.calls)
    }

    @Test
    fun customAlertShowsItsMessageAndReportsCancelAndBackWithItsType() {
        val host = host()
        val alert = CustomAlertDialog.newInstance("Update", "<b>New</b> firmware").setPositiveText("Update")
            .setNegativeText("Later")
        alert.dialogType("FIRMWARE")
        show(host, alert)
        assertEquals("New firmware", text(alert, R.id.tvMessage))
        assertEquals("Later", text(alert, R.id.btCancel))

        alert.requireView().findViewById<View>(R.id.btCancel).performClick()
        alert.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel FIRMWARE", "dismiss FIRMWARE"), host.calls)
    }

    @Test
    fun snackBarOffersAnActionCardOrACloseIcon() {
        val host = host()
        val listener = object : CustomSnackBarView.SetClickListener {
            override fun onClick() { host.calls += "action" }
            override fun onClose() { host.calls += "close" }
        }
        val action = CustomSnackBar.make(host.content)
        action.content.setText("Controller disconnected")
        action.content.setListner(listener)
        action.content.showButton("Retry", Color.BLACK)
        action.show()
        val close = CustomSnackBar.make(host.content)
        close.content.setListner(listener)
        close.content.showClose(Color.WHITE)
        close.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Retry", action.content.findViewById<TextView>(R.id.cvText).text.toString())
        assertEquals(View.GONE, action.content.findViewById<View>(R.id.ivClose).visibility)
        action.content.findViewById<View>(R.id.cvBtn).performClick()
        assertEquals(View.GONE, close.content.findViewById<View>(R.id.cvBtn).visibility)
        close.content.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(listOf("action", "close"), host.calls)
    }

    @Test
    fun permissionDialogReportsItsTypeAndItsAvatarOpensTheSignIn() {
        val host = host()
        val dialog = show(host, BtPermissionDialogFragment.newInstance(permissionType = BtPermissionDialogFragment.TYPE_LOCATION_PERMISSION))
        assertEquals(host.getString(R.string.permission_location_enable), text(dialog, R.id.tvDialogTitle))

        dialog.requireView().findViewById<View>(R.id.btDialogEnable).performClick()
        assertEquals(listOf("enable 2"), host.calls)
        dialog.requireView().findViewById<View>(R.id.imgProfile).performClick()
        val signIn = shadowOf(host).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals(BtPermissionDialogFragment.LOGIN_REQUEST_CODE, signIn.requestCode and 0xffff)
    }

    @Test
    fun circleIndicatorFillsItsFirstCircles() {
        val host = host()
        val indicator = CircleIndicator(host, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.piv_count, "3").addAttribute(R.attr.piv_progress, "2").build())
        indicator.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        indicator.layout(0, 0, 200, 20)
        val fills = mutableListOf<Pair<Float, Int>>()
        indicator.draw(object : Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                fills += cx to paint.color
            }
        })

        val lime = ContextCompat.getColor(host, R.color.colorLimeGreen)
        val gray = ContextCompat.getColor(host, R.color.colorLightGray)
        assertEquals(listOf(70f to lime, 100f to lime, 130f to gray), fills)
    }

    @Test
    fun dottedProgressTakesItsRingSizeAndDrawsGreenDotsByDefault() {
        val progress = DottedProgressBar(host(), Robolectric.buildAttributeSet().build())
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        progress.measure(unspecified, unspecified)
        assertEquals(40 to 40, progress.measuredWidth to progress.measuredHeight) // 10 px ring, 10 px dots
        val colours = mutableSetOf<Int>()
        progress.draw(object : Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                colours += paint.color
            }
        })
        assertEquals(setOf(Color.GREEN), colours)
    }

    private fun host(): Host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun <T : DialogFragment> show(host: Host, dialog: T): T {
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun text(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()
}
