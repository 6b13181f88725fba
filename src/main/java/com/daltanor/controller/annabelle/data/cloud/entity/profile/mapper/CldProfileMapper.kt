/*
 * Converts controller button-mapping profiles between the cloud entity form and the presentation
 * Profile model, in both directions. toProfile rebuilds the nested tree from the inside out: game
 * controls, then the game profile that holds them, then the plain controls, then the Info that
 * groups both, and finally the Profile. toEntity walks the same tree in reverse into the
 * Cld*Entity types. The list helpers apply the single-item conversions element by element. The
 * only outside dependency is the device-type mapper, which toProfile uses to derive a device type
 * from the device id.
 */
package com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper

import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldControlEntity
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldGameControlEntity
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldGameProfileEntity
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldInfoEntity
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldProfileEntity
import com.daltanor.controller.annabelle.data.common.constant.ProfileType
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.presentation.model.profile.Control
import com.daltanor.controller.annabelle.presentation.model.profile.GameControl
import com.daltanor.controller.annabelle.presentation.model.profile.GameProfile
import com.daltanor.controller.annabelle.presentation.model.profile.Info
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CldProfileMapper @Inject constructor(
    private val deviceTypeMapper: DbDeviceTypeMapper
) {
    /**
     * Returns null only for a null entity. Otherwise it always returns a fully built Profile, and
     * any missing nested cloud section leaves the matching model object at its constructor
     * defaults.
     */
    fun toProfile(entity: CldProfileEntity?): Profile? {
        if (entity == null) return null
        // The GameControl is created even when the cloud data has no game control, so later steps
        // always have an object to attach.
        val gameControl = GameControl().apply {
            entity.info?.gameProfile?.control?.let { cldGameControl ->
                l2 = cldGameControl.l2
                l1 = cldGameControl.l1
                l3 = cldGameControl.l3
                dpadUp = cldGameControl.dpadUp
                dpadDown = cldGameControl.dpadDown
                dpadLeft = cldGameControl.dpadLeft
                dpadRight = cldGameControl.dpadRight
                leftStickMoveUp = cldGameControl.leftStickMoveUp
                leftStickMoveDown = cldGameControl.leftStickMoveDown
                leftStickMoveLeft = cldGameControl.leftStickMoveLeft
                leftStickMoveRight = cldGameControl.leftStickMoveRight
                select = cldGameControl.select
                r1 = cldGameControl.r1
                r2 = cldGameControl.r2
                r3 = cldGameControl.r3
                buttonY = cldGameControl.buttonY
                buttonB = cldGameControl.buttonB
                buttonA = cldGameControl.buttonA
                buttonX = cldGameControl.buttonX
                longPressButtonY = cldGameControl.longPressButtonY
                longPressButtonB = cldGameControl.longPressButtonB
                longPressButtonA = cldGameControl.longPressButtonA
                longPressButtonX = cldGameControl.longPressButtonX
                start = cldGameControl.start
            }
        }
        // The game control is attached only when the cloud game profile exists. Without it, the
        // GameProfile keeps its own default control and the GameControl built above goes unused.
        val gameProfile = GameProfile().apply {
            entity.info?.gameProfile?.let { cldGameProfile ->
                leftStickSensitivity = cldGameProfile.leftStickSensitivity
                rightStickSensitivity = cldGameProfile.rightStickSensitivity
                control = gameControl
            }
        }
        // Control mirrors GameControl but has stick movement and sensitivity fields instead of
        // per-direction stick and long-press entries.
        val control = Control().apply {
            entity.info?.control?.let { cldControl ->
                l2 = cldControl.l2
                l1 = cldControl.l1
                l3 = cldControl.l3
                dpadUp = cldControl.dpadUp
                dpadDown = cldControl.dpadDown
                dpadRight = cldControl.dpadRight
                dpadLeft = cldControl.dpadLeft
                select = cldControl.select
                leftStickMovement = cldControl.leftStickMovement
                leftStickSensitivity = cldControl.leftStickSensitivity
                r2 = cldControl.r2
                r1 = cldControl.r1
                r3 = cldControl.r3
                buttonY = cldControl.buttonY
                buttonB = cldControl.buttonB
                buttonA = cldControl.buttonA
                buttonX = cldControl.buttonX
                start = cldControl.start
                rightStickMovement = cldControl.rightStickMovement
                rightStickSensitivity = cldControl.rightStickSensitivity
            }
        }
        // When the cloud info is null, the Info keeps its defaults. Its control and game profile
        // are not replaced by the empty objects built above.
        val info = Info().apply {
            if(entity.info != null) {
                this.control = control
                this.gameProfile = gameProfile
            }
        }
        // The device type is not stored in the cloud entity, so it is derived from deviceId on
        // every conversion.
        val deviceType = deviceTypeMapper.getTypeByDeviceId(entity.deviceId)
        val profile = Profile().apply {
            appPackageName = entity.appPackageName
            name = entity.name
            // The cloud entity's name fills both name and displayName, so a display name set
            // locally is replaced by the plain name after a round trip.
            displayName = entity.name
            deviceId = entity.deviceId
            this.info = info
            this.deviceType = deviceType
            // Every profile built here is tagged with the cloud profile type and marked as synced,
            // whatever its local state was before upload.
            this.type = ProfileType.CLOUD.id
            this.isSyncedWithCloud = true
            this.lastUpdated = entity.lastUpdated
        }
        return profile
    }
    /**
     * Returns null only for a null profile. The entity receives only the name, package, device id,
     * info tree and timestamp, so displayName, deviceType, type and syncedWithCloud are not sent.
     * toProfile recreates them on the way back.
     */
    fun toEntity(profile: Profile?): CldProfileEntity? {
        if (profile == null) return null


        // The nested info, gameProfile and control are read without safe calls. This compiles only
        // because those Profile properties are declared non-null, so each one always holds an
        // object.
        val gameControl = CldGameControlEntity().apply {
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
            select =  profile.info.gameProfile.control.select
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
            start =  profile.info.gameProfile.control.start
        }

        // Stick sensitivities stay at the game-profile level, while per-button bindings go into
        // the nested control entity built above.
        val gameProfile = CldGameProfileEntity().apply {
            leftStickSensitivity = profile.info.gameProfile.leftStickSensitivity
            rightStickSensitivity = profile.info.gameProfile.rightStickSensitivity
            control = gameControl
        }

        // The properties are copied one to one in the same order as the Control branch of
        // toProfile, so a field added to one direction must also be added to the other.
        val control = CldControlEntity().apply {
            l2 =  profile.info.control.l2
            l1 =  profile.info.control.l1
            l3 =  profile.info.control.l3
            dpadUp =  profile.info.control.dpadUp
            dpadDown =  profile.info.control.dpadDown
            dpadRight =  profile.info.control.dpadRight
            dpadLeft =  profile.info.control.dpadLeft
            select =  profile.info.control.select
            leftStickMovement =  profile.info.control.leftStickMovement
            leftStickSensitivity =  profile.info.control.leftStickSensitivity
            r2 =  profile.info.control.r2
            r1 =  profile.info.control.r1
            r3 =  profile.info.control.r3
            buttonY =  profile.info.control.buttonY
            buttonB =  profile.info.control.buttonB
            buttonA =  profile.info.control.buttonA
            buttonX =  profile.info.control.buttonX
            start = profile.info.control.start
            rightStickMovement =  profile.info.control.rightStickMovement
            rightStickSensitivity =  profile.info.control.rightStickSensitivity
        }

        val info = CldInfoEntity().apply {
            if(profile.info != null) {
                this.control = control
                this.gameProfile = gameProfile
            }
        }

        // lastUpdated is passed through unchanged so the cloud copy keeps the timestamp the local
        // profile carries.
        val entity = CldProfileEntity().apply {
            appPackageName =  profile.appPackageName
            name =  profile.name
            deviceId =  profile.deviceId
            this.info = info
            this.lastUpdated = profile.lastUpdated
        }
        return entity
    }

    /**
     * The list elements are non-null and toProfile returns null only for null input, so the result
     * always has the same size and order as the input.
     */
    fun toProfiles(entities: List<CldProfileEntity>): List<Profile> {
        return entities.mapNotNull { toProfile(it) }
    }

    /**
     * This mirrors toProfiles: every non-null profile produces one entity, in input order.
     */
    fun toEntities(profiles: List<Profile>): List<CldProfileEntity> {
        return profiles.mapNotNull { toEntity(it) }
    }
}
