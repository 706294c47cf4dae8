/*
 * Wraps StepInfo with defaults of no description and isEnabled false, so callers pass only text
 * and inputType.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.password

import com.tordaria.zabava.v4.ui.settings.change.StepInfo

class PasswordStepInfo(textResId: Int,
                       descriptionResId: Int? = null,
                       inputType: Int,
                       isEnabled: Boolean = false)
    : StepInfo(textResId, descriptionResId, inputType, isEnabled)
