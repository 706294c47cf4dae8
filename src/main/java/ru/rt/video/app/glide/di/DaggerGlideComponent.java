/*
 * Wires a GlideInitializer with preferences taken from an IGlideDependencies instance. The builder
 * must receive the dependencies before build, or build fails. Each inject then calls getGlidePrefs
 * again and rejects a null result.
 */
package ru.rt.video.app.glide.di;

import dagger.internal.Preconditions;

import ru.rt.video.app.glide.GlideInitializer;
import ru.rt.video.app.glide.GlideInitializer_MembersInjector;

public final class DaggerGlideComponent implements GlideComponent {
    @Override
    public final void inject(GlideInitializer glideInitializer) {
        // Nothing is cached: the preferences are fetched on every inject, and a null result throws
        // NullPointerException with the message shown.
        GlideInitializer_MembersInjector.injectPrefs(glideInitializer, Preconditions.checkNotNull(this.dependencies.getGlidePrefs(), "Cannot return null from a non-@Nullable component method"));
    }

    private DaggerGlideComponent(IGlideDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static final class Builder {
        private IGlideDependencies dependencies;

        public final GlideComponent build() {
            // Throws IllegalStateException if dependencies was never called; the setter's null
            // check means it cannot hold null once set.
            Preconditions.checkBuilderRequirement(this.dependencies, IGlideDependencies.class);
            return new DaggerGlideComponent(this.dependencies, (byte) 0);
        }

        public final Builder dependencies(IGlideDependencies glideDependencies) {
            this.dependencies = Preconditions.checkNotNull(glideDependencies);
            return this;
        }

        private Builder() {
        }

        Builder(byte b) {
            this();
        }
    }

    private final IGlideDependencies dependencies;

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one for the
     * nested Builder.
     */
    DaggerGlideComponent(IGlideDependencies iGlideDependencies, byte b) {
        this(iGlideDependencies);
    }
}
