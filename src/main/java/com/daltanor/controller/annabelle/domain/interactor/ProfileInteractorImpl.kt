/*
 * Wraps the base profile interactor so that profiles carry a derived list of mapped controls, and
 * adds control remapping, stick sensitivity changes and key-press option lookup. Each write first
 * sends the change to the controller on the main dispatcher, but only when isStandAlone() is true.
 * It then persists the change through updateControl on the default dispatcher. Mapped-control
 * lists are always rebuilt by ProfileMapper from profile.info.control, so they must be refreshed
 * after any control change. Exceptions are caught and printed, never rethrown.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.ble.BleDeviceProvider
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ProfileInteractorImpl @Inject constructor(
        profileMapper: ProfileMapper,
        dbDeviceRepository: DbDeviceRepository,
        dbProfileRepository: DbProfileRepository,
        dbDefProfileRepository: DbDefProfileRepository,
        cldProfileRepository: CldProfileRepository,
        sharedPrefRepository: SharedPrefRepository,
        bleDeviceProvider: BleDeviceProvider
) : BaseProfileInteractorImpl(
        dbDeviceRepository,
        dbProfileRepository,
        dbDefProfileRepository,
        cldProfileRepository,
        sharedPrefRepository,
        profileMapper,
        bleDeviceProvider), ProfileInteractor {

    /**
     * Fills info.mappedControls on the profile the base class returns, mutating that object in
     * place before handing it back.
     */
    override suspend fun getProfile(): Profile {
        val profile = super.getProfile()
        val mappedControls = toMappedControls(profile)
        profile.info.mappedControls = mappedControls

        return profile
    }

    private fun toMappedControls(
            profile: Profile
    ): List<MappedControl> {
        return profileMapper.getMappedControls(profile.info.control)
    }

    private fun toMappedControl(leftKeyId: Int, rightKeyId: Int): MappedControl? {
        return profileMapper.getMappedControl(leftKeyId, rightKeyId)
    }

    /**
     * Returns a copy of the given profile. On success, info.mappedControl holds the new pair only
     * when it was not already in the copy's mapped controls, and null when it was.
     */
    override suspend fun remapControl(leftKeyId: Int, rightKeyId: Int, profile: Profile): Profile {
        val newProfile = profile.copy()
        try {

            // Push the new mapping to the controller when it runs standalone
            if (isStandAlone) {
                withContext(Dispatchers.Main) {
                    bleDeviceRepository.remapControl(
                            leftKeyId = leftKeyId,
                            rightKeyId = rightKeyId
                    )
                }
            }

            withContext(Dispatchers.Default) {
                // setControl is applied to the input profile, and its result is persisted and used
                // to rebuild the mapped-control list below. The duplicate check runs on the copy's
                // list before that list is replaced.
                val remappedProfile = profileMapper.setControl(leftKeyId, rightKeyId, profile)
                val isUpdated = updateControl(remappedProfile)

                if (isUpdated) {
                    var isAlreadyExist = false
                    newProfile.info.mappedControls.forEach { mappedControl ->
                        if (mappedControl.leftKeyId == leftKeyId && mappedControl.rightKeyId == rightKeyId) {
                            isAlreadyExist = true
                            // return@forEach only moves on to the next element, but the flag stays
                            // true once set, so the result is the same as stopping early.
                            return@forEach
                        }
                    }

                    if (!isAlreadyExist) {
                        newProfile.info.mappedControl = toMappedControl(leftKeyId, rightKeyId)
                    } else {
                        newProfile.info.mappedControl = null
                    }

                    newProfile.info.mappedControls = toMappedControls(remappedProfile)
                } else {
                    // When updateControl reports false, the list is rebuilt from the unchanged
                    // input profile and mappedControl keeps whatever the copy already held.
                    newProfile.info.mappedControls = toMappedControls(profile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Default) {
                newProfile.info.mappedControls = toMappedControls(profile)
                newProfile.info.mappedControl = profile.info.mappedControl
            }
        }

        return newProfile
    }

    /**
     * Returns updateControl's result, or false if anything throws. The device write comes first,
     * so a device-side success followed by a failed update still returns false.
     */
    override suspend fun setSensitivity(position: AnalogStick, profile: Profile): Boolean {
        try {
            if (isStandAlone) {
                withContext(Dispatchers.Main) {
                    bleDeviceRepository.setStickSensitivity(
                            position = position,
                            profile = profile
                    )
                }
            }

            return withContext(Dispatchers.Default) {
                updateControl(profile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override suspend fun getKeyPressOptions(selectedKeyId: Int, indexOrder: Int): List<KeyPressOption> {
        // Runs the mapper lookup on Dispatchers.Default rather than the caller's dispatcher.
        return withContext(Dispatchers.Default) {
            profileMapper.getKeyPressOptions(selectedKeyId, indexOrder)
        }
    }
}
