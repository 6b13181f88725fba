/*
 * Writes DbGameLaunchEntity objects into the ObjectBox store. put reads each field from the entity
 * and pairs it with a property id cached from DbGameLaunchEntity_. It sends all pairs in one
 * native collect call, then stores the returned id back on the entity. The nested Factory is what
 * DbGameLaunchEntity_ hands to ObjectBox so it can open this cursor inside a transaction.
 */
package com.daltanor.controller.annabelle.data.database.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbGameLaunchEntity}.
 * Writes entities with a {@link io.objectbox.Box Box&lt;DbGameLaunchEntity&gt;}.
 */
public final class DbGameLaunchEntityCursor extends Cursor<DbGameLaunchEntity> {
  private final static DbGameLaunchEntity_.DbGameLaunchEntityIdGetter ID_GETTER = DbGameLaunchEntity_.__ID_GETTER;


  /**
   * These are property ids, not positions: each is the second number in the matching
   * DbGameLaunchEntity_ Property, so appName maps to 6 and willAskAgain to 5.
   */
  private final static int __ID_packageName = DbGameLaunchEntity_.packageName.id;
  private final static int __ID_appName = DbGameLaunchEntity_.appName.id;
  private final static int __ID_launchMode = DbGameLaunchEntity_.launchMode.id;
  private final static int __ID_willAskAgain = DbGameLaunchEntity_.willAskAgain.id;
  private final static int __ID_isGamePubG = DbGameLaunchEntity_.isGamePubG.id;
  private final static int __ID_isControllerSupported = DbGameLaunchEntity_.isControllerSupported.id;
  public DbGameLaunchEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbGameLaunchEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DbGameLaunchEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
  * Puts an object into its box.
  *
  * @return The ID of the object within its box.
  */
  @Override
  public final long put(DbGameLaunchEntity entity) {
    String packageName = entity.getPackageName();
    // A null string is sent with property id 0, which leaves that slot out. The same 0/null and
    // 0/0 pairs fill the slots this entity does not use.
    int __id2 = packageName != null ? __ID_packageName : 0;
    String appName = entity.getAppName();
    int __id6 = appName != null ? __ID_appName : 0;

    long id = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, packageName, __id6, appName, 0, null, 0, null,
        __ID_launchMode, entity.getLaunchMode(),
        __ID_willAskAgain, entity.getWillAskAgain() ? 1 : 0,
        __ID_isGamePubG, entity.isGamePubG() ? 1 : 0,
        __ID_isControllerSupported, entity.isControllerSupported() ? 1 : 0,
        0, 0, 0, 0,
        0, 0, 0, 0);
    // Booleans went in as 1 or 0. Writing the returned id back lets a later put of the same object
    // target that record.
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<DbGameLaunchEntity> {
    @Override
    public Cursor<DbGameLaunchEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbGameLaunchEntityCursor(tx, cursor, boxStore);
    }
  }
}
