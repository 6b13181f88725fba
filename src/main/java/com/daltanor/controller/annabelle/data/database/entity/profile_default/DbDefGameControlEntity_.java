/*
 * Describes the DbDefGameControlEntity type to ObjectBox: its entity id, names, cursor factory, id
 * getter and one Property per stored column. Every column is a String except the long primary key
 * id. Each Property is built against the shared __INSTANCE, and the EntityInfo getters hand these
 * same static objects back unchanged. Queries name columns through these Property constants, and
 * __ALL_PROPERTIES lists them in ordinal order for the store.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDefGameControlEntity_ implements EntityInfo<DbDefGameControlEntity> {

    // Leave the next values as is!
    // Constants for ObjectBox, only available in generated *_ classes.
    public static final int __ENTITY_ID = 15;
    public static final String __DB_NAME = "DbDefGameControlEntity";
    public static final String __ENTITY_NAME = "DbDefGameControlEntity";
    public static final Class<DbDefGameControlEntity> __ENTITY_CLASS = DbDefGameControlEntity.class;
    /**
     * getCursorFactory returns this factory, which creates the DbDefGameControlEntityCursor that
     * reads and writes these objects inside a transaction.
     */
    public static final CursorFactory<DbDefGameControlEntity> __CURSOR_FACTORY = new DbDefGameControlEntityCursor.Factory();
    /**
     * Package-private, so only code in this package, such as the entity's cursor, reads it
     * directly; others reach it through getIdGetter.
     */
    static final DbDefGameControlEntityIdGetter __ID_GETTER = new DbDefGameControlEntityIdGetter();
    /**
     * __INSTANCE must be declared before the Property fields below. Java runs static initializers
     * in textual order, and every Property receives __INSTANCE, so declaring it after them would
     * hand each one null.
     */
    public static final DbDefGameControlEntity_ __INSTANCE = new DbDefGameControlEntity_();

    // Leave the next values as is!
    // ObjectBox uses them to reference properties, e.g. when building a query.
    public static final Property<DbDefGameControlEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The arguments are the owning info, the ordinal (the index in __ALL_PROPERTIES), the property
     * id, the Java type and the name. The ordinal runs one behind the id, so l2 is ordinal 1 with
     * id 2. The id property above sits at ordinal 0 with id 1, and its extra true and "id"
     * arguments mark it as the primary key.
     */
    public static final Property<DbDefGameControlEntity> l2 = new Property<>(__INSTANCE, 1, 2, String.class, "l2");
    public static final Property<DbDefGameControlEntity> l1 = new Property<>(__INSTANCE, 2, 3, String.class, "l1");
    public static final Property<DbDefGameControlEntity> l3 = new Property<>(__INSTANCE, 3, 4, String.class, "l3");
    public static final Property<DbDefGameControlEntity> dpadUp = new Property<>(__INSTANCE, 4, 5, String.class, "dpadUp");
    public static final Property<DbDefGameControlEntity> dpadDown = new Property<>(__INSTANCE, 5, 6, String.class, "dpadDown");
    public static final Property<DbDefGameControlEntity> dpadLeft = new Property<>(__INSTANCE, 6, 7, String.class, "dpadLeft");
    public static final Property<DbDefGameControlEntity> dpadRight = new Property<>(__INSTANCE, 7, 8, String.class, "dpadRight");
    public static final Property<DbDefGameControlEntity> select = new Property<>(__INSTANCE, 8, 9, String.class, "select");
    public static final Property<DbDefGameControlEntity> leftStickMoveUp = new Property<>(__INSTANCE, 9, 10, String.class, "leftStickMoveUp");
    public static final Property<DbDefGameControlEntity> leftStickMoveDown = new Property<>(__INSTANCE, 10, 11, String.class, "leftStickMoveDown");
    public static final Property<DbDefGameControlEntity> leftStickMoveLeft = new Property<>(__INSTANCE, 11, 12, String.class, "leftStickMoveLeft");
    public static final Property<DbDefGameControlEntity> leftStickMoveRight = new Property<>(__INSTANCE, 12, 13, String.class, "leftStickMoveRight");
    public static final Property<DbDefGameControlEntity> r2 = new Property<>(__INSTANCE, 13, 14, String.class, "r2");
    public static final Property<DbDefGameControlEntity> r1 = new Property<>(__INSTANCE, 14, 15, String.class, "r1");
    public static final Property<DbDefGameControlEntity> r3 = new Property<>(__INSTANCE, 15, 16, String.class, "r3");
    public static final Property<DbDefGameControlEntity> buttonY = new Property<>(__INSTANCE, 16, 17, String.class, "buttonY");
    public static final Property<DbDefGameControlEntity> buttonB = new Property<>(__INSTANCE, 17, 18, String.class, "buttonB");
    public static final Property<DbDefGameControlEntity> buttonA = new Property<>(__INSTANCE, 18, 19, String.class, "buttonA");
    public static final Property<DbDefGameControlEntity> buttonX = new Property<>(__INSTANCE, 19, 20, String.class, "buttonX");
    public static final Property<DbDefGameControlEntity> longPressButtonY = new Property<>(__INSTANCE, 20, 21, String.class, "longPressButtonY");
    public static final Property<DbDefGameControlEntity> longPressButtonB = new Property<>(__INSTANCE, 21, 22, String.class, "longPressButtonB");
    public static final Property<DbDefGameControlEntity> longPressButtonA = new Property<>(__INSTANCE, 22, 23, String.class, "longPressButtonA");
    public static final Property<DbDefGameControlEntity> longPressButtonX = new Property<>(__INSTANCE, 23, 24, String.class, "longPressButtonX");
    /**
     * start ends the sequence at ordinal 24 and property id 25, so __ALL_PROPERTIES holds 25
     * entries.
     */
    public static final Property<DbDefGameControlEntity> start = new Property<>(__INSTANCE, 24, 25, String.class, "start");

    /**
     * A generic array cannot be created directly, so a raw Property array is assigned to the typed
     * field, hence the suppression. Entries must stay in ordinal order, because each entry's index
     * equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDefGameControlEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            l2,
            l1,
            l3,
            dpadUp,
            dpadDown,
            dpadLeft,
            dpadRight,
            select,
            leftStickMoveUp,
            leftStickMoveDown,
            leftStickMoveLeft,
            leftStickMoveRight,
            r2,
            r1,
            r3,
            buttonY,
            buttonB,
            buttonA,
            buttonX,
            longPressButtonY,
            longPressButtonB,
            longPressButtonA,
            longPressButtonX,
            start
    };

    /**
     * This is an alias of id, not a second Property, so the key is represented by exactly one
     * object.
     */
    public static final Property<DbDefGameControlEntity> __ID_PROPERTY = id;

    /**
     * Each EntityInfo getter returns one of the static constants above and creates nothing, so
     * every caller shares the same objects.
     */
    @Override
    public Class<DbDefGameControlEntity> getEntityClass() {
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
    public Property<DbDefGameControlEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDefGameControlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDefGameControlEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDefGameControlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns whatever the entity's getId reports. There is no null check, so passing null raises
     * a NullPointerException.
     */
    static final class DbDefGameControlEntityIdGetter implements IdGetter<DbDefGameControlEntity> {
        @Override
        public long getId(DbDefGameControlEntity object) {
            return object.getId();
        }
    }
}
