/*
 * Converts between stored profile entity graphs and presentation Profile models, in both
 * directions. toProfile reads the relation chain profile → info → control and profile → info →
 * gameProfile → control. It copies each field into new model objects, builds them innermost first,
 * and then adds the device type looked up from deviceId. toEntity builds the same shape in
 * reverse, creating each child entity before setting it as the target of its parent's ToOne. The
 * list helpers apply the single-item methods element by element.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile.mapper

import android.content.Context
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.data.database.entity.profile.DbControlEntity
import com.daltanor.controller.annabelle.data.database.entity.profile.DbGameControlEntity
import com.daltanor.controller.annabelle.data.database.entity.profile.DbGameProfileEntity
import com.daltanor.controller.annabelle.data.database.entity.profile.DbInfoEntity
import com.daltanor.controller.annabelle.data.database.entity.profile.DbProfileEntity
import com.daltanor.controller.annabelle.presentation.model.profile.Control
import com.daltanor.controller.annabelle.presentation.model.profile.GameControl
import com.daltanor.controller.annabelle.presentation.model.profile.GameProfile
import com.daltanor.controller.annabelle.presentation.model.profile.Info
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbProfileMapper @Inject constructor(
    private val context: Context,
    private val deviceTypeMapper: DbDeviceTypeMapper
){

    /**
     * Returns null only for null input. Otherwise it reads each relation target with no null
     * checks, so it expects info, gameProfile and both control targets to be set.
     */
    fun toProfile(entity: DbProfileEntity?): Profile? {
        if (entity == null) return null

        // Built first because the GameProfile below embeds it. Besides the named buttons, this
        // mapping carries long-press entries for A, B, X and Y and four left-stick direction
        // entries.
        val gameControl = GameControl().apply {
            val gameControlEntity = entity.info.target.gameProfile.target.control.target
            this.l2 = gameControlEntity.l2
            this.l1 = gameControlEntity.l1
            this.l3 = gameControlEntity.l3
            this.dpadUp = gameControlEntity.dpadUp
            this.dpadDown = gameControlEntity.dpadDown
            this.dpadLeft = gameControlEntity.dpadLeft
            this.dpadRight = gameControlEntity.dpadRight
            this.leftStickMoveUp = gameControlEntity.leftStickMoveUp
            this.leftStickMoveDown = gameControlEntity.leftStickMoveDown
            this.leftStickMoveLeft = gameControlEntity.leftStickMoveLeft
            this.leftStickMoveRight = gameControlEntity.leftStickMoveRight
            this.select = gameControlEntity.select
            this.r1 = gameControlEntity.r1
            this.r2 = gameControlEntity.r2
            this.r3 = gameControlEntity.r3
            this.buttonY = gameControlEntity.buttonY
            this.buttonB = gameControlEntity.buttonB
            this.buttonA = gameControlEntity.buttonA
            this.buttonX = gameControlEntity.buttonX
            this.longPressButtonY = gameControlEntity.longPressButtonY
            this.longPressButtonB = gameControlEntity.longPressButtonB
            this.longPressButtonA = gameControlEntity.longPressButtonA
            this.longPressButtonX = gameControlEntity.longPressButtonX
            this.start = gameControlEntity.start
        }

        // Mirrors the entity's gameProfile → control relation by attaching the gameControl built
        // above next to the two stick sensitivities.
        val gameProfile = GameProfile().apply {
            val dbGamemodeEntity = entity.info.target.gameProfile.target
            this.leftStickSensitivity = dbGamemodeEntity.leftStickSensitivity
            this.rightStickSensitivity = dbGamemodeEntity.rightStickSensitivity
            this.control = gameControl
        }

        // The standard mapping has no long-press or direction entries. Instead it holds a movement
        // value and a sensitivity for each stick.
        val control = Control().apply {
            val controlEntity = entity.info.target.control.target
            this.l2 = controlEntity.l2
            this.l1 = controlEntity.l1
            this.l3 = controlEntity.l3
            this.dpadUp = controlEntity.dpadUp
            this.dpadDown = controlEntity.dpadDown
            this.dpadRight = controlEntity.dpadRight
            this.dpadLeft = controlEntity.dpadLeft
            this.select = controlEntity.select
            this.leftStickMovement = controlEntity.leftStickMovement
            this.leftStickSensitivity = controlEntity.leftStickSensitivity
            this.r2 = controlEntity.r2
            this.r1 = controlEntity.r1
            this.r3 = controlEntity.r3
            this.buttonA = controlEntity.buttonA
            this.buttonB = controlEntity.buttonB
            this.buttonX = controlEntity.buttonX
            this.buttonY = controlEntity.buttonY
            this.start = controlEntity.start
            this.rightStickMovement = controlEntity.rightStickMovement
            this.rightStickSensitivity = controlEntity.rightStickSensitivity
        }

        // Info only groups the two models built above, so both must exist before this block runs.
        val info = Info().apply {
            val dbInfoEntity = entity.info.target
            this.control = control
            this.gameProfile = gameProfile
        }

        // The device type is not stored on the entity; it is worked out from deviceId every time a
        // profile is read.
        val deviceType = deviceTypeMapper.getTypeByDeviceId(entity.deviceId)
        return Profile().apply {
            this.id = entity.id
            this.appPackageName = entity.appPackageName
            this.name = entity.name
            this.displayName = entity.displayName
            this.deviceId = entity.deviceId
            this.info = info
            this.deviceType = deviceType
            this.type = entity.type
            this.memorySlotIndex = entity.memorySlotIndex
            // Derived rather than stored: memorySlotIndex 0, the entity default, gives false, and
            // 2 gives true. toEntity writes back only memorySlotIndex, so the flag always follows
            // the slot on a round trip.
            this.isAssigned = entity.memorySlotIndex > 0
            this.isActive = entity.isActive
            this.isSyncedWithCloud = entity.isSyncedWithCloud
            this.lastUpdated = entity.lastUpdated
        }
    }

    /**
     * Returns null only for null input. Every nested entity is a new object on each call; only the
     * top-level profile takes its id from the model.
     */
    fun toEntity(profile: Profile?): DbProfileEntity? {
        if (profile == null) return null

        // The innermost entity is built first so it can be set as the target of the game-profile
        // relation below.
        val gameProfileControlEntity = DbGameControlEntity().apply {
            val gameControl = profile.info.gameProfile.control
            this.l2 = gameControl.l2
            this.l1 = gameControl.l1
            this.l3 = gameControl.l3
            this.dpadUp = gameControl.dpadUp
            this.dpadDown = gameControl.dpadDown
            this.dpadLeft = gameControl.dpadLeft
            this.dpadRight = gameControl.dpadRight
            this.leftStickMoveUp = gameControl.leftStickMoveUp
            this.leftStickMoveDown = gameControl.leftStickMoveDown
            this.leftStickMoveLeft = gameControl.leftStickMoveLeft
            this.leftStickMoveRight = gameControl.leftStickMoveRight
            this.select = gameControl.select
            this.r1 = gameControl.r1
            this.r2 = gameControl.r2
            this.r3 = gameControl.r3
            this.buttonY = gameControl.buttonY
            this.buttonB = gameControl.buttonB
            this.buttonA = gameControl.buttonA
            this.buttonX = gameControl.buttonX
            this.longPressButtonY = gameControl.longPressButtonY
            this.longPressButtonB = gameControl.longPressButtonB
            this.longPressButtonA = gameControl.longPressButtonA
            this.longPressButtonX = gameControl.longPressButtonX
            this.start = gameControl.start
        }
        // Sets control.target right after construction, which needs this entity's ToOne to be
        // ready at that point, as in DbProfileEntity.
        val gameModeEntity = DbGameProfileEntity().apply {
            val gameProfile = profile.info.gameProfile
            this.leftStickSensitivity = gameProfile.leftStickSensitivity
            this.rightStickSensitivity = gameProfile.rightStickSensitivity
            this.control.target = gameProfileControlEntity
        }
        // A field-for-field copy of the standard mapping that matches the Control block in
        // toProfile, including the per-stick movement and sensitivity.
        val controlEntity = DbControlEntity().apply {
            val control = profile.info.control
            this.l2 = control.l2
            this.l1 = control.l1
            this.l3 = control.l3
            this.dpadUp = control.dpadUp
            this.dpadDown = control.dpadDown
            this.dpadRight = control.dpadRight
            this.dpadLeft = control.dpadLeft
            this.select = control.select
            this.leftStickMovement = control.leftStickMovement
            this.leftStickSensitivity = control.leftStickSensitivity
            this.r2 = control.r2
            this.r1 = control.r1
            this.r3 = control.r3
            this.buttonA = control.buttonA
            this.buttonB = control.buttonB
            this.buttonX = control.buttonX
            this.buttonY = control.buttonY
            this.start = control.start
            this.rightStickMovement = control.rightStickMovement
            this.rightStickSensitivity = control.rightStickSensitivity
        }

        // Joins the two sub-graphs; the info entity gets only these two relation targets and no
        // scalar fields.
        val infoEntity = DbInfoEntity().apply {
            val profileInfo = profile.info
            this.control.target = controlEntity
            this.gameProfile.target = gameModeEntity
        }

        // deviceType and assigned are not written because the entity has no fields for them;
        // toProfile recomputes both on the next read.
        return DbProfileEntity().apply {
            this.id = profile.id
            this.appPackageName = profile.appPackageName
            this.name = profile.name
            this.displayName = profile.displayName
            this.deviceId = profile.deviceId
            this.info.target = infoEntity
            this.type = profile.type
            this.memorySlotIndex = profile.memorySlotIndex
            this.isActive = profile.isActive
            this.isSyncedWithCloud = profile.isSyncedWithCloud
            this.lastUpdated = profile.lastUpdated
        }
    }

    /**
     * Keeps the input order. toProfile gives null only for a null argument, which a
     * List<DbProfileEntity> element cannot be, so three entities give three profiles.
     */
    fun toProfiles(entities: List<DbProfileEntity>): List<Profile> {
        return entities.mapNotNull { toProfile(it) }
    }

    /**
     * Likewise, the list is non-nullable, so toEntity never returns null here and the output
     * matches the input one-to-one.
     */
    fun toEntities(profiles: List<Profile>): List<DbProfileEntity> {
        return profiles.mapNotNull { toEntity(it) }
    }
}
