// Stand-in for list adapter library: text rows and load-more.
package com.chad.library.adapter.base

import adapter.LoadMoreListener
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import list.ItemClickHandler

class e<T, K>(private val container: ViewGroup) {
	@JvmField val b = mutableListOf<T>()
	@JvmField var listener: ItemClickHandler? = null
	private val loadMore = LoadMore()

	fun p() = loadMore

	fun setList(rows: Collection<T>) {
		repeat(b.size) { container.removeViewAt(container.childCount - 1) }
		b.clear()
		addData(rows)
	}

	fun addData(rows: Collection<T>) {
		for (row in rows) {
			val position = b.size
			b += row
			container.addView(TextView(container.context).apply {
				text = row.toString()
				setOnClickListener { listener!!.onItemClick(this@e, it, position) }
			})
		}
	}

	class LoadMore {
		@JvmField var listener: LoadMoreListener? = null
		var status = 0

		fun e() {
			status = 1
			listener?.let { Handler(Looper.getMainLooper()).post(it::onLoadMore) }
		}

		fun f() {
			status = 2
		}

		fun g(gone: Boolean) {
			status = 3
		}
	}
}
