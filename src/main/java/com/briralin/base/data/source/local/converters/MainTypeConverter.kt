/*
 * Room type converters that store a Date as its epoch-millisecond Long and a JSONObject as its
 * JSON text, and convert both back. A null value passes through as null, and JSON text that fails
 * to parse is logged and read back as null.
 */
package com.briralin.base.data.source.local.converters

import androidx.room.TypeConverter
import com.briralin.base.utilities.Logga
import java.util.Date
import org.json.JSONObject

class MainTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let{ Date(it)}
    }

    @TypeConverter
    fun datetoTimestamp(date:Date?): Long?{
        return date?.time
    }
    @TypeConverter
    fun fromJsonObject(value: JSONObject?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun stringToJsonObject(value: String?): JSONObject? {
        // A parse failure is caught so a bad stored value cannot abort the whole query; the column
        // then reads as null.
        return try {
            JSONObject(value)

        }catch (e: Exception){
            Logga.e("json conversion error: ${e.localizedMessage}")
            null
        }
    }

}
