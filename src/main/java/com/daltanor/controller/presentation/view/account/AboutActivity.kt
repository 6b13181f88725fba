/*
 * Shows a fixed About screen with a lime-green toolbar and back arrow, the installed app version,
 * and terms, privacy and open-source links wired by LoginUtils. onCreate inflates the layout
 * before setUpToolbar and setupInfo run, because both look up views by id and would find nothing
 * earlier.
 */
package com.daltanor.controller.presentation.view.account

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.daltanor.controller.R
import com.tallavik.android.ui.utils.LoginUtils

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setUpToolbar(getString(R.string.about))
        setupInfo()
    }

    private fun setUpToolbar(title: String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        // The profile image and spacer in the toolbar layout are hidden, leaving only the title
        // and back arrow.
        findViewById<SimpleDraweeView>(R.id.imgProfile).visibility = View.GONE
        findViewById<Space>(R.id.spacer).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.colorLimeGreen))
        findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
        // Home-as-up makes a tap on this arrow arrive as android.R.id.home in
        // onOptionsItemSelected.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
    }

    private fun setupInfo() {
        // Any failure reading the app's own package info is only printed, and tvVersion keeps
        // whatever text the layout gave it.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            findViewById<AppCompatTextView>(R.id.tvVersion).text =
                String.format(getString(R.string.version_no), pInfo.versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LoginUtils.setUpTermsAndCondition(this,
            findViewById<AppCompatTextView>(R.id.tvTerms),
            findViewById<AppCompatTextView>(R.id.tvPrivacy),
            findViewById<AppCompatTextView>(R.id.tvOpenSource),
            "#" + Integer.toHexString(
                getColor(R.color.colorDarkJungleGreen)
            ),
            "", true)
    }

    /**
     * Only the up arrow is handled: it finishes the activity and consumes the event, while any
     * other or null item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
