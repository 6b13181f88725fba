/*
 * The launcher screen: shows the app's mark while the presenter waits, then opens HomeActivity and
 * finishes, so Back from home leaves the app. The wait starts only on a fresh start; a screen
 * recreated by a configuration change keeps the presenter's running wait.
 */
package com.daltanor.controller.presentation.view.splash

import android.content.Intent
import android.os.Bundle
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.controller.R
import com.daltanor.controller.presentation.view.HomeActivity
import dagger.Lazy
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashActivityView {

    @Inject
    lateinit var presenter: Lazy<SplashActivityPresenter>

    override val layoutId: Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.get().attachView(this, lifecycle)
        if (savedInstanceState == null) {
            presenter.get().init()
        }
    }

    override fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
