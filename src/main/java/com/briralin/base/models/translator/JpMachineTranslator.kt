package com.briralin.base.models.translator

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.models.TranslationResult
import com.briralin.base.utilities.Logga
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JpMachineTranslator @Inject constructor(
    private val dictionaryDao: DictionaryDao,
    private val sentenceTranslator: JpSentenceTranslator,
) {
    private fun cleanUpText(text: String): String {
        val spacesWithAnySize = "\\s{2,}".toRegex() // collapses extra whitespaces
        val theTab = "[\\t\\n]".toRegex() // replaces new lines and tab characters with a space

        // takes out (sets to empty string) all special characters besides the ones allowed in the pattern
        val withoutSpecialChars = "[^a-zA-Z0-9\\s,():.;?&#!-]".toRegex()

        // The apostrophe becomes "&#039;" before the character filter runs. '&', '#' and ';' are
        // allowed, so the entity survives where a bare apostrophe would be stripped. For example,
        // "it's" becomes "it&#039;s", growing from 4 to 9 characters.
        val rawText = text.replace("'", "&#039;")
            .replace(spacesWithAnySize, " ")
            .replace(theTab, " ")
            .replace(withoutSpecialChars, "")
        val trimmedText = rawText.trim()
        Logga.i("Raw Text: " + text)
        Logga.i("Clean Text: " + trimmedText)
        return trimmedText
    }

    suspend fun translate(rawtext: String, jptTranslationMode: JptTranslationMode): TranslationResult {
        val sourceText = cleanUpText(rawtext)
        val result = TranslationResult(jptTranslationMode.intVal(), sourceText)

        // check if a word or phrase has been saved as 1 term, e.g. if stored in the dictionary
        // Only go with this direct-dictionary-lookup if it's less than 25 characters
        if (sourceText.length < 25){
            // The 25-character limit is measured after cleanup, so each apostrophe counts as six
            // characters.
            val wordTranslationFromDictionaryAsTerm = if (jptTranslationMode == JptTranslationMode.JP_to_EN){
                dictionaryDao.getTranslationFromDictionaryTermName(sourceText)
            }
            else{
                dictionaryDao.getTranslationFromDictionaryTermsDetails(sourceText)
            }

            // if the length of array is zero then no match were found. Continue to other translation methods
            if (wordTranslationFromDictionaryAsTerm.isNotEmpty()) {

                val translation = if (jptTranslationMode == JptTranslationMode.JP_to_EN) {
                    wordTranslationFromDictionaryAsTerm[0].termTranslation
                } else {
                    wordTranslationFromDictionaryAsTerm[0].termName
                }

                // return the first dictionary match together with all found definitions
                result.translatedText = translation
                result.definitionListing = wordTranslationFromDictionaryAsTerm
                return result
            }
        }

        // word or short phrase may be stored in the history cache
        val historyMatch = dictionaryDao.getTranslationFromHistory(sourceText)
        // The history cache is checked for text of any length.
        if (null != historyMatch) {
            Logga.e(historyMatch.originalText + " --- from history")
            result.translationId = historyMatch.translationId
            // When the cached translation equals the input, the input matched the translated side
            // of the entry, so its original text is returned instead.
            result.translatedText = if (historyMatch.translatedText != sourceText) historyMatch.translatedText else historyMatch.originalText
            return result
        }

        // Only a history match sets translationId; this path and the dictionary path leave it
        // unset.
        result.translatedText = sentenceTranslator.translate(sourceText, jptTranslationMode)
        return result
    }

}
