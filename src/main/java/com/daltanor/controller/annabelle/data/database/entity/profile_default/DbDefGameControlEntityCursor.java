/*
 * Writes DbDefGameControlEntity objects into ObjectBox. The factory creates a cursor per
 * transaction, static fields cache the twenty-four property IDs from DbDefGameControlEntity_, and
 * put sends every String field through the native cursor. Each field is read once into a local and
 * paired with its property ID, or with 0 when null, and the pairs go out in six batches of four.
 * Only the first batch carries the start flag and only the last supplies the key and finishes the
 * record, so the order of the calls inside put must stay as it is.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB operations on "DbDefGameControlEntity".
 */
public final class DbDefGameControlEntityCursor extends Cursor<DbDefGameControlEntity> {

    /**
     * Returned through DbDefGameControlEntity_.__CURSOR_FACTORY. It builds one cursor per
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<DbDefGameControlEntity> {
        @Override
        public Cursor<DbDefGameControlEntity> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbDefGameControlEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbDefGameControlEntity_.DbDefGameControlEntityIdGetter ID_GETTER = DbDefGameControlEntity_.__ID_GETTER;

    /**
     * Filled from the Property objects at class load, so these stay in step with the IDs declared
     * in DbDefGameControlEntity_.
     */
    private static final int __ID_l2 = DbDefGameControlEntity_.l2.id;
    private static final int __ID_l1 = DbDefGameControlEntity_.l1.id;
    private static final int __ID_l3 = DbDefGameControlEntity_.l3.id;
    private static final int __ID_dpadUp = DbDefGameControlEntity_.dpadUp.id;
    private static final int __ID_dpadDown = DbDefGameControlEntity_.dpadDown.id;
    private static final int __ID_dpadLeft = DbDefGameControlEntity_.dpadLeft.id;
    private static final int __ID_dpadRight = DbDefGameControlEntity_.dpadRight.id;
    private static final int __ID_select = DbDefGameControlEntity_.select.id;
    private static final int __ID_leftStickMoveUp = DbDefGameControlEntity_.leftStickMoveUp.id;
    private static final int __ID_leftStickMoveDown = DbDefGameControlEntity_.leftStickMoveDown.id;
    private static final int __ID_leftStickMoveLeft = DbDefGameControlEntity_.leftStickMoveLeft.id;
    private static final int __ID_leftStickMoveRight = DbDefGameControlEntity_.leftStickMoveRight.id;
    private static final int __ID_r2 = DbDefGameControlEntity_.r2.id;
    private static final int __ID_r1 = DbDefGameControlEntity_.r1.id;
    private static final int __ID_r3 = DbDefGameControlEntity_.r3.id;
    private static final int __ID_buttonY = DbDefGameControlEntity_.buttonY.id;
    private static final int __ID_buttonB = DbDefGameControlEntity_.buttonB.id;
    private static final int __ID_buttonA = DbDefGameControlEntity_.buttonA.id;
    private static final int __ID_buttonX = DbDefGameControlEntity_.buttonX.id;
    private static final int __ID_longPressButtonY = DbDefGameControlEntity_.longPressButtonY.id;
    private static final int __ID_longPressButtonB = DbDefGameControlEntity_.longPressButtonB.id;
    private static final int __ID_longPressButtonA = DbDefGameControlEntity_.longPressButtonA.id;
    private static final int __ID_longPressButtonX = DbDefGameControlEntity_.longPressButtonX.id;
    private static final int __ID_start = DbDefGameControlEntity_.start.id;

    public DbDefGameControlEntityCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDefGameControlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDefGameControlEntity entity) {
        // Delegates to the shared ID getter from DbDefGameControlEntity_, which calls
        // entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the entity into the database and sets the ID it was stored under.
     * Null strings are skipped by passing 0 as their property ID.
     */
    @Override
    public final long put(DbDefGameControlEntity entity) {
        // Each getter runs once, and the same local feeds both the null test and the batch, so the
        // property ID sent and the value sent always agree.
        String l2 = entity.getL2();
        // For example, a null l2 gives __id2 = 0, so the first batch ignores that slot and the
        // stored object has no l2 value. A non-null l2 gives __ID_l2.
        int __id2 = l2 != null ? __ID_l2 : 0;
        String l1 = entity.getL1();
        int __id3 = l1 != null ? __ID_l1 : 0;
        String l3 = entity.getL3();
        int __id4 = l3 != null ? __ID_l3 : 0;
        String dpadUp = entity.getDpadUp();
        int __id5 = dpadUp != null ? __ID_dpadUp : 0;
        String dpadDown = entity.getDpadDown();
        int __id6 = dpadDown != null ? __ID_dpadDown : 0;
        String dpadLeft = entity.getDpadLeft();
        int __id7 = dpadLeft != null ? __ID_dpadLeft : 0;
        String dpadRight = entity.getDpadRight();
        int __id8 = dpadRight != null ? __ID_dpadRight : 0;
        String select = entity.getSelect();
        int __id9 = select != null ? __ID_select : 0;
        String leftStickMoveUp = entity.getLeftStickMoveUp();
        int __id10 = leftStickMoveUp != null ? __ID_leftStickMoveUp : 0;
        String leftStickMoveDown = entity.getLeftStickMoveDown();
        int __id11 = leftStickMoveDown != null ? __ID_leftStickMoveDown : 0;
        String leftStickMoveLeft = entity.getLeftStickMoveLeft();
        int __id12 = leftStickMoveLeft != null ? __ID_leftStickMoveLeft : 0;
        String leftStickMoveRight = entity.getLeftStickMoveRight();
        int __id13 = leftStickMoveRight != null ? __ID_leftStickMoveRight : 0;
        String r2 = entity.getR2();
        int __id14 = r2 != null ? __ID_r2 : 0;
        String r1 = entity.getR1();
        int __id15 = r1 != null ? __ID_r1 : 0;
        String r3 = entity.getR3();
        int __id16 = r3 != null ? __ID_r3 : 0;
        String buttonY = entity.getButtonY();
        int __id17 = buttonY != null ? __ID_buttonY : 0;
        String buttonB = entity.getButtonB();
        int __id18 = buttonB != null ? __ID_buttonB : 0;
        String buttonA = entity.getButtonA();
        int __id19 = buttonA != null ? __ID_buttonA : 0;
        String buttonX = entity.getButtonX();
        int __id20 = buttonX != null ? __ID_buttonX : 0;
        String longPressButtonY = entity.getLongPressButtonY();
        int __id21 = longPressButtonY != null ? __ID_longPressButtonY : 0;
        String longPressButtonB = entity.getLongPressButtonB();
        int __id22 = longPressButtonB != null ? __ID_longPressButtonB : 0;
        String longPressButtonA = entity.getLongPressButtonA();
        int __id23 = longPressButtonA != null ? __ID_longPressButtonA : 0;
        String longPressButtonX = entity.getLongPressButtonX();
        int __id24 = longPressButtonX != null ? __ID_longPressButtonX : 0;
        String start = entity.getStart();
        int __id25 = start != null ? __ID_start : 0;

        // Values are collected in batches; the last batch carries the entity's ID and completes the put.
        collect400000(
                cursor, 0L, 1, __id2, l2, __id3, l1, __id4, l3, __id5, dpadUp
        );

        // Middle batches use flag 0 and key 0; they only add values to the record the first batch
        // opened.
        collect400000(
                cursor, 0L, 0, __id6, dpadDown, __id7, dpadLeft, __id8, dpadRight, __id9, select
        );

        // Any of these four may be null on its own, and each null slot is dropped independently of
        // the others.
        collect400000(
                cursor, 0L, 0, __id10, leftStickMoveUp, __id11, leftStickMoveDown, __id12, leftStickMoveLeft, __id13, leftStickMoveRight
        );

        collect400000(
                cursor, 0L, 0, __id14, r2, __id15, r1, __id16, r3, __id17, buttonY
        );

        // Six batches of four cover exactly 24 fields, so none is left behind. A new String
        // property would need an extra slot or batch here and a matching null check above.
        collect400000(
                cursor, 0L, 0, __id18, buttonB, __id19, buttonA, __id20, buttonX, __id21, longPressButtonY
        );

        // Flag 2 completes the record keyed by entity.getId(). An ID of 0 gets a newly assigned
        // one, and a non-zero ID overwrites the stored object with that key.
        long __assignedId = collect400000(
                cursor, entity.getId(), 2, __id22, longPressButtonB, __id23, longPressButtonA, __id24, longPressButtonX, __id25, start
        );
        // The assigned ID goes back into the entity, so later puts of the same object update it
        // rather than insert again.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
