/*
 * Marker for the screens that a presenter drives.
 */
package com.daltanor.common.view.base

interface BaseView
