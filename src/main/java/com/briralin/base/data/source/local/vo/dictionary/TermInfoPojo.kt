/*
 * Carries a term with its class, pronunciation and audio sources, where ids default to 0 and text
 * fields to null.
 */
package com.briralin.base.data.source.local.vo.dictionary

class TermInfoPojo(
    var termId: Int = 0,
    var classId: Int = 0,
    var className: String? = null,
    var termName: String? = null,
    var pronunciation: String? = null,
    var folderPath: String? = null,
    var fileName: String? = null,
    var audioUrl: String? = null
)
