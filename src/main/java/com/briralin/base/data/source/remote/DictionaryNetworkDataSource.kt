/*
 * Declares a class with no constructor parameters and no members.
 */
package com.briralin.base.data.source.remote

class DictionaryNetworkDataSource
