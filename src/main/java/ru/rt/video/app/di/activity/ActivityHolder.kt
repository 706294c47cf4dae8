package ru.rt.video.app.di.activity

import androidx.appcompat.app.AppCompatActivity

import ru.rt.video.app.common.ui.IActivityHolder

/**
 * Предоставляет ссылку на активити.
 *
 * @property activity экземпляр [AppCompatActivity]
 */
class ActivityHolder(private val activity: AppCompatActivity) : IActivityHolder {
    /**
     * Always returns the activity given at construction; the holder has no way to replace it.
     */
    override fun getActivity() = activity
}
