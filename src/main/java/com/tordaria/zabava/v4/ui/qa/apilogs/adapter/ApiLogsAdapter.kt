/*
 * Shows API log records as a list, one short formatted line per record, coloured by status. Taps
 * are reported through the constructor callback. logs is a public mutable list that is read on
 * every bind and click. Nothing here notifies the adapter when the list changes.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordaria.zabava.v4.app4.R

import kotlinx.android.synthetic.main.log_api_record_item.view.log

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.log.LogApiRecord
import ru.rt.video.app.utils.log.LogsUtils

class ApiLogsAdapter(private val clickListener: (LogApiRecord) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var logs: MutableList<LogApiRecord> = ArrayList()

    override fun getItemCount() = logs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ApiLogRecordViewHolder(parent.inflate(R.layout.log_api_record_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ApiLogRecordViewHolder
        val log = logs[position]
        holder.itemView.log.text = LogsUtils.formatShortLog(log)

        // Colour precedence is fixed. A non-OK code is red even if the record has priority, a
        // priority record is green, and anything else gets back the colours captured when the
        // holder was created, so recycled rows don't keep a previous row's colour.
        if (log.code != LogsUtils.okCode) {
            (holder.itemView.log.setTextColor(Color.RED))
        } else if (log.priority) {
            (holder.itemView.log.setTextColor(Color.GREEN))
        } else {
            holder.itemView.log.setTextColor(holder.defaultTextColors)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a row that has moved reports its current
            // record. NO_POSITION, for a row pending removal, is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                clickListener(logs[currentPosition])
            }
        }
    }

    class ApiLogRecordViewHolder(containerView: View) : DumbViewHolder(containerView) {
        val defaultTextColors: ColorStateList = containerView.log.textColors
    }

}
