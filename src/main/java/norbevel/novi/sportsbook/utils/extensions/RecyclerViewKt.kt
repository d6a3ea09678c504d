package norbevel.novi.sportsbook.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.LruCache
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Every adapter item is inflated and drawn, not just the visible ones, so memory grows with item
 * count. Returns null when no adapter is set or the adapter has no items.
 */
fun RecyclerView.getScreenshotFromRecyclerView(): Bitmap? {
    @Suppress("UNCHECKED_CAST")
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        this.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
    var size = 0
    val itemCount = adapter.itemCount
    if (itemCount == 0) return null
    val paint = Paint()

    // Get Max available memory (KB)
    val maxMem = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    // Set bitmap paddding
    val  DP_2 = 2.getDp()

    // Cache size to 1/8 maxMemory
    val cacheSize = maxMem / 8
    // LruCache sizes by entry count here, so 1/8 of max memory in KB becomes the entry limit.
    val lruCache =  LruCache<String, Bitmap>(cacheSize)

    // Go through the every view holder in adapter and get memory
    for (i in 0 until itemCount) {
        // Fresh view holders are created so recycled on-screen views are left untouched.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
        adapter.onBindViewHolder(holder, i)
        // Measure the view for the memory space allocation
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(
                this.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        );
        // Define the measted view layout
        holder.itemView.layout(
            0, 0,
            holder.itemView.measuredWidth,
            holder.itemView.measuredHeight
        )
        holder.itemView.isDrawingCacheEnabled = true
        // Create the drawing cache of the view of holder
        holder.itemView.buildDrawingCache()
        try {
            // Put the drawing cache to lruCache
            lruCache.put(i.toString(), holder.itemView.drawingCache)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Each row adds its height plus a 2dp gap, giving the final bitmap height.
        size += holder.itemView.measuredHeight + DP_2
    }

    // RGB_565 halves memory versus ARGB_8888 but drops transparency, hence the white background.
    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        size, Bitmap.Config.RGB_565)
    // Drawing the bitmap with the canvas
    val bigCanvas = Canvas(bitmap)
    bigCanvas.drawColor(Color.WHITE)
    var iHeight = 0
    for (i in 0 until itemCount) {
        try {
            // Get bitmap from lruCache
            val bmp = lruCache[i.toString()]
            // Draw bmp with bigCanvas
            bigCanvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
            // Calccualte the new size of height
            iHeight += bmp.height + DP_2
            // Recycling right after drawing frees each row bitmap before the next is drawn.
            bmp.recycle()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // return what has been drawn so far in case of exceptions
            return bitmap
        }
    }

    return bitmap
}
