/*
 * Defines the ObjectBox schema for device type records: an id, five strings and an integer
 * memorySlots, each a Property with an ordinal and a model id. The EntityInfo getters return these
 * static values to the store. DbDeviceTypeEntityCursor reads its property ids and id getter from
 * here when it loads. Statics initialize in declaration order, so __INSTANCE comes before the
 * properties that reference it.
 */
package com.daltanor.controller.annabelle.data.database.entity.device;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info for {@link DbDeviceTypeEntity}.
 */
public final class DbDeviceTypeEntity_ implements EntityInfo<DbDeviceTypeEntity> {

    public final static String __DB_NAME = "DbDeviceTypeEntity";
    public final static Class<DbDeviceTypeEntity> __ENTITY_CLASS = DbDeviceTypeEntity.class;
    /**
     * Reported by getEntityId as this type's id in the store's model, distinct from
     * DbDeviceEntity's 20.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = __DB_NAME;

    /**
     * Kept above the properties because they pass it to their constructors; if declared after
     * them, they would receive null.
     */
    public static final DbDeviceTypeEntity_ __INSTANCE = new DbDeviceTypeEntity_();

    public static final Property<DbDeviceTypeEntity> id = new Property<>(__INSTANCE,
            0,
            1,
            long.class,
            "id",
            true, "id");
    public static final Property<DbDeviceTypeEntity> type = new Property<>(__INSTANCE,
            1,
            2,
            String.class,
            "type");
    public static final Property<DbDeviceTypeEntity> model = new Property<>(__INSTANCE,
            2,
            3,
            String.class,
            "model");
    /**
     * Ordinal 3 but model id 7, while name and displayName keep ids 4 and 5 at ordinals 4 and 5.
     * Ordinals index __ALL_PROPERTIES; ids are what the cursor writes with.
     */
    public static final Property<DbDeviceTypeEntity> deviceId = new Property<>(__INSTANCE,
            3,
            7,
            String.class,
            "deviceId");
    public static final Property<DbDeviceTypeEntity> name = new Property<>(__INSTANCE,
            4,
            4,
            String.class,
            "name");
    public static final Property<DbDeviceTypeEntity> displayName = new Property<>(__INSTANCE,
            5,
            5,
            String.class,
            "displayName");
    public static final Property<DbDeviceTypeEntity> memorySlots = new Property<>(__INSTANCE,
            6,
            6,
            int.class,
            "memorySlots");

    /**
     * Listed in ordinal order so each Property's ordinal is its index here; getAllProperties
     * returns this array itself rather than a new one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDeviceTypeEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            model,
            deviceId,
            name,
            displayName,
            memorySlots
    };

    public static final Property<DbDeviceTypeEntity> __ID_PROPERTY = id;
    /**
     * A single shared getter with no state; the cursor's ID_GETTER constant refers to it.
     */
    static final DbDeviceTypeEntity_.DbDeviceTypeEntityIdGetter __ID_GETTER = new DbDeviceTypeEntity_.DbDeviceTypeEntityIdGetter();
    @Override
    public Class<DbDeviceTypeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<DbDeviceTypeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDeviceTypeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDeviceTypeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDeviceTypeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * CursorFactory for DbDeviceTypeEntity
     */
    public static final CursorFactory<DbDeviceTypeEntity> __CURSOR_FACTORY = new DbDeviceTypeEntityCursor.Factory();

    static final class DbDeviceTypeEntityIdGetter implements IdGetter<DbDeviceTypeEntity> {
        @Override
        public long getId(DbDeviceTypeEntity object) {
            // Supplies the value for the cursor's getId, the same id that put writes back with
            // setId.
            return object.getId();
        }
    }

}
