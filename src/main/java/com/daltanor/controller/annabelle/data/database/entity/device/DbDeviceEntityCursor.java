/*
 * Writes device records into an ObjectBox store: put reads each field from the entity and hands
 * the values to the native cursor in four collect calls, grouped by value type, then stores the
 * returned id back on the entity. Property ids are read once from DbDeviceEntity_ when the class
 * loads. The Factory builds one cursor for each transaction and native handle it is given.
 */
package com.daltanor.controller.annabelle.data.database.entity.device;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link DbDeviceEntity} objects.
 */
public final class DbDeviceEntityCursor extends Cursor<DbDeviceEntity> {

    /**
     * Property ids are copied into constants at class load so each put needs no field lookups;
     * they are the metadata's model id values, not its ordinal positions.
     */
    private final static DbDeviceEntity_.DbDeviceEntityIdGetter ID_GETTER = DbDeviceEntity_.__ID_GETTER;
    private final static int __ID_name = DbDeviceEntity_.name.id;
    private static final int __ID_displayName = DbDeviceEntity_.displayName.id;
    private static final int __ID_address = DbDeviceEntity_.address.id;
    private static final int __ID_serialNumber = DbDeviceEntity_.serialNumber.id;
    private static final int __ID_isActive = DbDeviceEntity_.isActive.id;
    private static final int __ID_master = DbDeviceEntity_.master.id;
    private static final int __ID_connectMode = DbDeviceEntity_.connectMode.id;
    private static final int __ID_leftAddress = DbDeviceEntity_.leftAddress.id;
    private static final int __ID_leftBatteryLevel = DbDeviceEntity_.leftBatteryLevel.id;
    private static final int __ID_leftChargingStatus = DbDeviceEntity_.leftChargingStatus.id;
    private static final int __ID_leftFwVersion = DbDeviceEntity_.leftFwVersion.id;
    private static final int __ID_rightAddress = DbDeviceEntity_.rightAddress.id;
    private static final int __ID_rightBatteryLevel = DbDeviceEntity_.rightBatteryLevel.id;
    private static final int __ID_rightChargingStatus = DbDeviceEntity_.rightChargingStatus.id;
    private static final int __ID_rightFwVersion = DbDeviceEntity_.rightFwVersion.id;
    private static final int __ID_deviceMode = DbDeviceEntity_.deviceMode.id;


    /**
     * Passing DbDeviceEntity_.__INSTANCE ties this cursor to that schema, so the base class knows
     * the entity's properties.
     */
    public DbDeviceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDeviceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDeviceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final long put(DbDeviceEntity entity) {
        // A property id of 0 tells the native side to skip a null value
        String name = entity.getName();
        // For example, a null name leaves __id1 at 0, so no name value is written for this object.
        int __id1 = name != null ? __ID_name : 0;
        String displayName = entity.getDisplayName();
        int __id2 = displayName != null ? __ID_displayName : 0;
        String address = entity.getAddress();
        int __id3 = address != null ? __ID_address : 0;
        String serialNumber = entity.getSerialNumber();
        int __id4 = serialNumber != null ? __ID_serialNumber : 0;

        // PUT_FLAG_FIRST opens a write that spans several calls; each collect400000 carries at
        // most four string slots, which is why the eight strings are split across two calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id2, displayName, __id3, address, __id4, serialNumber);
        String leftAddress = entity.getLeftAddress();
        int __id5 = leftAddress != null ? __ID_leftAddress : 0;
        String leftFwVersion = entity.getLeftFwVersion();
        int __id6 = leftFwVersion != null ? __ID_leftFwVersion : 0;
        String rightAddress = entity.getRightAddress();
        int __id7 = rightAddress != null ? __ID_rightAddress : 0;
        String rightFwVersion = entity.getRightFwVersion();
        int __id8 = rightFwVersion != null ? __ID_rightFwVersion : 0;

        // Middle calls pass object id 0 and no flags, continuing the write opened above.
        collect400000(cursor, 0, 0, __id5, leftAddress, __id6, leftFwVersion, __id7,
                rightAddress, __id8, rightFwVersion);
        // The integer fields go four per call into numeric slots; they can never be null, so their
        // property ids are always passed.
        collect004000(cursor, 0, 0, __ID_master, entity.getMaster(), __ID_connectMode,
                entity.getConnectMode(), __ID_leftBatteryLevel, entity.getLeftBatteryLevel(),
                __ID_leftChargingStatus, entity.getLeftChargingStatus());
        // Only this last call passes the entity's id and PUT_FLAG_COMPLETE, which ends the write
        // and returns the id the store used; isActive is passed as 1 or 0 because the slot takes a
        // number.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_rightBatteryLevel,
                entity.getRightBatteryLevel(), __ID_rightChargingStatus,
                entity.getRightChargingStatus(), __ID_deviceMode, entity.getDeviceMode(),
                __ID_isActive, entity.isActive() ? 1 : 0);
        // Writing the id back means a later put of the same object passes a non-zero id and
        // targets the same record.
        entity.setId(__id);

        return __id;
    }

    /**
     * CursorFactory for this Cursor.
     */
    static final class Factory implements CursorFactory<DbDeviceEntity> {
        @Override
        public Cursor<DbDeviceEntity> createCursor(Transaction tx, long cursorHandle,
                                                   BoxStore boxStoreForEntities) {
            // DbDeviceEntity_.getCursorFactory hands out this factory, so every cursor for this
            // entity is built here.
            return new DbDeviceEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
