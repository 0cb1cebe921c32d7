/*
 * Checks library routines reached through CallbackAdapter and MultiRoleCallback: class-data lookup
 * across builtins fragments, superclass mapping, rope byte-string splitting, navigation-rail inset
 * padding, menu callbacks forwarded to a window callback, and type-variable resolution. Each test
 * builds minimal inputs by hand and asserts exact results.
 */
package app.callback

import android.graphics.Insets
import android.view.*
import android.widget.Toolbar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import appcompat.*
import com.android.internal.policy.PhoneWindow
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import com.google.common.base.MultiRoleCallback
import com.google.common.reflect.*
import java.lang.reflect.*
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.*
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.protobuf.*
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl as Fragment

/**
 * The second type parameter is bounded by a list of the first, which gives the resolve test a
 * bound that refers to another variable.
 */
class Box<T, U : MutableList<T>>

@RunWith(RobolectricTestRunner::class)
class LibraryRolesTest {
	private val context = RuntimeEnvironment.getApplication()

	@Test
	fun classDataComesFromTheFirstBuiltinsFragmentThatHasIt() {
		val data = ClassData()
		val id = ClassId("kotlin")
		// After the ClassId come three fragments yielding null, data and a fresh ClassData, and
		// data must be returned, so the first non-null answer wins.
		val adapter = CallbackAdapter(PackageFragmentProvider(mapOf("kotlin" to listOf(id, Fragment { null }, Fragment { data }, Fragment { ClassData() }))), 0)
		assertSame(data, adapter.findClassData(id))
		assertNull(adapter.findClassData(ClassId("java")))
	}

	@Test
	fun superclassesAreMappedClassDescriptors() {
		val (mapped, kept, replaced) = List(3) { ClassDescriptor(listOf()) }
		// Of the three supertypes, one is replaced through the customizer's map, one has a plain
		// classifier instead of a class and is dropped, and one is kept as is.
		val klass = ClassDescriptor(listOf(KotlinType(replaced.typeConstructor), KotlinType(KotlinType.TypeConstructor(KotlinType.ClassifierDescriptor(), null)), KotlinType(kept.typeConstructor)))
		assertEquals(listOf(mapped, kept), CallbackAdapter(JvmBuiltInsCustomizer(mapOf(replaced to mapped)), 0).collectSuperclasses(klass))
	}

	private fun depth(s: ByteString): Int = if (s is RopeByteString) 1 + maxOf(depth(s.left), depth(s.right)) else 0

	private fun bytes(s: ByteString): String = if (s is RopeByteString) bytes(s.left) + bytes(s.right) else s.bytes.joinToString("")

	@Test
	fun ropePiecesKeepTheBytesInOrderAndStayBalanced() {
		// Folding 59 one-byte pieces onto byte 0 builds a left-leaning rope that is 60 bytes long
		// and 59 levels deep.
		val rope = (1 until 60).fold(ByteString(byteArrayOf(0))) { left, i -> RopeByteString(left, ByteString(byteArrayOf(i.toByte()))) }
		val adapter = CallbackAdapter(16)
		adapter.appendByteString(rope)
		val pieces = adapter.any as Stack<ByteString>
		// Every piece on the stack must be at least the minLengthByDepth entry for one level
		// deeper than the piece itself, and together the pieces must reproduce bytes 0 to 59 in
		// order.
		assertTrue(pieces.all { it.size() >= RopeByteString.minLengthByDepth[depth(it) + 1] })
		assertEquals(bytes(rope), pieces.joinToString("") { bytes(it) })
		// A piece that is not a rope and reports itself unbalanced is rejected.
		assertThrows(IllegalArgumentException::class.java) { adapter.appendByteString(object : ByteString(null) { override fun isBalanced() = false }) }
	}

	@Test
	fun railPaddingTakesTheSystemBarInsets() {
		val rail = NavigationRailView(context).apply { fitsSystemWindows = true; paddingBottomSystemWindowInsets = false; layoutDirection = View.LAYOUT_DIRECTION_RTL }
		val insets = WindowInsetsCompat(WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build())
		assertSame(insets, CallbackAdapter(rail, 0).onApplyWindowInsets(rail, insets, ViewUtils.RelativePadding().apply { end = 30 }))
		// Under RTL the right inset 3 becomes start padding, top takes 2, end keeps its 30, and
		// bottom stays 0 because bottom insets are turned off.
		assertEquals(listOf(3, 2, 30, 0), listOf(rail.paddingStart, rail.paddingTop, rail.paddingEnd, rail.paddingBottom))
	}

	@Test
	fun menuCallbacksReachTheWindowCallback() {
		val calls = mutableListOf<String>()
		var overflowShowing = false
		// The proxy records each method name with its first argument, and answers true for boolean
		// methods and null otherwise.
		val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
			calls += m.name + args[0]
			if (m.returnType == Boolean::class.java) true else null
		} as Window.Callback
		val menu = MenuBuilder(context)
		val bar = MultiRoleCallback(ToolbarMenuBar(object : Toolbar(context) { override fun isOverflowMenuShowing() = overflowShowing }, callback), 0)
		bar.onMenuModeChange(menu)
		overflowShowing = true
		bar.onMenuModeChange(menu)
		val delegate = MultiRoleCallback(MenuDelegate(PhoneWindow(context).apply { this.callback = callback }), 0)
		assertTrue(delegate.onOpenSubMenu(menu))
		delegate.onCloseMenu(menu, true)
		// The first mode change, with the overflow hidden, prepares and then opens; the second,
		// with the overflow showing, only closes. The delegate then opens on a submenu and closes.
		assertEquals(listOf("onPreparePanel0", "onMenuOpened108", "onPanelClosed108", "onMenuOpened108", "onPanelClosed108"), calls)
	}

	@Test
	fun typeVariableBoundsResolveThroughTheTable() {
		val (t, u) = Box::class.java.typeParameters
		val table = f_2(mapOf(g_2(t) to String::class.java))
		// Resolving t gives back t itself, while u comes back with its bound MutableList<T> turned
		// into a list of String.
		assertSame(t, MultiRoleCallback(0).resolve(t, table))
		assertEquals("java.util.List<java.lang.String>", (MultiRoleCallback(0).resolve(u, table) as TypeVariable<*>).bounds[0].typeName)
	}
}
