/*
 * Lists the games of one genre and routes user actions through GenreDetailPresenter. onCreate
 * attaches the activity to the presenter, sets up the recycler, titles the toolbar from the launch
 * bundle, then calls init. Every onResume requests that genre's games again, and the results
 * arrive in onGetGameByGenre. Row and button clicks go to the presenter, which calls back
 * onShowGameDetail, showPlayStore, onShowLaunchOption or onPlayGame; each of these hands off to
 * the Navigator. The list's scroll state is saved with the instance state and re-applied whenever
 * a fresh adapter is installed.
 */
package com.daltanor.controller.presentation.view.discovery.genre

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.view.common.Navigator
import com.daltanor.controller.presentation.view.common.custom.EmptyView
import com.daltanor.controller.presentation.view.discovery.adapter.GenreGameAdapter
import javax.inject.Inject

class GenreDetailActivity : BaseActivity(), GenreDetailView, GenreGameAdapter.GenreGameListener {

  /**
   * dagger.Lazy defers creating the Navigator and presenter until the first get(), then returns
   * that same instance on later calls.
   */
  @Inject lateinit var navigator: dagger.Lazy<Navigator>
  @Inject lateinit var presenter: dagger.Lazy<GenreDetailPresenter>

  private var isCollapsed = false
  private var orientation = Configuration.ORIENTATION_PORTRAIT

  override val layoutId: Int = R.layout.activity_genre

  /**
   * Layout manager state, taken in onSaveInstanceState or read back in onRestoreInstanceState, and
   * applied in onGetGameByGenre. It stays null on a first launch.
   */
  private var listState: Parcelable? = null

  companion object {
    const val LIST_STATE_KEY = "list_state_key"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    orientation = resources.configuration.orientation

    // Attached before init and before any data request, so presenter callbacks always have a view
    // to reach.
    presenter.get().attachView(this, lifecycle)

    initUi()

    // The string stored under appPackageName in the receiveData bundle is both the toolbar title
    // and, in onResume, the genre sent to the presenter. A missing key falls back to an empty
    // string.
    intent.extras?.let { extras ->
      val bundle = extras.get("receiveData") as Bundle
      setUpToolbar(bundle.getString("appPackageName", ""))
    }

    presenter.get().init()

  }

  override fun onResume() {
    super.onResume()

    intent.extras?.let { extras ->
      val bundle = extras.get("receiveData") as Bundle
      // This runs on every resume, so the list is reloaded each time the screen comes back to the
      // foreground. onRestoreInstanceState runs before onResume, so listState is already set when
      // the result arrives.
      presenter.get().getGameByGenre(bundle.getString("appPackageName", ""))
    }
  }

  private fun initUi() {
    findViewById<RecyclerView>(R.id.recycler).apply {
      layoutManager = LinearLayoutManager(this@GenreDetailActivity, LinearLayoutManager.VERTICAL,
          false)
    }.addItemDecoration(
        DividerItemDecoration(this@GenreDetailActivity, DividerItemDecoration.VERTICAL))

  }

  private fun setUpToolbar(text: String) {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    // Hides the profile image and its spacer, leaving only the white title next to the up arrow.
    findViewById<SimpleDraweeView>(R.id.imgProfile).visibility = View.GONE
    findViewById<Space>(R.id.spacer).visibility = View.GONE
    findViewById<AppCompatTextView>(R.id.tvTitle).text = text
    findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
        ContextCompat.getColor(this, R.color.colorWhite))
    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  override fun onGetGameByGenre(game: GameByGenre) {
    // Each result installs a new adapter, which resets the scroll position; that is why the saved
    // listState is re-applied right after.
    val adapter = GenreGameAdapter(this, game.games, this)

    // restore list state
    findViewById<RecyclerView>(R.id.recycler).let {
      it.adapter = adapter
      if (listState != null) {
        val layoutManager = it.layoutManager
        layoutManager?.onRestoreInstanceState(listState)
      }
    }
  }

  override fun onGameButtonItemClicked(game: Game) {
    presenter.get().launchStoreOrPlayGame(game)
  }

  override fun onGameListItemClicked(game: Game) {
    presenter.get().showGameDetail(game)
  }

  override fun onShowGameDetail(game: Game) {
    navigator.get().showDiscoveryDetail(this, game)
  }

  override fun onSaveInstanceState(state: Bundle) {
    super.onSaveInstanceState(state)
    // Save list state
    findViewById<RecyclerView>(R.id.recycler).let {
      // Kept in the field as well as the bundle, so a later reload in the same activity instance
      // also restores this position.
      listState = it.layoutManager
          ?.onSaveInstanceState()
    }

    state.apply {
      putParcelable(LIST_STATE_KEY, listState)
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    super.onRestoreInstanceState(savedInstanceState)

    savedInstanceState?.let { state ->
      listState = state.getParcelable(LIST_STATE_KEY)
    }
  }

  override fun showPlayStore(packageName: String) {
    navigator.get().showPlaystore(this, packageName)
  }

  override fun onShowLaunchOption(gameApp: GameApp) {
    navigator.get().showLaunchOption(this, false, gameApp)
  }

  override fun onPlayGame(packageName: String) {
    // The game is recorded as last played before the Navigator is asked to start it.
    presenter.get().setLastPlayedGame(packageName)
    navigator.get().playGame(this, packageName)
  }

  override fun onShowProgress() {
    findViewById<EmptyView>(R.id.emptyView).showProgress()
  }

  override fun onHideProgress() {
    findViewById<EmptyView>(R.id.emptyView).hideProgress(false)
  }

  private fun setScrollingBehavior(isScrolling: Boolean) {
  }
}
