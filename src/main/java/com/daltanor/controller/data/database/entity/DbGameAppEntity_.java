/*
 * Describes the DbGameAppEntity schema to ObjectBox: entity name and id, one Property per field,
 * the id getter and the cursor factory. The interface methods just return these static fields.
 * DbGameAppEntityCursor reads its property ids from the same Property objects, so the two classes
 * always agree. Static fields are set in declaration order, and the static block then completes
 * the rest.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbGameAppEntity_ implements EntityInfo<DbGameAppEntity> {
    public static final Property<DbGameAppEntity>[] __ALL_PROPERTIES;
    public static final CursorFactory<DbGameAppEntity> __CURSOR_FACTORY = new DbGameAppEntityCursor.Factory();
    public static final String __DB_NAME = "DbGameAppEntity";
    static final DbGameAppEntityIdGetter __ID_GETTER = new DbGameAppEntityIdGetter();
    public static final Property<DbGameAppEntity> __ID_PROPERTY;
    /**
     * __INSTANCE must be declared before any Property field built inline, because their
     * constructors receive it and static initializers run in textual order. If it were moved
     * lower, they would get null.
     */
    public static final DbGameAppEntity_ __INSTANCE = new DbGameAppEntity_();
    public static final String __ENTITY_NAME = "DbGameAppEntity";
    public static final int __ENTITY_ID = 1;
    public static final Class<DbGameAppEntity> __ENTITY_CLASS = DbGameAppEntity.class;
    public static final Property<DbGameAppEntity> deviceId;
    /**
     * Arguments are the entity info, the ordinal (position in __ALL_PROPERTIES), the stored
     * property id, the type and the name; the extra true marks this as the id property.
     */
    public static final Property<DbGameAppEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbGameAppEntity> isBlockedController;
    public static final Property<DbGameAppEntity> isControllerSupport;
    public static final Property<DbGameAppEntity> isPubG;
    public static final Property<DbGameAppEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<DbGameAppEntity> packageName = new Property<>(__INSTANCE, 1, 2, String.class, "packageName");

    static final class DbGameAppEntityIdGetter implements IdGetter<DbGameAppEntity> {
        DbGameAppEntityIdGetter() {
        }

        public long getId(DbGameAppEntity dbGameAppEntity) {
            return dbGameAppEntity.getId();
        }
    }

    public Property<DbGameAppEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Class<DbGameAppEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public CursorFactory<DbGameAppEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public IdGetter<DbGameAppEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DbGameAppEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        // Hard-coded to match __ENTITY_ID; change both together.
        return 1;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        Property<DbGameAppEntity> deviceIdProperty = new Property<>(__INSTANCE, 3, 4, String.class, "deviceId");
        deviceId = deviceIdProperty;
        Property<DbGameAppEntity> isBlockedControllerProperty = new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "isBlockedController");
        isBlockedController = isBlockedControllerProperty;
        Property<DbGameAppEntity> isControllerSupportProperty = new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "isControllerSupport");
        isControllerSupport = isControllerSupportProperty;
        Property<DbGameAppEntity> isPubGProperty = new Property<>(__INSTANCE, 6, 7, Boolean.TYPE, "isPubG");
        isPubG = isPubGProperty;
        Property<DbGameAppEntity> idProperty = id;
        // Order must match each Property's ordinal: id 0, packageName 1, name 2, deviceId 3, then
        // the three booleans 4 to 6.
        __ALL_PROPERTIES = new Property[]{idProperty, packageName, name, deviceIdProperty, isBlockedControllerProperty, isControllerSupportProperty, isPubGProperty};
        __ID_PROPERTY = idProperty;
    }
}
