/*
 * Describes the DbGameLaunchEntity schema to ObjectBox. One shared instance answers the EntityInfo
 * getters with a fixed name, entity id, property list, id property, id getter and cursor factory.
 * Each Property records its ordinal, property id, Java type and name. DbGameLaunchEntityCursor
 * reads its property ids and id getter from here when it writes.
 */
package com.daltanor.controller.annabelle.data.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbGameLaunchEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbGameLaunchEntity_ implements EntityInfo<DbGameLaunchEntity> {
    
  public static final Class<DbGameLaunchEntity> __ENTITY_CLASS = DbGameLaunchEntity.class;
  
  public static final String __DB_NAME = "DbGameLaunchEntity";
  
  public static final int __ENTITY_ID = 13;
  
  public static final String __ENTITY_NAME = "DbGameLaunchEntity";

  public static final CursorFactory<DbGameLaunchEntity> __CURSOR_FACTORY = new DbGameLaunchEntityCursor.Factory();
  
  static final DbGameLaunchEntityIdGetter __ID_GETTER = new DbGameLaunchEntityIdGetter();
  
  /**
   * __INSTANCE must stay above the Property fields. Static fields initialise in text order, so
   * moving it below them would pass null as each property's owning entity.
   */
  public static final DbGameLaunchEntity_ __INSTANCE = new DbGameLaunchEntity_();

  /**
   * The arguments are ordinal, property id, type, name, an id flag and the db name. The ordinal
   * matches the index in __ALL_PROPERTIES, while the property id is separate: appName is ordinal 2
   * but id 6, and willAskAgain is ordinal 4 but id 5.
   */
  public static final Property<DbGameLaunchEntity> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  
  public static final Property<DbGameLaunchEntity> packageName =
      new Property<>(__INSTANCE, 1, 2, String.class, "packageName");
  
  public static final Property<DbGameLaunchEntity> appName =
      new Property<>(__INSTANCE, 2, 6, String.class, "appName");
  
  public static final Property<DbGameLaunchEntity> launchMode =
      new Property<>(__INSTANCE, 3, 7, int.class, "launchMode");
  
  public static final Property<DbGameLaunchEntity> willAskAgain =
      new Property<>(__INSTANCE, 4, 5, boolean.class, "willAskAgain");
  
  public static final Property<DbGameLaunchEntity> isGamePubG =
      new Property<>(__INSTANCE, 5, 8, boolean.class, "isGamePubG");
  
  public static final Property<DbGameLaunchEntity> isControllerSupported =
      new Property<>(__INSTANCE, 6, 9, boolean.class, "isControllerSupported");

  /**
   * The order follows the ordinals 0 to 6 and starts with id, the only property flagged as the id.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbGameLaunchEntity>[] __ALL_PROPERTIES = new Property[]{
    id,
    packageName,
    appName,
    launchMode,
    willAskAgain,
    isGamePubG,
    isControllerSupported
  };
  
  public static final Property<DbGameLaunchEntity> __ID_PROPERTY = id;
  

  @Override
  public Class<DbGameLaunchEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Property<DbGameLaunchEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbGameLaunchEntity> getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public IdGetter<DbGameLaunchEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbGameLaunchEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's own getter; the cursor uses this same instance through its
   * ID_GETTER field.
   */
  static final class DbGameLaunchEntityIdGetter implements IdGetter<DbGameLaunchEntity> {
    @Override
    public long getId(DbGameLaunchEntity object) {
      return object.getId();
    }
  }

}
