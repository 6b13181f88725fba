/*
 * Dialog that lets the user pick the key press option a controller button is remapped to.
 * newInstance packs the button id, index and hold flag into arguments. onViewCreated reads them
 * back, sizes an option grid by orientation and asks the presenter for options, which arrive in
 * onGetKeyPressOptions and fill the adapter. A tap on an option, the unassign button, the close
 * icon or cancelling the dialog goes to the listener, which makes the actual change.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.daltanor.base.presentation.view.BaseDialogFragment
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter.PubGKeyMapAdapter

import dagger.Lazy

import java.util.ArrayList

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

class RemapButtonFragment : BaseDialogFragment<RemapButtonFragmentListener>(), RemapButtonFragmentView, PubGKeyMapAdapter.OnItemClick {
    /**
     * Grid span count: 4 in portrait; in landscape, 4 when the button is hold capable and 6
     * otherwise.
     */
    private var numOfCells = 4
    /**
     * Both ids are nullable because they are read through arguments?, and they are -1 when the
     * argument key is missing.
     */
    private var buttonId: Int? = -1
    private var indexId: Int? = -1
    private var isHoldCapable = false
    private lateinit var adapter: PubGKeyMapAdapter

    /**
     * Lazy, so the presenter is resolved only on the first get(), which onViewCreated makes.
     */
    @Inject
    lateinit var presenter: Lazy<RemapButtonFragmentPresenter>

    override val layoutId: Int get() {
        return R.layout.fragment_remap
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarDialog).setNavigationIcon(R.drawable.ic_close_button)
        requireView().findViewById<Toolbar>(R.id.toolbarDialog)
            .setNavigationOnClickListener { listener?.onRemapButtonClose() }

        // Only portrait uses the collapsing app bar, so only there is the close icon re-tinted as
        // the bar scrolls.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<AppBarLayout>(R.id.appbarLayout)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
                    if (abs(i) == layout.totalScrollRange) {
                        // Fully collapsed means abs(offset) equals the scroll range, for example
                        // offset -300 with range 300, and the icon gets the dark tint. Offsets in
                        // between, such as -150, leave the icon as it was.
                        val closeIcon = ContextCompat.getDrawable(context!!, R.drawable.ic_close_button)
                        closeIcon?.setColorFilter(ContextCompat.getColor(context!!, R.color.colorDarkJungleGreen), PorterDuff.Mode.SRC_ATOP)
                        requireView().findViewById<Toolbar>(R.id.toolbarDialog).navigationIcon = closeIcon
                    } else if (i == 0) {
                        // Fully expanded (offset 0): the icon goes back to white.
                        val closeIcon = ContextCompat.getDrawable(context!!, R.drawable.ic_close_button)
                        closeIcon?.setColorFilter(ContextCompat.getColor(context!!, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                        requireView().findViewById<Toolbar>(R.id.toolbarDialog).navigationIcon = closeIcon
                    }
                })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the dialog already exists, then sets the animation style for its
        // window.
        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    companion object {
        /**
         * The argument keys here must match the ones read in onViewCreated. The theme is set
         * before the dialog is created so that it takes effect.
         */
        fun newInstance(buttonId: Int, indexId: Int, holdCapable: Boolean): RemapButtonFragment {
            val fragment = RemapButtonFragment()
            Timber.e("newInstance")
            val bundle = Bundle()
            bundle.putInt("KEY_ID", buttonId)
            bundle.putInt("KEY_INDEX", indexId)
            bundle.putBoolean("key_hold_capable", holdCapable)
            fragment.arguments = bundle
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Annabelle_Theme_Remap_pubg)

            return fragment
        }
    }

    override fun onItemClicked(index: GameKeyPressOption) {
        // Forwards only the chosen key id and image id, along with this dialog's button and index;
        // the listener performs the remap.
        listener?.onRemapButton(buttonId!!, index.keyId, indexId!!, index.keyImageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first so that results the presenter sends back have a view to reach.
        presenter.get().attachView(this, lifecycle)
        setUpToolbar()
        buttonId = arguments?.getInt("KEY_ID", -1)
        indexId = arguments?.getInt("KEY_INDEX", -1)
        isHoldCapable = arguments?.getBoolean("key_hold_capable") ?: false
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            numOfCells = if (isHoldCapable) 4 else 6
            requireView().findViewById<Toolbar>(R.id.toolbarDialog).setTitleTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
            requireView().findViewById<Toolbar>(R.id.toolbarDialog).setTitleTextAppearance(context!!, R.style.collapsingToolbarCollapse)
            requireView().findViewById<Toolbar>(R.id.toolbarDialog).title = getString(R.string.assign_command)
        } else {
            numOfCells = 4
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setExpandedTitleTypeface(Typeface.create(requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).expandedTitleTypeface, Typeface.BOLD))
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = getString(R.string.assign_command)
        }
        val gridLayoutManager = GridLayoutManager(context, numOfCells, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvRemap).layoutManager = gridLayoutManager
        // Landscape draws horizontal dividers; other orientations draw vertical ones.
        val dividerItemDecoration = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL
            )
            else -> DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        }

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.color.colorWhite10)!!)
        requireView().findViewById<RecyclerView>(R.id.rvRemap).addItemDecoration(dividerItemDecoration)
        // The adapter starts empty and must exist before getKeyPressOptions below, because
        // onGetKeyPressOptions writes into this lateinit adapter.
        adapter = PubGKeyMapAdapter(context!!, ArrayList<GameKeyPressOption>(), buttonId!!, this)
        requireView().findViewById<RecyclerView>(R.id.rvRemap).adapter = adapter

        // The presenter gets the current orientation and the button index, and its answer arrives
        // in onGetKeyPressOptions.
        presenter.get().getKeyPressOptions(orientation, indexId!!)

        requireView().findViewById<AppCompatButton>(R.id.btUnAssign).setSingleOnClickListener {
            // Unassigning sends 0 as both the target key id and the image id.
            listener?.onRemapButton(buttonId!!, 0, indexId!!, 0)
        }
    }

    override fun onGetKeyPressOptions(options: List<GameKeyPressOption>) {
        // Hands the presenter's list to the adapter created in onViewCreated.
        adapter.setItems(options)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as a back press or an outside touch, is reported to the listener the same
        // way as the close icon.
        listener?.onRemapButtonClose()
        super.onCancel(dialog)
    }
}
