/*
 * Compiles a pattern matching a plus sign followed by 11 to 13 digits.
 */
package ru.prilatia.quality.mobile.features.authorization.validators

import java.util.regex.Pattern

private val phonePattern: Pattern = Pattern.compile("^\\+[0-9]{11,13}\$")
