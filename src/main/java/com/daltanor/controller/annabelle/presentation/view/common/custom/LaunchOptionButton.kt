/*
 * Compound row view that inflates a launch-option layout into itself and fills its title,
 * description, icon and edit marker from the LaunchButton styleable attributes. All three
 * constructors funnel into initView, so the child views exist before any setter touches them.
 * After that, the public setters update both the backing fields and the matching child views.
 * setSelected mirrors the selection state into every child so their state-dependent drawables and
 * colors follow the row.
 */
package com.daltanor.controller.annabelle.presentation.view.common.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.daltanor.controller.annabelle.R

import kotlinx.android.synthetic.main.layout_launch_profile_item.view.*

class LaunchOptionButton : ConstraintLayout {

    private var descriptionString: String? = null
    private var titleString: String? = null
    private var icon = 0
    // Drives the edit icon and the separate view child together through setEnableEdit.
    private var isEditable = false
    // Nothing sets this from XML, so it is false during initView and the icon stays GONE until
    // setIconVisibility(true) is called.
    private var iconVisibility = false
    // Look of the inflated layout, kept so setPubgMode(false) can put it back.
    private var defaultBackground: Drawable? = null
    private var defaultTitleColors: ColorStateList? = null
    private var defaultIconTint: ColorStateList? = null

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the root puts the children directly inside this ConstraintLayout,
        // which the synthetic accessors used below depend on.
        inflater.inflate(R.layout.layout_launch_profile_item, this)
        defaultBackground = clOption.background
        defaultTitleColors = tvOptionTitle.textColors
        defaultIconTint = ivOptionImage.imageTintList

        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.LaunchButton, defStyle, 0
        )

        // The one-argument constructor passes null attrs, and then every read falls back to its
        // default: null strings, resource 0 and false.
        descriptionString = array.getString(
            R.styleable.LaunchButton_description
        )

        titleString = array.getString(
            R.styleable.LaunchButton_title
        )

        // A value of 0 means no icon resource, so setImageResource(0) leaves the image empty.
        icon = array.getResourceId(R.styleable.LaunchButton_icon, 0);

        isEditable = array.getBoolean(R.styleable.LaunchButton_isEditable, false);

        // The TypedArray is recycled only after all attribute reads are finished.
        array.recycle()

        //Set the properties based on attrs
        tvOptionDesc.text = descriptionString
        tvOptionTitle.text = titleString
        ivOptionImage.setImageResource(icon)
        ivOptionImage.visibility = if(iconVisibility == false) View.GONE else View.VISIBLE

        // Applies the XML isEditable value so the edit views start in the matching visibility.
        setEnableEdit()
    }

    private fun setEnableEdit() {
        if (isEditable) {
            view.visibility = View.VISIBLE
            ivOptionEdit.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
            ivOptionEdit.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        tvOptionTitle.text = title
    }

    fun setDescription(desc: String) {
        tvOptionDesc.text = desc
    }

    fun setEditable(editable: Boolean) {
        isEditable = editable
        setEnableEdit()
    }

    fun setIcon(icon: Int) {
        this.icon = icon
        ivOptionImage.setImageResource(this.icon)
    }

    fun setIconVisibility(isVisible: Boolean) {
        iconVisibility = isVisible
        ivOptionImage.visibility = if(iconVisibility == false) View.GONE else View.VISIBLE
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Passing the state down lets each child's selector switch together with the row.
        tvOptionDesc.isSelected = selected
        tvOptionTitle.isSelected = selected
        ivOptionImage.isSelected = selected
        ivOptionEdit.isSelected = selected

    }

    fun setPubgMode(context: Context, isPubg: Boolean){
        // Applies a yellow-themed background, title color and icon tint, or restores the
        // layout's own look when isPubg is false.
        if (isPubg) {
            clOption.background = ContextCompat.getDrawable(context, R.drawable.bg_launcher_option_pubg)
            tvOptionTitle.setTextColor(ContextCompat.getColor(context, R.color.colorChromeYellow))
            ivOptionImage.imageTintList = context.getColorStateList(R.color.color_launcher_selector_yellow)
        } else {
            clOption.background = defaultBackground
            defaultTitleColors?.let { tvOptionTitle.setTextColor(it) }
            ivOptionImage.imageTintList = defaultIconTint
        }
    }
}
