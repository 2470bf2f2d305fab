/*
 * One muscle record, stored as a Room table row and serializable with kotlinx.serialization.
 */
package com.gartelor.productiontwo.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Each property is a column, and id must be unique per row.
 */
@Serializable
@Entity(tableName = "muscles")
data class Muscle(
    @PrimaryKey val id: Int,
    val name: String,
    val insertion: String,
    val origin: String,
    val action: String,
    val nerve: String,
    val type: String,
    val image: String,
)
