/*
 * Describes DbDefInfoEntity to ObjectBox: a long key plus two long columns, controlId and
 * gameProfileId. These hold the ids of a DbDefControlEntity and a DbDefGameProfileEntity. Two
 * RelationInfo objects tie each column to the matching ToOne field and target info, so relation
 * code can go from an info row to both targets. DbDefInfoEntityCursor reads __ID_GETTER and the
 * property ids from here during put, and the EntityInfo getters return these static constants as
 * they are.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbDefInfoEntity_ implements EntityInfo<DbDefInfoEntity> {

    // Leave the next values as is!
    // Constants for ObjectBox, only available in generated *_ classes.
    public static final int __ENTITY_ID = 17;
    public static final String __DB_NAME = "DbDefInfoEntity";
    public static final String __ENTITY_NAME = "DbDefInfoEntity";
    public static final Class<DbDefInfoEntity> __ENTITY_CLASS = DbDefInfoEntity.class;
    public static final CursorFactory<DbDefInfoEntity> __CURSOR_FACTORY = new DbDefInfoEntityCursor.Factory();
    static final DbDefInfoEntityIdGetter __ID_GETTER = new DbDefInfoEntityIdGetter();
    /**
     * __INSTANCE has to be initialized before the properties and relations below that receive it.
     * Static fields initialize top to bottom, so declaring it later would pass them null.
     */
    public static final DbDefInfoEntity_ __INSTANCE = new DbDefInfoEntity_();

    // Leave the next values as is!
    // ObjectBox uses them to reference properties, e.g. when building a query.
    public static final Property<DbDefInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Like DbDefGameProfileEntity_.controlId, these carry the extra true argument.
     * DbDefInfoEntityCursor.put takes their values from the two ToOne target ids rather than from
     * entity getters.
     */
    public static final Property<DbDefInfoEntity> controlId = new Property<>(__INSTANCE, 1, 2, long.class, "controlId", true);
    public static final Property<DbDefInfoEntity> gameProfileId = new Property<>(__INSTANCE, 2, 3, long.class, "gameProfileId", true);

    /**
     * A raw array is used because Java forbids generic array creation. Order must match the
     * ordinals 0 to 2, because the index is the ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDefInfoEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            controlId,
            gameProfileId
    };

    /**
     * An alias of id, so only one key Property object exists.
     */
    public static final Property<DbDefInfoEntity> __ID_PROPERTY = id;

    @Override
    public Class<DbDefInfoEntity> getEntityClass() {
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
    public Property<DbDefInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDefInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDefInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDefInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    // Leave the next values as is!
    // Constants for ObjectBox, only available in generated *_ classes.
    public static final RelationInfo<DbDefInfoEntity, DbDefControlEntity> control =
            new RelationInfo<>(__INSTANCE, DbDefControlEntity_.__INSTANCE,
                    controlId, new ToOneGetter<DbDefInfoEntity>() {
                // Returns the control ToOne that the control relation reads. The relation pairs it
                // with controlId and with DbDefControlEntity_.__INSTANCE as the target info, and
                // it must be declared after controlId so that controlId is already set.
                @Override
                public ToOne<DbDefControlEntity> getToOne(DbDefInfoEntity entity) {
                    return entity.control;
                }
            });
    public static final RelationInfo<DbDefInfoEntity, DbDefGameProfileEntity> gameProfile =
            new RelationInfo<>(__INSTANCE, DbDefGameProfileEntity_.__INSTANCE,
                    gameProfileId, new ToOneGetter<DbDefInfoEntity>() {
                // Supplies the gameProfile ToOne to the second relation, which uses gameProfileId
                // as its column and DbDefGameProfileEntity_.__INSTANCE as its target. That is the
                // same type DbDefGameProfileEntity_ relates onward to a control.
                @Override
                public ToOne<DbDefGameProfileEntity> getToOne(DbDefInfoEntity entity) {
                    return entity.gameProfile;
                }
            });


    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }



    /**
     * DbDefInfoEntityCursor.getId delegates to this getter, which reads the entity's own getId.
     * Passing null raises a NullPointerException.
     */
    static final class DbDefInfoEntityIdGetter implements IdGetter<DbDefInfoEntity> {
        @Override
        public long getId(DbDefInfoEntity object) {
            return object.getId();
        }
    }
}
