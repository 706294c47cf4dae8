/*
 * A single title and value row for the help screen: the constructor inflates help_data_entry into
 * this LinearLayout, and the getters and setters read and write its two text views as plain
 * strings.
 */
package ru.rt.video.app.help.help.view

import android.content.Context
import android.widget.LinearLayout
import com.tordaria.zabava.v4.feature_help.R
import kotlinx.android.synthetic.main.help_data_entry.view.*

class HelpDataEntryView(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.help_data_entry, this)
    }

    fun getTitle(): String = dataEntryTitle.text.toString()

    fun getValue(): String = dataEntryValue.text.toString()

    fun setTitle(title: String) {
        dataEntryTitle.text = title
    }

    fun setValue(value: String) {
        dataEntryValue.text = value
    }
}
