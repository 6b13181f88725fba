/*
 * Describes the DbDefControlEntity schema to ObjectBox: an ID plus twenty int properties, their
 * order, the ID getter and the cursor factory. DbDefControlEntityCursor reads the property IDs
 * from these static fields when it loads, and the EntityInfo methods return the same static values
 * to the library. Static fields initialize top to bottom, so __INSTANCE comes before the
 * properties, and the properties come before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbDefControlEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbDefControlEntity_ implements EntityInfo<DbDefControlEntity> {

    /** Internal ID of the entity. */
    public static final int __ENTITY_ID = 14;
    /** Entity name / ObjectBox Schema entity name. */
    public static final String __ENTITY_NAME = "DbDefControlEntity";
    /** DB name of the entity (may differ from Java name). */
    public static final String __DB_NAME = "DbDefControlEntity";
    /** Class of the entity. */
    public static final Class<DbDefControlEntity> __ENTITY_CLASS = DbDefControlEntity.class;
    /** Creates the {@link DbDefControlEntityCursor} for this entity. */
    public static final CursorFactory<DbDefControlEntity> __CURSOR_FACTORY = new DbDefControlEntityCursor.Factory();
    /**
     * Shared by getIdGetter and by DbDefControlEntityCursor, which copies it into its own
     * ID_GETTER.
     */
    static final DbDefControlEntityIdGetter __ID_GETTER = new DbDefControlEntityIdGetter();
    /**
     * Passed as the owner into every Property. Moved below them, it would leave each one holding
     * null at class load.
     */
    public static final DbDefControlEntity_ __INSTANCE = new DbDefControlEntity_();

    /**
     * The second argument is the property's index in __ALL_PROPERTIES, and the third is the
     * property ID the cursor uses to tag values. true marks id as the ID property, and "id" is its
     * database name.
     */
    public static final io.objectbox.Property<DbDefControlEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The twenty control properties run with index n and property ID n + 1, so l2 is index 1 with
     * ID 2 and rightStickSensitivity is index 20 with ID 21. The cursor's put must send every one
     * of them, which DbDefControlEntityCursor does in four batches.
     */
    public static final io.objectbox.Property<DbDefControlEntity> l2 = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "l2");
    public static final io.objectbox.Property<DbDefControlEntity> l1 = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "l1");
    public static final io.objectbox.Property<DbDefControlEntity> l3 = new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "l3");
    public static final io.objectbox.Property<DbDefControlEntity> dpadUp = new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "dpadUp");
    public static final io.objectbox.Property<DbDefControlEntity> dpadDown = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "dpadDown");
    public static final io.objectbox.Property<DbDefControlEntity> dpadLeft = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "dpadLeft");
    public static final io.objectbox.Property<DbDefControlEntity> dpadRight = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "dpadRight");
    public static final io.objectbox.Property<DbDefControlEntity> select = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "select");
    public static final io.objectbox.Property<DbDefControlEntity> leftStickMovement = new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "leftStickMovement");
    public static final io.objectbox.Property<DbDefControlEntity> leftStickSensitivity = new io.objectbox.Property<>(__INSTANCE, 10, 11, int.class, "leftStickSensitivity");
    public static final io.objectbox.Property<DbDefControlEntity> r2 = new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "r2");
    public static final io.objectbox.Property<DbDefControlEntity> r1 = new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "r1");
    public static final io.objectbox.Property<DbDefControlEntity> r3 = new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "r3");
    public static final io.objectbox.Property<DbDefControlEntity> buttonY = new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "buttonY");
    public static final io.objectbox.Property<DbDefControlEntity> buttonB = new io.objectbox.Property<>(__INSTANCE, 15, 16, int.class, "buttonB");
    public static final io.objectbox.Property<DbDefControlEntity> buttonA = new io.objectbox.Property<>(__INSTANCE, 16, 17, int.class, "buttonA");
    public static final io.objectbox.Property<DbDefControlEntity> buttonX = new io.objectbox.Property<>(__INSTANCE, 17, 18, int.class, "buttonX");
    public static final io.objectbox.Property<DbDefControlEntity> start = new io.objectbox.Property<>(__INSTANCE, 18, 19, int.class, "start");
    public static final io.objectbox.Property<DbDefControlEntity> rightStickMovement = new io.objectbox.Property<>(__INSTANCE, 19, 20, int.class, "rightStickMovement");
    /**
     * This is the last property. The cursor's final batch sends it together with buttonX, start
     * and rightStickMovement.
     */
    public static final io.objectbox.Property<DbDefControlEntity> rightStickSensitivity = new io.objectbox.Property<>(__INSTANCE, 20, 21, int.class, "rightStickSensitivity");

    /**
     * The order here must equal each property's index, so __ALL_PROPERTIES[13] is r3 and [20] is
     * rightStickSensitivity.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbDefControlEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        l2,
        l1,
        l3,
        dpadUp,
        dpadDown,
        dpadLeft,
        dpadRight,
        select,
        leftStickMovement,
        leftStickSensitivity,
        r2,
        r1,
        r3,
        buttonY,
        buttonB,
        buttonA,
        buttonX,
        start,
        rightStickMovement,
        rightStickSensitivity
    };

    /**
     * This is the same object as id, so getIdProperty and queries on id agree.
     */
    public static final io.objectbox.Property<DbDefControlEntity> __ID_PROPERTY = id;

    @Override
    public Class<DbDefControlEntity> getEntityClass() {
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
    public io.objectbox.Property<DbDefControlEntity>[] getAllProperties() {
        // Returns the shared array itself, so a caller writing into it would change what every
        // later call sees.
        return __ALL_PROPERTIES;
    }


    @Override
    public io.objectbox.Property<DbDefControlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDefControlEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDefControlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key through the entity's getId. Both the cursor's getId and this library-facing
     * getter end up here.
     */
    static final class DbDefControlEntityIdGetter implements IdGetter<DbDefControlEntity> {
        @Override
        public long getId(DbDefControlEntity object) {
            return object.getId();
        }
    }

}
