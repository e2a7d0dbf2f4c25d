package com.briralin.base.models.translator

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.data.source.local.vo.dictionary.WordTranslationPojo
import com.briralin.base.utilities.Logga
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JpSentenceTranslator @Inject constructor(
    private val dictionaryDao: DictionaryDao,
) {

    private val delimiterSentence = "."
    /**
     * Commas and colons both split phrases, but translatePhrases rejoins every phrase with a
     * comma, so "a: b" comes back joined as "a, b".
     */
    private val delimiterPhrase = "[,:]".toRegex()
    private val LOG_TAG = "cuff_trans"

    /**
     * @return returns true if at least 1 alphabet character(a-Z) exists in string.
     */
    private fun isARealWord(word: String): Boolean {
        val checkforWord = "[a-zA-Z]".toRegex()
        return checkforWord.containsMatchIn(word)
    }

    /**
     * Every appended piece starts with a space, so the result always begins with one. A word
     * shorter than 6 characters is looked up together with the next word. When that pair matches,
     * the next word's index is recorded and that word is skipped on its turn. In "mi sick bad", a
     * "mi sick" entry consumes index 1, and "bad" is looked up alone.
     */
    private fun translateWords(words: Array<String>, jptTranslationMode: JptTranslationMode): String {
        var updatedPhrase = ""
        var translatedWord: String?
        var sibling1: String?
        val usedSiblingsList = ArrayList<Int>(words.size + 1)
        var currentWordIndex = 0
        for (currentWord in words) {
            // Skip over words used as a sibling in a definition.
            if (currentWordIndex > 0 && usedSiblingsList.contains(currentWordIndex)) {
                Logga.i("                ----------- Skipped used sibling: " + currentWord + " -- " + usedSiblingsList, LOG_TAG)
            } else {
                val nextWordIndex = currentWordIndex + 1
                // check if next word exists
                val isNextSiblingFound = nextWordIndex < words.size
                // Reset each turn, so a word of 6 or more characters, or the last word, is looked
                // up alone.
                sibling1 = null

                // not a word (no letters), keep it as it is
                if (!isARealWord(currentWord)) {
                    updatedPhrase += " $currentWord"

                } else {
                    /* if next word exists and
                * current word's character length is less than 6
                * then set the next word to be its sibling*/
                    if (isNextSiblingFound && currentWord.length < 6) {
                        // set possible sibling to be the next word
                        sibling1 = words[nextWordIndex]
                    }

                    // Only one following word is ever passed, so the two-sibling lookup is never
                    // reached from here.
                    val wordTranslation = getWordTranslationFromDictionary(jptTranslationMode, currentWord, sibling1)

                    // a dictionary match was found
                    if (null != wordTranslation) {
                        // Position 0 in the phrase, not the first matched word, decides
                        // capitalisation. If the phrase starts with a non-word, every match is
                        // lower-cased. Unmatched words keep their case.
                        translatedWord = wordTranslation.translatedText
                        // The first word is capitalised, all following words are lower cased
                        if (currentWordIndex > 0) translatedWord = translatedWord?.lowercase()
                        else translatedWord = translatedWord?.let { capitalized(it) }
                        updatedPhrase += " $translatedWord"

                        // if this current word had been found as a record for: patois word --- sibling
                        // e.g. mi sick --- I will be sick, the sibling was used, set it to used
                        if (wordTranslation.sibling1Used) {
                            // use sibling's index so that it is skipped
                            // when it's processed in the word loop
                            usedSiblingsList.add(nextWordIndex)
                        }
                    }
                    // no match found, keep the original word
                    else {
                        updatedPhrase += " $currentWord"
                    }
                    Logga.i("                   current word: $currentWord  ------ sibling: $sibling1 ($nextWordIndex)", LOG_TAG)
                }
            }
            currentWordIndex++
        }
        return updatedPhrase
    }

    /**
     * Only the first character changes, title-cased under the default locale. An empty string is
     * returned unchanged.
     */
    fun capitalized(astr: String): String {
        var ret = astr
        if (ret.length > 0) {
            ret = (if (ret[0].isLowerCase()) ret[0].titlecase(Locale.getDefault())
            else ret[0].toString()) + ret.substring(1)
        }
        return ret
    }

    /**
     * This method is concerned with splitting the phrase into words and translating them
     *
     * @param phrase with any amount of words.
     * @return entire translated phrase.
     */
    private fun translateSinglePhrase(phrase: String, jptTranslationMode: JptTranslationMode): String {
        var updatedPhrase = ""
        val phraseCopy = phrase.trim()
        // An empty phrase gives [""], which translateWords turns into a single space.
        val words = phraseCopy.split(" ".toRegex()).toTypedArray()
        if (words.isEmpty()) {
            return ""
        }
        updatedPhrase = translateWords(words, jptTranslationMode)
        return updatedPhrase
    }

    /**
     * This method is concerned with splitting the sentence into phrases and then each translating the phrase
     *
     * @param sentence
     * @return entire translated sentence.
     */
    private fun translatePhrases(sentence: String, jptTranslationMode: JptTranslationMode): String {
        val phrases = sentence.split(delimiterPhrase).toTypedArray()
        var translatedSentence = ""
        var translatedPhrase: String
        // Shadows the class's phrase regex. Every phrase but the last is followed by a comma,
        // whichever delimiter it was split on.
        var delimiterPhrase = ","
        var phraseIndex = 0
        for (phrase in phrases) {
            phraseIndex++
            Logga.i("     phrase: $phrase", LOG_TAG)
            Logga.i("   ------------------------------------------------------------------------", LOG_TAG)

            // the last phrase of the sentence gets no delimiter
            if (phrases.size > 0 && phrases.size - 1 == phraseIndex - 1) {
                delimiterPhrase = ""
            }
            translatedPhrase = translateSinglePhrase(phrase, jptTranslationMode)
            translatedSentence += "$translatedPhrase$delimiterPhrase"
            Logga.i("   ------------------------------------------------------------------------", LOG_TAG)
        }
        return translatedSentence
    }


    fun translate(text: String, jptTranslationMode: JptTranslationMode): String {
        // The period is split on as a literal string, not as a regex.
        val sentences = text.split(delimiterSentence).toTypedArray()
        var translatedText = ""
        var translatedSentence: String
        // Once the text holds any period, every non-blank sentence gets a trailing ".", the last
        // one included. With no word matched, "Hi." splits into ["Hi", ""] and returns " Hi.",
        // while "Hi" returns " Hi".
        val middleSentenceDelimiter = if (sentences.size > 1) "." else ""
        for (sentence in sentences) {
            // Blank pieces, such as those after a final period or between the dots of "...", are
            // dropped without adding a delimiter.
            if (sentence.isBlank()) {
                continue
            } else {
                Logga.i("sentence: $sentence", LOG_TAG)
            }
            Logga.i("------------------------------------------------------------------------", LOG_TAG)
            translatedSentence = translatePhrases(sentence, jptTranslationMode)
            translatedText += "$translatedSentence$middleSentenceDelimiter"
            Logga.i("------------------------------------------------------------------------", LOG_TAG)
        }

        return translatedText
    }

    /**
     * Looks up a word, optionally together with its following siblings, in the dictionary
     *
     * @param currentWord the word to look up
     * @param sibling1    the next word, if any
     * @param sibling2    the word after the next one, if any
     * @return the matching dictionary entry with its translated text set, or null if none matched.
     */
    private fun getWordTranslationFromDictionary(jptTranslationMode: JptTranslationMode, currentWord: String, sibling1: String? = null,sibling2: String? = null):WordTranslationPojo? {
        // Exactly one query runs, picked by the furthest sibling supplied.
        val firstSearchQuery = currentWord
        val secondTextPiece = "$currentWord $sibling1"
        val thirdTextPiece = "$currentWord $sibling1 $sibling2"
        var backupCombination: WordTranslationPojo? = null
        if (jptTranslationMode == JptTranslationMode.JP_to_EN) {
            if(sibling2 != null) {
                val sibling2List = dictionaryDao.getWordTranslationFromTermTable_sibling(firstSearchQuery, thirdTextPiece)
                if (sibling2List != null) {
                    backupCombination = sibling2List
                    backupCombination.sibling2Used = true
                }
            }
            else if (sibling1 != null) {
                val sibling1List = dictionaryDao.getWordTranslationFromTermTable_sibling(firstSearchQuery, secondTextPiece)
                if (sibling1List != null) {
                    backupCombination = sibling1List
                    // A sibling match counts as using the sibling only when term_and_sibling is
                    // set. Otherwise the next word is still translated on its own turn.
                    if (backupCombination.term_and_sibling != null) {
                        backupCombination.sibling1Used = true
                    }
                }
            } else {
                val noSibling = dictionaryDao.getWordTranslationFromTermTable_noSibling(firstSearchQuery)
                if (noSibling != null) {
                    backupCombination = noSibling
                    backupCombination.siblingsNotUsed = true
                }
            }
        } else {
            if(sibling2 != null) {
                val sibling2List = dictionaryDao.getWordTranslationFromTermDetailsTable_sibling(firstSearchQuery, thirdTextPiece)
                if (sibling2List != null) {
                    backupCombination = sibling2List
                    backupCombination.sibling2Used = true
                }
            }
            else if (sibling1 != null) {
                val sibling1List = dictionaryDao.getWordTranslationFromTermDetailsTable_sibling(firstSearchQuery, secondTextPiece)
                if (sibling1List != null) {
                    backupCombination = sibling1List
                    if (backupCombination.term_and_sibling != null) {
                        backupCombination.sibling1Used = true
                    }
                }
            } else {
                val noSibling = dictionaryDao.getWordTranslationFromTermDetailsTable_noSibling(firstSearchQuery)
                if (noSibling != null) {
                    backupCombination = noSibling
                    backupCombination.siblingsNotUsed = true
                }
            }
        }
        // EN_to_JP translates into the term name and JP_to_EN into the term translation, matching
        // the whole-text lookup in JpMachineTranslator.
        if (null != backupCombination) {
            val translation = if (jptTranslationMode == JptTranslationMode.EN_to_JP) {
                backupCombination.termName
            } else {
                backupCombination.termTranslation
            }

            backupCombination?.translatedText = translation
        }
        return backupCombination
    }

}
