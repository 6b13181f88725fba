/*
 * Supplies ObjectBox with the metadata for DbGameProfileEntity: its name and ID, four properties,
 * and a to-one relation linking each profile to a DbGameControlEntity. The relation is stored
 * through the controlId property. Its ToOneGetter lets the library reach the entity's control
 * field to load or save the target. All metadata sits in static fields built once, in declaration
 * order, around the shared __INSTANCE, and the EntityInfo methods return those fields.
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
 * Properties for entity "DbGameProfileEntity".
 */
public final class DbGameProfileEntity_ implements EntityInfo<DbGameProfileEntity> {

    public static final String __DB_NAME = "DbGameProfileEntity";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DbGameProfileEntity";

    public static final Class<DbGameProfileEntity> __ENTITY_CLASS = DbGameProfileEntity.class;

    public static final CursorFactory<DbGameProfileEntity> __CURSOR_FACTORY = new DbGameProfileEntityCursor.Factory();

    static final DbGameProfileEntityIdGetter __ID_GETTER = new DbGameProfileEntityIdGetter();

    /**
     * Must precede every Property and RelationInfo below, since each passes it to its constructor
     * while the class initialises.
     */
    public static final DbGameProfileEntity_ __INSTANCE = new DbGameProfileEntity_();

    public static final Property<DbGameProfileEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * leftStickSensitivity and rightStickSensitivity are int properties with ordinals 1 and 2 and
     * IDs 2 and 3, matching their positions in __ALL_PROPERTIES.
     */
    public static final Property<DbGameProfileEntity> leftStickSensitivity = new Property<>(__INSTANCE, 1, 2, int.class, "leftStickSensitivity");

    public static final Property<DbGameProfileEntity> rightStickSensitivity = new Property<>(__INSTANCE, 2, 3, int.class, "rightStickSensitivity");

    /**
     * Backs the control relation declared below by storing the ID of the linked
     * DbGameControlEntity.
     */
    public static final Property<DbGameProfileEntity> controlId = new Property<>(__INSTANCE, 3, 4, long.class, "controlId", true);

    @SuppressWarnings("unchecked")
    public static final Property<DbGameProfileEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        leftStickSensitivity,
        rightStickSensitivity,
        controlId
    };

    public static final Property<DbGameProfileEntity> __ID_PROPERTY = id;

    /**
     * Links this entity to DbGameControlEntity through controlId. Reading
     * DbGameControlEntity_.__INSTANCE here makes Java initialise that class first if it has not
     * been initialised yet.
     */
    public static final RelationInfo<DbGameProfileEntity, DbGameControlEntity> control = new RelationInfo<>(__INSTANCE, DbGameControlEntity_.__INSTANCE,
        controlId, new ToOneGetter<DbGameProfileEntity>() {
        @Override
        public ToOne<DbGameControlEntity> getToOne(DbGameProfileEntity entity) {
            // Returns the field itself, so the library works on the entity's own ToOne instance
            // rather than a copy made here.
            return entity.control;
        }
    });

    @Override
    public Class<DbGameProfileEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DbGameProfileEntity";
    }

    @Override
    public int getEntityId() {
        // Same literal as __ENTITY_ID; change both together.
        return 6;
    }

    @Override
    public Property<DbGameProfileEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbGameProfileEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbGameProfileEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbGameProfileEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DbGameProfileEntity";
    }

    /**
     * Used by DbGameProfileEntityCursor.getId through the shared __ID_GETTER.
     */
    static final class DbGameProfileEntityIdGetter implements IdGetter<DbGameProfileEntity> {
        @Override
        public long getId(DbGameProfileEntity object) {
            return object.getId();
        }
    }

}
