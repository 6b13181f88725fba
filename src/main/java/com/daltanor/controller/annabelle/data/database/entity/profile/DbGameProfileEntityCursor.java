/*
 * Writes DbGameProfileEntity objects into the store for ObjectBox; instances come from the nested
 * Factory that DbGameProfileEntity_ exposes. A put first saves the linked DbGameControlEntity when
 * its ToOne reports that the target still needs storing. It then sends the relation's target ID
 * and the two stick sensitivity values in one native collect call. Finally it writes the returned
 * ID back into the entity and attaches the store to it.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated Cursor implementation for "DbGameProfileEntity".
 */
public final class DbGameProfileEntityCursor extends Cursor<DbGameProfileEntity> {

    static final class Factory implements CursorFactory<DbGameProfileEntity> {
        @Override
        public Cursor<DbGameProfileEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbGameProfileEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbGameProfileEntity_.DbGameProfileEntityIdGetter ID_GETTER = DbGameProfileEntity_.__ID_GETTER;

    /**
     * These property IDs are read once from the metadata class at load time, so each put passes
     * plain ints.
     */
    private final static int __ID_leftStickSensitivity = DbGameProfileEntity_.leftStickSensitivity.id;
    private final static int __ID_rightStickSensitivity = DbGameProfileEntity_.rightStickSensitivity.id;
    private final static int __ID_controlId = DbGameProfileEntity_.controlId.id;

    public DbGameProfileEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DbGameProfileEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(DbGameProfileEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores a pending relation target first, then writes the entity's properties in one native call.
     *
     * @return The ID assigned to the entity.
     */
    @Override
    public final long put(DbGameProfileEntity entity) {
        ToOne<DbGameControlEntity> control = entity.control;
        // Saving the target first gives it an ID, so getTargetId in the collect call below stores
        // that ID for a newly created control.
        if (control != null && control.internalRequiresPutTarget()) {
            Cursor<DbGameControlEntity> targetCursor = getRelationTargetCursor(DbGameControlEntity.class);
            try {
                control.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the extra cursor is released even when storing the target
                // throws.
                targetCursor.close();
            }
        }
        // Flag 3 combines the first and complete put flags, because this single call carries every
        // property. The string and byte-array slots pass ID 0 and stay unused. An entity ID of 0
        // makes the store assign a new one.
        long __entityId = collect313311(cursor, entity.getId(),
                3, 0, null, 0, null,
                0, null,
                0, null,
                __ID_controlId, entity.control.getTargetId(),
                __ID_leftStickSensitivity, entity.getLeftStickSensitivity(),
                __ID_rightStickSensitivity, entity.getRightStickSensitivity(),
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned ID is written back so that a later put of the same object updates this row
        // instead of inserting another.
        entity.setId(__entityId);
        // Runs after every put, so the entity holds the store it was saved through.
        attachEntity(entity);
        return __entityId;
    }


    private void attachEntity(DbGameProfileEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
