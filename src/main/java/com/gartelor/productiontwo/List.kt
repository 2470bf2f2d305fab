/*
 * Serializable singleton carrying no data, so its serialized form has no fields.
 */
package com.gartelor.productiontwo

import kotlinx.serialization.Serializable

@Serializable
object List
