/*
 * Writes DbInfoEntity objects for ObjectBox. Each row holds only two relation IDs: one to a
 * DbControlEntity and one to a DbGameProfileEntity. A put saves each relation target that still
 * needs storing, each through its own short-lived cursor. It then stores both target IDs in one
 * native call and writes the assigned ID back into the entity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated Cursor implementation for "DbInfoEntity".
 */
public final class DbInfoEntityCursor extends Cursor<DbInfoEntity> {

    static final class Factory implements CursorFactory<DbInfoEntity> {
        @Override
        public Cursor<DbInfoEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbInfoEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared getter from DbInfoEntity_, so getId below reads the same ID the metadata class
     * reports.
     */
    private static final DbInfoEntity_.DbInfoEntityIdGetter ID_GETTER = DbInfoEntity_.__ID_GETTER;

    private final static int __ID_controlId = DbInfoEntity_.controlId.id;
    private final static int __ID_gameProfileId = DbInfoEntity_.gameProfileId.id;

    public DbInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DbInfoEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(DbInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores pending relation targets first, then writes the entity's properties in one native call.
     *
     * @return The ID assigned to the entity.
     */
    @Override
    public final long put(DbInfoEntity entity) {
        ToOne<DbControlEntity> control = entity.control;
        // Both targets are saved before the collect call so that getTargetId returns their
        // assigned IDs.
        if (control != null && control.internalRequiresPutTarget()) {
            Cursor<DbControlEntity> targetCursor = getRelationTargetCursor(DbControlEntity.class);
            try {
                control.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<DbGameProfileEntity> gameProfile = entity.gameProfile;
        if (gameProfile != null && gameProfile.internalRequiresPutTarget()) {
            // The cursor created here comes from DbGameProfileEntity's factory. Its put can in
            // turn save that profile's own control target before the profile row is written.
            Cursor<DbGameProfileEntity> targetCursor = getRelationTargetCursor(DbGameProfileEntity.class);
            try {
                gameProfile.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Flag 3 marks one call that is both first and complete. The two relation IDs fill long
        // slots, and every other slot passes ID 0, so nothing else is written.
        long __entityId = collect313311(cursor, entity.getId(),
                3, 0, null, 0, null,
                0, null,
                0, null,
                __ID_controlId, entity.control.getTargetId(),
                __ID_gameProfileId, entity.gameProfile.getTargetId(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the ID back means a second put of the same object updates the row rather than
        // adding one.
        entity.setId(__entityId);
        attachEntity(entity);
        return __entityId;
    }


    private void attachEntity(DbInfoEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
