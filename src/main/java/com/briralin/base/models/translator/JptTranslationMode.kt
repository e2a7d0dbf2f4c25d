/*
 * Lists the two translation directions; each gives its opposite through invert and a numeric code
 * through intVal.
 */
package com.briralin.base.models.translator

enum class JptTranslationMode {
    EN_to_JP {
        override fun invert(): JptTranslationMode {
            return JP_to_EN
        }

        // JpMachineTranslator passes this code into the TranslationResult it builds.
        override fun intVal(): Int {
            return 1
        }
    },

    JP_to_EN {
        override fun invert(): JptTranslationMode {
            return EN_to_JP
        }

        override fun intVal(): Int {
            return 2
        }
    };

    abstract fun invert(): JptTranslationMode
    abstract fun intVal(): Int
}
