/*
 * Dagger component that builds HelpModule's presenter from a HelpDependency and exposes injection
 * into HelpFragment.
 */
package ru.rt.video.app.help.di.help

import dagger.Component
import ru.rt.video.app.help.api.di.HelpDependency
import ru.rt.video.app.help.help.view.HelpFragment

@Component(
    modules = [HelpModule::class],
    dependencies = [HelpDependency::class]
)
interface HelpComponent {
    fun inject(helpFragment: HelpFragment)
}
