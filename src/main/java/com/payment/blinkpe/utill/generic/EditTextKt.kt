package com.payment.blinkpe.utill.generic

import android.widget.EditText

/**
 * Get the Text from the EditText component.
 * @return text string
 */
fun EditText.textValue(): String = text.toString()

/**
 * Whitespace-only text counts as non-empty.
 */
fun EditText.isEmpty(): Boolean = text.toString().isEmpty()
