/*
 * Component that fills a TutorialFragment's router and resource resolver from a TutorialDependency
 * supplied through the builder. Nothing is cached: each inject call asks the dependency for both
 * values again and writes them through the base fragment's member injector. setDependency must be
 * called before build(); otherwise build() throws IllegalStateException.
 */
package ru.rt.video.app.feature.tutorial;

import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

import ru.rt.video.app.di.tutorial.TutorialDependency;

public final class DaggerTutorialComponent implements TutorialComponent {
    private final TutorialDependency tutorialDependency;

    private DaggerTutorialComponent(TutorialDependency tutorialDependency) {
        this.tutorialDependency = tutorialDependency;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TutorialFragment target) {
        // A null router or resource resolver from the dependency throws NullPointerException with
        // this message. The router is injected first, so a null resolver leaves the target with
        // its router already set.
        BaseMvpFragment_MembersInjector.injectRouter(
                target,
                Preconditions.checkNotNull(
                        tutorialDependency.getRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(
                target,
                Preconditions.checkNotNull(
                        tutorialDependency.getResourceResolver(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private TutorialDependency tutorialDependency;

        private Builder() {
        }

        public Builder setDependency(TutorialDependency dependency) {
            // Rejects a null dependency at once, so build() can only fail when setDependency was
            // never called.
            this.tutorialDependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public TutorialComponent build() {
            if (tutorialDependency == null) {
                // The message is the dependency's canonical class name followed by "must be set".
                throw new IllegalStateException(
                        TutorialDependency.class.getCanonicalName() + " must be set");
            }
            return new DaggerTutorialComponent(tutorialDependency);
        }
    }
}
