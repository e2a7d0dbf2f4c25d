package com.briralin.base.utilities

import android.util.Log
import com.briralin.base.config.AppConfig

class Logga {
    companion object {
        private const val TAG = "tuff"
        /**
         * Index 6 assumes a fixed number of frames between the caller and the helper reading the
         * stack. Adding or removing a wrapper layer shifts which frame is reported.
         */
        private const val STACK_TRACE_LEVELS_UP = 6

        /**
         * Log error message
         * @param message
         * @param tag optional, defaults to [TAG]
         */
        fun e(message: String, tag: String = TAG) {
            // Every level, including d and i, is gated by this one error-logging flag.
            if(AppConfig.ERROR_LOGGING_ENABLED) {
                // The tag is "tuff-<tag>", so the default tag gives "tuff-tuff".
                Log.e("$TAG-$tag", "$message -- ${getClassNameMethodNameAndLineNumber()}")
            }
        }

        /**
         * Log general exceptions
         * @param ex
         * @param tag optional, defaults to [TAG]
         */
        fun e(ex: Exception, tag: String = TAG) {
            if(AppConfig.ERROR_LOGGING_ENABLED) {
                Log.e("$TAG-$tag", "${getMethodName(STACK_TRACE_LEVELS_UP - 1)} error: ${ex.localizedMessage} -- ${getClassNameMethodNameAndLineNumber()}")
            }
        }

        /**
         * Log misc message
         * @param message
         * @param tag optional, defaults to [TAG]
         */
        fun d(message: String, tag: String = TAG) {
            if(AppConfig.ERROR_LOGGING_ENABLED) {
                Log.d("$TAG-$tag", "$message -- ${getMethodName(STACK_TRACE_LEVELS_UP - 1)}")
            }
        }

        /**
         * Log info
         * @param message
         * @param tag optional, defaults to [TAG]
         */
        fun i(message: String, tag: String = TAG) {
            if(AppConfig.ERROR_LOGGING_ENABLED) {
                // Unlike the other levels, i adds no caller information.
                Log.i("$TAG-$tag", message)
            }
        }

        private fun getLineNumber(): Int {
            return Thread.currentThread().stackTrace[STACK_TRACE_LEVELS_UP].lineNumber
        }

        private fun getClassName(): String {
            val fileName = Thread.currentThread().stackTrace[STACK_TRACE_LEVELS_UP].fileName
            // Strips the last three characters on the assumption the file ends in ".kt", so
            // "JpUtil.kt" becomes "JpUtil".
            return fileName.substring(0, fileName.length - ".kt".length)
        }

        /**
         * Called straight from a log method, the caller sits one frame nearer: pass
         * STACK_TRACE_LEVELS_UP - 1 there.
         */
        private fun getMethodName(levelsUp: Int): String {
            return Thread.currentThread().stackTrace[levelsUp].methodName
        }

        private fun getClassNameMethodNameAndLineNumber(): String {
            return "[" + getClassName() + "." + getMethodName(STACK_TRACE_LEVELS_UP) + "() - line #: " + getLineNumber() + "]: "
        }
    }
}
