/*
 * Lets one object fill many listener roles. Each interface method casts target to the type it
 * expects; where several roles share a method, it switches on kind to choose one. Request outcomes
 * arrive through onSuccess, which unpacks the response object, or through dispatchResult, which
 * passes code and msg straight on. onUserInfoResult starts a single-send payment and gives this
 * object to a PayPwdListener, which later reads target again as the SingleSendActivity. The int
 * constructor stores an empty ImmutableMap that only resolve reads, and the Uri constructor stores
 * an input-content wrapper.
 */
package com.google.common.base;

import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import adapter.LoadMoreListener;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import api.StatusCallback;
import api.UserInfoListener;

import appcompat.MenuDelegate;
import appcompat.ToolbarMenuBar;

import callback.RequestCallback;
import callback.ResultCallback;
import callback.SimpleCallback;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.config.ConfigHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.views.ViewResultCallback;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.WalletActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.UserInfo;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableMap;

import common.OnResultCallback;

import contacts.FriendCallback;

import db.ItemListener;

import dialogs.EnvelopeDialogs;

import fab.FabSize;

import functions.Invokable;

import inputcontent.ContentInfoApi25;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.ChooseCallback;

import pay.PayPwdListener;

import utils.CollectionHelper;
import utils.ToastHelper;

import wallet.UserInfoCallback;

/**
 * Serves many callback roles at once: kind picks the branch in each switch and target holds the
 * object for it, so the two must be paired at construction or the casts below throw
 * ClassCastException.
 */
public class MultiRoleCallback implements MenuPresenter.Callback, MenuBuilder.Callback, RequestCallback, ResultCallback, FabSize, ChooseCallback, SimpleCallback, ItemListener, LoadMoreListener, UserInfoCallback, Invokable {
    /**
     * Public and mutable, unlike kind. PayPwdListener reads it back as the SingleSendActivity
     * after the password is entered, so it must still hold that activity when the dialog confirms.
     */
    public Object target;
    /**
     * Fixed at construction and read by onResult, onSuccess, dispatchResult, onLoadMore and
     * onClick. The FabSize, menu, chooser, user-info and invoke methods ignore it and depend on
     * target's type alone.
     */
    public final int kind;

    /**
     * The body is empty, so a call to it has no effect.
     */
    @Override
    public void k(){}

    /**
     * Builds new LayoutParams on every call instead of returning the button's own, so changing the
     * result never alters the button.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams(){
        // The FabSize methods assume target is an ExtendedFloatingActionButton; width and height both
        // use the collapsed size, so the layout is always square.
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        return new ViewGroup.LayoutParams(fab.getCollapsedSize(), fab.getCollapsedSize());
    }
    /**
     * Start and end padding both report the collapsed padding, so the two sides always match; a
     * collapsed padding of 12 gives 12 for each.
     */
    @Override
    public int getPaddingStart() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        return fab.getCollapsedPadding();
    }
    /**
     * Reports the collapsed size without checking whether the button is currently extended.
     */
    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        return fab.getCollapsedSize();
    }
    @Override
    public int getHeight() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        return fab.getCollapsedSize();
    }
    @Override
    public int getPaddingEnd() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) target;
        return fab.getCollapsedPadding();
    }

    /**
     * Ignores allMenusClosing and always passes the menu to the MenuDelegate target's closeMenu.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        MenuDelegate delegate = (MenuDelegate) target;
        delegate.closeMenu(menu);
    }

    /**
     * Always returns false, so every item is reported as not handled by this callback.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * Expects a ToolbarMenuBar target whose toolbar and windowCallback are both set, since both
     * are dereferenced.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarMenuBar bar = (ToolbarMenuBar) target;
        // With the overflow menu showing, the panel is reported closed; otherwise it is reported
        // opened only if onPreparePanel accepts the menu.
        if (bar.toolbar.isOverflowMenuShowing()) {
            bar.windowCallback.onPanelClosed(108, menu);
        } else if (bar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            bar.windowCallback.onMenuOpened(108,menu);
        }
    }

    /**
     * Expects a MenuDelegate target with a non-null window; only that window's callback may be
     * missing.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuDelegate delegate = (MenuDelegate) target;
        Window.Callback cb = delegate.window.getCallback();
        // The window may have no callback; the submenu still counts as handled, since true is
        // returned either way.
        if (cb != null) {
            cb.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onResult(int code, String msg) {
        // Kind 16 expects a SingleMuteActivity target; every other kind expects an
        // AvatarUploadCallback target whose activity is a PerfectUserInfoActivity.
        switch (kind) {
            case 16:
                SingleMuteActivity act = (SingleMuteActivity) target;
                // Only status 200 finishes the mute screen. Any other code keeps the screen open
                // and toasts msg.
                if (code == 200) {
                    act.finish();
                } else act.showToast(msg);
                break;
            default:
                // The AvatarUploadCallback only carries the screen. Its activity field supplies
                // it, so that field must be a PerfectUserInfoActivity whose binding already
                // exists, because each of the three casts below depends on it.
                com.google.android.material.internal.AvatarUploadCallback cb = (com.google.android.material.internal.AvatarUploadCallback) target;
                // Only status 200 reloads the avatar for the current uid and hides the hint; any
                // other status just shows the message.
                if (code == 200) {
                    androidx.core.util.LockTimeCallback.loadAvatar((PerfectUserInfoActivity) cb.activity, ConfigHelper.getAvatarUrl(ConfigHelper.getUid(), (byte) 1), "", ((PerfectUserInfoActivity) cb.activity).binding.avatarLayout.avatarIv);
                    ((PerfectUserInfoActivity) cb.activity).binding.avatarHintTv.setVisibility(View.GONE);
                } else {
                    ((PerfectUserInfoActivity) cb.activity).showToast(msg);
                }
                break;
            }
        }


        @Override
        public void onSuccess (Object o){
            // Each kind must match the kind used for the same target in dispatchResult, so success and failure
            // reach the same listener.
            switch (kind) {
                // Kinds 6, 8, 28 and the default read o as a CommonResponse and forward its own
                // status and msg. A request that reaches onSuccess can therefore still hand a
                // non-200 status to the listener.
                case 6:
                    CommonResponse cr2 = (CommonResponse) o;
                    ((StatusCallback) target).onResult(cr2.status, cr2.msg);
                    break;
                case 8:
                    CommonResponse cr3 = (CommonResponse) o;
                    ((ViewResultCallback) target).onResult(cr3.status, cr3.msg);
                    break;
                // Kind 11 ignores o and always reports code 200, status 0 and an empty message.
                case 11:
                    ((FriendCallback) target).onStatus(200, 0, "");
                    break;
                case 7:
                    UserInfoEntity m = (UserInfoEntity) o;
                    // A null entity invokes no callback at all; a non-null one is marked type 1
                    // before it is passed on.
                    if (m != null) {
                        m.type = 1;
                        ((FriendCallback) target).onUserInfo(200, "", m);
                    }
                    break;
                // The list is passed on unchecked with code 200. A null o reaches onList as a null
                // list.
                case 10:
                    List list = (List) o;
                    ((FriendCallback) target).onList("", list, 200);
                    break;
                case 12:
                    // Unlike kind 7, type is not changed before forwarding, and a null entity
                    // again calls nothing.
                    UserInfoEntity m2 = (UserInfoEntity) o;
                    if (m2 != null) ((UserInfoListener) target).onUserInfo(200, "", m2);
                    break;
                // Kind 25 reads o as an EnvelopeDetail and target as a BillDetailActivity. The
                // detail screen is started from that activity, not from this object.
                case 25:
                    EnvelopeDetail detail = (EnvelopeDetail) o;
                    BillDetailActivity bill = (BillDetailActivity) target;
                    Intent intent = new Intent(bill, RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    // The detail screen is opened in a new task, carrying the envelope detail
                    // under the extra "detail".
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bill.startActivity(intent);
                    break;
                case 28:
                    CommonResponse cr5 = (CommonResponse) o;
                    ((OnResultCallback) target).onResult(cr5.status, cr5.msg);
                    break;
                default:
                    // Any kind not listed, including 28, forwards status and message to an
                    // OnResultCallback.
                    CommonResponse cr6 = (CommonResponse) o;
                    ((OnResultCallback) target).onResult(cr6.status, cr6.msg);
                    break;
            }
        }
        @Override
        public void onChoose(ArrayList result){
        // Only the first chosen item is used; an empty list or an empty path does nothing.
        if (CollectionHelper.isNotEmpty(result)) {
            // Entries must be ChooseResult objects. The raw ArrayList does not enforce this, so a
            // different element type fails only at this cast.
            String imgPath = ((ChooseResult) result.get(0)).path;
            if (!TextUtils.isEmpty(imgPath)) {
                GroupDetailActivity detailActivity = (GroupDetailActivity) this.target;
                Intent intent = new Intent(detailActivity, WKCropImageActivity.class);
                intent.putExtra("path", imgPath);
                detailActivity.cropLauncher.launch(intent);
            }
        }
    }
    @Override
    public void onUserInfoResult(int errCode, String errMsg, UserInfo user){
        // Every exit path dismisses loadingDialog except the one that opens the pay dialog. That
        // path leaves it showing until PayPwdListener finishes the activity or dismisses it on
        // failure.
        SingleSendActivity act = (SingleSendActivity) target;
        if (errCode == 200) {
            // The typed amount is scaled by 100 and truncated toward zero before comparing with
            // account_count: "1.25" becomes 125.
            int allPrice = SingleSendActivity.toCents(SingleSendActivity.parseAmount(act.binding.amountEt.getText().toString()));
            // The pay password check runs before the balance check, so a user without one is sent
            // to set it even when the balance is too low.
            if (!user.password_new_set) {
                // 没设置支付密码，请先设置支付密码
                ToastHelper.INSTANCE.show(act.getString(R.string.no_pay_pwd));
                act.loadingDialog.dismiss();
                Intent intent = new Intent(act, PayPwdActivity.class);
                intent.putExtra("modify", false);
                act.startActivity(intent);
                return;
            }
            // On a shortfall the error stays visible and no password dialog opens; the error is
            // hidden only after both checks pass.
            if (allPrice > user.account_count) {
                act.binding.errorTv.setVisibility(View.VISIBLE);
                act.binding.errorTv.setText(R.string.red_envelope_wallet_amount_not_enough);
                act.loadingDialog.dismiss();
                return;
            }
            // Reached only when the amount fits. For example, 125 against an account_count of 125
            // gets here, while 126 is refused because the check is strictly greater.
            act.binding.errorTv.setVisibility(View.GONE);
            // The listener gets this object and the scaled amount, not the raw text shown in the
            // dialog.
            EnvelopeDialogs.showPayPwdDialog(act, act.getString(R.string.normal_red_envelope), act.binding.amountEt.getText().toString(), new PayPwdListener(this, allPrice));
        } else {
            // Any code other than 200 dismisses the loading view and shows the server message.
            act.loadingDialog.dismiss();
            act.showToast(errMsg);
        }
    }
    /**
     * The only constructor that takes an arbitrary target. The other two derive target from kind
     * or build it themselves.
     */
    public MultiRoleCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A kind-2 object starts with a null target, so methods that call through target throw
     * NullPointerException until something assigns it.
     */
    public MultiRoleCallback(int kind) {
        this.kind = kind;
        // Kind 2 leaves target null; any other kind starts with an empty ImmutableMap, which resolve() reads
        // as its lookup table.
        switch (kind) {
            case 2:
                break;
            default:
                target = ImmutableMap.of();
                break;
        }
    }
    /**
     * The three arguments go to the wrapper unchanged on both branches. The branches differ only
     * in which class holds them and in the extra false passed on older versions.
     */
    public MultiRoleCallback(Uri inputUri, ClipDescription clipDescription,
                          Uri outputUri) {
        this.kind = 20;
        // API 25 (N_MR1) and newer use ContentInfoApi25; the kind is always 20 here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // InputContentInfo exists only from API 25, which is why ContentInfoApi25 is built
            // only behind this check.
            target = new ContentInfoApi25(inputUri, clipDescription, outputUri);
        } else {
            target = new top.zibin.luban.io.a_2(inputUri, false,
                    clipDescription, outputUri);
        }
    }

    // A mapped variable resolves to its mapped type; otherwise to itself or to a copy with resolved bounds.
    public Type resolve(TypeVariable variable, com.google.common.reflect.f_2 table) {
        com.google.common.reflect.g_2 key = new com.google.common.reflect.g_2(variable);
        // Requires target to be an ImmutableMap, so this works only on objects built through the int
        // constructor with a kind other than 2.
        Type type = (Type) ((ImmutableMap) target).get(key);
        // With the empty map the int constructor stores, every lookup misses, so this bounds
        // branch is the one taken.
        if (type == null) {
            Type[] bounds = variable.getBounds();
            // An unbounded variable is returned unchanged.
            if (bounds.length == 0) {
                return variable;
            }
            Type[] resolvedBounds = new com.google.common.reflect.j_2(table).c(bounds);
            // When v_2.a is true and no bound changed, the original variable is reused instead of
            // a new one being built.
            if (com.google.common.reflect.v_2.a && Arrays.equals(bounds, resolvedBounds)) {
                return variable;
            }
            return com.google.common.reflect.z_2.e(variable.getGenericDeclaration(), variable.getName(), resolvedBounds);
        }
        return new com.google.common.reflect.j_2(table).b(type);
    }

    @Override
    public void dispatchResult(int code, String msg) {
        // The failure path uses the same kinds as onSuccess, and listeners that take data get null
        // in its place.
        switch (kind) {
            case 25:
                // Kind 25 only shows a toast; no listener is called.
                ToastHelper.INSTANCE.showTyped(2, msg);
                break;
            case 28:
                ((OnResultCallback) target).onResult(code, msg);
                break;
            case 11:
                ((FriendCallback) target).onStatus(code, 0, msg);
                break;
            case 6:
                ((StatusCallback) target).onResult(code, msg);
                break;
            case 12:
                ((UserInfoListener) target).onUserInfo(code, msg, null);
                break;
            case 10:
                ((FriendCallback) target).onList(msg, null, code);
                break;
            case 7:
                ((FriendCallback) target).onUserInfo(code, msg, null);
                break;

            case 8:
                ((ViewResultCallback) target).onResult(code, msg);
                break;
            // Kinds not listed, including 0, land here and need an OnResultCallback target.
            // AvatarUploadCallback implements that interface, so a kind-0 object wrapping one
            // satisfies both this default and the one in onSuccess.
            default:
                ((OnResultCallback) target).onResult(code, msg);

                break;
        }
    }

    @Override
    public void onLoadMore() {
        switch (kind) {
            case 13:
                ChooseVideoCallMembersActivity act = (ChooseVideoCallMembersActivity) this.target;
                // The page is advanced before loadData, so the load reads the next page; kinds
                // other than 13 and 14 assume a TransferOwnerActivity.
                act.page++;
                act.loadData();
                break;
            case 14:
                DeleteGroupMemberActivity deleteG = (DeleteGroupMemberActivity) target;
                // Starting from page 1, one call sets page to 2 and loads it. Nothing in this
                // method ever resets page.
                deleteG.page++;
                deleteG.loadData();
                break;
            default:

                TransferOwnerActivity transferAct = (TransferOwnerActivity) target;
                transferAct.page++;
                transferAct.loadData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Both branches pass the same page to showWebView; kind only picks which screen shows it.
        switch (kind) {
            // Kind 22 targets the login screen; every other kind targets the register screen.
            case 22:
                ((WKLoginActivity) target).showWebView("https://app.sample.example/privacy.html");
                break;
            default:
                ((WKRegisterActivity) target).showWebView("https://app.sample.example/privacy.html");
                break;
        }
    }

    /**
     * Ignores its argument, reloads the WalletActivity target and always returns null.
     */
    @Override
    public Object invoke(Object o) {
        ((WalletActivity) target).reload();
        return null;
    }

}
