/*
 * Lists the apps installed on the device, each with a check mark when it is one of the user's
 * games; a tap adds or removes the app through the presenter. An app that the supported-games list
 * marks as blocked for the controller asks first, in a bottom sheet, whether to add it anyway. The
 * order (A to Z or Z to A) is switched from the label above the list. On leaving, the screen
 * returns RESULT_OK with ADD_GAME_UPDATED true when anything changed, which LauncherFragment reads
 * to reload its lists.
 */
package com.daltanor.controller.presentation.view.launcher.add_game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.launcher.App
import com.daltanor.controller.presentation.view.launcher.LauncherFragment
import dagger.Lazy
import javax.inject.Inject

class AddGameActivity : BaseActivity(), AddGameActivityView {

    @Inject
    lateinit var presenter: Lazy<AddGameActivityPresenter>

    override val layoutId: Int = R.layout.activity_add_game

    private val appsAdapter = AppsAdapter()
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.get().attachView(this, lifecycle)

        // A sheet restored by the fragment manager has lost its listeners; checkSavedState
        // shows a new one in its place.
        (supportFragmentManager.findFragmentByTag(BLOCKED_DIALOG_TAG) as? DialogFragment)?.dismiss()

        findViewById<RecyclerView>(R.id.rvApps).apply {
            layoutManager = LinearLayoutManager(this@AddGameActivity)
            adapter = appsAdapter
        }
        findViewById<TextView>(R.id.tvSort).setOnClickListener {
            presenter.get().listSortAtoZ = !presenter.get().listSortAtoZ
            showSorted(appsAdapter.apps)
        }

        presenter.get().getInstalledApps()
        presenter.get().checkSavedState()
    }

    override fun onGetInstalledApps(apps: List<App>) {
        showSorted(apps)
        presenter.get().dismissProgress()
    }

    private fun showSorted(apps: List<App>) {
        val byName = apps.sortedBy { it.name.lowercase() }
        appsAdapter.apps = if (presenter.get().listSortAtoZ) byName else byName.reversed()
        appsAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tvSort).setText(
            if (presenter.get().listSortAtoZ) R.string.sort_a_to_z else R.string.sort_z_to_a)
    }

    private fun onAppClicked(position: Int) {
        val app = appsAdapter.apps[position]
        if (!app.selected && app.blockedOverlay) {
            presenter.get().showBlockedDialog(position)
        } else {
            toggle(position)
        }
    }

    private fun toggle(position: Int) {
        val app = appsAdapter.apps[position]
        app.selected = !app.selected
        appsAdapter.notifyItemChanged(position)
        presenter.get().addOrRemoveApp(app, app.selected)
    }

    override fun onAddSelectedApp(isAdded: Boolean) {
        presenter.get().appsHaveChanges = true
    }

    override fun showBlockedDialog(position: Int) {
        if (position >= appsAdapter.apps.size) return
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog().newInstance(ContextCompat.getColor(this, R.color.colorWhiteSmoke))
            .setTitle(getString(R.string.blocked_overlay_title))
            .setBody(appsAdapter.apps[position].name + "\n" + getString(R.string.blocked_overlay_msg))
            .setPositiveText(getString(R.string.add))
            .setNegativeText(getString(R.string.cancel))
            .setProgressVisibility(View.GONE)
            .setCancelVisibility(View.VISIBLE)
            .setTitleTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
            .setBodyTextColor(ContextCompat.getColor(this, R.color.colorDarkJungleGreen))
            .setPositiveClickListener(object : BottomSheetDialog.OnPositiveListener {
                override fun onOk(view: View) {
                    toggle(position)
                    presenter.get().dismissDialog()
                }
            })
            .setNegativeClickListener(object : BottomSheetDialog.OnNegativeListener {
                override fun onCancel(view: View) {
                    presenter.get().dismissDialog()
                }
            })
        bottomSheetDialog?.show(supportFragmentManager, BLOCKED_DIALOG_TAG)
    }

    override fun dismissBottomSheetDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    override fun showProgress() {
        findViewById<View>(R.id.pbApps).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.pbApps).visibility = View.GONE
    }

    override fun finish() {
        if (presenter.get().appsHaveChanges) {
            setResult(Activity.RESULT_OK, Intent().putExtra(LauncherFragment.ADD_GAME_UPDATED, true))
        }
        super.finish()
    }

    private inner class AppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var apps: List<App> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_add_game, parent, false)
            return object : RecyclerView.ViewHolder(row) {}.also { holder ->
                row.setOnClickListener {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) onAppClicked(holder.adapterPosition)
                }
            }
        }

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val app = apps[position]
            holder.itemView.findViewById<ImageView>(R.id.ivAppIcon).setImageDrawable(app.appIcon)
            holder.itemView.findViewById<TextView>(R.id.tvAppName).text = app.name
            holder.itemView.findViewById<CheckBox>(R.id.cbAppSelected).isChecked = app.selected
        }
    }

    companion object {
        private const val BLOCKED_DIALOG_TAG = "blockedDialog"
    }
}
