/*
 * Composite view that inflates an image inside a layout and shows the image named by the custom
 * icon attribute. Every constructor funnels into init, which inflates the layout, reads the
 * attribute and sets the image, in that order.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltanor.base.R

class CustomImageButton : ConstraintLayout {
    private var _icon = 0

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        val inflater = LayoutInflater.from(this.context)
        // Passing this as the root makes the inflated views children of the button, so the
        // findViewById call below can find them.
        inflater.inflate(R.layout.layout_image_button, this)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomImageButton, defStyle, 0
        )
        // Gives resource id 0 when the attribute is missing. The typed array is recycled right
        // after, before the id is used.
        _icon = typedArray.getResourceId(R.styleable.CustomImageButton_icon, 0)
        typedArray.recycle()
        // Load content to each layout element

        findViewById<AppCompatImageView>(R.id.ivImageButton).setImageResource(_icon)
    }

    /**
     * Changes the background of the inner imageButtonLayout, not of this view.
     */
    fun setBackgroundCustom(background: Drawable?) {
        findViewById<ConstraintLayout>(R.id.imageButtonLayout).background = background
    }
}
