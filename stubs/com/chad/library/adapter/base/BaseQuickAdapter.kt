// Stand-in for list adapter library: text rows and load-more.
package com.chad.library.adapter.base

import adapter.LoadMoreListener
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import list.ItemClickHandler

class BaseQuickAdapter<T, K>(private val container: ViewGroup) {
	@JvmField val data = mutableListOf<T>()
	@JvmField var listener: ItemClickHandler? = null
	val loadMoreModule = LoadMore()

	fun setList(rows: Collection<T>) {
		repeat(data.size) { container.removeViewAt(container.childCount - 1) }
		data.clear()
		addData(rows)
	}

	fun addData(rows: Collection<T>) {
		for (row in rows) {
			val position = data.size
			data += row
			container.addView(TextView(container.context).apply {
				text = row.toString()
				setOnClickListener { listener!!.onItemClick(this@BaseQuickAdapter, it, position) }
			})
		}
	}

	class LoadMore {
		@JvmField var listener: LoadMoreListener? = null
		var status = 0

		fun loadMoreComplete() {
			status = 1
			listener?.let { Handler(Looper.getMainLooper()).post(it::onLoadMore) }
		}

		fun loadMoreFail() {
			status = 2
		}

		/**
		 * Here gone is ignored, whereas in the list library true also hides the load-more view.
		 */
		fun loadMoreEnd(gone: Boolean) {
			status = 3
		}
	}
}
