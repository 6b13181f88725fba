/*
 * Chooses, fetches, stores and sends game profiles for a controller, drawing on a local database
 * of custom profiles, a local store of default profiles, a cloud service and shared preferences
 * that hold the current app's package, name and stand-alone flag. Lookups check local storage
 * first, then the cloud, and anything fetched from the cloud is written to the database before it
 * is used. getProfile records the stand-alone flag in shared state that resetProfile later reads,
 * so a reset only reaches the controller after getProfile has run. Sending a profile to the
 * controller always happens on the main dispatcher.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.ble.BleDeviceProvider
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleDeviceRepositoryImpl
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository
import com.daltanor.controller.annabelle.data.common.constant.GameLaunchMode
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository
import com.daltanor.controller.annabelle.presentation.model.device.DeviceType
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses reach the profile repositories, mapper and BLE repository through protected fields;
 * the device, default-profile and shared-preference repositories are only used inside these shared
 * methods.
 */
abstract class BaseProfileInteractorImpl(
    private val dbDeviceRepository: DbDeviceRepository,
    protected val dbProfileRepository: DbProfileRepository,
    private val dbDefProfileRepository: DbDefProfileRepository,
    protected val cldProfileRepository: CldProfileRepository,
    private val sharedPrefRepository: SharedPrefRepository,
    protected val profileMapper: ProfileMapper,
    bleDeviceProvider: BleDeviceProvider
) : BaseProfileInteractor {

    /**
     * The cast throws ClassCastException at construction if the provider is any other
     * implementation, so this class only works with that concrete repository.
     */
    protected val bleDeviceRepository = bleDeviceProvider as BleDeviceRepositoryImpl

    /**
     * Only getProfile sets this; it stays false until then, so resetProfile skips the controller
     * reset.
     */
    protected var isStandAlone = false

    /**
     * Applies a profile to the gaming device or
     * we can say controller. Following are the priority of profile to be applied;
     * 1) DEFAULT: Default profile
     * 2) CUSTOM: Custom profile, if not available fallback to Default profile
     */
    override suspend fun applyProfile(packageName: String, name: String, launchMode: Int): Boolean {
        try {
            // Example: CUSTOM mode with no stored custom profile falls through to branch C and
            // applies a default profile; any launch mode that matches neither constant is handled
            // like DEFAULT.
            val profile = if (launchMode == GameLaunchMode.DEFAULT.modeId) {
                getDefaultProfile(packageName, name).also {
                    Timber.i("[applyProfile] Set Profile (A) - Default profile to be applied: $it")
                    // The name is overwritten on the returned object before sending, so the
                    // controller sees a label for the profile's source rather than the app's own
                    // name; nothing here writes that label back to storage.
                    it.name = "Default Profile"
                }
            } else if (launchMode == GameLaunchMode.CUSTOM.modeId) {
                val custProfile = dbProfileRepository.getProfile(packageName)
                if (custProfile != null) {
                    custProfile.also {
                        Timber.i("[applyProfile] Set Profile (B) - Custom profile to be applied: $it")
                        it.name = "Custom Profile"
                    }
                } else {
                    getDefaultProfile(packageName, name).also {
                        Timber.i("[applyProfile] Set Profile (C) - Default profile to be applied: $it")
                        it.name = "Default Profile"
                    }
                }
            } else {
                getDefaultProfile(packageName, name).also {
                    Timber.i("[applyProfile] Set Profile (D) - Default profile to be applied: $it")
                    it.name = "Default Profile"
                }
            }

            // The controller call runs on the main dispatcher, and the 100 ms pause keeps the
            // caller from continuing until that time has passed after the write was issued.
            withContext(Dispatchers.Main) {
                Timber.i("[applyProfile] Set Profile - Applying profile \"${profile.appPackageName}\" to the controller...")
                bleDeviceRepository.setProfile(profile)
                delay(100)
            }
            return true
        } catch (e: Exception) {
            // Any failure in lookup or sending, including one from getDefaultProfile, becomes
            // false instead of propagating.
            e.printStackTrace()
            return false
        }
    }

    /**
     * Reports true whenever it returns; a failing delete propagates as an exception rather than a
     * false result.
     */
    override suspend fun deleteProfiles(): Boolean {
        dbProfileRepository.deleteAllProfiles()
        return true
    }

    /**
     * Return a default profile, either cloud or backup profile.
     */
    override suspend fun getDefaultProfile(packageName: String, name: String): Profile {
        // Checks local
        val defProfile = dbDefProfileRepository.getProfile(packageName)
        Timber.i("[getDefaultProfile] Local default profile - package name: $packageName | profile: $defProfile")
        if (defProfile != null) {
            return defProfile
        }

        // Try fetching from cloud; only used when it could be saved to DB
        var cloudProfile: Profile? = null
        try {
            val fetchedProfile = cldProfileRepository.getDefaultProfile(packageName)
            Timber.i("[getDefaultProfile] Cloud default profile - package name: $packageName | profile: $fetchedProfile")
            // A cloud profile that the database refuses to save is discarded, so any profile
            // returned from this lookup was also stored locally.
            if (fetchedProfile != null && dbDefProfileRepository.saveProfile(fetchedProfile)) {
                Timber.i("[getDefaultProfile] Cloud default profile: has been saved to DB - package name: $packageName | profile: $fetchedProfile")
                cloudProfile = fetchedProfile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cloud errors were swallowed above, so an offline call still reaches the fallback below:
        // a fresh, unsaved Profile carrying only the package and display name, which means the
        // next call checks local and cloud again and the method never returns null.
        if (cloudProfile != null) return cloudProfile

        // Fallback to device default profile
        return Profile().also {
            it.appPackageName = packageName
            it.name = name
            Timber.i("[getDefaultProfile] Device's default profile - package name: $packageName | profile: $it")
        }
    }

    override suspend fun getDefaultProfileUpdate() {
        // Refreshes the stored default for whichever package shared preferences currently names; a
        // cloud failure or null answer leaves the stored default untouched, and the save's result
        // is ignored.
        val profile = try {
            cldProfileRepository.getDefaultProfile(sharedPrefRepository.getAppPackageName())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        profile?.let { dbDefProfileRepository.saveProfile(it) }
    }

    override suspend fun getProfile(): Profile {
        // Side effect that other methods depend on: resetProfile reads this flag.
        isStandAlone = sharedPrefRepository.isStandAlone()

        val packageName = sharedPrefRepository.getAppPackageName()
        val name = sharedPrefRepository.getAppName()

        // Check custom profile
        val customProfile = getCustomProfile(packageName)
        // Custom profiles win over defaults; the lookup above may itself fetch and store every
        // cloud profile for the active device.
        Timber.i("[getProfile] Custom Profile - package name: $packageName | profile: $customProfile")

        // A) Return custom profile
        if (customProfile != null) {
            return customProfile
        }

        // B) Return default profile
        // Fetch default profile from local and cloud.
        val defaultProfile = getDefaultProfile(packageName, name)
        Timber.i("[getProfile] Default Profile - package name: $packageName | profile: $defaultProfile")
        return defaultProfile
    }

    /**
     * Merge profiles then store to DB and cloud.
     */
    override suspend fun mergeProfiles(): Boolean {
        val result = withContext(Dispatchers.Default) {
            // Either source failing is treated as empty, so the merge still runs; for example, a
            // cloud error with three local profiles passes three local and zero cloud profiles to
            // the mapper.
            val cloudProfiles = try {
                getCloudProfiles()
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
            val localProfiles = try {
                dbProfileRepository.getProfiles()
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }

            val mergedProfiles = profileMapper.mergeLocalWithCloud(localProfiles, cloudProfiles)

            Timber.i("[mergeProfiles] Profile Merge: Merging profiles... - merged: ${mergedProfiles.size} | cloud: ${cloudProfiles.size} | local: ${localProfiles.size}")
            // Each merged profile is saved locally and then to the cloud in turn; the first
            // failure stops the loop and returns false, leaving earlier saves in place.
            try {
                mergedProfiles.forEach {
                    Timber.i("[mergeProfiles] Merged Profiles | package name: ${it.appPackageName} | app name: ${it.name}")
                    dbProfileRepository.saveProfile(it)
                    cldProfileRepository.saveProfile(it)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return result
    }

    override suspend fun resetProfile(profile: Profile): Profile {
        // Only a stand-alone controller gets the reset command, and only if getProfile has already
        // set the flag.
        if (isStandAlone) {
            withContext(Dispatchers.Main) {
                bleDeviceRepository.resetProfile()
            }
        }
        return withContext(Dispatchers.Default) {
            // The app's default profile is written through updateControl; the caller gets that
            // default back when that write reports success and its own profile when it does not.
            val default = getDefaultProfile(profile.appPackageName, profile.name)
            if (dbProfileRepository.updateControl(default)) {
                default
            } else {
                profile
            }
        }
    }

    /**
     * This function updates profile to DB only.
     *
     * @param profile [Profile]
     */
    override suspend fun updateControl(profile: Profile): Boolean {
        // A profile already bound to a device is written as is; any other profile is bound to the
        // active device type first.
        if (profile.deviceId.isNotBlank()) {
            Timber.i("[updateControl] Profile Update: (A) Check controller/device id. - package name: ${profile.appPackageName} | device id: ${profile.deviceId} | controller type: ${profile.deviceType} ")
            return dbProfileRepository.updateControl(profile)
        }

        val activeType = dbDeviceRepository.getActiveType()

        // Works on a copy so the caller's profile keeps its blank device id.
        val newProfile = profile.copy()
        if (activeType != null) {
            newProfile.deviceType = activeType
            newProfile.deviceId = activeType.deviceId
        } else {
            // With no active device in the database, a fixed fallback type is built whose id
            // matches the one getCloudProfiles falls back to.
            val newType = DeviceType().apply {
                deviceId = "annabelle_t1"
                name = "Razer Junglecat"
                displayName = "Razer Junglecat"
            }
            newProfile.deviceType = newType
            newProfile.deviceId = newType.deviceId
        }
        Timber.i("[updateControl] Profile Update: (B) Check controller/device id. - package name: ${newProfile.appPackageName} | ${newProfile.deviceId} | controller type: ${newProfile.deviceType} ")
        return dbProfileRepository.updateControl(newProfile)
    }

    /**
     * Fetch profile
     * - Local
     * - Cloud
     *
     * If found, return profile or return null.
     */
    protected suspend fun getCustomProfile(packageName: String): Profile? {
        // Check local
        val profile = dbProfileRepository.getProfile(packageName)
        Timber.i("[getCustomProfile] Local custom profile - package name: $packageName | profile: $profile")
        // A local hit returns without any network call.
        if (profile != null) {
            return profile
        }
        try {
            // Fetch all profiles from the cloud.
            val cloudProfiles = getCloudProfiles()
            // Every cloud profile for the device is stored, not just the requested one, so later
            // lookups for other packages can be answered locally; a failure partway leaves the
            // earlier ones saved.
            Timber.i("[getCustomProfile] Cloud custom profiles - size: ${cloudProfiles.size}")

            // Save cloud profiles to local
            for (p in cloudProfiles) dbProfileRepository.saveProfile(p)

            // Re-reading from the database yields null if the cloud had no profile for this
            // package.
            Timber.i("[getCustomProfile] Cloud custom profiles saved to DB. Let's get \"$packageName\" profile.")
            // Get the profile
            return dbProfileRepository.getProfile(packageName).also {
                Timber.i("[getCustomProfile] Local custom profile - package name: $packageName | profile: $it")
            }
        } catch (e: Exception) {
            // Cloud and save errors are swallowed here, so getProfile falls back to the default
            // profile.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Fetch profiles from cloud.
     */
    protected suspend fun getCloudProfiles(): List<Profile> {
        // Get the active device type so that we can get profiles from cloud
        // by device type. T1 device type is the default.
        val activeDeviceType = dbDeviceRepository.getActiveType()
        // A missing active type, or one with a blank id, falls back to the fixed default id;
        // errors from the cloud call propagate to the caller.
        val deviceId =
            if (activeDeviceType != null && activeDeviceType.deviceId.isNotBlank()) {
                activeDeviceType.deviceId
            } else {
                "annabelle_t1"
            }

        // Fetch all profiles from cloud.
        return cldProfileRepository.getProfiles(deviceId)
    }

    protected suspend fun setDeviceType(profile: Profile): Profile {
        // With no active type the original profile is returned unchanged and not copied.
        val activeType =
            dbDeviceRepository.getActiveType() ?: return profile
        // The returned copy takes its device id from the active type's device id.
        return profile.copy().also { prof ->
            prof.deviceType = activeType
            prof.deviceId = activeType.deviceId
        }
    }
}
