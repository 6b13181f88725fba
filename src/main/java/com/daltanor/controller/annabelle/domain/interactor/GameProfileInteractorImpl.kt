/*
 * Extends the shared profile interactor with game-profile work: loading a profile together with
 * its mapped controls, listing key-press options, remapping a control, setting stick sensitivity
 * and resetting the game profile. Each change takes the same path. When isStandAlone() is true,
 * the change is first written to the device through bleDeviceRepository on the Main dispatcher,
 * followed by a 15 ms delay. The profile is then rebuilt by gameProfileMapper on the Default
 * dispatcher and stored with updateControl. Exceptions are caught and printed, and callers get
 * false or the profile's existing mapped controls instead.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.ble.BleDeviceProvider
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Game profile interactor implementation
 */
@Singleton
class GameProfileInteractorImpl @Inject constructor(
    private val gameProfileMapper: GameProfileMapper,
    dbDeviceRepository: DbDeviceRepository,
    dbProfileRepository: DbProfileRepository,
    dbDefProfileRepository: DbDefProfileRepository,
    cldProfileRepository: CldProfileRepository,
    sharedPrefRepository: SharedPrefRepository,
    profileMapper: ProfileMapper,
    bleDeviceProvider: BleDeviceProvider
) : BaseProfileInteractorImpl(
    dbDeviceRepository,
    dbProfileRepository,
    dbDefProfileRepository,
    cldProfileRepository,
    sharedPrefRepository,
    profileMapper,
    bleDeviceProvider
),
    GameProfileInteractor {

    /**
     * Get game profile
     */
    override suspend fun getProfile(): Profile {
        // Loads the profile through the base interactor, which stays the only source of the
        // profile's data.
        val profile = super.getProfile()

        // The mapped controls are computed from the loaded profile and written back into it, so
        // callers get one object that already carries them.
        val mappedControls = gameProfileMapper.getMappedControls(profile)
        profile.info.gameProfile.mappedControls = mappedControls

        return profile
    }

    /**
     * Get mapped controls from profile
     * @param profile
     */
    override suspend fun getMappedControls(
        profile: Profile
    ): List<MappedGameControl> = withContext(Dispatchers.Default) {
        // Runs the mapper on Default so that building the list never runs on the calling
        // dispatcher.
        gameProfileMapper.getMappedControls(profile)
    }

    /**
     * Get game key press options
     * @param actionIndex
     * @param indexOrder
     */
    override suspend fun getKeyPressOptions(
        indexOrder: Int,
        actionIndex: Int
    ): List<GameKeyPressOption> = withContext(Dispatchers.Default) {
        // The arguments go to the mapper in the order indexOrder, actionIndex, which differs from
        // their order in the doc comment above.
        gameProfileMapper.getKeyPressOptions(indexOrder, actionIndex)
    }

    /**
     * Remap control
     * @param profile
     * @param actionIndex
     * @param fromKeyId
     * @param toKeyId
     */
    override suspend fun remapControl(
        profile: Profile,
        actionIndex: Int,
        fromKeyId: Int,
        toKeyId: Int
    ): Boolean = try {
        // Only in stand alone mode
        if (isStandAlone) {
            // Unassign
            if (fromKeyId > 0) {
                // Unassigned old control action
                val unAssignedGameProfile = withContext(Dispatchers.Default) {
                    // Builds a game profile in which fromKeyId no longer has the action. This step
                    // runs only when fromKeyId is positive, so a zero or negative id skips
                    // unassigning.
                    gameProfileMapper.setControlAction(
                        profile = profile,
                        actionIndex = actionIndex,
                        keyId = fromKeyId,
                        willAssign = false
                    )
                }

                // The unassign write is sent to the device before the assign write below, so the
                // old key is cleared before the new key receives the action.
                withContext(Dispatchers.Main) {
                    val success = bleDeviceRepository.remapGameButton(
                        unAssignedGameProfile.id,
                        unAssignedGameProfile.actions
                    )
                }
            }

            // Assign
            val assignedGameProfile = withContext(Dispatchers.Default) {
                // Builds a game profile in which toKeyId has the action at actionIndex.
                gameProfileMapper.setControlAction(
                    profile = profile,
                    actionIndex = actionIndex,
                    keyId = toKeyId,
                    willAssign = true
                )
            }

            // The device writes take only the game profile's id and its actions list.
            withContext(Dispatchers.Main) {
                val success = bleDeviceRepository.remapGameButton(
                    assignedGameProfile.id,
                    assignedGameProfile.actions
                )
            }
            // Pauses 15 ms after the device writes and before the stored profile is updated.
            delay(15)
        }

        // Update control
        withContext(Dispatchers.Default) {
            // Runs whether or not isStandAlone() is true, so the stored profile follows every
            // remap. Its Boolean result becomes the method's result.
            val newProfile = gameProfileMapper.setControlActions(
                profile,
                actionIndex,
                fromKeyId,
                toKeyId
            )
            updateControl(newProfile)
        }
    } catch (e: Exception) {
        // Any failure, in a device write or in storage, makes the remap report false.
        e.printStackTrace()
        false
    }

    /**
     * Set the stick sensitivity
     * @param stick
     * @param profile
     */
    override suspend fun setSensitivity(
        stick: AnalogStick,
        profile: Profile
    ) {
        try {
            if (isStandAlone) {
                // The sensitivity value is read from the profile that was passed in, so the caller
                // must set it on the profile before calling.
                val sensitivity = when (stick) {
                    AnalogStick.LEFT_STICK -> profile.info.gameProfile.leftStickSensitivity
                    AnalogStick.RIGHT_STICK -> profile.info.gameProfile.rightStickSensitivity
                }
                withContext(Dispatchers.Main) {
                    bleDeviceRepository.setGameStickSensitivity(stick.sensitivityId, sensitivity)

                    delay(15)
                }
            }
            // The profile is stored even when nothing was sent to the device.
            withContext(Dispatchers.Default) {
                updateControl(profile)
            }
        } catch (e: Exception) {
            // Failures are only printed, so the caller cannot tell whether the change was applied.
            e.printStackTrace()
        }
    }


    /**
     * Reset control
     * @param profile
     * @return mapped controls
     */
    override suspend fun resetControl(
        profile: Profile
    ): List<MappedGameControl> {
        return try {

            // In standalone mode the device's game profile is reset before a new one is built
            // locally.
            if (isStandAlone) {
                withContext(Dispatchers.Main) {
                    bleDeviceRepository.resetGameProfile()

                    delay(15)
                }
            }

            withContext(Dispatchers.Default) {
                // The mapper works on a copy, so on failure the old mappedControls of the original
                // profile can still be returned.
                val copy = profile.copy()
                val newProfile = gameProfileMapper.newGameProfile(copy)
                // New mapped controls are returned only if storing the new profile succeeds.
                // Otherwise the caller keeps the previous ones.
                if (updateControl(newProfile)) {
                    gameProfileMapper.getMappedControls(newProfile)
                } else {
                    profile.info.gameProfile.mappedControls
                }
            }
        } catch (e: Exception) {
            // On any exception, the controls the profile already held are returned unchanged.
            e.printStackTrace()
            profile.info.gameProfile.mappedControls
        }
    }


}
