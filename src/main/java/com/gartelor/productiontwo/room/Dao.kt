package com.gartelor.productiontwo.room

import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface Dao {
    /**
     * Room checks this table name against the Muscle entity at compile time.
     */
    @Query("SELECT * FROM muscles")
    //We could have used suspend but since we want it to always listen a flow was the way to go
    fun getAllMuscles(): Flow<List<Muscle>>
}
