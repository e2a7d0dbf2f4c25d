/*
 * Holds a changelog row's ids and its JSON payload as a string.
 */
package com.briralin.base.data.source.local.vo.system

class ChangelogPojo(
var id: Int = 0,
var category_id: Int = 0,
var jsonData: String? = null
)
