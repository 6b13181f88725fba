/*
 * Writes DbProfileEntity objects for ObjectBox; instances come from the nested Factory. A put
 * first saves the linked DbInfoEntity if its ToOne still needs storing, which can cascade into
 * that entity's own relations. It then sends the four string properties in an opening native call.
 * A second call carries the long, int and boolean values with the relation ID and completes the
 * row. That second call returns the assigned ID, which is written back to the entity before the
 * store is attached.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated Cursor implementation for "DbProfileEntity".
 */
public final class DbProfileEntityCursor extends Cursor<DbProfileEntity> {

    static final class Factory implements CursorFactory<DbProfileEntity> {
        @Override
        public Cursor<DbProfileEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DbProfileEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DbProfileEntity_.DbProfileEntityIdGetter ID_GETTER = DbProfileEntity_.__ID_GETTER;

    /**
     * These IDs are read once at class load from DbProfileEntity_, so each put passes plain ints.
     */
    private final static int __ID_appPackageName = DbProfileEntity_.appPackageName.id;
    private final static int __ID_name = DbProfileEntity_.name.id;
    private final static int __ID_displayName = DbProfileEntity_.displayName.id;
    private final static int __ID_deviceId = DbProfileEntity_.deviceId.id;
    private final static int __ID_type = DbProfileEntity_.type.id;
    private final static int __ID_memorySlotIndex = DbProfileEntity_.memorySlotIndex.id;
    private final static int __ID_isActive = DbProfileEntity_.isActive.id;
    private final static int __ID_isSyncedWithCloud = DbProfileEntity_.isSyncedWithCloud.id;
    private final static int __ID_lastUpdated = DbProfileEntity_.lastUpdated.id;
    private final static int __ID_infoId = DbProfileEntity_.infoId.id;

    public DbProfileEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DbProfileEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(DbProfileEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores a pending relation target first, then writes the string properties and
     * the remaining properties in two native calls.
     *
     * @return The ID assigned to the entity.
     */
    @Override
    public final long put(DbProfileEntity entity) {
        ToOne<DbInfoEntity> info = entity.info;
        // Saving the info target first gives it an ID, so info.getTargetId in the closing call
        // stores that ID for a newly created DbInfoEntity.
        if (info != null && info.internalRequiresPutTarget()) {
            Cursor<DbInfoEntity> targetCursor = getRelationTargetCursor(DbInfoEntity.class);
            try {
                info.internalPutTarget(targetCursor);
            } finally {
                // Released in finally even if saving the target throws.
                targetCursor.close();
            }
        }

        String appPackageName = entity.getAppPackageName();
        // A null string gets ID 0, which leaves its slot empty, so that property is left out of
        // the written row. The same pattern repeats for name, displayName and deviceId.
        int __assignedId_appPackageName = appPackageName != null ? __ID_appPackageName : 0;
        String name = entity.getName();
        int __assignedId_name = name != null ? __ID_name : 0;
        String displayName = entity.getDisplayName();
        int __assignedId_displayName = displayName != null ? __ID_displayName : 0;
        String deviceId = entity.getDeviceId();
        int __assignedId_deviceId = deviceId != null ? __ID_deviceId : 0;
        // The opening call passes key 0 and PUT_FLAG_FIRST and carries only the four strings. It
        // has to run before the call below, which finishes the same row.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __assignedId_appPackageName, __assignedId_appPackageName != 0 ? appPackageName : null, __assignedId_name, __assignedId_name != 0 ? name : null, __assignedId_displayName, __assignedId_displayName != 0 ? displayName : null,
                __assignedId_deviceId, __assignedId_deviceId != 0 ? deviceId : null);
        // The closing call uses PUT_FLAG_COMPLETE and the entity's own ID, which is 0 for a new
        // entity, so the store assigns one. Its string and byte-array slots stay empty because the
        // strings were already sent above.
        long __entityId = collect313311(cursor, entity.getId(),
                PUT_FLAG_COMPLETE, 0, null, 0, null,
                0, null,
                0, null,
                __ID_lastUpdated, entity.getLastUpdated(),
                __ID_infoId, entity.info.getTargetId(),
                __ID_type, entity.getType(),
                __ID_memorySlotIndex, entity.getMemorySlotIndex(),
                __ID_isActive, entity.isActive() ? 1 : 0,
                __ID_isSyncedWithCloud, entity.isSyncedWithCloud() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        // Writing the ID back makes the next put of this object update the same row.
        entity.setId(__entityId);
        attachEntity(entity);
        return __entityId;
    }


    /**
     * Called after every put, so the entity holds the store it was saved through.
     */
    private void attachEntity(DbProfileEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
