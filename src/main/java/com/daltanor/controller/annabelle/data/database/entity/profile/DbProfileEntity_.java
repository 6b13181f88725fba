/*
 * Describes the DbProfileEntity schema to ObjectBox: the entity name and ID, eleven stored
 * properties, the ID getter, the cursor factory and the to-one link to DbInfoEntity. The static
 * Property fields serve as query keys, and the EntityInfo methods return the same static values to
 * the library. Static fields initialize top to bottom, so __INSTANCE must exist before any
 * Property or RelationInfo that takes it, and __ALL_PROPERTIES must come after the properties it
 * lists.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DbProfileEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbProfileEntity_ implements EntityInfo<DbProfileEntity> {

    /** Internal ID of the entity. */
    public static final int __ENTITY_ID = 7;
    /** Entity name / ObjectBox Schema entity name. */
    public static final String __ENTITY_NAME = "DbProfileEntity";
    /** DB name of the entity (may differ from Java name). */
    public static final String __DB_NAME = "DbProfileEntity";
    /** Class of the entity. */
    public static final Class<DbProfileEntity> __ENTITY_CLASS = DbProfileEntity.class;
    /** Creates the {@link io.objectbox.Cursor} for this entity. */
    public static final CursorFactory<DbProfileEntity> __CURSOR_FACTORY = new DbProfileEntityCursor.Factory();
    /**
     * A single stateless ID reader shared by every caller of getIdGetter.
     */
    static final DbProfileEntityIdGetter __ID_GETTER = new DbProfileEntityIdGetter();
    /**
     * Every Property below takes this instance as its owning entity. It is declared before them
     * because, placed any later, each would hold null at class load.
     */
    public static final DbProfileEntity_ __INSTANCE = new DbProfileEntity_();

    /**
     * For each Property, the second argument is its index in __ALL_PROPERTIES (0 to 10) and the
     * third is the property ID a cursor reads through .id. Here true marks id as the ID property,
     * and __ID_PROPERTY repeats that.
     */
    public static final io.objectbox.Property<DbProfileEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<DbProfileEntity> appPackageName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "appPackageName");
    public static final io.objectbox.Property<DbProfileEntity> name = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final io.objectbox.Property<DbProfileEntity> displayName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "displayName");
    public static final io.objectbox.Property<DbProfileEntity> deviceId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "deviceId");
    public static final io.objectbox.Property<DbProfileEntity> type = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "type");
    public static final io.objectbox.Property<DbProfileEntity> memorySlotIndex = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "memorySlotIndex");
    public static final io.objectbox.Property<DbProfileEntity> isActive = new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, "isActive");
    public static final io.objectbox.Property<DbProfileEntity> isSyncedWithCloud = new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "isSyncedWithCloud");
    public static final io.objectbox.Property<DbProfileEntity> lastUpdated = new io.objectbox.Property<>(__INSTANCE, 9, 10, long.class, "lastUpdated");
    /**
     * Holds the ID of the linked DbInfoEntity. The info relation below is keyed on this property.
     */
    public static final io.objectbox.Property<DbProfileEntity> infoId = new io.objectbox.Property<>(__INSTANCE, 10, 11, long.class, "infoId", true);

    /**
     * The order must match each property's second constructor argument, so index 5 is type and
     * index 10 is infoId.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbProfileEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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

    public static final io.objectbox.Property<DbProfileEntity> __ID_PROPERTY = id;

    /**
     * Ties DbProfileEntity to DbInfoEntity through infoId. The getter lets the library reach each
     * entity's info ToOne field directly to load or set the target.
     */
    public static final RelationInfo<DbProfileEntity, DbInfoEntity> info = new RelationInfo<>(__INSTANCE, DbInfoEntity_.__INSTANCE,
            infoId, new ToOneGetter<DbProfileEntity>() {
        @Override
        public ToOne<DbInfoEntity> getToOne(DbProfileEntity entity) {
            return entity.info;
        }
    });

    @Override
    public Class<DbProfileEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<DbProfileEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }


    @Override
    public io.objectbox.Property<DbProfileEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbProfileEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbProfileEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key through the entity's getId, so whatever that returns is what the library
     * treats as the object's ID.
     */
    static final class DbProfileEntityIdGetter implements IdGetter<DbProfileEntity> {
        @Override
        public long getId(DbProfileEntity object) {
            return object.getId();
        }
    }

}
