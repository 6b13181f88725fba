/*
 * Describes the ObjectBox entity DbGameControlEntity to the library: its name, numeric entity ID,
 * a long ID property and twenty-four String properties, plus the factory that makes its cursors
 * and the getter that reads an entity's ID. Everything lives in static fields built once, in
 * declaration order, when the class loads. The single __INSTANCE is what every Property points
 * back to, and the EntityInfo methods simply hand these static values back to the library.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbGameControlEntity".
 */
public final class DbGameControlEntity_ implements EntityInfo<DbGameControlEntity> {

    public static final String __DB_NAME = "DbGameControlEntity";

    /**
     * Numeric ID of this entity in the store's model. getEntityId returns the same literal 5
     * rather than this constant, so the two must change together.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DbGameControlEntity";

    public static final Class<DbGameControlEntity> __ENTITY_CLASS = DbGameControlEntity.class;

    /**
     * Each createCursor call on this factory builds a new DbGameControlEntityCursor for the given
     * transaction and native cursor handle.
     */
    public static final CursorFactory<DbGameControlEntity> __CURSOR_FACTORY = new DbGameControlEntityCursor.Factory();

    static final DbGameControlEntityIdGetter __ID_GETTER = new DbGameControlEntityIdGetter();

    /**
     * Must be created before the Property fields below, because each one passes __INSTANCE to its
     * constructor. Static fields initialise in textual order, so moving this line lower would hand
     * them null.
     */
    public static final DbGameControlEntity_ __INSTANCE = new DbGameControlEntity_();

    /**
     * Arguments are the owning entity, the ordinal (its index in __ALL_PROPERTIES, from 0), the
     * property ID (from 1), the Java type and the name. The true flag and the trailing "id" mark
     * it as the ID property and give its database name.
     */
    public static final Property<DbGameControlEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Every property from here on is a String whose ordinal is one less than its ID. For example,
     * l2 has ordinal 1 and ID 2, and start has ordinal 24 and ID 25.
     */
    public static final Property<DbGameControlEntity> l2 = new Property<>(__INSTANCE, 1, 2, String.class, "l2");

    public static final Property<DbGameControlEntity> l1 = new Property<>(__INSTANCE, 2, 3, String.class, "l1");

    public static final Property<DbGameControlEntity> l3 = new Property<>(__INSTANCE, 3, 4, String.class, "l3");

    public static final Property<DbGameControlEntity> dpadUp = new Property<>(__INSTANCE, 4, 5, String.class, "dpadUp");

    public static final Property<DbGameControlEntity> dpadDown = new Property<>(__INSTANCE, 5, 6, String.class, "dpadDown");

    public static final Property<DbGameControlEntity> dpadLeft = new Property<>(__INSTANCE, 6, 7, String.class, "dpadLeft");

    public static final Property<DbGameControlEntity> dpadRight = new Property<>(__INSTANCE, 7, 8, String.class, "dpadRight");

    public static final Property<DbGameControlEntity> select = new Property<>(__INSTANCE, 8, 9, String.class, "select");

    public static final Property<DbGameControlEntity> leftStickMoveUp = new Property<>(__INSTANCE, 9, 10, String.class, "leftStickMoveUp");

    public static final Property<DbGameControlEntity> leftStickMoveDown = new Property<>(__INSTANCE, 10, 11, String.class, "leftStickMoveDown");

    public static final Property<DbGameControlEntity> leftStickMoveLeft = new Property<>(__INSTANCE, 11, 12, String.class, "leftStickMoveLeft");

    public static final Property<DbGameControlEntity> leftStickMoveRight = new Property<>(__INSTANCE, 12, 13, String.class, "leftStickMoveRight");

    public static final Property<DbGameControlEntity> r2 = new Property<>(__INSTANCE, 13, 14, String.class, "r2");

    public static final Property<DbGameControlEntity> r1 = new Property<>(__INSTANCE, 14, 15, String.class, "r1");

    public static final Property<DbGameControlEntity> r3 = new Property<>(__INSTANCE, 15, 16, String.class, "r3");

    public static final Property<DbGameControlEntity> buttonY = new Property<>(__INSTANCE, 16, 17, String.class, "buttonY");

    public static final Property<DbGameControlEntity> buttonB = new Property<>(__INSTANCE, 17, 18, String.class, "buttonB");

    public static final Property<DbGameControlEntity> buttonA = new Property<>(__INSTANCE, 18, 19, String.class, "buttonA");

    public static final Property<DbGameControlEntity> buttonX = new Property<>(__INSTANCE, 19, 20, String.class, "buttonX");

    public static final Property<DbGameControlEntity> longPressButtonY = new Property<>(__INSTANCE, 20, 21, String.class, "longPressButtonY");

    public static final Property<DbGameControlEntity> longPressButtonB = new Property<>(__INSTANCE, 21, 22, String.class, "longPressButtonB");

    public static final Property<DbGameControlEntity> longPressButtonA = new Property<>(__INSTANCE, 22, 23, String.class, "longPressButtonA");

    public static final Property<DbGameControlEntity> longPressButtonX = new Property<>(__INSTANCE, 23, 24, String.class, "longPressButtonX");

    public static final Property<DbGameControlEntity> start = new Property<>(__INSTANCE, 24, 25, String.class, "start");

    /**
     * Order must follow the ordinals, so index i holds the property with ordinal i. A new property
     * has to be added both as a field and here at the matching position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbGameControlEntity>[] __ALL_PROPERTIES = new Property[]{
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
     * Declared after id so that it captures the already built Property rather than null.
     */
    public static final Property<DbGameControlEntity> __ID_PROPERTY = id;

    @Override
    public Class<DbGameControlEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns a literal that must stay equal to __ENTITY_NAME and __DB_NAME.
        return "DbGameControlEntity";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<DbGameControlEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbGameControlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbGameControlEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbGameControlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DbGameControlEntity";
    }

    /**
     * Reads the ID straight from the entity's getId. One shared instance sits in __ID_GETTER, and
     * getIdGetter hands it out.
     */
    static final class DbGameControlEntityIdGetter implements IdGetter<DbGameControlEntity> {
        @Override
        public long getId(DbGameControlEntity object) {
            return object.getId();
        }
    }

}
