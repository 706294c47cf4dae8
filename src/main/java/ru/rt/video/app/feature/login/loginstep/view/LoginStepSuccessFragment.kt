/*
 * Shows a static success layout, with no toolbar, as an inner fragment. On first creation only, it
 * tells the parent LoginFragment's presenter to finish authorization. That cast requires the
 * parent to be a LoginFragment.
 */
package ru.rt.video.app.feature.login.loginstep.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.feature.login.R
import ru.rt.video.app.feature.login.di.LoginComponent
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.navigation.api.IAuthorizationManager

/**
 * Shown after a successful login; it hands the new session to the authorization manager through
 * the parent's LoginPresenter.
 */
class LoginStepSuccessFragment : BaseMvpFragment() {

    companion object {
        fun newInstance() = LoginStepSuccessFragment()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var authorizationManager: IAuthorizationManager

    override fun shouldShowToolbar(): Boolean = false

    override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, in the same order as in the login step fragments.
        CompatInjectionManager.getInstance().findComponent<LoginComponent>().inject(this)
        super.onCreate(savedInstanceState)
        // Once per login: a view re-created by a back-stack pop or a restored state finishes nothing again.
        if (savedInstanceState == null) {
            (parentFragment as LoginFragment).presenter.finishAuthorization()
        }
    }

    /**
     * Inflated without attaching; the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_step_success_fragment, container, false)
}
