// Stand-in for androidx.core view compat.
package androidx.core.view

object i1_2 {
	var a = false
}
