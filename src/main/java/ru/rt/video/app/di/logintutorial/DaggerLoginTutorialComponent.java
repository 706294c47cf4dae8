/*
 * Wires a LoginTutorialFragment with its router, resource resolver, presenter and UI calculator.
 * Builder collects a required LoginTutorialDependency and an optional LoginTutorialModule, and
 * build() then creates the component. The constructor wraps the module's presenter factory once.
 * Each later inject() call copies values from the dependency, plus the shared presenter, into the
 * fragment's fields.
 */
package ru.rt.video.app.di.logintutorial;

import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter;
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment;
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment_MembersInjector;

public final class DaggerLoginTutorialComponent implements LoginTutorialComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() creates the presenter and every later injection
     * on this component reuses that same instance.
     */
    private Provider<LoginTutorialPresenter> presenterProvider;
    private final LoginTutorialDependency dependency;

    private DaggerLoginTutorialComponent(LoginTutorialModule loginTutorialModule,
        LoginTutorialDependency loginTutorialDependency) {
        this.dependency = loginTutorialDependency;
        this.presenterProvider =
            DoubleCheck.provider(LoginTutorialModule_ProvideLoginTutorialPresenter$feature_login_tutorial_userReleaseFactory.create(
                loginTutorialModule));
    }

    /**
     * The byte argument is ignored. This package-visible overload exists only so Builder.build()
     * can reach the private constructor.
     */
    DaggerLoginTutorialComponent(LoginTutorialModule loginTutorialModule,
        LoginTutorialDependency loginTutorialDependency, byte b) {
        this(loginTutorialModule, loginTutorialDependency);
    }

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final void inject(LoginTutorialFragment loginTutorialFragment) {
        // The base-fragment fields are set before the fragment's own fields. If a dependency
        // getter returns null, injection stops with NullPointerException, and any fields already
        // set stay in place.
        BaseMvpFragment_MembersInjector.injectRouter(loginTutorialFragment,
            Preconditions.checkNotNull(this.dependency.getRouter(),
                "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(loginTutorialFragment,
            Preconditions.checkNotNull(this.dependency.getResourceResolver(),
                "Cannot return null from a non-@Nullable component method"));
        LoginTutorialFragment_MembersInjector.injectPresenter(loginTutorialFragment,
            this.presenterProvider.get());
        LoginTutorialFragment_MembersInjector.injectUiCalculator(loginTutorialFragment,
            Preconditions.checkNotNull(this.dependency.getUiCalculator(),
                "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private LoginTutorialModule module;
        private LoginTutorialDependency dependency;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public final Builder setDependency(LoginTutorialDependency loginTutorialDependency) {
            this.dependency = Preconditions.checkNotNull(loginTutorialDependency);
            return this;
        }

        public final Builder setModule(LoginTutorialModule loginTutorialModule) {
            this.module = Preconditions.checkNotNull(loginTutorialModule);
            return this;
        }

        /**
         * If setModule was never called, build() falls back to LoginTutorialModule.INSTANCE. It
         * throws IllegalStateException if setDependency was skipped.
         */
        public final LoginTutorialComponent build() {
            if (this.module == null) {
                this.module = LoginTutorialModule.INSTANCE;
            }
            Preconditions.checkBuilderRequirement(this.dependency, LoginTutorialDependency.class);
            return new DaggerLoginTutorialComponent(this.module, this.dependency, (byte) 0);
        }
    }
}
