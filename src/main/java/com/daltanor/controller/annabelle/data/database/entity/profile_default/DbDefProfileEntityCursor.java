/*
 * Writes DbDefProfileEntity objects into an ObjectBox store through a native cursor handle. The
 * put method first saves a pending related DbDefInfoEntity. It then sends the string properties
 * and the numeric properties in two collect calls that together make up one record. Finally it
 * writes the assigned id back to the entity and attaches the store to it. Property ids come from
 * DbDefProfileEntity_, so this cursor and the entity metadata use the same field numbering.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DbDefProfileEntityCursor extends Cursor<DbDefProfileEntity> {
  /**
   * Reads the id through entity.getId(); getId below delegates here.
   */
  private static final DbDefProfileEntity_.DbDefProfileEntityIdGetter ID_GETTER = DbDefProfileEntity_.__ID_GETTER;

  /**
   * Field ids are read once from the metadata; put passes 0 instead of one of these when the
   * matching string is null.
   */
  private static final int __ID_appPackageName = DbDefProfileEntity_.appPackageName.id;
  private static final int __ID_name = DbDefProfileEntity_.name.id;
  private static final int __ID_displayName = DbDefProfileEntity_.displayName.id;
  private static final int __ID_deviceId = DbDefProfileEntity_.deviceId.id;
  private static final int __ID_type = DbDefProfileEntity_.type.id;
  private static final int __ID_memorySlotIndex = DbDefProfileEntity_.memorySlotIndex.id;
  private static final int __ID_isActive = DbDefProfileEntity_.isActive.id;
  private static final int __ID_isSyncedWithCloud = DbDefProfileEntity_.isSyncedWithCloud.id;
  private static final int __ID_lastUpdated = DbDefProfileEntity_.lastUpdated.id;
  private static final int __ID_infoId = DbDefProfileEntity_.infoId.id;

  public DbDefProfileEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbDefProfileEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DbDefProfileEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(DbDefProfileEntity entity) {
    // A new or changed info target is put first, using a DbDefInfoEntity cursor in the same
    // transaction, so its target id is known before infoId is written below.
    ToOne<DbDefInfoEntity> info = entity.info;
    if (info != null && info.internalRequiresPutTarget()) {
      Cursor<DbDefInfoEntity> targetCursor = getRelationTargetCursor(DbDefInfoEntity.class);
      try {
        info.internalPutTarget(targetCursor);
      } finally {
        // Closed in finally so the target cursor is released even when putting the info object
        // throws.
        targetCursor.close();
      }
    }
    String appPackageName = entity.getAppPackageName();
    // A null string gets field id 0, which leaves that property out of the record instead of
    // storing a value.
    int __id1 = appPackageName != null ? __ID_appPackageName : 0;
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    String displayName = entity.getDisplayName();
    int __id3 = displayName != null ? __ID_displayName : 0;
    String deviceId = entity.getDeviceId();
    int __id4 = deviceId != null ? __ID_deviceId : 0;

    // PUT_FLAG_FIRST opens a multi-part record with id 0 as a placeholder. The four strings go
    // here because this call takes four string slots.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, appPackageName, __id2, name, __id3, displayName, __id4, deviceId);
    // PUT_FLAG_COMPLETE finishes the same record under the entity's id. The string slots are empty
    // because the strings were already sent. Booleans go in as 1 or 0, and the float and double
    // slots are unused zeros. An entity id of 0 makes the store assign a new id, which is
    // returned.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null, 0, null,
        __ID_lastUpdated, entity.getLastUpdated(), __ID_infoId, entity.info.getTargetId(), __ID_type, entity.getType(), __ID_memorySlotIndex, entity.getMemorySlotIndex(), __ID_isActive, entity.isActive() ? 1 : 0, __ID_isSyncedWithCloud, entity.isSyncedWithCloud() ? 1 : 0, 0, 0.0F, 0, 0.0);
    // The id is written back so that a later put of the same object updates this record instead of
    // adding another.
    entity.setId(__assignedId);
    attachEntity(entity);
    return __assignedId;
  }

  private void attachEntity(DbDefProfileEntity entity) {
    // Gives the entity the store reference it needs to resolve its relations after this put.
    entity.__boxStore = boxStoreForEntities;
  }

  /**
   * Reached through DbDefProfileEntity_.__CURSOR_FACTORY; each call wraps a native cursor for the
   * given transaction.
   */
  static final class Factory implements CursorFactory<DbDefProfileEntity> {
    @Override
    @SuppressWarnings("unchecked")
    public Cursor<DbDefProfileEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new DbDefProfileEntityCursor(tx, cursor, boxStore);
    }
  }
}
