/*
 * Maps a SettingType to the presenter that handles that setting change. Each presenter gets the
 * shared ChangeSettingDependencies bundle the factory received when it was constructed. Callers
 * build one factory and then call createPresenter for each screen, getting a fresh presenter each
 * time.
 */
package ru.rt.video.app.di.settings.change

import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.email.AttachEmailPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.email.ChangeEmailPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.email.DeleteEmailPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.password.ChangePasswordPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.password.ResetPasswordPresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.phone.AttachPhonePresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.phone.ChangePhonePresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.phone.DeletePhonePresenter
import com.tordaria.zabava.v4.ui.settings.change.presenters.pin.ResetPinPresenter
import ru.rt.video.app.networkdata.data.SettingType

class ChangeSettingPresenterFactory(private val dependencies: ChangeSettingDependencies) {

    /**
     * For example, createPresenter(SettingType.RESET_PIN) returns a new ResetPinPresenter that
     * shares this factory's dependencies object.
     */
    fun createPresenter(type: SettingType): ChangeSettingPresenter {
        // The when is used as an expression with no else branch, so it must cover every
        // SettingType. Adding a new value fails to compile until a branch is added here.
        return when (type) {
            SettingType.ATTACH_EMAIL -> AttachEmailPresenter(dependencies)
            SettingType.CHANGE_EMAIL -> ChangeEmailPresenter(dependencies)
            SettingType.DELETE_EMAIL -> DeleteEmailPresenter(dependencies)
            SettingType.ATTACH_PHONE -> AttachPhonePresenter(dependencies)
            SettingType.CHANGE_PHONE -> ChangePhonePresenter(dependencies)
            SettingType.DELETE_PHONE -> DeletePhonePresenter(dependencies)
            SettingType.RESET_PASSWORD -> ResetPasswordPresenter(dependencies)
            SettingType.CHANGE_PASSWORD -> ChangePasswordPresenter(dependencies)
            SettingType.RESET_PIN -> ResetPinPresenter(dependencies)
        }
    }
}
