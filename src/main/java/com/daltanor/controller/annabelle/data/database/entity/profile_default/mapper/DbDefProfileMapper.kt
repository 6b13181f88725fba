/*
 * Converts default profiles in both directions between their stored ObjectBox form and the
 * presentation Profile model. Reading walks the entity's to-one chain in two branches, info to
 * game profile to game control and info to control, and copies each field into newly built model
 * objects. Writing builds a new entity tree the same way in reverse. deviceType and isAssigned
 * exist only on the model: every read recomputes them from deviceId and memorySlotIndex, and
 * writing never stores them. A field added to one side must be copied in both methods, or a round
 * trip loses it.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper

import android.content.Context
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefControlEntity
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefGameControlEntity
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefGameProfileEntity
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefInfoEntity
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefProfileEntity
import com.daltanor.controller.annabelle.presentation.model.profile.Control
import com.daltanor.controller.annabelle.presentation.model.profile.GameControl
import com.daltanor.controller.annabelle.presentation.model.profile.GameProfile
import com.daltanor.controller.annabelle.presentation.model.profile.Info
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is injected, and its methods keep no state between calls, so callers in
 * different places do not affect each other.
 */
@Singleton
class DbDefProfileMapper @Inject constructor(
    private val context: Context,
    private val controllerTypeMapper: DbDeviceTypeMapper
) {
    /**
     * Returns null only when given null. Otherwise every relation target down the chain must be
     * set, because each one is read through target with no check.
     */
    fun toProfile(entity: DbDefProfileEntity?): Profile? {
        if (entity == null) return null

        return Profile().apply {
            // Scalar fields, including id, copy one-to-one from the entity's columns, so a profile
            // that is read and then written back keeps its database identity.
            id = entity.id
            appPackageName = entity.appPackageName
            name = entity.name
            displayName = entity.displayName
            deviceId = entity.deviceId
            // Info and its children are built new here, so nothing from an earlier Profile
            // instance carries over.
            info = Info().apply {
                gameProfile = GameProfile().apply {
                    // Both stick sensitivities come from the game profile itself. The per-button
                    // bindings below come from its control target.
                    leftStickSensitivity = entity.info.target.gameProfile.target.leftStickSensitivity
                    rightStickSensitivity = entity.info.target.gameProfile.target.rightStickSensitivity
                    // The game control holds four directional left-stick bindings and long-press
                    // bindings for Y, B, A and X, which the plain control below does not have.
                    control = GameControl().apply {
                        l2 = entity.info.target.gameProfile.target.control.target.l2
                        l1 = entity.info.target.gameProfile.target.control.target.l1
                        l3 = entity.info.target.gameProfile.target.control.target.l3
                        dpadUp = entity.info.target.gameProfile.target.control.target.dpadUp
                        dpadDown = entity.info.target.gameProfile.target.control.target.dpadDown
                        dpadLeft = entity.info.target.gameProfile.target.control.target.dpadLeft
                        dpadRight = entity.info.target.gameProfile.target.control.target.dpadRight
                        leftStickMoveUp = entity.info.target.gameProfile.target.control.target.leftStickMoveUp
                        leftStickMoveDown = entity.info.target.gameProfile.target.control.target.leftStickMoveDown
                        leftStickMoveLeft = entity.info.target.gameProfile.target.control.target.leftStickMoveLeft
                        leftStickMoveRight = entity.info.target.gameProfile.target.control.target.leftStickMoveRight
                        select = entity.info.target.gameProfile.target.control.target.select
                        r1 = entity.info.target.gameProfile.target.control.target.r1
                        r2 = entity.info.target.gameProfile.target.control.target.r2
                        r3 = entity.info.target.gameProfile.target.control.target.r3
                        buttonY = entity.info.target.gameProfile.target.control.target.buttonY
                        buttonB = entity.info.target.gameProfile.target.control.target.buttonB
                        buttonA = entity.info.target.gameProfile.target.control.target.buttonA
                        buttonX = entity.info.target.gameProfile.target.control.target.buttonX
                        longPressButtonY = entity.info.target.gameProfile.target.control.target.longPressButtonY
                        longPressButtonB = entity.info.target.gameProfile.target.control.target.longPressButtonB
                        longPressButtonA = entity.info.target.gameProfile.target.control.target.longPressButtonA
                        longPressButtonX = entity.info.target.gameProfile.target.control.target.longPressButtonX
                        start = entity.info.target.gameProfile.target.control.target.start
                    }
                }
                // The plain control sits directly under info, beside the game profile. It keeps
                // one movement value and one sensitivity per stick instead of directions.
                control = Control().apply {
                    l2 = entity.info.target.control.target.l2
                    l1 = entity.info.target.control.target.l1
                    l3 = entity.info.target.control.target.l3
                    dpadUp = entity.info.target.control.target.dpadUp
                    dpadDown = entity.info.target.control.target.dpadDown
                    dpadRight = entity.info.target.control.target.dpadRight
                    dpadLeft = entity.info.target.control.target.dpadLeft
                    select = entity.info.target.control.target.select
                    leftStickMovement = entity.info.target.control.target.leftStickMovement
                    leftStickSensitivity = entity.info.target.control.target.leftStickSensitivity
                    r2 = entity.info.target.control.target.r2
                    r1 = entity.info.target.control.target.r1
                    r3 = entity.info.target.control.target.r3
                    buttonA = entity.info.target.control.target.buttonA
                    buttonB = entity.info.target.control.target.buttonB
                    buttonX = entity.info.target.control.target.buttonX
                    buttonY = entity.info.target.control.target.buttonY
                    start = entity.info.target.control.target.start
                    rightStickMovement = entity.info.target.control.target.rightStickMovement
                    rightStickSensitivity = entity.info.target.control.target.rightStickSensitivity
                }
            }
            // Device type is not stored on the entity. It is looked up from deviceId on each read,
            // so a change in that lookup shows up without touching the database.
            deviceType = controllerTypeMapper.getTypeByDeviceId(entity.deviceId)
            type = entity.type
            memorySlotIndex = entity.memorySlotIndex
            // A slot index above zero marks the profile as assigned: index 0 gives false, index 2
            // gives true, and a negative index also gives false.
            isAssigned = entity.memorySlotIndex > 0
            isActive = entity.isActive
            isSyncedWithCloud = entity.isSyncedWithCloud
            lastUpdated = entity.lastUpdated
        }
    }

    /**
     * Returns null only for null input. deviceType and isAssigned are not copied, so toProfile
     * rebuilds them on the next read.
     */
    fun toEntity(profile: Profile?): DbDefProfileEntity? {
        if (profile == null) return null

        // Scalar columns go through the primary constructor. Relations are set afterwards in
        // apply, which reads info on the new entity and so needs info to be initialized during
        // construction.
        return DbDefProfileEntity(
            id = profile.id,
            appPackageName = profile.appPackageName,
            name = profile.name,
            displayName = profile.displayName,
            deviceId = profile.deviceId,
            type = profile.type,
            memorySlotIndex = profile.memorySlotIndex,
            isActive = profile.isActive,
            isSyncedWithCloud = profile.isSyncedWithCloud,
            lastUpdated = profile.lastUpdated
        ).apply {
            // Each call creates new info, game profile, game control and control objects, rather
            // than reusing ones already attached to a stored entity.
            info.target = DbDefInfoEntity().apply {
                gameProfile.target = DbDefGameProfileEntity().apply {
                    leftStickSensitivity = profile.info.gameProfile.leftStickSensitivity
                    rightStickSensitivity = profile.info.gameProfile.rightStickSensitivity
                    // Each target is set on the object just created in the enclosing apply, so the
                    // whole tree is complete before the entity is returned.
                    control.target = DbDefGameControlEntity().apply {
                        l2 = profile.info.gameProfile.control.l2
                        l1 = profile.info.gameProfile.control.l1
                        l3 = profile.info.gameProfile.control.l3
                        dpadUp = profile.info.gameProfile.control.dpadUp
                        dpadDown = profile.info.gameProfile.control.dpadDown
                        dpadLeft = profile.info.gameProfile.control.dpadLeft
                        dpadRight = profile.info.gameProfile.control.dpadRight
                        leftStickMoveUp = profile.info.gameProfile.control.leftStickMoveUp
                        leftStickMoveDown = profile.info.gameProfile.control.leftStickMoveDown
                        leftStickMoveLeft = profile.info.gameProfile.control.leftStickMoveLeft
                        leftStickMoveRight = profile.info.gameProfile.control.leftStickMoveRight
                        select = profile.info.gameProfile.control.select
                        r1 = profile.info.gameProfile.control.r1
                        r2 = profile.info.gameProfile.control.r2
                        r3 = profile.info.gameProfile.control.r3
                        buttonY = profile.info.gameProfile.control.buttonY
                        buttonB = profile.info.gameProfile.control.buttonB
                        buttonA = profile.info.gameProfile.control.buttonA
                        buttonX = profile.info.gameProfile.control.buttonX
                        longPressButtonY = profile.info.gameProfile.control.longPressButtonY
                        longPressButtonB = profile.info.gameProfile.control.longPressButtonB
                        longPressButtonA = profile.info.gameProfile.control.longPressButtonA
                        longPressButtonX = profile.info.gameProfile.control.longPressButtonX
                        start = profile.info.gameProfile.control.start
                    }
                }
                // Control hangs directly off info, beside the game profile, which matches the two
                // branches that toProfile reads.
                control.target = DbDefControlEntity().apply {
                    l2 = profile.info.control.l2
                    l1 = profile.info.control.l1
                    l3 = profile.info.control.l3
                    dpadUp = profile.info.control.dpadUp
                    dpadDown = profile.info.control.dpadDown
                    dpadRight = profile.info.control.dpadRight
                    dpadLeft = profile.info.control.dpadLeft
                    select = profile.info.control.select
                    leftStickMovement = profile.info.control.leftStickMovement
                    leftStickSensitivity = profile.info.control.leftStickSensitivity
                    r2 = profile.info.control.r2
                    r1 = profile.info.control.r1
                    r3 = profile.info.control.r3
                    buttonA = profile.info.control.buttonA
                    buttonB = profile.info.control.buttonB
                    buttonX = profile.info.control.buttonX
                    buttonY = profile.info.control.buttonY
                    start = profile.info.control.start
                    rightStickMovement = profile.info.control.rightStickMovement
                    rightStickSensitivity = profile.info.control.rightStickSensitivity
                }
            }
        }
    }

    /**
     * The list elements are non-null, so toProfile never yields null here. The result keeps the
     * same size and order: three entities give three profiles.
     */
    fun toProfiles(entities: List<DbDefProfileEntity>): List<Profile> {
        return entities.mapNotNull { toProfile(it) }
    }

    /**
     * This also keeps size and order. mapNotNull only absorbs toEntity's nullable return type,
     * because non-null profiles always produce an entity.
     */
    fun toEntities(profiles: List<Profile>): List<DbDefProfileEntity> {
        return profiles.mapNotNull { toEntity(it) }
    }
}
