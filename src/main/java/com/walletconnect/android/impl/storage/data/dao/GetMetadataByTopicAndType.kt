/*
 * Holds the metadata fields for a topic, where name, description, url and icons are required and
 * only native may be null.
 */
package com.walletconnect.android.impl.storage.data.dao

data class GetMetadataByTopicAndType(
    val name: String,
    val description: String,
    val url: String,
    val icons: List<String>,
    val native: String?,
) {
    /**
     * Lists each field on its own line after the type name, with the icons list printed inside
     * brackets.
     */
    override fun toString(): String = """
  |GetMetadataByTopicAndType [
  |  name: $name
  |  description: $description
  |  url: $url
  |  icons: $icons
  |  native: $native
  |]
  """.trimMargin()
}
