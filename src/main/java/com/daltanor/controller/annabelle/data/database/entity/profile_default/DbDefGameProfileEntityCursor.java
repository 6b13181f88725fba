/*
 * Writes DbDefGameProfileEntity objects to the store inside a transaction. put first stores the
 * control target when its ToOne needs it. It then passes the id, the control target id and both
 * stick sensitivities in a single collect313311 call. Finally it writes the returned id back into
 * the entity and binds the entity to the store. DbDefGameProfileEntity_.__CURSOR_FACTORY creates
 * this cursor through the nested Factory.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link io.objectbox.Cursor} implementation for {@link DbDefGameProfileEntity}.
 * Used internally by ObjectBox and should not be used by apps.
 */
public final class DbDefGameProfileEntityCursor extends Cursor<DbDefGameProfileEntity> {
    private final static DbDefGameProfileEntity_.DbDefGameProfileEntityIdGetter ID_GETTER = DbDefGameProfileEntity_.__ID_GETTER;

    /**
     * Property ids are read once from the info class and passed next to each value, so the native
     * put knows which column each value fills.
     */
    private final static int __ID_leftStickSensitivity = DbDefGameProfileEntity_.leftStickSensitivity.id;
    private final static int __ID_rightStickSensitivity = DbDefGameProfileEntity_.rightStickSensitivity.id;
    private final static int __ID_controlId = DbDefGameProfileEntity_.controlId.id;

    public DbDefGameProfileEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDefGameProfileEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDefGameProfileEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbDefGameProfileEntity entity) {
        // check flat to one relations for changes, so entity is re-putted if target entity changed.

        // to one relation target: control

        {
            ToOne<DbDefGameControlEntity> toOne = entity.control;
            // The target is stored before the owner so that getTargetId below already holds the
            // target's id. Done afterwards, the profile would be saved with the target id as it
            // was before this put.
            if (toOne != null && toOne.internalRequiresPutTarget()) {

                Cursor<DbDefGameControlEntity> targetCursor = getRelationTargetCursor(DbDefGameControlEntity.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    // Closed in finally, so the target cursor is released even when putting the
                    // target throws.
                    targetCursor.close();
                }
            }
        }

        // The two int sensitivities travel in long slots beside controlId. Every slot paired with
        // property id 0 is left unused, so no string, byte array, int, float or double column is
        // written.
        long id1 = collect313311(this.cursor, entity.getId(), 3, 0, null, 0, null, 0,
                null, 0, null, __ID_controlId, entity.control.getTargetId(), __ID_leftStickSensitivity,
                entity.getLeftStickSensitivity(), __ID_rightStickSensitivity, entity.getRightStickSensitivity(), 0, 0, 0, 0, 0, 0, 0,
                0.0f, 0, 0.0);
        // The returned id replaces the entity's own, so an entity put as new carries its assigned
        // id afterwards.
        entity.setId(id1);
        attachEntity(entity);
        return id1;
    }

    private void attachEntity(DbDefGameProfileEntity entity) {
        // Gives the entity the store it came from, so its relations can reach the store after put
        // returns.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DbDefGameProfileEntity> {
        @Override
        public Cursor<DbDefGameProfileEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDefGameProfileEntityCursor(tx, cursor, boxStore);
        }
    }
}
