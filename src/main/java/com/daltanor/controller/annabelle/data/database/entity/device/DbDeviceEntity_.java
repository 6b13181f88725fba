/*
 * Describes the stored shape of device records for ObjectBox: one Property per persisted field,
 * each with an ordinal position and a model id, plus the entity's names and entity id. The
 * EntityInfo getters hand these static values to the store. DbDeviceEntityCursor reads its
 * property ids and id getter from here, so its writes must match these definitions. All members
 * are static constants built once at class load, in declaration order.
 */
package com.daltanor.controller.annabelle.data.database.entity.device;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info for {@link DbDeviceEntity}.
 */
public final class DbDeviceEntity_ implements EntityInfo<DbDeviceEntity> {

    public final static String __DB_NAME = "DbDeviceEntity";
    public final static Class<DbDeviceEntity> __ENTITY_CLASS = DbDeviceEntity.class;
    /**
     * Returned by getEntityId as this type's id in the store's model; it is separate from the
     * per-object id values.
     */
    public static final int __ENTITY_ID = 20;
    /**
     * The entity name reuses the database name, so getDbName and getEntityName return the same
     * string.
     */
    public static final String __ENTITY_NAME = __DB_NAME;

    /**
     * Must stay above the Property fields: static fields initialize in text order, so if this
     * moved below them, each Property would be built with a null entity.
     */
    public static final DbDeviceEntity_ __INSTANCE = new DbDeviceEntity_();

    /**
     * Arguments are entity, ordinal, model id, Java type and name; the trailing true and "id" mark
     * this long as the object id, which __ID_PROPERTY also points to.
     */
    public static final Property<DbDeviceEntity> id = new Property<>(__INSTANCE,
            0,
            1,
            long.class,
            "id",
            true, "id");
    public static final Property<DbDeviceEntity> name = new Property<>(__INSTANCE,
            1,
            2,
            String.class,
            "name");
    public static final Property<DbDeviceEntity> displayName = new Property<>(__INSTANCE,
            2,
            3,
            String.class,
            "displayName");
    public static final Property<DbDeviceEntity> address = new Property<>(__INSTANCE,
            3,
            4,
            String.class,
            "address");
    public static final Property<DbDeviceEntity> serialNumber = new Property<>(__INSTANCE,
            4,
            5,
            String.class,
            "serialNumber");
    /**
     * Ordinals run 0 to 16 with no gaps and match positions in __ALL_PROPERTIES, while model ids
     * skip 6, 8 and 9. So isActive is ordinal 5 but id 7, and the cursor writes by id.
     */
    public static final Property<DbDeviceEntity> isActive = new Property<>(__INSTANCE,
            5,
            7,
            boolean.class,
            "isActive");
    public static final Property<DbDeviceEntity> master = new Property<>(__INSTANCE,
            6,
            10,
            int.class,
            "master");
    public static final Property<DbDeviceEntity> connectMode = new Property<>(__INSTANCE,
            7,
            11,
            int.class,
            "connectMode");
    public static final Property<DbDeviceEntity> leftAddress = new Property<>(__INSTANCE,
            8,
            12,
            String.class,
            "leftAddress");
    public static final Property<DbDeviceEntity> leftBatteryLevel = new Property<>(__INSTANCE,
            9,
            13,
            int.class,
            "leftBatteryLevel");
    public static final Property<DbDeviceEntity> leftChargingStatus = new Property<>(__INSTANCE,
            10,
            14,
            int.class,
            "leftChargingStatus");
    public static final Property<DbDeviceEntity> leftFwVersion = new Property<>(__INSTANCE,
            11,
            15,
            String.class,
            "leftFwVersion");
    public static final Property<DbDeviceEntity> rightAddress = new Property<>(__INSTANCE,
            12,
            16,
            String.class,
            "rightAddress");
    public static final Property<DbDeviceEntity> rightBatteryLevel = new Property<>(__INSTANCE,
            13,
            17,
            int.class,
            "rightBatteryLevel");
    public static final Property<DbDeviceEntity> rightChargingStatus = new Property<>(__INSTANCE,
            14,
            18,
            int.class,
            "rightChargingStatus");
    public static final Property<DbDeviceEntity> rightFwVersion = new Property<>(__INSTANCE,
            15,
            19,
            String.class,
            "rightFwVersion");
    public static final Property<DbDeviceEntity> deviceMode = new Property<>(__INSTANCE,
            16,
            20,
            int.class,
            "deviceMode");

    /**
     * Array order follows the ordinals, so index 5 holds isActive; getAllProperties returns this
     * same array each time.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDeviceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            displayName,
            address,
            serialNumber,
            isActive,
            master,
            connectMode,
            leftAddress,
            leftBatteryLevel,
            leftChargingStatus,
            leftFwVersion,
            rightAddress,
            rightBatteryLevel,
            rightChargingStatus,
            rightFwVersion,
            deviceMode
    };

    public static final Property<DbDeviceEntity> __ID_PROPERTY = id;
    /**
     * A single shared getter with no state; DbDeviceEntityCursor uses it through its ID_GETTER
     * constant.
     */
    static final DbDeviceEntity_.DbDeviceEntityIdGetter __ID_GETTER = new DbDeviceEntity_.DbDeviceEntityIdGetter();
    @Override
    public Class<DbDeviceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<DbDeviceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDeviceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDeviceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDeviceEntity> getCursorFactory() {
        // Returns the shared DbDeviceEntityCursor.Factory, through which the store creates a
        // cursor for a transaction.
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
     * CursorFactory for DbDeviceEntity
     */
    public static final CursorFactory<DbDeviceEntity> __CURSOR_FACTORY = new DbDeviceEntityCursor.Factory();

    /**
     * Reads the id straight from the entity's getter; DbDeviceEntityCursor.getId delegates here.
     */
    static final class DbDeviceEntityIdGetter implements IdGetter<DbDeviceEntity> {
        @Override
        public long getId(DbDeviceEntity object) {
            return object.getId();
        }
    }

}
