/*
 * Holds the current translation direction along with the string resource ids for the source and
 * target language labels. The init block applies the starting mode, so both label ids are set
 * before any caller can read them. switch and setCurrentTranslationMode both return this same
 * instance, so calls can be chained.
 */
package com.briralin.base.models.translator

import com.briralin.R
import com.briralin.base.utilities.Logga

/**
 * if no language argument was passed, then the default mode is set
 * The last mode set is the current mode
 */
class JptLanguageSwitcher(translationMode: JptTranslationMode = JptTranslationMode.EN_to_JP) {

    var translationMode: JptTranslationMode = translationMode; get
    var translatedLanguage: Int = 0; get
    var sourceLanguage: Int = 0; get

    fun switch(mode: JptTranslationMode? = null): JptLanguageSwitcher {
        // With no argument, switch flips the current mode through invert, so EN_to_JP becomes
        // JP_to_EN and the two label ids swap.
        return setCurrentTranslationMode(mode ?: translationMode.invert())
    }

    init {
        setCurrentTranslationMode(translationMode)
    }

    fun setCurrentTranslationMode(mode: JptTranslationMode): JptLanguageSwitcher {

        if (mode == JptTranslationMode.EN_to_JP) {
            this.sourceLanguage = R.string.label_english
            this.translatedLanguage = R.string.label_patios
            Logga.d("switch to EN")
        } else {
            this.sourceLanguage = R.string.label_patios
            this.translatedLanguage = R.string.label_english
            Logga.d("switch to JP")
        }

        this.translationMode = mode
        return this

    }
}
