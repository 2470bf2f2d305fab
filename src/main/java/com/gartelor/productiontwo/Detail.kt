/*
 * Serializable record of seven strings describing one named entry and its image.
 */
package com.gartelor.productiontwo

import kotlinx.serialization.Serializable

@Serializable
data class Detail(val name: String, val insertion: String, val origin:String,val action:String,val nerve: String,val type: String,val image: String)
