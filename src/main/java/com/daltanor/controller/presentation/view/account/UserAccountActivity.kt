/*
 * Account screen handed to the UI kit (UiCore.init) and opened from the profile's account row.
 * Signed in, it shows the user's id and e-mail from the sign-in service; signed out, it says so and
 * offers the kit's sign-in screen. It reads the sign-in state again on every resume, so it follows
 * a sign-in made from here. It is not in the injector map and injects nothing.
 */
package com.daltanor.controller.presentation.view.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltanor.controller.R
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.base.IntentFactory

class UserAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account)
        findViewById<View>(R.id.btSignIn).setOnClickListener {
            startActivity(IntentFactory.createAuth(this))
        }
    }

    override fun onResume() {
        super.onResume()
        val auth = CertAuthenticationModel.getInstance()
        val user = if (auth.isLoggedIn) auth.cachedLoggedInUserData else null
        findViewById<TextView>(R.id.tvAccountId).text = user?.GetRazerId() ?: getString(R.string.signed_out)
        findViewById<TextView>(R.id.tvAccountEmail).text = user?.GetPrimaryEmail()?.Login.orEmpty()
        findViewById<View>(R.id.btSignIn).visibility = if (user == null) View.VISIBLE else View.GONE
    }
}
