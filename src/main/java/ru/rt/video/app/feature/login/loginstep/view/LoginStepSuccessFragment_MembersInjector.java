/*
 * Writes the given IAuthorizationManager straight into the fragment's authorizationManager field,
 * with no check of either argument, so the fragment then holds exactly that instance.
 */
package ru.rt.video.app.feature.login.loginstep.view;

import ru.rt.video.app.navigation.api.IAuthorizationManager;

public final class LoginStepSuccessFragment_MembersInjector {
    public static void injectAuthorizationManager(LoginStepSuccessFragment loginStepSuccessFragment, IAuthorizationManager authorizationManager) {
        loginStepSuccessFragment.authorizationManager = authorizationManager;
    }
}
