package com.gartelor.productiontwo.room

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails if any key is missing.
 */
@Serializable
data class Muscle(
    val id: Int,
    val name: String,
    val insertion: String,
    val origin: String,
    val action: String,
    val nerve: String,
    val type: String,
    val image: String,
)
