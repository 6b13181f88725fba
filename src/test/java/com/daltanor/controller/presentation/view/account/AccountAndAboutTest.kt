/*
 * The account screen (J11), opened as the profile's account row opens it: signed out it says so
 * and offers the sign-in kit, after signing in there it shows the user. About (J12), opened as the
 * navigator opens it: the app's version and the legal links, and the up arrow closes it.
 */
package com.daltanor.controller.presentation.view.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.activity.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class AccountAndAboutTest {

    @After
    fun signOut() {
        AppLauncher.close()
        CertAuthenticationModel.getInstance().logout()
    }

    @Test
    fun accountScreenSignsInThroughTheKitAndShowsTheUser() {
        val screen = AppLauncher.open(Intent(AppLauncher.application(), UserAccountActivity::class.java))
        val account = screen.get()
        assertEquals(account.getString(R.string.signed_out), account.findViewById<TextView>(R.id.tvAccountId).text)

        account.findViewById<View>(R.id.btSignIn).performClick()
        val signIn = shadowOf(account).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signIn.component!!.className)
        AppLauncher.open(signIn).get().findViewById<View>(R.id.kit_auth_sign_in).performClick()
        screen.pause().resume()

        assertEquals("LocalUser", account.findViewById<TextView>(R.id.tvAccountId).text)
        assertEquals("local.user@localhost", account.findViewById<TextView>(R.id.tvAccountEmail).text)
        assertEquals(View.GONE, account.findViewById<View>(R.id.btSignIn).visibility)
    }

    @Test
    fun aboutShowsTheVersionAndTheLegalLinksAndClosesOnUp() {
        val about = AppLauncher.open(Intent(AppLauncher.application(), AboutActivity::class.java)).get()

        val texts = AppLauncher.visibleTexts(about.window.decorView)
        assertTrue(texts.containsAll(listOf(about.getString(R.string.version_no, "1.0.33"), about.getString(R.string.about))))
        listOf(R.id.tvTerms, R.id.tvPrivacy, R.id.tvOpenSource).forEach {
            assertTrue(about.findViewById<TextView>(it).text.isNotBlank())
        }
        about.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(about.isFinishing)
    }
}
