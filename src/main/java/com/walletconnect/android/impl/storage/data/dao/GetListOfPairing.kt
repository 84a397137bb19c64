/*
 * Holds one pairing row joined with optional peer metadata, so name, description, url, icons and
 * native may each be null.
 */
package com.walletconnect.android.impl.storage.data.dao

/**
 * relay_data and every metadata field are nullable, while uri, methods and is_active are always
 * present.
 */
data class GetListOfPairing(
    val topic: String,
    val expiry: Long,
    val relay_protocol: String,
    val relay_data: String?,
    val uri: String,
    val methods: String,
    val is_active: Boolean,
    val name: String?,
    val description: String?,
    val url: String?,
    val icons: List<String>?,
    val native: String?,
) {
    /**
     * icons prints through List.toString, so ["a", "b"] shows as [a, b] and a null list shows as
     * null.
     */
    override fun toString(): String = """
  |GetListOfPairing [
  |  topic: $topic
  |  expiry: $expiry
  |  relay_protocol: $relay_protocol
  |  relay_data: $relay_data
  |  uri: $uri
  |  methods: $methods
  |  is_active: $is_active
  |  name: $name
  |  description: $description
  |  url: $url
  |  icons: $icons
  |  native: $native
  |]
  """.trimMargin()
}
