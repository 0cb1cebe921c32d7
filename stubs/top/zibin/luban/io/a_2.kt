// Stand-in for content info before API 25.
package top.zibin.luban.io

import android.content.ClipDescription
import android.net.Uri

class a_2(val a: Uri?, val b: Boolean, val c: ClipDescription?, val d: Uri?)
