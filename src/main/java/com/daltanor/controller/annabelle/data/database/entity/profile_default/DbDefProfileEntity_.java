/*
 * Describes the DbDefProfileEntity schema to ObjectBox: its name and entity id, one Property per
 * stored field, the id property and getter, the cursor factory and the to-one relation to
 * DbDefInfoEntity. The EntityInfo methods at the end only return these static constants.
 * DbDefProfileEntityCursor reads each Property's id to address fields when writing, and queries
 * can use the same Property objects. Static fields start in the order they are declared, so
 * __INSTANCE must stay above the Property fields that take it.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbDefProfileEntity_ implements EntityInfo<DbDefProfileEntity> {

  public static final String __DB_NAME = "DbDefProfileEntity";

  /**
   * Entity id in the store model; getEntityId returns it.
   */
  public static final int __ENTITY_ID = 18;

  public static final String __ENTITY_NAME = __DB_NAME;

  public static final Class<DbDefProfileEntity> __ENTITY_CLASS = DbDefProfileEntity.class;

  /**
   * Makes a DbDefProfileEntityCursor whenever the store needs to read or write this type within a
   * transaction.
   */
  public static final CursorFactory<DbDefProfileEntity> __CURSOR_FACTORY = new DbDefProfileEntityCursor.Factory();

  @Internal
  static final DbDefProfileEntityIdGetter __ID_GETTER = new DbDefProfileEntityIdGetter();

  /**
   * Must come before the Property fields. Each of them is built with __INSTANCE, and moving this
   * line below them would pass null.
   */
  public static final DbDefProfileEntity_ __INSTANCE = new DbDefProfileEntity_();

  /**
   * Arguments are the owning info, the position in __ALL_PROPERTIES, the field id the cursor
   * writes under, the Java type and the name. The extra arguments here mark id as the primary key
   * and give its column name.
   */
  public static final Property<DbDefProfileEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DbDefProfileEntity> appPackageName = new Property<>(__INSTANCE, 1, 2, String.class, "appPackageName");

  public static final Property<DbDefProfileEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  public static final Property<DbDefProfileEntity> displayName = new Property<>(__INSTANCE, 3, 4, String.class, "displayName");

  public static final Property<DbDefProfileEntity> deviceId = new Property<>(__INSTANCE, 4, 5, String.class, "deviceId");

  public static final Property<DbDefProfileEntity> type = new Property<>(__INSTANCE, 5, 6, int.class, "type");

  public static final Property<DbDefProfileEntity> memorySlotIndex = new Property<>(__INSTANCE, 6, 7, int.class, "memorySlotIndex");

  public static final Property<DbDefProfileEntity> isActive = new Property<>(__INSTANCE, 7, 8, boolean.class, "isActive");

  public static final Property<DbDefProfileEntity> isSyncedWithCloud = new Property<>(__INSTANCE, 8, 9, boolean.class, "isSyncedWithCloud");

  /**
   * Written by the cursor in the numeric part of the record, from getLastUpdated.
   */
  public static final Property<DbDefProfileEntity> lastUpdated = new Property<>(__INSTANCE, 9, 10, long.class, "lastUpdated");

  /**
   * Stores the target id of the info relation; the cursor fills it from entity.info.getTargetId().
   */
  public static final Property<DbDefProfileEntity> infoId = new Property<>(__INSTANCE, 10, 11, long.class, "infoId", true);

  /**
   * Listed in position order 0 to 10, matching the second argument of each Property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbDefProfileEntity>[] __ALL_PROPERTIES = new Property[]{
    id,
    appPackageName,
    name,
    displayName,
    deviceId,
    type,
    memorySlotIndex,
    isActive,
    isSyncedWithCloud,
    lastUpdated,
    infoId
  };

  public static final Property<DbDefProfileEntity> __ID_PROPERTY = id;

  /** To-one relation "info" to the target entity DbDefInfoEntity. */
  public static final RelationInfo<DbDefProfileEntity, DbDefInfoEntity> info = new RelationInfo<>(__INSTANCE,
      DbDefInfoEntity_.__INSTANCE, infoId, new ToOneGetter<DbDefProfileEntity>() {
          // Hands back the entity's own ToOne field, so the relation is read and changed through
          // that object. Its target id is stored in infoId.
          @Override
          public ToOne<DbDefInfoEntity> getToOne(DbDefProfileEntity entity) {
              return entity.info;
          }
      });

  
  @Override
  public Class<DbDefProfileEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public CursorFactory<DbDefProfileEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public Property<DbDefProfileEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbDefProfileEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbDefProfileEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Returns object.getId() unchanged; an unsaved entity reports whatever id it holds, which the
   * cursor passes on to put.
   */
  @Internal
  static final class DbDefProfileEntityIdGetter implements IdGetter<DbDefProfileEntity> {
    @Override
    public long getId(DbDefProfileEntity object) {
      return object.getId();
    }
  }

}
