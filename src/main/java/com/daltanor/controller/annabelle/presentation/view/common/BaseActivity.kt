/*
 * Abstract activity base that joins BaseBtActivity behaviour with the BaseActivityView contract.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity

abstract class BaseActivity : BaseBtActivity(), BaseActivityView
