/*
 * Profile sync (J19). Signed in through the sign-in kit's stand-in screen and online, a network
 * reconnect has the app queue the sync job; its work merges the local profiles with the cloud's
 * and sends each merged one to the cloud, so that both sides end equal: the local edit of a game
 * wins over the cloud's older copy. Signed out, or signed in but offline, the work sends nothing to the cloud.
 * Asked for its profiles with no device id, the cloud repository lists those of every device.
 */
package com.daltanor.controller.annabelle.presentation.internal

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.standin.CloudServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.activity.AuthActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {

    private val app = AppLauncher.application()
    private val cloud = CloudServer.start()
    private val service = Robolectric.buildService(SyncService::class.java).create().get()

    @After
    fun signOutAndStopCloud() {
        CertAuthenticationModel.getInstance().logout()
        CloudServer.stop()
    }

    private fun signIn() {
        val kit = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        kit.findViewById<View>(com.tallavik.android.ui.R.id.kit_auth_sign_in).performClick()
    }

    /** The local profile of a game, edited: button A sends button X. */
    private fun editLocally(packageName: String) = runBlocking {
        service.profileInteractor.updateControl(Profile(appPackageName = packageName).apply { info.control.buttonA = 34 })
    }

    private fun putToCloud(url: String, packageName: String) {
        val put = URL("$url/api/device/annabelle_t1/profile").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(File("stubs/robolectric/cloud/profiles/$packageName.json").readBytes()) }
        assertEquals(200, put.responseCode)
    }

    /** Package name to profile info of what the cloud keeps for the device. */
    private fun cloudProfiles(url: String): Map<String, JsonObject> =
        JsonParser.parseString(URL("$url/api/device/annabelle_t1/profiles").readText()).asJsonArray
            .map { it.asJsonObject }.associate { it.get("app_package_name").asString to it.getAsJsonObject("info") }

    /** What the system does with the queued work: the service handles it. */
    private fun runWork() {
        SyncService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent(app, SyncService::class.java))
    }

    /** The racer's button A in the cloud, once the work, which goes on after it returns, has sent it. */
    private fun cloudButtonA(url: String) = AppLauncher.idleUntil {
        cloudProfiles(url)[RACER]?.getAsJsonObject("control")?.get("button_a")?.asInt?.takeIf { it == 34 }
    }

    @Test
    fun signedInAndOnlineLocalAndCloudProfilesEndEqual() {
        editLocally(RACER)
        putToCloud(cloud, RACER)
        signIn()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        val job = AppLauncher.idleUntil { app.getSystemService(JobScheduler::class.java).getPendingJob(1000) }
        assertEquals(SyncService::class.java.name, job.service.className)

        runWork()
        assertEquals(34, cloudButtonA(cloud))
        val merged = cloudProfiles(cloud)
        assertEquals(setOf(RACER), merged.keys)
        // the local side, read back: the same work against an emptied cloud uploads every local profile
        val emptied = CloudServer.start()
        runWork()
        cloudButtonA(emptied)
        assertEquals(merged, cloudProfiles(emptied))
    }

    @Test
    fun signedOutOrOfflineNothingIsSent() {
        CertAuthenticationModel.getInstance().logout()
        editLocally(RACER)
        runWork()
        assertEquals(emptyMap<String, JsonObject>(), cloudProfiles(cloud))

        signIn()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        runWork()
        assertEquals(emptyMap<String, JsonObject>(), cloudProfiles(cloud))
    }

    @Test
    fun withNoDeviceIdTheCloudListsEveryDevicesProfiles() = runBlocking {
        putToCloud(cloud, RACER)
        val module = AnnabelleCloudModule()
        val repository = module.provideCloudProfileRepository(NetworkStateManager(app),
            module.provideCloudProfileApi(module.provideRetrofit(module.provideProfileEndPoint(), module.provideOKHttpClient(app), module.provideGson())),
            CldProfileMapper(DbDeviceTypeMapper()))
        assertEquals(listOf(RACER), repository.getProfiles().map { it.appPackageName })
    }

    private companion object {
        const val RACER = "com.example.games.turbodrift"
    }
}
