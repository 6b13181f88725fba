/*
 * Translates between controller profile models and the key-mapping choices shown in the UI.
 * mergeLocalWithCloud reconciles local and cloud profile lists by app package, and toProfile
 * builds an on-board profile from a device memory slot. getKeyPressWithImages pairs each KeyPress
 * with a drawable from the keyPressImages resource array and is the single source of options.
 * getKeyPressOptions filters and renumbers those options for a picker, and getMappedControl(s)
 * looks up images in them to turn a Control's stored target ids into MappedControl pairs.
 * setControl writes one button's target id, which getMappedControls later reads back.
 */
package com.daltanor.controller.annabelle.data.common.mapper

import android.content.Context

import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.data.common.constant.ProfileType
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedControl
import com.daltanor.controller.annabelle.presentation.model.device.DeviceType
import com.daltanor.controller.annabelle.presentation.model.profile.Control
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * The injected Context is used only to read the keyPressImages typed array.
 */
@Singleton
class ProfileMapper @Inject constructor(val context: Context) {

    /**
     * When local is empty, the cloud list itself is returned rather than a new list.
     */
    fun mergeLocalWithCloud(
            localProfiles: List<Profile>,
            cloudProfiles: List<Profile>
    ): List<Profile> {

        // If there's no local mapping, just take cloud "as-is"
        if (localProfiles.isEmpty()) return cloudProfiles

        // The result follows the order of localProfiles, and cloud profiles whose package has no
        // local counterpart are left out.
        val mergedProfiles = mutableListOf<Profile>()

        // singleOrNull gives null both when no cloud profile matches and when two or more share
        // the package, so duplicates in the cloud list fall back to the local copy.
        localProfiles.forEach { localProfile ->
            val cloudProfile = cloudProfiles.singleOrNull { it.appPackageName == localProfile.appPackageName }

            if (cloudProfile == null) {
                // no cloud mapping, use local as is
                mergedProfiles.add(localProfile.copy())

            } else {
                // cloud has it, check if local is also the same
                if (localProfile.appPackageName == cloudProfile.appPackageName) {
                    // same as local, mark local as cloud and take over its sync state
                    localProfile.appPackageName = cloudProfile.appPackageName
                    // This branch changes the caller's local Profile in place rather than a copy,
                    // so the input list sees the new type and sync flag too.
                    localProfile.type = ProfileType.CLOUD.id
                    localProfile.isSyncedWithCloud = cloudProfile.isSyncedWithCloud
                    mergedProfiles.add(localProfile)

                } else {
                    // take a copy of local, marked as cloud but not synced
                    val mergedProfile = localProfile.copy()
                    mergedProfile.type = ProfileType.CLOUD.id
                    mergedProfile.isSyncedWithCloud = false
                    mergedProfiles.add(mergedProfile)
                }
            }
        }

        return mergedProfiles
    }

    /**
     * nameIndex is zero-based while memory slots are one-based. For example, nameIndex 2 becomes
     * slot 3, and the profile is active only if activeBytes[0] is 3; an empty activeBytes throws.
     */
    fun toProfile(
            nameIndex: Int,
            name: String,
            activeBytes: ByteArray,
            deviceType: DeviceType? = null
    ): Profile {
        val profile = Profile()

        val currentIndex = nameIndex + 1
        profile.memorySlotIndex = currentIndex
        profile.name = name
        profile.isActive = currentIndex == activeBytes[0].toInt()
        profile.type = ProfileType.ON_BOARD.id
        profile.isAssigned = true
        profile.deviceType = deviceType
        // lastUpdated is stored in whole seconds, not milliseconds.
        profile.lastUpdated = System.currentTimeMillis() / 1000
        profile.isSyncedWithCloud = false
        return profile
    }

    private fun isStickMovement(selectedKeyId: Int) =
            selectedKeyId == KeyPress.LEFT_STICK_MOVEMENT.id ||
                    selectedKeyId == KeyPress.RIGHT_STICK_MOVEMENT.id

    /**
     * selectedKeyId 0 means nothing is selected, so no option is disabled; indexOrder picks which
     * ordering each option carries: 1 portrait, 2 landscape, anything else the enum ordinal.
     */
    private fun getKeyPressWithImages(
            selectedKeyId: Int = 0,
            indexOrder: Int = 0
    ): ArrayList<KeyPressOption> {
        val keyMappings = ArrayList<KeyPressOption>()
        // The first KeyPress value is skipped, but images are read at the KeyPress ordinal, so the
        // resource array keeps a slot for it; a missing entry yields resource id 0.
        val keyPressImages = context.resources.obtainTypedArray(R.array.keyPressImages)

        // Retrieve the image resource for each KeyPress
        KeyPress.values().drop(1).forEach { keyPress ->
            val drawableResId = keyPressImages.getResourceId(keyPress.ordinal, 0)
            var disabled = false

            if (selectedKeyId != 0) {

                // [GOAL] Disable inapplicable keys
                // e.g. if left is stick movement, you can only assign the other stick movement
                // e.g. if left is arrows, you can't assign stick movement
                // e.g. if left is button, you can't assign stick movement

                if (isStickMovement(keyPress.id)) {
                    // Stick movement can only be remapped to stick movement. With
                    // LEFT_STICK_MOVEMENT selected, RIGHT_STICK_MOVEMENT is the only option left
                    // enabled.
                    disabled = !isStickMovement(selectedKeyId)

                    if (keyPress.id == selectedKeyId) {
                        disabled = true
                    }
                } else if (isStickMovement(selectedKeyId)) {
                    // A stick-movement source disables every non-stick target.
                    disabled = true
                }

                // Disable the selected key as well to prevent mapping to itself
                if (selectedKeyId == keyPress.id) {
                    disabled = true
                }
            }

            val order = when (indexOrder) {
                1 -> keyPress.indexOrder
                2 -> keyPress.indexOrderLand
                else -> keyPress.ordinal
            }

            keyMappings.add(KeyPressOption(keyPress.id, drawableResId, order, disabled))
        }

        // The typed array must be recycled after the loop has finished reading from it.
        keyPressImages.recycle()
        return keyMappings
    }

    fun getKeyPressOptions(
            selectedKeyId: Int,
            indexOrder: Int
    ): List<KeyPressOption> {
        val options = ArrayList<KeyPressOption>(getKeyPressWithImages(selectedKeyId, indexOrder))

        // Any nonzero value up to 2 takes this path, including negatives, which sort by ordinal
        // because of the else branch in getKeyPressWithImages.
        if (indexOrder != 0 && indexOrder <= 2) {

            if (options.size > 1) {
                // sortBy is stable, so options with equal order keep their enum order.
                options.sortBy { it.indexOrder }
            }

            var list = ArrayList<KeyPressOption>()
            var order = 0
            options.forEach { opt ->
                if (opt.keyId == KeyPress.SELECT.id || opt.keyId == KeyPress.START.id) {
                    // SELECT and START are left out of ordered pickers and consume no order
                    // number.
                    return@forEach
                }

                // Renumbering closes the gaps left by the skipped keys. For example, if START sat
                // at sorted position 4, the option after it takes 4 instead of 5. The objects are
                // freshly built on each call, so mutating them affects no other list.
                opt.indexOrder = order
                list.add(opt)
                order++
            }

            return list
        } else {
            return options
        }
    }

    /**
     * A target of 0 means the button is unmapped, and a button mapped to itself is not a
     * remapping; both yield null.
     */
    private fun getMappedControl(
            keyMappings: List<KeyPressOption>,
            leftKeyId: Int,
            rightKeyId: Int
    ): MappedControl? {
        if (rightKeyId == 0) return null
        if (leftKeyId == rightKeyId) return null

        // An id that is missing or duplicated in keyMappings falls back to a default
        // KeyPressOption, along with its image id.
        val leftKeyPress = keyMappings.singleOrNull { it.keyId == leftKeyId }
                ?: KeyPressOption()

        val rightKeyPress = keyMappings.singleOrNull { it.keyId == rightKeyId }
                ?: KeyPressOption()

        // The left id is passed through unchanged, but the right id comes from the looked-up
        // option, so an unknown rightKeyId produces the default option's id.
        return MappedControl(leftKeyId, leftKeyPress.keyImageId, rightKeyPress.keyId, rightKeyPress.keyImageId)
    }

    /**
     * Uses the full option list, with nothing disabled and in ordinal order, since only the image
     * lookup matters here.
     */
    fun getMappedControl(leftKeyId: Int, rightKeyId: Int): MappedControl? {
        return getMappedControl(getKeyPressWithImages(), leftKeyId, rightKeyId)
    }

    fun getMappedControls(control: Control): List<MappedControl> {
        val mappedControls = ArrayList<MappedControl>()
        val keyMappings = getKeyPressWithImages()

        // The results follow enum order, and only buttons with a real remapping produce an entry.
        KeyPress.values().drop(1).forEach { keyPress ->
            when(keyPress) {
                KeyPress.L2 -> getMappedControl(keyMappings, KeyPress.L2.id, control.l2)?.let { mappedControls.add(it) }
                KeyPress.L1 -> getMappedControl(keyMappings, KeyPress.L1.id, control.l1)?.let { mappedControls.add(it) }
                KeyPress.L3 -> getMappedControl(keyMappings, KeyPress.L3.id, control.l3)?.let { mappedControls.add(it) }
                KeyPress.DPAD_UP -> getMappedControl(keyMappings, KeyPress.DPAD_UP.id, control.dpadUp)?.let { mappedControls.add(it) }
                KeyPress.DPAD_DOWN -> getMappedControl(keyMappings, KeyPress.DPAD_DOWN.id, control.dpadDown)?.let { mappedControls.add(it) }
                KeyPress.DPAD_LEFT -> getMappedControl(keyMappings, KeyPress.DPAD_LEFT.id, control.dpadLeft)?.let { mappedControls.add(it) }
                KeyPress.DPAD_RIGHT -> getMappedControl(keyMappings, KeyPress.DPAD_RIGHT.id, control.dpadRight)?.let { mappedControls.add(it) }
                KeyPress.SELECT -> getMappedControl(keyMappings, KeyPress.SELECT.id, control.select)?.let { mappedControls.add(it) }
                KeyPress.LEFT_STICK_MOVEMENT -> getMappedControl(keyMappings, KeyPress.LEFT_STICK_MOVEMENT.id, control.leftStickMovement)?.let { mappedControls.add(it) }
                KeyPress.R2 -> getMappedControl(keyMappings, KeyPress.R2.id, control.r2)?.let { mappedControls.add(it) }
                KeyPress.R1 -> getMappedControl(keyMappings, KeyPress.R1.id, control.r1)?.let { mappedControls.add(it) }
                KeyPress.R3 -> getMappedControl(keyMappings, KeyPress.R3.id, control.r3)?.let { mappedControls.add(it) }
                KeyPress.BUTTON_Y -> getMappedControl(keyMappings, KeyPress.BUTTON_Y.id, control.buttonY)?.let { mappedControls.add(it) }
                KeyPress.BUTTON_B -> getMappedControl(keyMappings, KeyPress.BUTTON_B.id, control.buttonB)?.let { mappedControls.add(it) }
                KeyPress.BUTTON_A -> getMappedControl(keyMappings, KeyPress.BUTTON_A.id, control.buttonA)?.let { mappedControls.add(it) }
                KeyPress.BUTTON_X -> getMappedControl(keyMappings, KeyPress.BUTTON_X.id, control.buttonX)?.let { mappedControls.add(it) }
                KeyPress.START -> getMappedControl(keyMappings, KeyPress.START.id, control.start)?.let { mappedControls.add(it) }
                KeyPress.RIGHT_STICK_MOVEMENT -> getMappedControl(keyMappings, KeyPress.RIGHT_STICK_MOVEMENT.id, control.rightStickMovement)?.let { mappedControls.add(it) }
                else -> Unit
            }
        }

        Timber.i("[getMappedControls] mappedControls: ${mappedControls.size}")
        return mappedControls
    }

    fun setControl(
            leftKeyId: Int,
            rightKeyId: Int,
            profile: Profile
    ): Profile {
        // The change is made on profile.copy(), and the copy is what is returned.
        val mappedProfile = profile.copy()
        val controls = mappedProfile.info.control

        // A leftKeyId matching none of these branches leaves the controls untouched; a rightKeyId
        // of 0 clears that button's mapping, which getMappedControl then skips.
        when(leftKeyId) {
            KeyPress.L2.id -> controls.l2 = rightKeyId
            KeyPress.L1.id -> controls.l1 = rightKeyId
            KeyPress.L3.id -> controls.l3 = rightKeyId
            KeyPress.DPAD_UP.id -> controls.dpadUp = rightKeyId
            KeyPress.DPAD_DOWN.id -> controls.dpadDown = rightKeyId
            KeyPress.DPAD_LEFT.id -> controls.dpadLeft = rightKeyId
            KeyPress.DPAD_RIGHT.id -> controls.dpadRight = rightKeyId
            KeyPress.SELECT.id -> controls.select = rightKeyId
            KeyPress.LEFT_STICK_MOVEMENT.id -> controls.leftStickMovement = rightKeyId
            KeyPress.R2.id -> controls.r2 = rightKeyId
            KeyPress.R1.id -> controls.r1 = rightKeyId
            KeyPress.R3.id -> controls.r3 = rightKeyId
            KeyPress.BUTTON_Y.id -> controls.buttonY = rightKeyId
            KeyPress.BUTTON_B.id -> controls.buttonB = rightKeyId
            KeyPress.BUTTON_A.id -> controls.buttonA = rightKeyId
            KeyPress.BUTTON_X.id -> controls.buttonX = rightKeyId
            KeyPress.START.id -> controls.start = rightKeyId
            KeyPress.RIGHT_STICK_MOVEMENT.id -> controls.rightStickMovement = rightKeyId
        }

        mappedProfile.info.control = controls
        return mappedProfile
    }
}
