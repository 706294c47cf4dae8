package com.tordaria.zabava.v4.ui.settings.change

import android.text.InputType

/**
 * One step of the change-settings wizard: the input hint, an optional description (formatted with
 * descriptionArgs when there are any) and how the input field behaves. Only hint is required.
 */
open class StepInfo(
    val hint: Int,
    val description: Int? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val isEnabled: Boolean = false,
    val maxCharacters: Int? = null,
    val lineSeparator: Boolean = false,
    val isConfirmCodeStep: Boolean = false,
    val inputEditable: Boolean = true,
    vararg var descriptionArgs: String = emptyArray<String>()
)
