/*
 * Builds the login feature's object graph from a LoginDependency. The Builder checks that the
 * dependency was set and chooses the module, the constructor wires every provider once in
 * initialize, and the inject methods then fill fragment fields. Values taken from the dependency
 * are fetched again on every request, while the two step presenters and the login presenter are
 * each created once per component and then reused. Every value read from the dependency is
 * null-checked on each fetch, so a getter that returns null fails with a NullPointerException at
 * the moment it is used.
 */
package ru.rt.video.app.feature.login.di;

import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.MenuManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.di.login.LoginDependency;
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter;
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter;
import ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment;
import ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment;
import ru.rt.video.app.feature.login.loginstep.view.LoginStepSuccessFragment;
import ru.rt.video.app.feature.login.loginstep.view.LoginStepSuccessFragment_MembersInjector;
import ru.rt.video.app.feature.login.presenter.LoginPresenter;
import ru.rt.video.app.feature.login.view.LoginFragment;
import ru.rt.video.app.feature.login.view.LoginFragment_MembersInjector;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Adapter providers for the dependency's getters. Each get calls loginDependency again, with no
   * caching in between.
   */
  private Provider<ILoginInteractor> loginInteractorProvider;

  private Provider<CorePreferences> corePreferencesProvider;

  private Provider<IProfileSettingsInteractor> profileSettingsInteractorProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<IAuthorizationManager> authorizationManagerProvider;

  private Provider<MenuManager> menuManagerProvider;

  private Provider<IRouter> routerProvider;

  private Provider<IPinCodeHelper> pinCodeHelperProvider;

  /**
   * Scoped through DoubleCheck: the first get builds the presenter, and later gets return that
   * same instance for the life of this component.
   */
  private Provider<LoginStep1Presenter> step1PresenterProvider;

  private Provider<LoginStep2Presenter> step2PresenterProvider;

  private Provider<SmartLockManager> smartLockManagerProvider;

  private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;

  private Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Also scoped, so every LoginFragment injected by this component receives one shared
   * LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Kept for the inject methods, which read the router, resource resolver and authorization
   * manager from it directly rather than through the provider fields.
   */
  private LoginDependency loginDependency;

  /**
   * Private. Instances come only from Builder.build, which has already rejected a missing
   * dependency.
   */
  private DaggerLoginComponent(LoginModule loginModuleParam, LoginDependency loginDependencyParam) {

    initialize(loginModuleParam, loginDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LoginModule loginModuleParam, final LoginDependency loginDependencyParam) {
    this.loginDependency = loginDependencyParam;
    // The adapters must be assigned before the presenter factories below are created, because
    // create copies the field values at that moment. Moving a factory above one of its inputs
    // would hand it a null provider, which fails only when get is first called.
    this.loginInteractorProvider = new ru_rt_video_app_di_login_LoginDependency_getLoginInteractor(loginDependencyParam);
    this.corePreferencesProvider = new ru_rt_video_app_di_login_LoginDependency_getCorePreferences(loginDependencyParam);
    this.profileSettingsInteractorProvider = new ru_rt_video_app_di_login_LoginDependency_getProfileSettingsInteractor(loginDependencyParam);
    this.rxSchedulersProvider = new ru_rt_video_app_di_login_LoginDependency_getRxSchedulersAbs(loginDependencyParam);
    this.errorMessageResolverProvider = new ru_rt_video_app_di_login_LoginDependency_getErrorMessageResolver(loginDependencyParam);
    this.authorizationManagerProvider = new ru_rt_video_app_di_login_LoginDependency_getAuthorizationManager(loginDependencyParam);
    this.menuManagerProvider = new ru_rt_video_app_di_login_LoginDependency_getMenuManager(loginDependencyParam);
    this.routerProvider = new ru_rt_video_app_di_login_LoginDependency_getRouter(loginDependencyParam);
    this.pinCodeHelperProvider = new ru_rt_video_app_di_login_LoginDependency_getPinCodeHelper(loginDependencyParam);
    // Both step presenters draw on the same loginInteractorProvider. Because of DoubleCheck,
    // getLoginInteractor is asked at most once per step presenter.
    this.step1PresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideStep1Presenter$feature_login_userReleaseFactory.create(
                loginModuleParam, loginInteractorProvider));
    this.step2PresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideStep2Presenter$feature_login_userReleaseFactory.create(
                loginModuleParam, loginInteractorProvider));
    this.smartLockManagerProvider =
        new ru_rt_video_app_di_login_LoginDependency_getSmartLockManager(loginDependencyParam);
    this.offlineAssetAvailabilityCheckerProvider =
        new ru_rt_video_app_di_login_LoginDependency_getOfflineAssetAvailabilityChecker(loginDependencyParam);
    this.analyticManagerProvider =
        new ru_rt_video_app_di_login_LoginDependency_getAnalyticManager(loginDependencyParam);
    // LoginModule.provideLoginPresenter runs only on the first get of this provider. The step1 and
    // step2 providers it receives are the scoped ones above, so the presenter holds the same step
    // presenter instances the component keeps.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenter$feature_login_userReleaseFactory.create(
                loginModuleParam,
                loginInteractorProvider,
                corePreferencesProvider,
                profileSettingsInteractorProvider,
                rxSchedulersProvider,
                errorMessageResolverProvider,
                authorizationManagerProvider,
                menuManagerProvider,
                routerProvider,
                pinCodeHelperProvider,
                step1PresenterProvider,
                step2PresenterProvider,
                smartLockManagerProvider,
                offlineAssetAvailabilityCheckerProvider,
                analyticManagerProvider));
  }

  @Override
  public void inject(LoginStep1Fragment loginStep1Fragment) {
    injectLoginStep1Fragment(loginStep1Fragment);
  }

  /**
   * Injects only the router and the resource resolver, fetching both from loginDependency afresh
   * on each call. Returns the same instance it was given.
   */
  private LoginStep1Fragment injectLoginStep1Fragment(LoginStep1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectRouter(
        instance, Preconditions.checkNotNull(loginDependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpFragment_MembersInjector.injectResourceResolver(
        instance, Preconditions.checkNotNull(loginDependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginStep2Fragment loginStep2Fragment) {
    injectLoginStep2Fragment(loginStep2Fragment);
  }

  /**
   * Injects the same two fields as the step 1 fragment; no presenter is set here.
   */
  private LoginStep2Fragment injectLoginStep2Fragment(LoginStep2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectRouter(
        instance, Preconditions.checkNotNull(loginDependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpFragment_MembersInjector.injectResourceResolver(
        instance, Preconditions.checkNotNull(loginDependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginStepSuccessFragment loginStepSuccessFragment) {
    injectLoginStepSuccessFragment(loginStepSuccessFragment);
  }

  /**
   * Adds the authorization manager on top of the router and resource resolver that all four
   * fragments receive.
   */
  private LoginStepSuccessFragment injectLoginStepSuccessFragment(
      LoginStepSuccessFragment instance) {
    BaseMvpFragment_MembersInjector.injectRouter(
        instance, Preconditions.checkNotNull(loginDependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpFragment_MembersInjector.injectResourceResolver(
        instance, Preconditions.checkNotNull(loginDependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
    LoginStepSuccessFragment_MembersInjector.injectAuthorizationManager(
        instance, Preconditions.checkNotNull(loginDependency.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  /**
   * The presenter comes from the scoped provider. The first LoginFragment injected triggers
   * creation of the login presenter, and with it both step presenters; later fragments get the
   * cached instance.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseMvpFragment_MembersInjector.injectRouter(
        instance, Preconditions.checkNotNull(loginDependency.getRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseMvpFragment_MembersInjector.injectResourceResolver(
        instance, Preconditions.checkNotNull(loginDependency.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
    // This first get is where all fourteen inputs are resolved. A null from any dependency getter
    // surfaces here as a NullPointerException, after router and resolver have already been set on
    // the fragment.
    LoginFragment_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Only the dependency can be set. loginModule has no setter, so build always falls back to
   * LoginModule.INSTANCE.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private LoginDependency loginDependency;

    private Builder() {
    }

    public Builder setDependency(LoginDependency loginDependency) {
      // Rejects null immediately with a NullPointerException, so a null dependency never reaches
      // build.
      this.loginDependency = Preconditions.checkNotNull(loginDependency);
      return this;
    }

    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = LoginModule.INSTANCE;
      }
      // Throws IllegalStateException naming LoginDependency if setDependency was never called.
      Preconditions.checkBuilderRequirement(loginDependency, LoginDependency.class);
      // Each build returns a new component with its own scoped providers. Two components therefore
      // never share a LoginPresenter or step presenters.
      return new DaggerLoginComponent(loginModule, loginDependency);
    }
  }

  /**
   * Forwards each get to loginDependency.getAnalyticManager and null-checks the result. The nested
   * classes below have the same shape, one dependency getter each.
   */
  static class ru_rt_video_app_di_login_LoginDependency_getAnalyticManager implements Provider<AnalyticManager> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getAnalyticManager(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public AnalyticManager get() {
      return Preconditions.checkNotNull(loginDependency.getAnalyticManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getOfflineAssetAvailabilityChecker implements Provider<OfflineAssetAvailabilityChecker> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getOfflineAssetAvailabilityChecker(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public OfflineAssetAvailabilityChecker get() {
      return Preconditions.checkNotNull(loginDependency.getOfflineAssetAvailabilityChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getSmartLockManager implements Provider<SmartLockManager> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getSmartLockManager(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public SmartLockManager get() {
      return Preconditions.checkNotNull(loginDependency.getSmartLockManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getPinCodeHelper implements Provider<IPinCodeHelper> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getPinCodeHelper(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public IPinCodeHelper get() {
      return Preconditions.checkNotNull(loginDependency.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The inject methods call getRouter directly, so fragments and LoginPresenter both take their
   * router from the same getter.
   */
  static class ru_rt_video_app_di_login_LoginDependency_getRouter implements Provider<IRouter> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getRouter(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public IRouter get() {
      return Preconditions.checkNotNull(loginDependency.getRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getMenuManager implements Provider<MenuManager> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getMenuManager(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public MenuManager get() {
      return Preconditions.checkNotNull(loginDependency.getMenuManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same getter also feeds LoginStepSuccessFragment, which reads it directly rather than
   * through this adapter.
   */
  static class ru_rt_video_app_di_login_LoginDependency_getAuthorizationManager implements Provider<IAuthorizationManager> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getAuthorizationManager(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public IAuthorizationManager get() {
      return Preconditions.checkNotNull(loginDependency.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getErrorMessageResolver implements Provider<ErrorMessageResolver> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getErrorMessageResolver(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public ErrorMessageResolver get() {
      return Preconditions.checkNotNull(loginDependency.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getRxSchedulers on the dependency, whose name differs from the provided type.
   */
  static class ru_rt_video_app_di_login_LoginDependency_getRxSchedulersAbs implements Provider<RxSchedulersAbs> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getRxSchedulersAbs(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public RxSchedulersAbs get() {
      return Preconditions.checkNotNull(loginDependency.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getProfileSettingsInteractor implements Provider<IProfileSettingsInteractor> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getProfileSettingsInteractor(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public IProfileSettingsInteractor get() {
      return Preconditions.checkNotNull(loginDependency.getProfileSettingsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ru_rt_video_app_di_login_LoginDependency_getCorePreferences implements Provider<CorePreferences> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getCorePreferences(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public CorePreferences get() {
      return Preconditions.checkNotNull(loginDependency.getCorePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds all three presenter factories. Because each of those is scoped, this get runs once per
   * presenter on its first creation.
   */
  static class ru_rt_video_app_di_login_LoginDependency_getLoginInteractor implements Provider<ILoginInteractor> {
    private final LoginDependency loginDependency;

    ru_rt_video_app_di_login_LoginDependency_getLoginInteractor(LoginDependency loginDependency) {
      this.loginDependency = loginDependency;
    }

    @Override
    public ILoginInteractor get() {
      return Preconditions.checkNotNull(loginDependency.getLoginInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
