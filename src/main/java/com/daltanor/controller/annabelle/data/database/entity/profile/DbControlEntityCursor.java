/*
 * Writes DbControlEntity objects into an ObjectBox store as a sequence of native collect calls,
 * one record per put. Property ids are read once from the DbControlEntity_ metadata when the class
 * loads. put splits the twenty int properties into four batches sized to the collect methods'
 * slots. The first batch opens the record and the middle ones add to it; only the last passes the
 * entity's id, completes the record and returns the stored id, which put writes back to the
 * entity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DbControlEntity".
 */
public final class DbControlEntityCursor extends Cursor<DbControlEntity> {
    /**
     * Lets ObjectBox create a cursor for this entity inside a given transaction; the metadata
     * class holds one shared instance of it.
     */
    static final class Factory implements CursorFactory<DbControlEntity> {
        @Override
        public Cursor<DbControlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbControlEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads the key through the metadata's id getter, so getId and the metadata agree on which
     * field holds the id.
     */
    private static final DbControlEntity_.DbControlEntityIdGetter ID_GETTER = DbControlEntity_.__ID_GETTER;

    /**
     * Property ids are copied from the metadata once at class load; put passes each one beside its
     * value so the store knows which property the value belongs to, e.g. l2 carries id 2.
     */
    private final static int __ID_l2 = DbControlEntity_.l2.id;
    private final static int __ID_l1 = DbControlEntity_.l1.id;
    private final static int __ID_l3 = DbControlEntity_.l3.id;
    private final static int __ID_dpadUp = DbControlEntity_.dpadUp.id;
    private final static int __ID_dpadDown = DbControlEntity_.dpadDown.id;
    private final static int __ID_dpadLeft = DbControlEntity_.dpadLeft.id;
    private final static int __ID_dpadRight = DbControlEntity_.dpadRight.id;
    private final static int __ID_select = DbControlEntity_.select.id;
    private final static int __ID_leftStickMovement = DbControlEntity_.leftStickMovement.id;
    private final static int __ID_leftStickSensitivity = DbControlEntity_.leftStickSensitivity.id;
    private final static int __ID_r2 = DbControlEntity_.r2.id;
    private final static int __ID_r1 = DbControlEntity_.r1.id;
    private final static int __ID_r3 = DbControlEntity_.r3.id;
    private final static int __ID_buttonY = DbControlEntity_.buttonY.id;
    private final static int __ID_buttonB = DbControlEntity_.buttonB.id;
    private final static int __ID_buttonA = DbControlEntity_.buttonA.id;
    private final static int __ID_buttonX = DbControlEntity_.buttonX.id;
    private final static int __ID_start = DbControlEntity_.start.id;
    private final static int __ID_rightStickMovement = DbControlEntity_.rightStickMovement.id;
    private final static int __ID_rightStickSensitivity = DbControlEntity_.rightStickSensitivity.id;

    public DbControlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbControlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbControlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbControlEntity entity) {
        int __id_l2 = __ID_l2;
        int __id_l1 = __ID_l1;
        int __id_l3 = __ID_l3;
        int __id_dpadUp = __ID_dpadUp;
        int __id_dpadDown = __ID_dpadDown;
        int __id_dpadLeft = __ID_dpadLeft;
        // Opens the record with flag 1 and no key yet. The four leading object slots are unused,
        // marked by id 0 and null, and the six int values fill the numeric slots; the trailing
        // float and double slots are also skipped with id 0.
        collect313311(cursor, 0L, 1,
                0, null, 0, null, 0, null, 0, null,
                __id_l2, entity.getL2(), __id_l1, entity.getL1(), __id_l3, entity.getL3(), __id_dpadUp, entity.getDpadUp(), __id_dpadDown, entity.getDpadDown(), __id_dpadLeft, entity.getDpadLeft(),
                0, 0.0F, 0, 0.0);

        int __id_dpadRight = __ID_dpadRight;
        int __id_select = __ID_select;
        int __id_leftStickMovement = __ID_leftStickMovement;
        int __id_leftStickSensitivity = __ID_leftStickSensitivity;
        int __id_r2 = __ID_r2;
        int __id_r1 = __ID_r1;
        // Flag 0 appends six more ints to the same open record; calls like this must stay between
        // the first and last call, since each adds to the record the first call opened.
        collect313311(cursor, 0L, 0,
                0, null, 0, null, 0, null, 0, null,
                __id_dpadRight, entity.getDpadRight(), __id_select, entity.getSelect(), __id_leftStickMovement, entity.getLeftStickMovement(), __id_leftStickSensitivity, entity.getLeftStickSensitivity(), __id_r2, entity.getR2(), __id_r1, entity.getR1(),
                0, 0.0F, 0, 0.0);

        int __id_r3 = __ID_r3;
        int __id_buttonY = __ID_buttonY;
        int __id_buttonB = __ID_buttonB;
        int __id_buttonA = __ID_buttonA;
        // This variant has four numeric slots only, so the int values are widened to fill them;
        // still flag 0 and no key.
        collect004000(cursor, 0L, 0,
                __id_r3, entity.getR3(), __id_buttonY, entity.getButtonY(), __id_buttonB, entity.getButtonB(), __id_buttonA, entity.getButtonA());

        int __id_buttonX = __ID_buttonX;
        int __id_start = __ID_start;
        int __id_rightStickMovement = __ID_rightStickMovement;
        int __id_rightStickSensitivity = __ID_rightStickSensitivity;
        // Flag 2 completes the record with the entity's current id as key: an id of 0 lets the
        // store assign a new one, any other id replaces that object. Only this last call's return
        // value is the stored id.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __id_buttonX, entity.getButtonX(), __id_start, entity.getStart(), __id_rightStickMovement, entity.getRightStickMovement(), __id_rightStickSensitivity, entity.getRightStickSensitivity());

        // Writing the id back means a second put of the same object updates it instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
