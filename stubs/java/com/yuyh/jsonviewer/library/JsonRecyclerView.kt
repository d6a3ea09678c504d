/*
 * Rows are plain lines of indented text, unlike the library's view, which shows the JSON as a tree
 * whose objects and arrays fold and unfold when tapped.
 */
package com.yuyh.jsonviewer.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Stand-in for the jsonviewer library's JSON view, which is not served here.
 *
 * Shows the JSON given to [bindJson] as indented text, one line per row, in a monospace font;
 * text that is not a JSON object or array is shown as it is.
 */
class JsonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val rows = mutableListOf<String>()
    private var textSizeSp = 12f

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = LinesAdapter()
    }

    fun bindJson(json: String?) {
        rows.clear()
        rows.addAll(indent(json.orEmpty()).lines())
        adapter?.notifyDataSetChanged()
    }

    /** Text size in sp for every row. */
    fun setTextSize(sizeSp: Float) {
        textSizeSp = sizeSp
        adapter?.notifyDataSetChanged()
    }

    private fun indent(json: String): String = try {
        when (val value = JSONTokener(json).nextValue()) {
            is JSONObject -> value.toString(INDENT)
            is JSONArray -> value.toString(INDENT)
            else -> json
        }
    } catch (e: JSONException) {
        json
    }

    private inner class LinesAdapter : RecyclerView.Adapter<LineHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LineHolder(TextView(parent.context).apply { typeface = Typeface.MONOSPACE })

        override fun onBindViewHolder(holder: LineHolder, position: Int) {
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            holder.text.text = rows[position]
        }

        override fun getItemCount() = rows.size
    }

    private class LineHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private companion object {
        const val INDENT = 2
    }
}
