/*
 * Declares a class whose only member is an empty companion object.
 */
package com.briralin.base.data.source.local

class DbMigration {
    companion object
}
