/*
 * Describes the DbControlEntity schema to ObjectBox: its name, entity id, the long id property and
 * twenty int properties, plus the cursor factory and id getter the store uses to write and key
 * objects. Each Property records its position in __ALL_PROPERTIES and the id that
 * DbControlEntityCursor reads to tag the values it writes. The EntityInfo methods just return
 * these static fields, so every caller shares one set of schema objects.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbControlEntity".
 */
public final class DbControlEntity_ implements EntityInfo<DbControlEntity> {

    public static final String __ENTITY_NAME = "DbControlEntity";

    public static final String __DB_NAME = "DbControlEntity";

    /**
     * Entity id 4 identifies this type in the store model; it is separate from the property ids
     * below, which start again at 1.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<DbControlEntity> __ENTITY_CLASS = DbControlEntity.class;

    /**
     * The cursor class this factory builds reads its property ids from this class, which are all
     * set before any cursor can be created through it.
     */
    public static final CursorFactory<DbControlEntity> __CURSOR_FACTORY = new DbControlEntityCursor.Factory();

    static final DbControlEntityIdGetter __ID_GETTER = new DbControlEntityIdGetter();

    /**
     * Static fields initialize top to bottom, so __INSTANCE must stay above the Property fields
     * that take it as their owner; moved below them, every property would be built with a null
     * entity.
     */
    public final static DbControlEntity_ __INSTANCE = new DbControlEntity_();

    /**
     * Ordinal 0 and property id 1; the true flag marks it as the id property, and the trailing
     * name is the name it is stored under.
     */
    public final static Property<DbControlEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each following property takes ordinal n and id n+1, e.g. l2 is ordinal 1 and id 2; the
     * cursor uses the id, while the ordinal matches the property's index in __ALL_PROPERTIES.
     */
    public final static Property<DbControlEntity> l2 = new Property<>(__INSTANCE, 1, 2, int.class, "l2");

    public final static Property<DbControlEntity> l1 = new Property<>(__INSTANCE, 2, 3, int.class, "l1");

    public final static Property<DbControlEntity> l3 = new Property<>(__INSTANCE, 3, 4, int.class, "l3");

    public final static Property<DbControlEntity> dpadUp = new Property<>(__INSTANCE, 4, 5, int.class, "dpadUp");

    public final static Property<DbControlEntity> dpadDown = new Property<>(__INSTANCE, 5, 6, int.class, "dpadDown");

    public final static Property<DbControlEntity> dpadLeft = new Property<>(__INSTANCE, 6, 7, int.class, "dpadLeft");

    public final static Property<DbControlEntity> dpadRight = new Property<>(__INSTANCE, 7, 8, int.class, "dpadRight");

    public final static Property<DbControlEntity> select = new Property<>(__INSTANCE, 8, 9, int.class, "select");

    public final static Property<DbControlEntity> leftStickMovement = new Property<>(__INSTANCE, 9, 10, int.class, "leftStickMovement");

    public final static Property<DbControlEntity> leftStickSensitivity = new Property<>(__INSTANCE, 10, 11, int.class, "leftStickSensitivity");

    public final static Property<DbControlEntity> r2 = new Property<>(__INSTANCE, 11, 12, int.class, "r2");

    public final static Property<DbControlEntity> r1 = new Property<>(__INSTANCE, 12, 13, int.class, "r1");

    public final static Property<DbControlEntity> r3 = new Property<>(__INSTANCE, 13, 14, int.class, "r3");

    public final static Property<DbControlEntity> buttonY = new Property<>(__INSTANCE, 14, 15, int.class, "buttonY");

    public final static Property<DbControlEntity> buttonB = new Property<>(__INSTANCE, 15, 16, int.class, "buttonB");

    public final static Property<DbControlEntity> buttonA = new Property<>(__INSTANCE, 16, 17, int.class, "buttonA");

    public final static Property<DbControlEntity> buttonX = new Property<>(__INSTANCE, 17, 18, int.class, "buttonX");

    public final static Property<DbControlEntity> start = new Property<>(__INSTANCE, 18, 19, int.class, "start");

    public final static Property<DbControlEntity> rightStickMovement = new Property<>(__INSTANCE, 19, 20, int.class, "rightStickMovement");

    public final static Property<DbControlEntity> rightStickSensitivity = new Property<>(__INSTANCE, 20, 21, int.class, "rightStickSensitivity");

    /**
     * Java cannot create an array of a generic type, so a raw Property array is built and the
     * unchecked warning suppressed; entries must stay in ordinal order, id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbControlEntity>[] __ALL_PROPERTIES = new Property[]{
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
     * getIdProperty returns this alias, so the id field is the single key the store uses for this
     * entity.
     */
    public final static Property<DbControlEntity> __ID_PROPERTY = id;

    @Override
    public Class<DbControlEntity> getEntityClass() {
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
    public Property<DbControlEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbControlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbControlEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbControlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies the key for both getIdGetter and the cursor's getId, reading the entity's id field
     * directly.
     */
    static final class DbControlEntityIdGetter implements IdGetter<DbControlEntity> {
        @Override
        public long getId(DbControlEntity object) {
            return object.getId();
        }
    }

}
