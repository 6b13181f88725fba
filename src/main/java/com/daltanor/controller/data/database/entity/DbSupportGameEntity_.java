/*
 * Describes DbSupportGameEntity to ObjectBox: entity id 2, seven properties, an id getter and the
 * factory for DbSupportGameEntityCursor. The EntityInfo methods simply return the static fields.
 * These are set in textual order, and then the static block creates deviceId and the three
 * booleans and builds the property array.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbSupportGameEntity_ implements EntityInfo<DbSupportGameEntity> {
    public static final Property<DbSupportGameEntity>[] __ALL_PROPERTIES;
    public static final CursorFactory<DbSupportGameEntity> __CURSOR_FACTORY = new DbSupportGameEntityCursor.Factory();
    public static final String __DB_NAME = "DbSupportGameEntity";
    static final DbSupportGameEntityIdGetter __ID_GETTER = new DbSupportGameEntityIdGetter();
    public static final Property<DbSupportGameEntity> __ID_PROPERTY;
    /**
     * Must come before id, name and packageName, whose inline initializers pass it to Property; in
     * a later position they would receive null.
     */
    public static final DbSupportGameEntity_ __INSTANCE = new DbSupportGameEntity_();
    public static final String __ENTITY_NAME = "DbSupportGameEntity";
    public static final int __ENTITY_ID = 2;
    public static final Class<DbSupportGameEntity> __ENTITY_CLASS = DbSupportGameEntity.class;
    public static final Property<DbSupportGameEntity> deviceId;
    /**
     * Property arguments are the entity info, the ordinal (index in __ALL_PROPERTIES), the stored
     * property id, the type and the name; true marks the id field.
     */
    public static final Property<DbSupportGameEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbSupportGameEntity> isBlockedController;
    public static final Property<DbSupportGameEntity> isControllerSupport;
    public static final Property<DbSupportGameEntity> isPubG;
    public static final Property<DbSupportGameEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<DbSupportGameEntity> packageName = new Property<>(__INSTANCE, 1, 2, String.class, "packageName");

    static final class DbSupportGameEntityIdGetter implements IdGetter<DbSupportGameEntity> {
        DbSupportGameEntityIdGetter() {
        }

        /**
         * Used by the cursor's getId and returned from getIdGetter; both read the entity's own id
         * through getId().
         */
        public long getId(DbSupportGameEntity dbSupportGameEntity) {
            return dbSupportGameEntity.getId();
        }
    }

    public Property<DbSupportGameEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Class<DbSupportGameEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public CursorFactory<DbSupportGameEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public IdGetter<DbSupportGameEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DbSupportGameEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        // Same value as __ENTITY_ID; the two are kept separately and must match.
        return 2;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        Property<DbSupportGameEntity> deviceIdProperty = new Property<>(__INSTANCE, 3, 4, String.class, "deviceId");
        deviceId = deviceIdProperty;
        Property<DbSupportGameEntity> isBlockedControllerProperty = new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "isBlockedController");
        isBlockedController = isBlockedControllerProperty;
        Property<DbSupportGameEntity> isControllerSupportProperty = new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "isControllerSupport");
        isControllerSupport = isControllerSupportProperty;
        // isPubG keeps ordinal 6 but is stored under property id 8, so no property here uses id 7;
        // the cursor picks up 8 through isPubG.id.
        Property<DbSupportGameEntity> isPubGProperty = new Property<>(__INSTANCE, 6, 8, Boolean.TYPE, "isPubG");
        isPubG = isPubGProperty;
        Property<DbSupportGameEntity> idProperty = id;
        // Each property's index in this array must equal its ordinal, 0 to 6.
        __ALL_PROPERTIES = new Property[]{idProperty, packageName, name, deviceIdProperty, isBlockedControllerProperty, isControllerSupportProperty, isPubGProperty};
        __ID_PROPERTY = idProperty;
    }
}
