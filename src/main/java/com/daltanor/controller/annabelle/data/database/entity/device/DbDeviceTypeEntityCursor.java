/*
 * Writes device type records into an ObjectBox store. put sends the first four strings in one
 * collect400000 call that starts the write. A single wider collect313311 call then carries the
 * last string and memorySlots and finishes the write, returning the id that is set on the entity.
 * Property ids come from DbDeviceTypeEntity_ at class load, and the Factory creates a cursor for
 * each transaction handle.
 */
package com.daltanor.controller.annabelle.data.database.entity.device;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link DbDeviceTypeEntity} objects.
 */
public final class DbDeviceTypeEntityCursor extends Cursor<DbDeviceTypeEntity> {

    private final static DbDeviceTypeEntity_.DbDeviceTypeEntityIdGetter ID_GETTER = DbDeviceTypeEntity_.__ID_GETTER;
    private final static int __ID_type = DbDeviceTypeEntity_.type.id;
    private final static int __ID_model = DbDeviceTypeEntity_.model.id;
    /**
     * deviceId's model id is 7 although it is fourth in the schema; using the .id value keeps
     * writes correct whatever the ordinal order.
     */
    private final static int __ID_deviceId = DbDeviceTypeEntity_.deviceId.id;
    private final static int __ID_name = DbDeviceTypeEntity_.name.id;
    private final static int __ID_displayName = DbDeviceTypeEntity_.displayName.id;
    private final static int __ID_memorySlots = DbDeviceTypeEntity_.memorySlots.id;


    public DbDeviceTypeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDeviceTypeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDeviceTypeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final long put(DbDeviceTypeEntity entity) {
        // A property id of 0 tells the native side to skip a null value
        String type = entity.getType();
        int __id1 = type != null ? __ID_type : 0;
        String model = entity.getModel();
        int __id2 = model != null ? __ID_model : 0;
        String deviceId = entity.getDeviceId();
        int __id3 = deviceId != null ? __ID_deviceId : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, type, __id2, model, __id3, deviceId, __id4, name);
        String displayName = entity.getDisplayName();
        int __id5 = displayName != null ? __ID_displayName : 0;

        // collect313311 has fixed slots for several value types. The unused ones get id 0 with a
        // null or zero value so they are skipped, and only displayName (a string slot) and
        // memorySlots (a long slot) are written. Passing the entity's id with PUT_FLAG_COMPLETE
        // closes the write started above and returns the stored id.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5,
                displayName, 0, null, 0, null, 0, null, __ID_memorySlots,
                entity.getMemorySlots(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id on the entity means a later put of the same object targets the
        // same record.
        entity.setId(__id);

        return __id;
    }

    /**
     * CursorFactory for this Cursor.
     */
    static final class Factory implements CursorFactory<DbDeviceTypeEntity> {
        @Override
        public Cursor<DbDeviceTypeEntity> createCursor(Transaction tx, long cursorHandle,
                                                       BoxStore boxStoreForEntities) {
            return new DbDeviceTypeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
