/*
 * Turns a profile's per-button action bit strings into lists the UI can show, and edits those
 * strings when an action is bound to or removed from a button. Each button field holds a
 * 48-character string of '0' and '1', where the character at position index - 1 marks whether game
 * action index is bound to that button. getControlActions picks the string for a button id, and
 * getBitAction and setBitAction read or write one character in it. getMappedControls walks the
 * remappable actions and asks getKeyPress which button carries each one, and getKeyPressOptions
 * lists candidate buttons ordered for an orientation. setControlActions and setControlAction apply
 * edits to a copy made with copy(), and string and image resources are read from the injected
 * Context on every call.
 */
package com.daltanor.controller.annabelle.data.common.mapper

import android.content.Context
import android.content.res.Configuration

import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.GameAction
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress.*
import com.daltanor.controller.annabelle.presentation.model.GameControlAction
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.GameProfile
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class GameProfileMapper @Inject constructor(
        val context: Context
) {

    companion object {
        /**
         * Required length of every button's action string. getBitAction and setBitAction ignore
         * strings of any other length, so such a string reads as all zeros and is never written.
         */
        const val TOTAL_ACTIONS = 48
    }

    /**
     * restore game profile to default
     */
    fun newGameProfile(profile: Profile): Profile {
        // copy() is called and info.gameProfile on the result is replaced by a new GameProfile(),
        // so every binding returns to GameProfile's defaults. On any exception the stack trace is
        // printed and the input profile is returned as it is instead of a copy.
        return try {
            profile.copy().apply {
                info.gameProfile = GameProfile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            profile
        }
    }

    /**
     * Builds one MappedGameControl per remappable action, in ascending indexOrder rather than enum
     * declaration order.
     */
    fun getMappedControls(profile: Profile): List<MappedGameControl> {
        val mappedGameControls = mutableListOf<MappedGameControl>()

        // Names are looked up by action index minus one, so this array must list names in 1-based
        // action index order: action 1 is element 0 and action 48 is element 47.
        val gameActionNames = context.resources.getStringArray(R.array.gameActionNames)
        // Image entries are indexed by GameKeyPress.ordinal, so the array must follow the enum's
        // declaration order. A fresh typed array is obtained on every call and recycled after the
        // loop.
        val gameKeyPressImages = context.resources.obtainTypedArray(R.array.gameKeyPressImages)
        GameAction.values().sortedBy { gameAction ->
            gameAction.indexOrder
        }.forEach { gameAction ->
            if (!gameAction.isRemappable)
                // Actions that are not remappable produce no entry, so the list can be shorter
                // than the number of actions.
                return@forEach

            // Scans every button's bit string for this action. If no button has its bit set, the
            // answer is GameKeyPress.NONE.
            val gameKeyPress = getKeyPress(profile = profile, actionIndex = gameAction.index)

            val gameActionName = gameActionNames[gameAction.index - 1]
            // A key press whose id is 0 or less gets image id 0. The 0 passed to getResourceId is
            // also returned when the array has no resource at that ordinal.
            val gameKeyPressImageId = if (gameKeyPress.id > 0)
                gameKeyPressImages.getResourceId(gameKeyPress.ordinal, 0)
            else 0

            // isHoldCapable comes from the action, not the key press, so the UI can tell which
            // actions need hold-capable buttons.
            mappedGameControls.add(MappedGameControl(
                    actionIndex = gameAction.index,
                    keyId = gameKeyPress.id,
                    name = gameActionName,
                    keyImageId = gameKeyPressImageId,
                    isHoldCapable = gameAction.isHoldCapable
            ))
        }

        // Typed arrays must be recycled after use. The resource ids read above are plain ints and
        // remain valid afterwards.
        gameKeyPressImages.recycle()
        return mappedGameControls
    }

    /**
     * indexOrder is compared with Configuration orientation constants instead of being used as a
     * position. Portrait and landscape select the matching order fields, and any other value falls
     * back to the enum ordinal. actionIndex picks the action whose hold capability filters the
     * buttons.
     */
    fun getKeyPressOptions(indexOrder: Int, actionIndex: Int)
            : List<GameKeyPressOption> {
        val gameKeyPressOptions = mutableListOf<GameKeyPressOption>()

        val gameKeyPressImages = context.resources.obtainTypedArray(R.array.gameKeyPressImages)
        // This is null when no action, or more than one action, has this index. In that case no
        // button is filtered out, and the non-hold order fields are used.
        val gameAction = getGameAction(index = actionIndex)
        // Every constant after the first becomes an option, unless the hold check below removes
        // it.
        GameKeyPress.values()
                .drop(1 /* skips the first keypress */).forEach { gameKeyPress ->

                    // remove non-holdcapable buttons from being used for hold capable action
                    if (gameAction != null) {
                        // Only a hold-capable action paired with a non-hold-capable key press is
                        // rejected. A normal action may still be offered a hold-capable button.
                        val isActionHoldCapable = gameAction.isHoldCapable
                        val isKeyPressHoldCapable = gameKeyPress.isHoldCapable
                        if (isActionHoldCapable && !isKeyPressHoldCapable)
                            return@forEach
                    }

                    // Image lookup uses the key press ordinal, the same indexing as in
                    // getMappedControls, and falls back to 0.
                    val gameKeyPressImageId = gameKeyPressImages
                            .getResourceId(gameKeyPress.ordinal, 0)

                    // Example: a hold-capable action in portrait takes orderHoldCapable, and the
                    // same action in landscape takes orderHoldCapableLand. With
                    // ORIENTATION_UNDEFINED the key press's ordinal is used.
                    val orderIndex = when (indexOrder) {
                        Configuration.ORIENTATION_PORTRAIT ->
                            if (gameAction?.isHoldCapable == true)
                                gameKeyPress.orderHoldCapable
                            else gameKeyPress.order
                        Configuration.ORIENTATION_LANDSCAPE ->
                            if (gameAction?.isHoldCapable == true)
                                gameKeyPress.orderHoldCapableLand
                            else gameKeyPress.orderLand
                        else -> gameKeyPress.ordinal
                    }

                    val gameKeyPressOption = GameKeyPressOption(
                            keyId = gameKeyPress.id,
                            keyImageId = gameKeyPressImageId,
                            indexOrder = orderIndex
                    )

                    gameKeyPressOptions.add(gameKeyPressOption)
                }

        gameKeyPressImages.recycle()

        // Sorting runs when indexOrder is not ORIENTATION_UNDEFINED (0) and is at most
        // ORIENTATION_LANDSCAPE (2), so portrait (1) and landscape (2) are ordered by their order
        // fields. Values above 2 keep enum order. Negative values pass the check, but their
        // orderIndex is the ordinal, so sorting leaves enum order unchanged.
        if (indexOrder != Configuration.ORIENTATION_UNDEFINED &&
                indexOrder <= Configuration.ORIENTATION_LANDSCAPE) {
            if (gameKeyPressOptions.size > 1)
                // sortBy is stable, so key presses that share an order value keep their enum order
                // relative to each other.
                gameKeyPressOptions.sortBy { it.indexOrder }
        }

        return gameKeyPressOptions
    }

    // returns the single action with the given index, or null if there is none or more than one
    private fun getGameAction(index: Int): GameAction? {
        // isAlreadyAssigned records that a match was found. A second action with the same index
        // therefore makes the method answer null instead of choosing one.
        var gameAction: GameAction? = null
        var isAlreadyAssigned = false

        GameAction.values().forEach {
            if (it.index == index)
                if (isAlreadyAssigned)
                    // forEach is inline, so this return leaves getGameAction itself, not just the
                    // lambda.
                    return null
                else {
                    gameAction = it
                    isAlreadyAssigned = true
                }
        }

        return gameAction
    }

    /**
     * Key presses are tried in enum declaration order, and the first one whose bit for actionIndex
     * is 1 is returned. If two buttons both carry the action, the one declared first in
     * GameKeyPress wins, and NONE is the answer when none does.
     */
    private fun getKeyPress(profile: Profile, actionIndex: Int): GameKeyPress {
        var status = GameKeyPress.NONE
        for (keyPress in GameKeyPress.values()) {
            // Key press ids without a dedicated field come back as "0". That string is not
            // TOTAL_ACTIONS long, so those ids always read as unassigned.
            val actions = getControlActions(profile = profile, buttonId = keyPress.id)
            val bitAction = getBitAction(actions = actions, index = actionIndex)

            // value "1" means its already assigned to the keyPress
            if (bitAction == 1) {
                // Stops at the first match, so later buttons with the same bit are never examined.
                status = keyPress
                break
            }
        }
        return status
    }

    /**
     * Returns the digit at position index - 1 of a 48-character string, or 0 for any other length.
     * Example: for actions starting "0010", index 3 reads '1' and gives 1, and index 4 reads '0'
     * and gives 0. An index outside 1..48 on a 48-character string throws
     * ArrayIndexOutOfBoundsException. A character with no numeric value gives -1, which
     * getKeyPress treats as not assigned.
     */
    private fun getBitAction(actions: String, index: Int): Int {
        val actionsArr = actions.toCharArray()
        return Character.getNumericValue(
                if (actionsArr.size == TOTAL_ACTIONS) actionsArr[index - 1]
                else '0'
        )
    }

    /**
     * Changes one character in the char array produced from the string and builds a new String
     * from it. Example: a 48-character string starting "0000" with index 2 and isAssign true
     * becomes one starting "0100". A string of any other length comes back with the same content,
     * and setting a bit that already holds the target value gives an equal string.
     */
    private fun setBitAction(actions: String, index: Int, isAssign: Boolean): String {
        val actionsArr = actions.toCharArray()
        // index must be in 1..48 here. 0 or 49 throws, and setControlActions turns that throw into
        // returning the unchanged profile.
        if (actionsArr.size == TOTAL_ACTIONS) actionsArr[index - 1] = if (isAssign) '1' else '0'

        return String(actionsArr)
    }

    /**
     * returns a bit string that represents a 1 or 0 to determine
     * which game control/action is assigned to the given button (keyPressId)
     */
    private fun getControlActions(profile: Profile, buttonId: Int): String {
        // Reads from the profile's current control object. Each key press id must be distinct,
        // because the first matching branch wins.
        val control = profile.info.gameProfile.control
        // 24 key presses have fields here. Any other id, including one without a field, falls to
        // the else branch.
        return when (buttonId) {
            L2.id -> control.l2
            L1.id -> control.l1
            L3.id -> control.l3
            DPAD_UP.id -> control.dpadUp
            DPAD_DOWN.id -> control.dpadDown
            DPAD_LEFT.id -> control.dpadLeft
            DPAD_RIGHT.id -> control.dpadRight
            SELECT.id -> control.select
            LEFT_STICK_MOVE_UP.id -> control.leftStickMoveUp
            LEFT_STICK_MOVE_DOWN.id -> control.leftStickMoveDown
            LEFT_STICK_MOVE_LEFT.id -> control.leftStickMoveLeft
            LEFT_STICK_MOVE_RIGHT.id -> control.leftStickMoveRight
            R2.id -> control.r2
            R1.id -> control.r1
            R3.id -> control.r3
            BUTTON_Y.id -> control.buttonY
            BUTTON_B.id -> control.buttonB
            BUTTON_A.id -> control.buttonA
            BUTTON_X.id -> control.buttonX
            LONG_PRESS_BUTTON_Y.id -> control.longPressButtonY
            LONG_PRESS_BUTTON_B.id -> control.longPressButtonB
            LONG_PRESS_BUTTON_A.id -> control.longPressButtonA
            LONG_PRESS_BUTTON_X.id -> control.longPressButtonX
            START.id -> control.start
            else -> "0"
        }
    }

    /**
     * move the action from one button to another: un-assign it from
     * [fromKeyId], then assign it to [toKeyId]
     *
     * @return updated copy of [profile], or [profile] itself on failure
     *
     * @param actionIndex the game action index
     * @param fromKeyId the button to un-assign the action from
     * @param toKeyId the button to assign the action to
     * @param profile existing profile
     */
    fun setControlActions(
            profile: Profile,
            actionIndex: Int,
            fromKeyId: Int,
            toKeyId: Int): Profile {
        // Any exception, such as an actionIndex outside 1..48 on a 48-character string, is
        // printed, and the caller receives the input profile instead of the copy.
        return try {
            // All edits below go to the control object reached through this copy. The method
            // returns the copy, not the input.
            val newProfile = profile.copy()
            // copy of old game profile
            val gameControl = newProfile.info.gameProfile.control

            var actions = ""
            var actionsBit = ""
            var buttonId = 0
            var isAssign = false
            // Pass 1 clears the bit on fromKeyId, and pass 2 sets it on toKeyId. The order matters
            // when both ids are equal: the bit is cleared and then set again, so the action stays
            // on that button. With the passes reversed, it would end up unassigned.
            for (i in 1..2) {
                buttonId = if (i == 1) fromKeyId else toKeyId

                /**
                 * 0 - indicates that it can NOT be assigned, in order words,
                 * it is to UNASSIGN an action into the button
                 *
                 * 1 - indicates that it is to assign
                 * an action into the button
                 */
                isAssign = i != 1

                // define which buttons to process
                when (buttonId) {
                    // Every branch follows the same three steps. It keeps the old string in
                    // actions for logging, stores the result of setBitAction back into the field,
                    // and reads the stored value into actionsBit. An id with no branch changes no
                    // field.
                    L2.id -> {
                        actions = gameControl.l2
                        gameControl.l2 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.l2
                    }
                    L1.id -> {
                        actions = gameControl.l1
                        gameControl.l1 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.l1
                    }
                    L3.id -> {
                        actions = gameControl.l3
                        gameControl.l3 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.l3
                    }
                    DPAD_UP.id -> {
                        actions = gameControl.dpadUp
                        gameControl.dpadUp = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.dpadUp
                    }
                    DPAD_DOWN.id -> {
                        actions = gameControl.dpadDown
                        gameControl.dpadDown = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.dpadDown
                    }
                    DPAD_LEFT.id -> {
                        actions = gameControl.dpadLeft
                        gameControl.dpadLeft = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.dpadLeft
                    }
                    DPAD_RIGHT.id -> {
                        actions = gameControl.dpadRight
                        gameControl.dpadRight = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.dpadRight
                    }
                    SELECT.id -> {
                        actions = gameControl.select
                        gameControl.select = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.select
                    }
                    LEFT_STICK_MOVE_UP.id -> {
                        actions = gameControl.leftStickMoveUp
                        gameControl.leftStickMoveUp = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.leftStickMoveUp
                    }
                    LEFT_STICK_MOVE_DOWN.id -> {
                        actions = gameControl.leftStickMoveDown
                        gameControl.leftStickMoveDown = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.leftStickMoveDown
                    }
                    LEFT_STICK_MOVE_LEFT.id -> {
                        actions = gameControl.leftStickMoveLeft
                        gameControl.leftStickMoveLeft = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.leftStickMoveLeft
                    }
                    LEFT_STICK_MOVE_RIGHT.id -> {
                        actions = gameControl.leftStickMoveRight
                        gameControl.leftStickMoveRight = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.leftStickMoveRight
                    }
                    R2.id -> {
                        actions = gameControl.r2
                        gameControl.r2 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.r2
                    }
                    R1.id -> {
                        actions = gameControl.r1
                        gameControl.r1 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.r1
                    }
                    R3.id -> {
                        actions = gameControl.r3
                        gameControl.r3 = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.r3
                    }
                    BUTTON_Y.id -> {
                        actions = gameControl.buttonY
                        gameControl.buttonY = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.buttonY
                    }
                    BUTTON_B.id -> {
                        actions = gameControl.buttonB
                        gameControl.buttonB = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.buttonB
                    }
                    BUTTON_A.id -> {
                        actions = gameControl.buttonA
                        gameControl.buttonA = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.buttonA
                    }
                    BUTTON_X.id -> {
                        actions = gameControl.buttonX
                        gameControl.buttonX = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.buttonX
                    }
                    LONG_PRESS_BUTTON_Y.id -> {
                        actions = gameControl.longPressButtonY
                        gameControl.longPressButtonY = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.longPressButtonY
                    }
                    LONG_PRESS_BUTTON_B.id -> {
                        actions = gameControl.longPressButtonB
                        gameControl.longPressButtonB = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.longPressButtonB
                    }
                    LONG_PRESS_BUTTON_A.id -> {
                        actions = gameControl.longPressButtonA
                        gameControl.longPressButtonA = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.longPressButtonA
                    }
                    LONG_PRESS_BUTTON_X.id -> {
                        actions = gameControl.longPressButtonX
                        gameControl.longPressButtonX = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.longPressButtonX
                    }
                    START.id -> {
                        actions = gameControl.start
                        gameControl.start = setBitAction(
                                actions = actions,
                                index = actionIndex,
                                isAssign = isAssign
                        )
                        actionsBit = gameControl.start
                    }
                }

                // The padding gives both labels the same width, so the before and after log lines
                // align.
                var str = if (i == 1) "(UN-ASSIGN)" else "   (ASSIGN)"

                // Each pass logs the button's string before (actions) and after (actionsBit) the
                // change, so one move writes four info lines.
                Timber.i(
                        "[getGameButtonsActions] - " +
                                "From values $str Button ID: " +
                                buttonId.toString() +
                                " | actions: " +
                                actions.toString() +
                                " | action index: " +
                                actionIndex.toString()
                )
                Timber.i(
                        "[getGameButtonsActions] -   " +
                                "To values $str Button ID: " +
                                buttonId.toString() +
                                " | actions: " +
                                actionsBit.toString() +
                                " | action index: " +
                                actionIndex.toString()
                )
            }
            // put update version to game-control
            newProfile.info.gameProfile.control = gameControl
            // The copy carries both the cleared bit on the source button and the set bit on the
            // target button.
            newProfile
        } catch (e: Exception) {
            e.printStackTrace()
            // The input profile is returned as it was passed in, so callers cannot tell a failed
            // move from a no-op without comparing the strings.
            profile
        }
    }

    /**
     * Set the new game actions (assign/un-assign)
     *
     * @param actionIndex The current config action index
     * @param keyId The key press id of the button to update
     * @param willAssign true: indicates it is to assign an action into the button
     * false: indicates that it can NOT be assigned, in order words,
     * it is to UNASSIGN an action into the button
     *
     * @param profile existing profile
     *
     * @return the key press id with its updated actions
     */
    fun setControlAction(
        profile: Profile,
        actionIndex: Int,
        keyId: Int,
        willAssign: Boolean
    ): GameControlAction {
        // Unlike setControlActions there is no try/catch, so an out-of-range actionIndex
        // propagates to the caller. The edited copy is not returned; the caller receives only the
        // button id and its updated bit string in a GameControlAction.
        val newProfile = profile.copy()
        // copy of old game profile
        val gameControl = newProfile.info.gameProfile.control

        // result is filled in after the switch, so its fields are valid only once this method
        // returns.
        val result = GameControlAction()
        // Both strings start as "0". A keyId with no matching branch therefore yields a result
        // whose actions is "0", which is not a 48-character string.
        var actions = "0"
        var actionsBit = "0"
        var keyPressId: Int

        // define which buttons to process
        keyPressId = keyId
        // Uses the same per-button pattern as setControlActions, but in a single pass whose
        // direction comes from willAssign instead of from the pass number.
        when (keyPressId) {
            L2.id -> {
                actions = gameControl.l2
                gameControl.l2 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.l2
            }
            L1.id -> {
                actions = gameControl.l1
                gameControl.l1 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.l1
            }
            L3.id -> {
                actions = gameControl.l3
                gameControl.l3 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.l3
            }
            DPAD_UP.id -> {
                actions = gameControl.dpadUp
                gameControl.dpadUp = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.dpadUp
            }
            DPAD_DOWN.id -> {
                actions = gameControl.dpadDown
                gameControl.dpadDown = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.dpadDown
            }
            DPAD_LEFT.id -> {
                actions = gameControl.dpadLeft
                gameControl.dpadLeft = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.dpadLeft
            }
            DPAD_RIGHT.id -> {
                actions = gameControl.dpadRight
                gameControl.dpadRight = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.dpadRight
            }
            SELECT.id -> {
                actions = gameControl.select
                gameControl.select = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.select
            }
            LEFT_STICK_MOVE_UP.id -> {
                actions = gameControl.leftStickMoveUp
                gameControl.leftStickMoveUp = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.leftStickMoveUp
            }
            LEFT_STICK_MOVE_DOWN.id -> {
                actions = gameControl.leftStickMoveDown
                gameControl.leftStickMoveDown = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.leftStickMoveDown
            }
            LEFT_STICK_MOVE_LEFT.id -> {
                actions = gameControl.leftStickMoveLeft
                gameControl.leftStickMoveLeft = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.leftStickMoveLeft
            }
            LEFT_STICK_MOVE_RIGHT.id -> {
                actions = gameControl.leftStickMoveRight
                gameControl.leftStickMoveRight = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.leftStickMoveRight
            }
            R2.id -> {
                actions = gameControl.r2
                gameControl.r2 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.r2
            }
            R1.id -> {
                actions = gameControl.r1
                gameControl.r1 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.r1
            }
            R3.id -> {
                actions = gameControl.r3
                gameControl.r3 = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.r3
            }
            BUTTON_Y.id -> {
                actions = gameControl.buttonY
                gameControl.buttonY = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.buttonY
            }
            BUTTON_B.id -> {
                actions = gameControl.buttonB
                gameControl.buttonB = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.buttonB
            }
            BUTTON_A.id -> {
                actions = gameControl.buttonA
                gameControl.buttonA = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.buttonA
            }
            BUTTON_X.id -> {
                actions = gameControl.buttonX
                gameControl.buttonX = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.buttonX
            }
            LONG_PRESS_BUTTON_Y.id -> {
                actions = gameControl.longPressButtonY
                gameControl.longPressButtonY = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.longPressButtonY
            }
            LONG_PRESS_BUTTON_B.id -> {
                actions = gameControl.longPressButtonB
                gameControl.longPressButtonB = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.longPressButtonB
            }
            LONG_PRESS_BUTTON_A.id -> {
                actions = gameControl.longPressButtonA
                gameControl.longPressButtonA = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.longPressButtonA
            }
            LONG_PRESS_BUTTON_X.id -> {
                actions = gameControl.longPressButtonX
                gameControl.longPressButtonX = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.longPressButtonX
            }
            START.id -> {
                actions = gameControl.start
                gameControl.start = setBitAction(
                    actions = actions,
                    index = actionIndex,
                    isAssign = willAssign
                )
                actionsBit = gameControl.start
            }
        }

        // Uses the same padded labels as setControlActions, so both methods' log lines line up.
        val str = if (willAssign) "   (ASSIGN)" else "(UN-ASSIGN)"

        Timber.i(
            "[setControlAction] - " +
                "From values $str Button ID: " +
                keyPressId.toString() +
                " | actions: " +
                actions
        )
        Timber.i(
            "[setControlAction] -   " +
                "To values $str Button ID: " +
                keyPressId.toString() +
                " | actions: " +
                actionsBit
        )

        // id is always the keyId passed in, even when no branch matched and actions stayed "0".
        result.id = keyPressId
        result.actions = actionsBit

        // actions in the result is the full 48-character string after the change, not just the
        // single bit that was edited.
        return result
    }
}
