/*
 * Writes DbDefControlEntity objects into ObjectBox. The factory creates a cursor per transaction,
 * static fields cache the property IDs from DbDefControlEntity_, and put streams the twenty int
 * fields to the native cursor in four batches before writing the assigned ID back. The batches
 * must run in this order inside one put, because only the first sets the start flag and only the
 * last supplies the key and completes the record.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB operations on "DbDefControlEntity".
 */
public final class DbDefControlEntityCursor extends Cursor<DbDefControlEntity> {

    /**
     * Handed to the library through DbDefControlEntity_.__CURSOR_FACTORY. It builds the cursor for
     * a given transaction and native handle.
     */
    static final class Factory implements CursorFactory<DbDefControlEntity> {
        @Override
        public Cursor<DbDefControlEntity> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbDefControlEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbDefControlEntity_.DbDefControlEntityIdGetter ID_GETTER = DbDefControlEntity_.__ID_GETTER;

    /**
     * These are copied from the Property objects when this class loads, so a changed property ID
     * in DbDefControlEntity_ flows through here without edits.
     */
    private static final int __ID_l2 = DbDefControlEntity_.l2.id;
    private static final int __ID_l1 = DbDefControlEntity_.l1.id;
    private static final int __ID_l3 = DbDefControlEntity_.l3.id;
    private static final int __ID_dpadUp = DbDefControlEntity_.dpadUp.id;
    private static final int __ID_dpadDown = DbDefControlEntity_.dpadDown.id;
    private static final int __ID_dpadLeft = DbDefControlEntity_.dpadLeft.id;
    private static final int __ID_dpadRight = DbDefControlEntity_.dpadRight.id;
    private static final int __ID_select = DbDefControlEntity_.select.id;
    private static final int __ID_leftStickMovement = DbDefControlEntity_.leftStickMovement.id;
    private static final int __ID_leftStickSensitivity = DbDefControlEntity_.leftStickSensitivity.id;
    private static final int __ID_r2 = DbDefControlEntity_.r2.id;
    private static final int __ID_r1 = DbDefControlEntity_.r1.id;
    private static final int __ID_r3 = DbDefControlEntity_.r3.id;
    private static final int __ID_buttonY = DbDefControlEntity_.buttonY.id;
    private static final int __ID_buttonB = DbDefControlEntity_.buttonB.id;
    private static final int __ID_buttonA = DbDefControlEntity_.buttonA.id;
    private static final int __ID_buttonX = DbDefControlEntity_.buttonX.id;
    private static final int __ID_start = DbDefControlEntity_.start.id;
    private static final int __ID_rightStickMovement = DbDefControlEntity_.rightStickMovement.id;
    private static final int __ID_rightStickSensitivity = DbDefControlEntity_.rightStickSensitivity.id;

    public DbDefControlEntityCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDefControlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDefControlEntity entity) {
        // Delegates to the shared ID getter, which returns entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the entity into the database and sets the ID it was stored under.
     */
    @Override
    public final long put(DbDefControlEntity entity) {
        // Values are collected in batches; the last batch carries the entity's ID and completes the put.
        collect313311(cursor, 0L, 1, 0, null, 0, null, 0, null, 0, null,
                __ID_l2, entity.getL2(),
                __ID_l1, entity.getL1(),
                __ID_l3, entity.getL3(),
                __ID_dpadUp, entity.getDpadUp(),
                __ID_dpadDown, entity.getDpadDown(),
                __ID_dpadLeft, entity.getDpadLeft(),
                0, 0.0F,
                0, 0.0
        );

        // The first batch (flag 1) filled six int slots and left the string, byte-array, float and
        // double slots empty by passing 0 as their property ID. This middle batch, with flag 0 and
        // key 0, does the same for the next six.
        collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_dpadRight, entity.getDpadRight(),
                __ID_select, entity.getSelect(),
                __ID_leftStickMovement, entity.getLeftStickMovement(),
                __ID_leftStickSensitivity, entity.getLeftStickSensitivity(),
                __ID_r2, entity.getR2(),
                __ID_r1, entity.getR1(),
                0, 0.0F,
                0, 0.0
        );

        // The remaining eight values go through four-slot long batches, with the int getters
        // widening to long. The split 6 + 6 + 4 + 4 covers all twenty properties.
        collect004000(cursor, 0L, 0,
                __ID_r3, entity.getR3(),
                __ID_buttonY, entity.getButtonY(),
                __ID_buttonB, entity.getButtonB(),
                __ID_buttonA, entity.getButtonA()
        );

        // Flag 2 completes the record using entity.getId() as the key. With an ID of 0 the store
        // assigns a new one; otherwise the stored object with that ID is overwritten.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_buttonX, entity.getButtonX(),
                __ID_start, entity.getStart(),
                __ID_rightStickMovement, entity.getRightStickMovement(),
                __ID_rightStickSensitivity, entity.getRightStickSensitivity()
        );
        // Writing the assigned ID back means a later put of the same object updates it instead of
        // inserting another.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
