/*
 * Base activity that injects its dependencies right after the superclass creation step, logs
 * screen density and two scaled dimension values at error level, and closes itself with a
 * transition-aware finish.
 */
package com.daltanor.base.presentation.view

import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.daltanor.base.R
import dagger.android.AndroidInjection
import timber.log.Timber

abstract class BaseActivity : com.daltanor.common.view.base.BaseActivity(), BaseActivityView {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so injected fields are not yet set while the
        // superclass's onCreate executes.
        AndroidInjection.inject(this)

        val metrics = this.resources.displayMetrics
        Timber.e("density  ${metrics.density}")
        Timber.e("density dpi ${metrics.densityDpi}")
        Timber.e("density  size dp ${resources.getDimension(R.dimen._14sdp)}")
        Timber.e("density  size sp ${resources.getDimension(R.dimen._14ssp)}")
        Timber.e("density  size ${resources.getDimensionPixelSize(R.dimen._14sdp)}")
        Timber.e("density  size ssp ${resources.getDimensionPixelSize(R.dimen._14ssp)}")

    }

    override fun finishActivity() {
        ActivityCompat.finishAfterTransition(this)
    }

}
