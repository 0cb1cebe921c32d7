package app.callback;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.s2_2;
import appcompat.*;
import com.android.internal.policy.PhoneWindow;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.l0_2;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.common.base.b0_2;
import com.google.common.reflect.*;
import common.MultiCallback;
import inputcontent.ContentInfoApi25;
import java.lang.reflect.*;
import java.util.*;
import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.protobuf.*;
import kotlin.reflect.jvm.internal.impl.types.w;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.PickerOptions;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest<T, U extends List<T>> {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void classDataComesFromTheFirstBuiltinsFragmentThatHasIt() {
        var data = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2();
        b_2 id = new b_2("kotlin");
        List<Object> fragments = new ArrayList<>(List.of(id));
        for (var found : Arrays.asList(null, data, new kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2())) {
            fragments.add(new kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.b_2(c -> found));
        }
        CallbackAdapter adapter = new CallbackAdapter(new f0_2(Map.of("kotlin", fragments)), 0);
        assertSame(data, adapter.G(id));
        assertNull(adapter.G(new b_2("java")));
    }

    @Test
    public void superclassesAreMappedClassDescriptors() {
        e mapped = new e(List.of()), kept = new e(List.of()), replaced = new e(List.of());
        e klass = new e(List.of(new w(replaced.p()), new w(new w.C(new w.K(), null)), new w(new w.C(null, null)), new w(kept.p())));
        var mapper = new kotlin.reflect.jvm.internal.impl.builtins.jvm.q_2(Map.of(replaced, mapped));
        assertEquals(List.of(mapped, kept), new CallbackAdapter(mapper, 0).collectSuperclasses(klass));
    }

    @Test
    public void ropePiecesKeepTheBytesInOrderAndStayBalanced() {
        d_2 rope = new d_2(new byte[] {0});
        for (int i = 1; i < 120; i++) {
            d_2 piece = new d_2(new byte[i % 7 == 0 ? 30 : 1]);
            Arrays.fill(piece.a, (byte) i);
            rope = new d0_2(rope, piece);
        }
        CallbackAdapter adapter = new CallbackAdapter(16);
        adapter.appendByteString(rope);
        String joined = "";
        for (d_2 piece : (Stack<d_2>) adapter.getAny()) {
            assertTrue(piece.size() >= d0_2.h[depth(piece) + 1]);
            joined += bytes(piece);
        }
        assertEquals(bytes(rope), joined);
        assertThrows(IllegalArgumentException.class, () -> adapter.appendByteString(new d_2(null) {
            @Override
            public boolean o() {
                return false;
            }
        }));
    }

    private static int depth(d_2 s) {
        return s instanceof d0_2 ? 1 + Math.max(depth(((d0_2) s).c), depth(((d0_2) s).d)) : 0;
    }

    private static String bytes(d_2 s) {
        return s instanceof d0_2 ? bytes(((d0_2) s).c) + bytes(((d0_2) s).d) : Arrays.toString(s.a);
    }

    @Test
    public void railPaddingTakesTheSystemBarInsets() {
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        NavigationRailView rail = new NavigationRailView(context);
        rail.setFitsSystemWindows(true);
        rail.j = false;
        rail.k = true;
        rail.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        s2_2 insets = new s2_2(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        l0_2 padding = new l0_2();
        padding.a = 10;
        padding.c = 30;
        assertSame(insets, new CallbackAdapter(rail, 0).K(rail, insets, padding));
        assertEquals(List.of(13, 2, 30, 0),
                List.of(rail.getPaddingStart(), rail.getPaddingTop(), rail.getPaddingEnd(), rail.getPaddingBottom()));
    }

    @Test
    public void contextTypePicksMultiCallbackOrStyledPickerOptions() {
        assertSame(context, ((MultiCallback) new CallbackAdapter(context, 27).getAny()).target);
        PickerOptions options = (PickerOptions) new CallbackAdapter(context, 0).getAny();
        assertTrue(options.enabled && options.visible && options.focusable);
        assertEquals(List.of(-1, -6710887, -6710887), List.of(options.backgroundColor, options.textColor, options.dividerColor));
    }

    @Test
    public void fabSizeIsTheSquareCollapsedButton() {
        ExtendedFloatingActionButton fab = new ExtendedFloatingActionButton(context);
        GradientDrawable icon = new GradientDrawable();
        icon.setSize(24, 24);
        fab.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        fab.setPadding(0, 10, 0, 14);
        b0_2 size = new b0_2(fab, 0);
        ViewGroup.LayoutParams params = size.m();
        assertEquals(List.of(48, 48, 48, 48, 12, 12),
                List.of(params.width, params.height, size.b(), size.getHeight(), size.e(), size.s()));
    }

    @Test
    public void menuCallbacksReachTheWindowCallback() {
        List<String> calls = new ArrayList<>();
        boolean[] state = {true, false};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (p, m, args) -> {
                    calls.add(m.getName() + args[0]);
                    return m.getReturnType() == boolean.class ? state[0] : null;
                });
        MenuBuilder menu = new MenuBuilder(context);
        b0_2 bar = new b0_2(new ToolbarMenuBar(new Toolbar(context) {
            @Override
            public boolean isOverflowMenuShowing() {
                return state[1];
            }
        }, callback), 0);
        bar.onMenuModeChange(menu);
        state[0] = false;
        bar.onMenuModeChange(menu);
        state[1] = true;
        bar.onMenuModeChange(menu);
        Window window = new PhoneWindow(context);
        window.setCallback(callback);
        b0_2 delegate = new b0_2(new MenuDelegate(window), 0);
        assertTrue(delegate.onOpenSubMenu(menu));
        delegate.onCloseMenu(menu, true);
        assertEquals(List.of("onPreparePanel0", "onMenuOpened108", "onPreparePanel0", "onPanelClosed108",
                "onMenuOpened108", "onPanelClosed108"), calls);
    }

    @Test
    public void typeVariableBoundsResolveThroughTheTable() {
        TypeVariable<?>[] vars = LibraryRolesTest.class.getTypeParameters();
        f_2 table = new f_2(Map.of(new g_2(vars[0]), String.class));
        b0_2 resolver = new b0_2(0);
        assertSame(vars[0], resolver.i(vars[0], table));
        TypeVariable<?> u = (TypeVariable<?>) resolver.i(vars[1], table);
        assertEquals("U java.util.List<java.lang.String>", u.getName() + " " + u.getBounds()[0].getTypeName());
        TypeVariable<?> unbounded = (TypeVariable<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TypeVariable.class}, (p, m, args) -> m.getName().equals("getBounds") ? new Type[0] : null);
        assertSame(unbounded, resolver.i(unbounded, table));
    }

    @Test
    public void contentInfoWrapsInputContentInfo() {
        Uri link = Uri.parse("https://app.example/1.png");
        b0_2 info = new b0_2(Uri.parse("content://app/1"), new ClipDescription("image", new String[] {"image/png"}), link);
        assertEquals(20, info.a);
        assertEquals(link, ((ContentInfoApi25) info.b).info.getLinkUri());
    }
}
