/*
 * Declares the Room database with one entity, version 1, and exposes its DAO.
 */
package com.gartelor.productiontwo.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Muscle::class],
    version = 1
)
abstract class AppDatabase: RoomDatabase() {
    abstract val dao: Dao
}
