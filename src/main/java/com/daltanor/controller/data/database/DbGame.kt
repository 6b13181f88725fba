/*
 * Contract for a genre-grouped store of game entities, each identified by package name, where a
 * genre's featured entry is read apart from the rest and a single save returns the stored id or 0.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbGameEntity

interface DbGame {

    fun get(): List<DbGameEntity>

    operator fun get(packageName: String): DbGameEntity?

    fun getByGenre(genre: String): List<DbGameEntity>

    fun getByGenreExceptFeaturedGame(genre: String): List<DbGameEntity>

    fun getFeatured(genre: String): DbGameEntity?

    fun getGenres(): List<String>

    fun getHotMonth(): List<DbGameEntity>

    fun count(): Long

    fun saveGames(entities: List<DbGameEntity>)

    fun save(entity: DbGameEntity?): Long

    fun delete(packageName: String): Long

    fun deleteByGenre(genre: String): Long

    fun deleteAll()
}
