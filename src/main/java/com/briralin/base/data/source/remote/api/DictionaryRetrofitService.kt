/*
 * Declares an interface with no methods, so it defines no Retrofit endpoints.
 */
package com.briralin.base.data.source.remote.api

interface DictionaryRetrofitService
