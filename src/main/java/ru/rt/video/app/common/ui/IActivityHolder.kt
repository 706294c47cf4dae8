package ru.rt.video.app.common.ui

import androidx.appcompat.app.AppCompatActivity

//delegate to access activity in mvp
interface IActivityHolder{
    /**
     * Returns null when no activity is available, so callers must check.
     */
    fun getActivity(): AppCompatActivity?
}
