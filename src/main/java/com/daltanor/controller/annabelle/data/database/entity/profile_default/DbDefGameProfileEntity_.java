/*
 * Describes DbDefGameProfileEntity to ObjectBox: a long key, two int stick sensitivities, and
 * controlId, which holds the id of a DbDefGameControlEntity. The control RelationInfo ties that
 * column to the entity's control ToOne and to DbDefGameControlEntity_ as the target type.
 * DbDefGameProfileEntityCursor reads __ID_GETTER and the property ids from here when it puts an
 * entity, and the EntityInfo getters return the static constants unchanged.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbDefGameProfileEntity_ implements EntityInfo<DbDefGameProfileEntity> {

    // Leave the next values as is!
    // Constants for ObjectBox, only available in generated *_ classes.
    public static final int __ENTITY_ID = 19;
    public static final String __DB_NAME = "DbDefGameProfileEntity";
    public static final String __ENTITY_NAME = "DbDefGameProfileEntity";
    public static final Class<DbDefGameProfileEntity> __ENTITY_CLASS = DbDefGameProfileEntity.class;
    public static final CursorFactory<DbDefGameProfileEntity> __CURSOR_FACTORY = new DbDefGameProfileEntityCursor.Factory();
    static final DbDefGameProfileEntityIdGetter __ID_GETTER = new DbDefGameProfileEntityIdGetter();
    /**
     * __INSTANCE must precede the Property and RelationInfo fields that receive it. Static
     * initializers run in textual order, so moving it below them would hand them null.
     */
    public static final DbDefGameProfileEntity_ __INSTANCE = new DbDefGameProfileEntity_();

    // Leave the next values as is!
    // ObjectBox uses them to reference properties, e.g. when building a query.
    public static final Property<DbDefGameProfileEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The ordinal is one less than the property id: leftStickSensitivity is ordinal 1 with id 2,
     * and rightStickSensitivity is ordinal 2 with id 3. Both are int columns.
     */
    public static final Property<DbDefGameProfileEntity> leftStickSensitivity = new Property<>(__INSTANCE, 1, 2, int.class, "leftStickSensitivity");
    public static final Property<DbDefGameProfileEntity> rightStickSensitivity = new Property<>(__INSTANCE, 2, 3, int.class, "rightStickSensitivity");
    /**
     * The extra true argument sets controlId apart from the plain columns above. The cursor fills
     * its value from control.getTargetId(), not from a getter on the entity.
     */
    public static final Property<DbDefGameProfileEntity> controlId = new Property<>(__INSTANCE, 3, 4, long.class, "controlId", true);

    /**
     * The array is raw because Java cannot create a generic array. Each entry's index must equal
     * its ordinal, so id, leftStickSensitivity, rightStickSensitivity and controlId stay in this
     * order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDefGameProfileEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            leftStickSensitivity,
            rightStickSensitivity,
            controlId
    };

    /**
     * This is the same object as id, so the key has a single Property instance.
     */
    public static final Property<DbDefGameProfileEntity> __ID_PROPERTY = id;

    @Override
    public Class<DbDefGameProfileEntity> getEntityClass() {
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
    public Property<DbDefGameProfileEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbDefGameProfileEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbDefGameProfileEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDefGameProfileEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    // Leave the next values as is!
    // Constants for ObjectBox, only available in generated *_ classes.
    public static final RelationInfo<DbDefGameProfileEntity, DbDefGameControlEntity> control =
            new RelationInfo<>(__INSTANCE, DbDefGameControlEntity_.__INSTANCE,
                    controlId, new ToOneGetter<DbDefGameProfileEntity>() {
                // Gives the relation the entity's control field. The RelationInfo pairs it with
                // controlId as the column holding the target id. It has to be declared after
                // controlId, or static initialization would pass controlId as null.
                @Override
                public ToOne<DbDefGameControlEntity> getToOne(DbDefGameProfileEntity entity) {
                    return entity.control;
                }
            });



    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }



    /**
     * DbDefGameProfileEntityCursor.getId delegates here, so both read the id through the entity's
     * getId, and a null entity raises a NullPointerException.
     */
    static final class DbDefGameProfileEntityIdGetter implements IdGetter<DbDefGameProfileEntity> {
        @Override
        public long getId(DbDefGameProfileEntity object) {
            return object.getId();
        }
    }
}
