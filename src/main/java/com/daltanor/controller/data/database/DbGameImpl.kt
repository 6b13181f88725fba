/*
 * Keeps game entities in an ObjectBox box, where each entity carries a genre string and featured
 * and hot-month flags. Reads can split a genre into its featured entry and the rest, list the
 * distinct genres, or return everything sorted by genre. Deletes work by package name or by whole
 * genre. Saving one entity also logs the stored row through getRecord.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbGameEntity
import com.daltanor.controller.data.database.entity.DbGameEntity_
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameImpl @Inject constructor(boxStore: BoxStore) : DbGame {

    private val boxEntities = boxStore.boxFor(DbGameEntity::class.java)

    override fun get(): List<DbGameEntity> {
        // Sorting on the genre string keeps games of the same genre next to each other in the
        // result.
        return boxEntities.query()
            .order(DbGameEntity_.listGenre)
            .build().find()
    }

    override fun get(packageName: String): DbGameEntity? {
        return boxEntities.query().equal(DbGameEntity_.packageName, packageName).build().findFirst()
    }

    override fun getByGenre(genre: String): List<DbGameEntity> {
        return boxEntities.query().equal(DbGameEntity_.listGenre, genre).build().find()
    }

    /**
     * notEqual(true) keeps every game whose featured flag is false, so this list plus getFeatured
     * covers the whole genre.
     */
    override fun getByGenreExceptFeaturedGame(genre: String): List<DbGameEntity> {
        return boxEntities.query()
            .equal(DbGameEntity_.listGenre, genre)
            .notEqual(DbGameEntity_.isFeatured, true)
            .build().find()
    }

    /**
     * findFirst returns null when the genre has no featured game, and only one game when several
     * are flagged.
     */
    override fun getFeatured(genre: String): DbGameEntity? {
        return boxEntities.query().equal(DbGameEntity_.listGenre, genre).and()
            .equal(DbGameEntity_.isFeatured, true).build().findFirst()
    }

    /**
     * Reads only the genre column and drops duplicates, so a genre with ten games appears once.
     */
    override fun getGenres(): List<String> {
        return boxEntities.query()
            .build()
            .property(DbGameEntity_.listGenre)
            .distinct()
            .findStrings()
            .toList()
    }

    override fun getHotMonth(): List<DbGameEntity> {
        return boxEntities.query().equal(DbGameEntity_.isHotMonth, true).build().find()
    }

    override fun count(): Long {
        return boxEntities.query().build().count()
    }

    override fun saveGames(entities: List<DbGameEntity>) {
        boxEntities.put(entities)
    }

    override fun save(entity: DbGameEntity?): Long {
        entity ?: return 0
        return try {
            val rtValue = boxEntities.put(entity)
            // put has written the assigned id back into the entity, so this read finds the new row
            // and logs it.
            getRecord("save", entity)
            rtValue
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun delete(packageName: String): Long {
        return boxEntities.query().equal(DbGameEntity_.packageName, packageName).build().remove()
    }

    override fun deleteByGenre(genre: String): Long {
        // Returns the count of removed games; an unknown genre removes nothing and gives 0.
        return boxEntities.query().equal(DbGameEntity_.listGenre, genre).build().remove()
    }

    override fun deleteAll() {
        boxEntities.removeAll()
    }

    private fun getRecord(fromMethod: String = "", entity: DbGameEntity? = null) {
        if (entity == null) {
            val list = get()
            Timber.i("[$fromMethod - getRecord] DB App game | count: ${list.size}")
            list.forEach { game -> Timber.i("[$fromMethod - getRecord] DB App game = $game") }
        } else {
            val result = boxEntities[entity.id]
            result?.let { Timber.i("[$fromMethod - getRecord] DB App game = $it") }
                ?: Timber.i("[$fromMethod - getRecord] DB App game = No record!")
        }
    }
}
