/*
 * Writes DbDefInfoEntity objects, each of which points to one DbDefControlEntity and one
 * DbDefGameProfileEntity. put stores each target whose ToOne needs a put, control first and then
 * gameProfile, each through its own cursor that is closed afterwards. Only after that does it
 * record both target ids and the entity's id in one collect313311 call. The returned id goes back
 * into the entity, which is then bound to the store.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link Cursor} implementation for {@link DbDefInfoEntity}.
 * Used internally by ObjectBox and should not be used by apps.
 */
public final class DbDefInfoEntityCursor extends Cursor<DbDefInfoEntity> {
    private final static DbDefInfoEntity_.DbDefInfoEntityIdGetter ID_GETTER = DbDefInfoEntity_.__ID_GETTER;

    /**
     * Column ids for the two target-id properties are looked up once and sent with every put.
     */
    private final static int __ID_controlId = DbDefInfoEntity_.controlId.id;
    private final static int __ID_gameProfileId = DbDefInfoEntity_.gameProfileId.id;

    public DbDefInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDefInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDefInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbDefInfoEntity entity) {
        // check flat to one relations for changes, so entity is re-putted if target entity changed.
        // to one relation target: control

        {
            ToOne<DbDefControlEntity> toOne = entity.control;
            // Only a target that the ToOne reports as needing a put is written, so a target that
            // is already stored and unchanged is left alone.
            if(toOne != null && toOne.internalRequiresPutTarget()) {

                Cursor<DbDefControlEntity> targetCursor = getRelationTargetCursor(DbDefControlEntity.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        // to one relation target: gameProfile

        {
            // Handled the same way as control. Both targets must be stored before the collect call
            // below reads their ids.
            ToOne<DbDefGameProfileEntity> toOne = entity.gameProfile;
            if(toOne != null && toOne.internalRequiresPutTarget()) {

                Cursor<DbDefGameProfileEntity> targetCursor = getRelationTargetCursor(DbDefGameProfileEntity.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    // The finally block releases this cursor even when putting the profile fails.
                    targetCursor.close();
                }
            }
        }

        // Both target ids go in long slots. The third long slot and every string, byte array, int,
        // float and double slot have property id 0 and write nothing.
        long id1 = collect313311(this.cursor, entity.getId(), 3, 0, null, 0, null, 0,
                null, 0, null, __ID_controlId, entity.control.getTargetId(), __ID_gameProfileId,
                entity.gameProfile.getTargetId(), 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0f,
                0, 0.0);
        // The id from the store overwrites the entity's own, so a newly put entity ends up with
        // its assigned id.
        entity.setId(id1);
        attachEntity(entity);
        return id1;
    }

    private void attachEntity(DbDefInfoEntity entity) {
        // Binds the entity to this store, so its control and gameProfile relations can reach the
        // store later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DbDefInfoEntity> {
        @Override
        public Cursor<DbDefInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDefInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
