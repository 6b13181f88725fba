/*
 * Writes DbGameControlEntity objects, whose twenty-four mappings are all strings, into an
 * ObjectBox store through six collect calls of four strings each. Before each call, put reads four
 * getters and replaces the property id with 0 for any null value, so nulls are left out of the
 * record instead of written. The first call opens the record with flag 1 and the next four add to
 * it with flag 0. The last passes the entity's id with flag 2, completing the record and returning
 * the stored id, which put writes back.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DbGameControlEntity".
 */
public final class DbGameControlEntityCursor extends Cursor<DbGameControlEntity> {
    /**
     * ObjectBox calls this to build a cursor bound to one transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DbGameControlEntity> {
        @Override
        public Cursor<DbGameControlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGameControlEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter from the metadata class, so getId reads the same field that put later
     * overwrites.
     */
    private static final DbGameControlEntity_.DbGameControlEntityIdGetter ID_GETTER = DbGameControlEntity_.__ID_GETTER;

    /**
     * Cached property ids, one per string mapping, read once at class load; put substitutes 0 for
     * any whose value is null.
     */
    private final static int __ID_l2 = DbGameControlEntity_.l2.id;
    private final static int __ID_l1 = DbGameControlEntity_.l1.id;
    private final static int __ID_l3 = DbGameControlEntity_.l3.id;
    private final static int __ID_dpadUp = DbGameControlEntity_.dpadUp.id;
    private final static int __ID_dpadDown = DbGameControlEntity_.dpadDown.id;
    private final static int __ID_dpadLeft = DbGameControlEntity_.dpadLeft.id;
    private final static int __ID_dpadRight = DbGameControlEntity_.dpadRight.id;
    private final static int __ID_select = DbGameControlEntity_.select.id;
    private final static int __ID_leftStickMoveUp = DbGameControlEntity_.leftStickMoveUp.id;
    private final static int __ID_leftStickMoveDown = DbGameControlEntity_.leftStickMoveDown.id;
    private final static int __ID_leftStickMoveLeft = DbGameControlEntity_.leftStickMoveLeft.id;
    private final static int __ID_leftStickMoveRight = DbGameControlEntity_.leftStickMoveRight.id;
    private final static int __ID_r2 = DbGameControlEntity_.r2.id;
    private final static int __ID_r1 = DbGameControlEntity_.r1.id;
    private final static int __ID_r3 = DbGameControlEntity_.r3.id;
    private final static int __ID_buttonY = DbGameControlEntity_.buttonY.id;
    private final static int __ID_buttonB = DbGameControlEntity_.buttonB.id;
    private final static int __ID_buttonA = DbGameControlEntity_.buttonA.id;
    private final static int __ID_buttonX = DbGameControlEntity_.buttonX.id;
    private final static int __ID_longPressButtonY = DbGameControlEntity_.longPressButtonY.id;
    private final static int __ID_longPressButtonB = DbGameControlEntity_.longPressButtonB.id;
    private final static int __ID_longPressButtonA = DbGameControlEntity_.longPressButtonA.id;
    private final static int __ID_longPressButtonX = DbGameControlEntity_.longPressButtonX.id;
    private final static int __ID_start = DbGameControlEntity_.start.id;

    public DbGameControlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGameControlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbGameControlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbGameControlEntity entity) {
        String l2 = entity.getL2();
        // An id of 0 tells collect to skip the slot, so a null l2 writes nothing for that
        // property. Example: with l2 null and l1 "x", the first call passes 0 and null, then l1's
        // id with "x".
        int __id_l2 = l2 != null ? __ID_l2 : 0;
        String l1 = entity.getL1();
        int __id_l1 = l1 != null ? __ID_l1 : 0;
        String l3 = entity.getL3();
        int __id_l3 = l3 != null ? __ID_l3 : 0;
        String dpadUp = entity.getDpadUp();
        int __id_dpadUp = dpadUp != null ? __ID_dpadUp : 0;

        // Flag 1 opens a new record with key 0; what matters in the argument list is that each id
        // stays paired with its own value.
        collect400000(cursor, 0L, 1,
                __id_l2, l2, __id_l1, l1, __id_l3, l3, __id_dpadUp, dpadUp);

        String dpadDown = entity.getDpadDown();
        int __id_dpadDown = dpadDown != null ? __ID_dpadDown : 0;
        String dpadLeft = entity.getDpadLeft();
        int __id_dpadLeft = dpadLeft != null ? __ID_dpadLeft : 0;
        String dpadRight = entity.getDpadRight();
        int __id_dpadRight = dpadRight != null ? __ID_dpadRight : 0;
        String select = entity.getSelect();
        int __id_select = select != null ? __ID_select : 0;

        // Flag 0 continues the record the first call opened; every batch holds exactly four
        // strings, the slot count of collect400000.
        collect400000(cursor, 0L, 0,
                __id_dpadDown, dpadDown, __id_dpadLeft, dpadLeft, __id_dpadRight, dpadRight, __id_select, select);

        String leftStickMoveUp = entity.getLeftStickMoveUp();
        int __id_leftStickMoveUp = leftStickMoveUp != null ? __ID_leftStickMoveUp : 0;
        String leftStickMoveDown = entity.getLeftStickMoveDown();
        int __id_leftStickMoveDown = leftStickMoveDown != null ? __ID_leftStickMoveDown : 0;
        String leftStickMoveLeft = entity.getLeftStickMoveLeft();
        int __id_leftStickMoveLeft = leftStickMoveLeft != null ? __ID_leftStickMoveLeft : 0;
        String leftStickMoveRight = entity.getLeftStickMoveRight();
        int __id_leftStickMoveRight = leftStickMoveRight != null ? __ID_leftStickMoveRight : 0;

        // Any mix of null and non-null values works in a batch, since each slot is marked present
        // or absent by its own id.
        collect400000(cursor, 0L, 0,
                __id_leftStickMoveUp, leftStickMoveUp, __id_leftStickMoveDown, leftStickMoveDown, __id_leftStickMoveLeft, leftStickMoveLeft, __id_leftStickMoveRight, leftStickMoveRight);

        String r2 = entity.getR2();
        int __id_r2 = r2 != null ? __ID_r2 : 0;
        String r1 = entity.getR1();
        int __id_r1 = r1 != null ? __ID_r1 : 0;
        String r3 = entity.getR3();
        int __id_r3 = r3 != null ? __ID_r3 : 0;
        String buttonY = entity.getButtonY();
        int __id_buttonY = buttonY != null ? __ID_buttonY : 0;

        // Batches are fixed at four strings, so buttonY falls in with the triggers here;
        // regrouping is fine as long as every batch keeps four id and value pairs.
        collect400000(cursor, 0L, 0,
                __id_r2, r2, __id_r1, r1, __id_r3, r3, __id_buttonY, buttonY);

        String buttonB = entity.getButtonB();
        int __id_buttonB = buttonB != null ? __ID_buttonB : 0;
        String buttonA = entity.getButtonA();
        int __id_buttonA = buttonA != null ? __ID_buttonA : 0;
        String buttonX = entity.getButtonX();
        int __id_buttonX = buttonX != null ? __ID_buttonX : 0;
        String longPressButtonY = entity.getLongPressButtonY();
        int __id_longPressButtonY = longPressButtonY != null ? __ID_longPressButtonY : 0;

        // Fifth batch, still flag 0; the long-press Y mapping lands here because the previous
        // batch was already full.
        collect400000(cursor, 0L, 0,
                __id_buttonB, buttonB, __id_buttonA, buttonA, __id_buttonX, buttonX, __id_longPressButtonY, longPressButtonY);

        String longPressButtonB = entity.getLongPressButtonB();
        int __id_longPressButtonB = longPressButtonB != null ? __ID_longPressButtonB : 0;
        String longPressButtonA = entity.getLongPressButtonA();
        int __id_longPressButtonA = longPressButtonA != null ? __ID_longPressButtonA : 0;
        String longPressButtonX = entity.getLongPressButtonX();
        int __id_longPressButtonX = longPressButtonX != null ? __ID_longPressButtonX : 0;
        String start = entity.getStart();
        int __id_start = start != null ? __ID_start : 0;

        // Flag 2 completes the record using the entity's id as key: 0 makes the store assign a new
        // id, a non-zero id replaces that object. Only this final call's result is used; the
        // earlier calls' return values are ignored.
        long __assignedId = collect400000(cursor, entity.getId(), 2,
                __id_longPressButtonB, longPressButtonB, __id_longPressButtonA, longPressButtonA, __id_longPressButtonX, longPressButtonX, __id_start, start);

        // Storing the assigned id on the entity makes a later put of the same object update it
        // instead of adding a second record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
