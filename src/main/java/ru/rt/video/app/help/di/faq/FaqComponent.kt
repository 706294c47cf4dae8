/*
 * Dagger component that builds FaqModule's objects from a FaqDependency and injects them into
 * FaqFragment.
 */
package ru.rt.video.app.help.di.faq

import dagger.Component
import ru.rt.video.app.help.api.di.FaqDependency
import ru.rt.video.app.help.faq.view.FaqFragment

@Component(
    modules = [FaqModule::class],
    dependencies = [FaqDependency::class]
)
interface FaqComponent {
    fun inject(faqFragment: FaqFragment)
}
