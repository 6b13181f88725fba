/*
 * Declares the ObjectBox metadata for DbInfoEntity: entity ID 11, an ID property, two long
 * properties holding relation target IDs, and two to-one relations built on them. control points
 * at DbControlEntity through controlId, and gameProfile points at DbGameProfileEntity through
 * gameProfileId. Each relation's ToOneGetter gives the library the matching field of the entity.
 * All values are static, built once in declaration order, and served through the EntityInfo
 * methods.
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
 * Properties for entity "DbInfoEntity".
 */
public final class DbInfoEntity_ implements EntityInfo<DbInfoEntity> {

    public static final String __DB_NAME = "DbInfoEntity";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "DbInfoEntity";

    public static final Class<DbInfoEntity> __ENTITY_CLASS = DbInfoEntity.class;

    public static final CursorFactory<DbInfoEntity> __CURSOR_FACTORY = new DbInfoEntityCursor.Factory();

    static final DbInfoEntityIdGetter __ID_GETTER = new DbInfoEntityIdGetter();

    /**
     * Must come before the properties and relations below, all of which pass it to their
     * constructors during class initialisation.
     */
    public static final DbInfoEntity_ __INSTANCE = new DbInfoEntity_();

    public static final Property<DbInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * controlId and gameProfileId have ordinals 1 and 2 and IDs 2 and 3, matching their positions
     * in __ALL_PROPERTIES.
     */
    public static final Property<DbInfoEntity> controlId = new Property<>(__INSTANCE, 1, 2, long.class, "controlId", true);

    public static final Property<DbInfoEntity> gameProfileId = new Property<>(__INSTANCE, 2, 3, long.class, "gameProfileId", true);

    @SuppressWarnings("unchecked")
    public static final Property<DbInfoEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        controlId,
        gameProfileId
    };

    public static final Property<DbInfoEntity> __ID_PROPERTY = id;

    /**
     * The third argument names the property that stores the target's ID. Swapping controlId and
     * gameProfileId between the two relations would make each one read the other's stored ID.
     */
    public static final RelationInfo<DbInfoEntity, DbControlEntity> control = new RelationInfo<>(__INSTANCE, DbControlEntity_.__INSTANCE,
        controlId, new ToOneGetter<DbInfoEntity>() {
        @Override
        public ToOne<DbControlEntity> getToOne(DbInfoEntity entity) {
            return entity.control;
        }
    });

    /**
     * Reading DbGameProfileEntity_.__INSTANCE initialises that class if needed, and that class in
     * turn reads DbGameControlEntity_.__INSTANCE for its own relation.
     */
    public static final RelationInfo<DbInfoEntity, DbGameProfileEntity> gameProfile = new RelationInfo<>(__INSTANCE, DbGameProfileEntity_.__INSTANCE,
        gameProfileId, new ToOneGetter<DbInfoEntity>() {
        @Override
        public ToOne<DbGameProfileEntity> getToOne(DbInfoEntity entity) {
            // Returns the entity's own gameProfile field, the same one DbInfoEntityCursor.put
            // checks before writing.
            return entity.gameProfile;
        }
    });

    @Override
    public Class<DbInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DbInfoEntity";
    }

    @Override
    public int getEntityId() {
        // Same literal as __ENTITY_ID; change both together.
        return 11;
    }

    @Override
    public Property<DbInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DbInfoEntity";
    }

    static final class DbInfoEntityIdGetter implements IdGetter<DbInfoEntity> {
        @Override
        public long getId(DbInfoEntity object) {
            return object.getId();
        }
    }

}
