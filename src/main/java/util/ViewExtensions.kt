package util

import android.content.Context
import android.widget.EditText
import app.util.ViewUtils

/*
 * The Kotlin screens' reads of form fields and their short messages, handed on to ViewUtils.
 */

/** The field's text, or null when it holds nothing but blanks. */
fun EditText.text(): String? = ViewUtils.textOrNull(this)?.toString()?.trim()

/** The field's text as a number, or null when it is empty or not a number. */
fun EditText.number(): Double? = ViewUtils.doubleOrNull(this)

fun Context.showToast(messageId: Int) = ViewUtils.toast(this, messageId)
