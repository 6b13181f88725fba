/*
 * Holds the ObjectBox metadata for DbGameEntity: thirteen Property descriptors, the entity name
 * and id 5, an id getter, and the cursor factory that creates DbGameEntityCursor. Every interface
 * method returns one of these static fields, and the cursor copies its property ids from the
 * Property objects when it loads. Inline initializers run first in textual order; the static block
 * then creates the remaining properties and assembles the array.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbGameEntity_ implements EntityInfo<DbGameEntity> {
    public static final Property<DbGameEntity>[] __ALL_PROPERTIES;
    public static final CursorFactory<DbGameEntity> __CURSOR_FACTORY = new DbGameEntityCursor.Factory();
    public static final String __DB_NAME = "DbGameEntity";
    static final DbGameEntityIdGetter __ID_GETTER = new DbGameEntityIdGetter();
    public static final Property<DbGameEntity> __ID_PROPERTY;
    /**
     * Declared ahead of id and packageName because their initializers pass it to Property, and
     * static fields initialize from top to bottom.
     */
    public static final DbGameEntity_ __INSTANCE = new DbGameEntity_();
    public static final String __ENTITY_NAME = "DbGameEntity";
    public static final int __ENTITY_ID = 5;
    public static final Class<DbGameEntity> __ENTITY_CLASS = DbGameEntity.class;
    public static final Property<DbGameEntity> appIcon;
    public static final Property<DbGameEntity> appUrl;
    public static final Property<DbGameEntity> description;
    public static final Property<DbGameEntity> featureImages;
    public static final Property<DbGameEntity> genres;
    /**
     * Ordinal 0, stored id 1, long type, flagged as the id property with database name id.
     */
    public static final Property<DbGameEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DbGameEntity> isFeatured;
    public static final Property<DbGameEntity> isHotMonth;
    public static final Property<DbGameEntity> listGenre;
    public static final Property<DbGameEntity> packageName = new Property<>(__INSTANCE, 1, 2, String.class, "packageName");
    public static final Property<DbGameEntity> rating;
    public static final Property<DbGameEntity> shortDescription;
    public static final Property<DbGameEntity> title;

    static final class DbGameEntityIdGetter implements IdGetter<DbGameEntity> {
        DbGameEntityIdGetter() {
        }

        public long getId(DbGameEntity dbGameEntity) {
            return dbGameEntity.getId();
        }
    }

    public Property<DbGameEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Class<DbGameEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public CursorFactory<DbGameEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public IdGetter<DbGameEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DbGameEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        // Literal copy of __ENTITY_ID (5); keep the two equal.
        return 5;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // title through description take ordinals 2 to 4 with ids 3 to 5, one above the ordinal,
        // like id and packageName.
        Property<DbGameEntity> titleProperty = new Property<>(__INSTANCE, 2, 3, String.class, "title");
        title = titleProperty;
        Property<DbGameEntity> shortDescriptionProperty = new Property<>(__INSTANCE, 3, 4, String.class, "shortDescription");
        shortDescription = shortDescriptionProperty;
        Property<DbGameEntity> descriptionProperty = new Property<>(__INSTANCE, 4, 5, String.class, "description");
        description = descriptionProperty;
        Property<DbGameEntity> appIconProperty = new Property<>(__INSTANCE, 5, 6, String.class, "appIcon");
        appIcon = appIconProperty;
        // rating is the only float field; the cursor sends it through the float slot of its final
        // collect call.
        Property<DbGameEntity> ratingProperty = new Property<>(__INSTANCE, 6, 7, Float.TYPE, "rating");
        rating = ratingProperty;
        // From here the stored ids no longer follow the ordinals: featureImages 9, appUrl 10,
        // listGenre 14, genres 11, isHotMonth 13, isFeatured 8. These ids are what identify
        // columns in the database, so they must not be renumbered to match the ordinals.
        Property<DbGameEntity> featureImagesProperty = new Property<>(__INSTANCE, 7, 9, String.class, "featureImages");
        featureImages = featureImagesProperty;
        Property<DbGameEntity> appUrlProperty = new Property<>(__INSTANCE, 8, 10, String.class, "appUrl");
        appUrl = appUrlProperty;
        Property<DbGameEntity> listGenreProperty = new Property<>(__INSTANCE, 9, 14, String.class, "listGenre");
        listGenre = listGenreProperty;
        Property<DbGameEntity> genresProperty = new Property<>(__INSTANCE, 10, 11, String.class, "genres");
        genres = genresProperty;
        Property<DbGameEntity> isHotMonthProperty = new Property<>(__INSTANCE, 11, 13, Boolean.TYPE, "isHotMonth");
        isHotMonth = isHotMonthProperty;
        Property<DbGameEntity> isFeaturedProperty = new Property<>(__INSTANCE, 12, 8, Boolean.TYPE, "isFeatured");
        isFeatured = isFeaturedProperty;
        Property<DbGameEntity> idProperty = id;
        // The array index equals each ordinal, 0 through 12, so entries must stay in this order;
        // getAllProperties returns this same array.
        __ALL_PROPERTIES = new Property[]{idProperty, packageName, titleProperty, shortDescriptionProperty, descriptionProperty, appIconProperty, ratingProperty, featureImagesProperty, appUrlProperty, listGenreProperty, genresProperty, isHotMonthProperty, isFeaturedProperty};
        __ID_PROPERTY = idProperty;
    }
}
