package norbevel.novi.binders_module

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An AdapterBinder hands each item to the binder of its class and uses its item type as view type. */
@RunWith(RobolectricTestRunner::class)
class AdapterBinderTest {

    private class TextHolder(val text: TextView) : BaseItemViewHolder<String>(text) {
        override fun bind(data: String) {
            text.text = data
        }
    }

    private class TextBinder : BaseItemViewBinder<String, TextHolder>(String::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextHolder(TextView(parent.context))
        override fun bindViewHolder(model: String, viewHolder: TextHolder) = viewHolder.bind(model)
        override fun getItemType(): Int = 7
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    private class NumberBinder : BaseItemViewBinder<Int, TextHolder>(Int::class.javaObjectType) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextHolder(TextView(parent.context))
        override fun bindViewHolder(model: Int, viewHolder: TextHolder) = viewHolder.bind("#$model")
        override fun getItemType(): Int = 8
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }

    @Test
    fun eachItemIsBoundByTheBinderOfItsClass() {
        val text = TextBinder()
        val number = NumberBinder()
        val adapter = AdapterBinder(mapOf(text.modelClass to text, number.modelClass to number))
        adapter.submitList(listOf("odds", 3))

        assertEquals(2, adapter.itemCount)
        assertEquals(7, adapter.getItemViewType(0))
        assertEquals(8, adapter.getItemViewType(1))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also {
                adapter.onBindViewHolder(it, position)
            }
        }
        assertEquals(listOf("odds", "#3"), rows.map { (it as TextHolder).text.text.toString() })
    }
}
