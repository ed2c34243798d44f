/*
 * Builds a copy of the string with spaces, newlines and tabs dropped; an empty input gives an
 * empty result.
 */
package com.tencent.rijvideo.biz.topic

object RemoveBlank : (@ParameterName("str") String) -> String {
 override fun invoke(str: String): String {
        val result = StringBuilder("")
        for (i in 0 until str.length) {
            val char = str[i]
            // Only these three characters are removed, so carriage returns stay.
            if (char != ' ' && char != '\n' && char != '\t') {
                result.append(char)
            }
        }
        return result.toString()
    }
 }
