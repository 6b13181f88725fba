/*
 * Stores DbGameEntity objects in ObjectBox. The entity has nine strings, but each native collect
 * call takes only four. So put spreads one write over three calls on the same cursor handle: two
 * that carry strings only, and a last one that carries the remaining string, the booleans, the
 * rating and the entity id. The calls must stay in this order within one put; property ids come
 * from DbGameEntity_.
 */
package com.daltanor.controller.data.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbGameEntityCursor extends Cursor<DbGameEntity> {
    private static final DbGameEntity_.DbGameEntityIdGetter ID_GETTER = DbGameEntity_.__ID_GETTER;
    private static final int __ID_appIcon = DbGameEntity_.appIcon.id;
    private static final int __ID_appUrl = DbGameEntity_.appUrl.id;
    private static final int __ID_description = DbGameEntity_.description.id;
    private static final int __ID_featureImages = DbGameEntity_.featureImages.id;
    private static final int __ID_genres = DbGameEntity_.genres.id;
    private static final int __ID_isFeatured = DbGameEntity_.isFeatured.id;
    private static final int __ID_isHotMonth = DbGameEntity_.isHotMonth.id;
    private static final int __ID_listGenre = DbGameEntity_.listGenre.id;
    private static final int __ID_packageName = DbGameEntity_.packageName.id;
    private static final int __ID_rating = DbGameEntity_.rating.id;
    private static final int __ID_shortDescription = DbGameEntity_.shortDescription.id;
    private static final int __ID_title = DbGameEntity_.title.id;

    static final class Factory implements CursorFactory<DbGameEntity> {
        Factory() {
        }

        public Cursor<DbGameEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGameEntityCursor(tx, cursor, boxStore);
        }
    }

    public DbGameEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGameEntity_.__INSTANCE, boxStore);
    }

    public final long getId(DbGameEntity dbGameEntity) {
        return ID_GETTER.getId(dbGameEntity);
    }

    public final long put(DbGameEntity dbGameEntity) {
        // String properties are collected four at a time before the final call writes the rest
        String packageName = dbGameEntity.getPackageName();
        // Passing 0 in place of the property id makes the slot be skipped, so null strings are
        // simply not written.
        int packageNameId = packageName != null ? __ID_packageName : 0;
        String title = dbGameEntity.getTitle();
        int titleId = title != null ? __ID_title : 0;
        String shortDescription = dbGameEntity.getShortDescription();
        int shortDescriptionId = shortDescription != null ? __ID_shortDescription : 0;
        String description = dbGameEntity.getDescription();
        // Flag 1 opens a multi-call put; the key argument is 0 because only the completing call
        // supplies the id.
        collect400000(this.cursor, 0, 1, packageNameId, packageName, titleId, title, shortDescriptionId, shortDescription, description != null ? __ID_description : 0, description);
        String appIcon = dbGameEntity.getAppIcon();
        int appIconId = appIcon != null ? __ID_appIcon : 0;
        String featureImages = dbGameEntity.getFeatureImages();
        int featureImagesId = featureImages != null ? __ID_featureImages : 0;
        String appUrl = dbGameEntity.getAppUrl();
        int appUrlId = appUrl != null ? __ID_appUrl : 0;
        String listGenre = dbGameEntity.getListGenre();
        // Flag 0 marks a middle call: four more strings are added to the pending write without
        // completing it.
        collect400000(this.cursor, 0, 0, appIconId, appIcon, featureImagesId, featureImages, appUrlId, appUrl, listGenre != null ? __ID_listGenre : 0, listGenre);
        String genres = dbGameEntity.getGenres();
        int genresId = genres != null ? __ID_genres : 0;
        boolean isHotMonth = dbGameEntity.isHotMonth();
        int isHotMonthId = __ID_isHotMonth;
        boolean isFeatured = dbGameEntity.isFeatured();
        long cursorHandle = this.cursor;
        long id = dbGameEntity.getId();
        // Flag 2 completes the put with the real id. Slots are genres plus three empty strings,
        // isHotMonth and isFeatured as 1 or 0 in long slots, the unused ints, rating in the float
        // slot and the unused double. It returns the stored id.
        long collect313311 = collect313311(cursorHandle, id, 2, genresId, genres, 0, null, 0, null, 0, null, isHotMonthId, isHotMonth ? 1 : 0, __ID_isFeatured, isFeatured ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_rating, dbGameEntity.getRating(), 0, 0.0d);
        // Writing the id back means a later put of the same object targets this stored id instead
        // of inserting another row.
        dbGameEntity.setId(collect313311);
        return collect313311;
    }
}
