/*
 * Routes callbacks from many listener interfaces to a single target object held in `any`, picking
 * the branch by the integer `type` fixed at construction. The constructors either take the target
 * from the caller or build one: an empty ByteString stack for type 16, a MultiCallback for context
 * type 27, configured PickerOptions for other context types, or SharedInstances.DEFAULT. Each
 * override casts `any` to the class its branch expects, so `type` and `any` must be paired to
 * match or the cast throws ClassCastException. Request outcomes arrive through onSuccess and
 * dispatchResult and are passed on to callbacks, fragments, activities or the IM SDK managers.
 * appendByteString merges pieces on the held stack, and findClassData and collectSuperclasses
 * delegate to Kotlin reflection internals.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.WindowInsetsCompat

import com.chat.base.base.WKBaseModel
import com.chat.base.config.ConfigStore
import com.chat.base.net.entity.CommonResponse
import com.chat.base.views.ViewResultCallback
import com.chat.redenvelop.PayPwdActivity
import com.chat.redenvelop.R
import com.chat.redenvelop.SingleSendActivity
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment
import com.chat.redenvelop.fragment.SendEnvelopeFragment
import com.chat.redenvelop.model.EnvelopeReceivedList
import com.chat.redenvelop.model.UserInfo
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.enity.WKSyncReminder
import com.chat.uikit.group.GroupEntity
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult
import com.chat.uikit.search.AddFriendsActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.chat.uikit.setting.LockSettingActivity
import com.chat.uikit.user.DeregisterActivity
import com.chat.uikit.user.MyInfoActivity
import com.chat.uikit.user.UpdateLoginPwdActivity
import com.chat.uikit.user.UserDetailActivity
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannel
import com.xinbida.wukongim.entity.WKReminder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.Arrays
import java.util.Stack

import account.AccountHelper
import common.MultiCallback
import dialog.ConfirmListener
import envelope.UserInfoListener
import graph.NeighborProvider
import graphics.PaintCache
import group.GroupResultCallback
import list.ItemClickHandler
import net.RequestResultListener
import net.ResultListener
import options.OptionSelectListener
import pay.PayConfirmCallback
import paydialog.PayDialogHelper
import records.EnvelopeListObserver
import records.EnvelopeListTask
import robot.InlineQueryCallback
import shared.SharedInstances
import status.StatusCallback
import support.JsonHelper
import support.PickerOptions
import sync.SyncVersionManager
import user.UserModel
import user.UserService
import utils.CloseListener
import utils.ListUtils
import utils.ToastHelper

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * 对一些回调进行适配
 */
class CallbackAdapter : RequestResultListener<Any?>, ViewUtils.OnApplyWindowInsetsListener, UserInfoListener, OptionSelectListener, NeighborProvider,
    ClassDataFinder, ItemClickHandler,
    CloseListener, ConfirmListener, ResultListener {
    /**
     * Branch selector read by the when blocks in dispatchResult, onSuccess, onResult and
     * onOptionSelected. It is fixed once per instance, so one adapter serves one purpose.
     */
    val type:Int
    /**
     * Target that every override casts before use. Its runtime class must be the one the branch
     * for `type` expects, for example an EnvelopeRecordsFragment for type 10.
     */
    val any:Any?


    constructor(type: Int) {
        // Only type 16 gets its own fresh Stack, which appendByteString later pushes to and pops
        // from. Every other type shares SharedInstances.DEFAULT.
        this.type = type
        when (type) {
            16->{
                any = Stack<ByteString>()
            }
            else -> {
                any = SharedInstances.DEFAULT
            }
        }
    }

    /**
     * Lets the caller supply the target directly. No check is made that it fits the given type.
     */
    constructor(any:Any?,type:Int){
        this.type = type
        this.any = any
    }
    constructor(context: Context?,type: Int){
        this.type = type
        // Type 27 wraps the context in a MultiCallback built with 6. Any other type builds
        // PickerOptions with false and then configures it in the lines below.
        when(type){
            27->{
                any = MultiCallback(context,6)
            }
            else->{
                val options = PickerOptions(context, false)
                any = options
                // 触发静态初始化
                PaintCache.paint
                // The options are switched on, shown and made focusable, then given a white
                // background and matching text and divider colours before any redraw.
                options.enabled = true
                options.visible = true
                options.focusable = true
                options.backgroundColor = Color.WHITE
                options.textColor = -6710887
                options.dividerColor = -6710887
                // The safe call skips the redraw when the options have no view yet.
                options.view?.invalidate()
            }
        }
    }

    /**
     * `any` must be a PackageFragmentProvider. Only BuiltInsPackageFragmentImpl fragments are
     * consulted, and each one is asked through its own classDataFinder.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        // Fragments are scanned in the order packageFragments returns them, and the first non-null
        // match wins. Null is returned when no built-ins fragment has the class.
        for (fragment in PackageFragmentProviderKt.packageFragments(any as PackageFragmentProvider, classId.packageFqName)) {
            if (fragment is BuiltInsPackageFragmentImpl) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    // 按系统栏 insets 调整内边距
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, initialPadding: ViewUtils.RelativePadding): WindowInsetsCompat {
        // Insets of the systemBars type cover the status and navigation bars together. These
        // values are added to the padding edges below.
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val railView = any as NavigationRailView
        val topSetting = railView.paddingTopSystemWindowInsets
        // For each edge, an explicit non-null setting on the rail decides. A null setting falls
        // back to the rail's fitsSystemWindows flag. For example, top null with fitsSystemWindows
        // true adds systemBarInsets.top to the top padding.
        val applyTop: Boolean
        if (topSetting != null) {
            applyTop = topSetting
        } else {
            applyTop = railView.fitsSystemWindows
        }
        if (applyTop) {
            // initialPadding is changed in place, so the sums are read back from it when the
            // padding is applied.
            initialPadding.top += systemBarInsets.top
        }
        val bottomSetting = railView.paddingBottomSystemWindowInsets
        val applyBottom: Boolean
        if (bottomSetting != null) {
            applyBottom = bottomSetting
        } else {
            applyBottom = railView.fitsSystemWindows
        }
        if (applyBottom) {
            initialPadding.bottom += systemBarInsets.bottom
        }
        val startSetting = railView.paddingStartSystemWindowInsets
        val applyStart: Boolean
        if (startSetting != null) {
            applyStart = startSetting
        } else {
            applyStart = railView.fitsSystemWindows
        }
        if (applyStart) {
            // In a right-to-left layout the start side takes the right inset, otherwise the left.
            initialPadding.start += if (ViewUtils.isLayoutRtl(view)) systemBarInsets.right else systemBarInsets.left
        }
        // The values are read after all three edge adjustments, so each holds its base padding
        // plus any added inset.
        val start = initialPadding.start
        val top = initialPadding.top
        val end = initialPadding.end
        val bottom = initialPadding.bottom
        // Relative padding keeps start and end tied to layout direction. initialPadding.end is
        // passed through without any inset added.
        view.setPaddingRelative(start, top, end, bottom)
        // The insets are returned as received. None are consumed here.
        return insets
    }

    /**
     * Failure path of the request listener. Every branch forwards code and msg. Branches that pass
     * null as data (3, 9, 2 and the fallback) give the receiver no entity.
     */
    override fun dispatchResult(code: Int, msg: String?) {
        when (type) {
            3->{
                (any as GroupResultCallback).onGroupResult(code,msg,null)
            }
            6->{

            }
            // Type 10 shows a typed toast with the message, then marks the fragment's load-more as
            // failed so the list can retry.
            10 -> {
                Log.d("EnvelopeRecordsFragment", "onFail: finishLoadMore-----接收---------")
                ToastHelper.INSTANCE.showTyped(2, msg)
               (any as EnvelopeRecordsFragment).adapter.loadMoreModule
                    .loadMoreFail()
            }
            0 -> {
                (any as StatusCallback).onResult(code,msg)
            }
            1-> {
                (any as ViewResultCallback).onResult(code,msg)
            }
            28 -> {
                (any as com.google.android.material.internal.AvatarUploadCallback).onResult(
                    code,
                    msg
                )
            }
            4 -> (any as GroupResultCallback).onResult(
                code,
                msg
            )

            9 -> {
                (any as InlineQueryCallback).onInlineQueryResult(null)
            }
            // Argument order for ListResultCallback is message first, then the list (null here),
            // then the code.
            2->{
                (any as ListResultCallback).onListResult(msg,null,code)
            }
            else -> (any as UserInfoListener).onUserInfoResult(code, msg, null)
        }
    }

    override fun onResult(result: Boolean) {
    }
    /**
     * Code 200 calls AccountHelper.logout(0) in both branches. Only the activity that shows the
     * error toast differs: DeregisterActivity for type 22, UpdateLoginPwdActivity for any other
     * type.
     */
    override fun onResult(code: Int, msg: String?) {
        when(type) {
            22 -> if (code == 200) AccountHelper.logout(0) else {
                (any as DeregisterActivity).showToast(msg)
            }
            else -> if (code == 200) AccountHelper.logout(0) else {
                (any as UpdateLoginPwdActivity).showToast(msg)
            }
        }
    }

    /**
     * `any` must be an ErrorLogsActivity. Closing finishes it.
     */
    override fun onClose() {
        (any as ErrorLogsActivity).finish()
    }

    /**
     * Success path of the request listener. The runtime class of data depends on type, and each
     * branch casts it before forwarding.
     */
    override fun onSuccess (data: Any?) {
        when(type){
            0->{
                val s = data as CommonResponse<*>
                (any as StatusCallback).onResult(s.status,s.msg)
            }
            // Type 3 stores the group as a channel with channelType 2 in the IM SDK, reports it
            // with code 200 and an empty message, then saves its version with SyncVersionManager
            // under 30. The channel is saved before the callback fires.
            3->{
                val entity = data as GroupEntity
                val channel = WKChannel()
                channel.channelID = entity.group_no
                channel.channelType = 2
                channel.channelName = entity.name
                WKIM.getInstance().channelManager.saveOrUpdateChannel(channel)
                (any as GroupResultCallback).onGroupResult(
                    200,
                    "",
                    entity
                )
                SyncVersionManager.instance.saveVersion(30,
                    entity.version, "")
            }
            28->{
                val s = data as CommonResponse<*>
                (any as com.google.android.material.internal.AvatarUploadCallback).onResult(s.status,s.msg)

            }
            6->{
                val list = data as List<WKSyncReminder>
                // An empty list saves nothing.
                if (ListUtils.isNotEmpty(list)) {
                    // The current uid is read once and compared against every reminder's
                    // publisher.
                    val uid = ConfigStore.currentUid()
                    val wkReminders = ArrayList<WKReminder>()
                    for (syncReminder in list) {
                        val wkReminder = WKReminder()
                        wkReminder.reminderID = syncReminder.id
                        wkReminder.channelID = syncReminder.channel_id
                        wkReminder.channelType = syncReminder.channel_type
                        wkReminder.messageSeq = syncReminder.message_seq
                        wkReminder.type = syncReminder.reminder_type
                        wkReminder.isLocate = syncReminder.is_locate
                        wkReminder.text = syncReminder.text
                        wkReminder.version = syncReminder.version
                        wkReminder.messageID = syncReminder.message_id
                        wkReminder.uid = syncReminder.uid
                        wkReminder.done = syncReminder.done
                        wkReminder.data = syncReminder.data
                        wkReminder.publisher = syncReminder.publisher
                        // The done value from the server is overridden with 1 when the publisher
                        // is non-empty and equals the current uid. For example, publisher "u1"
                        // with current uid "u1" gives done 1, while an empty publisher keeps the
                        // server value.
                        if (!TextUtils.isEmpty(wkReminder.publisher)
                            && syncReminder.publisher
                                .equals(uid)
                        ) {
                            wkReminder.done = 1
                        }
                        wkReminders.add(wkReminder)
                    }
                    // All converted reminders are saved together in one call.
                    WKIM.getInstance().reminderManager
                        .saveOrUpdateReminders(wkReminders)
                }
            }
            1->{
                val cr = data as CommonResponse<*>
                (any as ViewResultCallback).onResult(cr.status,cr.msg)
            }
            9->{
                val result = data as WKRobotInlineQueryResult
                (any as InlineQueryCallback).onInlineQueryResult(result)
            }
            4->{
                val s = data as CommonResponse<*>
                (any as GroupResultCallback).onResult(s.status,s.msg)

            }
            // A successful list is forwarded with an empty message and code 200. The elements are
            // not checked here.
            2->{
                val list = data as List<*>
                (any as ListResultCallback).onListResult("",list,200)
            }
            // Type 10 fills the received-envelope header and list. A null result only completes
            // load-more.
            10-> {
                val result = data as EnvelopeReceivedList?
                val fragment = any as EnvelopeRecordsFragment
                if (result != null) {
                    // totalCount is stored on the fragment and also shown in receivedNumText
                    // through a format string.
                    fragment.totalCount = result.totalCount

                    fragment.binding.receivedNumText.text = fragment.getString(
                        R.string.red_envelop_received_num,
                        result.totalCount
                    )
                    // totalAmount is formatted by SingleSendActivity.formatAmount before display.
                    fragment.binding.totalAmountText.text = SingleSendActivity.formatAmount(result.totalAmount)
                    val list = result.list
                    if (list != null) {
                        // The list is mapped by EnvelopeListTask on Schedulers.io(), and the result
                        // is delivered on the main thread to EnvelopeListObserver.
                        Single.fromCallable(EnvelopeListTask(list, 0))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(EnvelopeListObserver(fragment))

                    } else {
                        Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-----接收-list null---------")
                        // A null list stops further load-more with loadMoreEnd(false).
                        fragment.adapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    // A null result leaves the header and list untouched and only calls
                    // loadMoreComplete on loadMoreAdapter.
                    Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-----接收-result null---------")
                    fragment.loadMoreAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            else->{
                // The fallback treats data as a nullable UserInfo and reports it with code 200 to
                // the held UserInfoListener.
                val s = data as UserInfo?
                (any as UserInfoListener).onUserInfoResult(200,"",s)

            }
        }


    }
    /**
     * `any` must be the Stack created by the type-16 constructor. Pieces are pushed in call order,
     * so lower stack entries hold earlier bytes.
     */
    fun appendByteString(byteString: ByteString) {
        // A balanced piece is pushed as a single unit. Otherwise a RopeByteString is split into
        // its two halves, and any other type is rejected.
        if (byteString.isBalanced()) { // 直接附加
            val size = byteString.size()
            val minLengthByDepth: IntArray = RopeByteString.minLengthByDepth
            // minLengthByDepth must be sorted ascending for Arrays.binarySearch. A hit gives the index
            // directly.
            var depth =
                Arrays.binarySearch(minLengthByDepth, size)
            // A miss returns -(insertionPoint) - 1, which is turned into the index of the largest
            // entry not above size. For example, -5 gives insertion point 4 and depth 3. A size
            // below minLengthByDepth[0] gives -1, so the next line reads minLengthByDepth[0].
            if (depth < 0) {
                val insertionPoint = -(depth + 1)
                depth = insertionPoint - 1
            }

            // length is the threshold one depth above the new piece. For example, a size between
            // entries 3 and 4 gives depth 3, so the top of the stack must be at least entry 4 long
            // for the piece to be pushed on its own.
            val length = RopeByteString.minLengthByDepth[depth + 1]
            val  peekStack = any as Stack<ByteString>
            if (peekStack.isEmpty() || peekStack.peek().size() >= length) {
                peekStack.push(byteString)
            } else {
                // When the top is too short, it is popped, and entries beneath it shorter than the
                // threshold at the piece's own depth are joined onto its left.
                val subLength = RopeByteString.minLengthByDepth[depth]
                var newStackTop = peekStack.pop()
                while (!peekStack.isEmpty()
                    && peekStack.peek().size() < subLength
                ) {
                    val subStackTop = peekStack.pop()
                    // The earlier stack entry goes on the left, which keeps the bytes in their
                    // original order.
                    newStackTop = RopeByteString(subStackTop, newStackTop)
                }
                // The new piece is joined on the right of everything merged so far.
                var newByteString = RopeByteString(newStackTop, byteString)
                // Merging then continues while the top entry is shorter than the threshold one
                // depth above the combined length. Each popped entry is joined on the left.
                while (!peekStack.isEmpty()) {
                    val subMinLengthByDepth = RopeByteString.minLengthByDepth
                    var subDepth = Arrays.binarySearch(subMinLengthByDepth, newByteString.totalLength)
                    if (subDepth < 0) {
                        val insertionPoint = -(subDepth + 1)
                        subDepth = insertionPoint - 1
                    }

                    val subLength1 = RopeByteString.minLengthByDepth[subDepth + 1]
                    if (peekStack.peek().size() >= subLength1) {
                        break
                    }
                    val subStackTop1 =
                        peekStack.pop()
                    newByteString = RopeByteString(subStackTop1, newByteString)
                }
                // Whatever has been merged is pushed back as a single entry.
                peekStack.push(newByteString)
            }
        } else if (byteString is RopeByteString) {
            // 递归处理 leftContent 和 rightContent
            appendByteString(
                byteString.left
            )
            appendByteString(
                byteString.right
            )
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + byteString.javaClass
            )
        }
    }
    /**
     * 收集超类型对应的类描述符
     */
    override fun collectSuperclasses(klass: Any): Iterable<Any?> {
        // klass must be a ClassDescriptor and `any` a JvmBuiltInsCustomizer. Supertypes are
        // processed in the order the type constructor lists them.
        val list =
            (klass as ClassDescriptor).typeConstructor.supertypes
        val superClasses = ArrayList<Any?>()
        for (superType in list as Iterable<KotlinType>) {
            // The safe call handles a missing declaration descriptor, and `as?` yields null for
            // classifiers that are not classes. Such supertypes are left out of the result.
            var superClassifierDescriptor =
                superType.constructor.declarationDescriptor?.original as? ClassDescriptor
            if (superClassifierDescriptor != null) {
                val realSubstitution =
                    (any as JvmBuiltInsCustomizer).getJavaAnalogue(
                        superClassifierDescriptor
                    )
                // A non-null Java analogue replaces the descriptor. Otherwise the original is
                // kept.
                if (realSubstitution != null) {
                    superClassifierDescriptor = realSubstitution
                }
            }
            if (superClassifierDescriptor != null) {
                superClasses.add(superClassifierDescriptor)
            }
        }
        return superClasses
    }

    /**
     * Handles a picker selection. The meaning of position depends on type.
     */
    override fun onOptionSelected(position: Int) {
        when(type){
            20->{
                // Type 20 maps the position to a lock time: 1→1, 2→5, 3→30, 4→60, and any other
                // position, including 0, gives 0. For example, position 3 sends 30 to
                // LockTimeCallback together with the activity.
                val time = when (position) {
                    1 -> 1
                    2 -> 5
                    3 -> 30
                    4 -> 60
                    else -> 0}
                val activity =any as LockSettingActivity
                UserModel.instance.updateLockTime(activity.lockParams,
                    androidx.core.util.LockTimeCallback(activity,time))
            }
            23->{
                val activity = any as MyInfoActivity
                // Type 23 sends sex "1" for position 0 and "0" for any other position. The
                // ViewResultCallback receives the matching 1 or 0 as its first argument, and the
                // reply passes through a ResultAdapter built with 4.
                if (position == 0) {
                    val model = UserModel.instance
                    val sex = "1"
                    val callback = ViewResultCallback(1,5,activity)
                    val params = JsonHelper.singleEntry("sex", sex)
                    model.request(
                        WKBaseModel.createService(UserService::class.java).updateInfo(params),
                        ResultAdapter(callback, 4)
                    )
                } else {
                    val model = UserModel.instance
                    val sex = "0"
                    val callback = ViewResultCallback(0,5,activity)
                    val params = JsonHelper.singleEntry("sex", sex)
                    model.request(
                        WKBaseModel.createService(UserService::class.java).updateInfo(params),
                        ResultAdapter(callback, 4)
                    )
                }
            }
            else->{
                // Every other type treats `any` as a UserDetailActivity and updates its uid and
                // groupNo setting with two zeros. The reply goes to a MultiCallback built with
                // this adapter and 3.
                ChannelModels.instance.updateSetting(
                    (any as UserDetailActivity).uid,
                    (any as UserDetailActivity).groupNo, 0, 0,
                    MultiCallback(this,3)
                )
            }
        }
    }
    /**
     * Each item in the adapter's data must be a SearchUserEntity or null. A null item is ignored.
     */
    override fun onItemClick( adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val searchUserEntity =
            adapter.data
                .get(position) as SearchUserEntity?
        if (searchUserEntity != null) {
            // Only entries with showApply false open a chat. Entries with showApply true do
            // nothing here.
            if (!searchUserEntity.showApply) {
                val activity = any as AddFriendsActivity
                val intent = Intent(
                    activity,
                    ChatActivity::class.java
                )
                // The chat is opened for the found user's uid with channelType 1 passed as a Byte.
                intent.putExtra("channelId", searchUserEntity.data.uid)
                intent.putExtra(
                    "channelType",
                    1.toByte()
                )
                // After the chat starts, the soft keyboard is hidden from the search view's
                // window.
                activity.startActivity(intent)
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    activity.binding.searchView
                        .windowToken,
                    0
                )
            }
        }
    }

    /**
     * Checks the send-envelope form before the pay dialog opens. The checks run in this order: pay
     * password, maximum count, zero count, balance and, in the non-equal mode, the per-envelope
     * minimum. Each early return dismisses loadingDialog.
     */
    override fun onUserInfoResult(code: Int, msg: String?, info: UserInfo?) {
        val fragment = any as SendEnvelopeFragment
        if (code == 200) {
            // The amount field is parsed by SendEnvelopeFragment.parseAmount and then converted
            // with SingleSendActivity.toCents.
            var amount = SingleSendActivity.toCents(SendEnvelopeFragment.parseAmount(
                fragment.binding.amountEdit.text.toString()
            ))
            val countText = fragment.binding.countEdit
                .text
                .toString()
            var envelopeNum = 0
            // An empty or non-numeric count becomes 0, which the zero-count check below rejects.
            if (!TextUtils.isEmpty(countText)) {
                try {
                    envelopeNum = countText.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    envelopeNum = 0
                }
            }
            // When code is 200, info must be non-null or the !! throws. Without a pay password
            // set, the user is sent to PayPwdActivity with modify false.
            if (!info!!.password_new_set) {
                ToastHelper.INSTANCE.show(
                    fragment.getString(
                        R.string.no_pay_pwd
                    )
                )
                fragment.loadingDialog.dismiss()
                val intent = Intent(
                    fragment.activity,
                    PayPwdActivity::class.java
                )
                intent.putExtra("modify", false)
                fragment.startActivity(intent)
                return
            }
            // A maxCount of 0 or less turns off the upper limit. For example, maxCount 10 with a
            // count of 12 shows the too-many tip and stops.
            if (fragment.maxCount > 0) {
                if (envelopeNum > fragment.maxCount) {
                    fragment.binding.tipText.visibility = View.VISIBLE
                    fragment.binding.tipText.text = fragment.getString(
                        R.string.red_envelope_num_larger,
                        fragment.maxCount
                    )
                    fragment.loadingDialog.dismiss()
                    return
                }
            }
            // The tip is hidden here and shown again only if a later check fails.
            fragment.binding.tipText.visibility = View.GONE
            if (envelopeNum == 0) {
                fragment.binding.tipText.visibility = View.VISIBLE
                fragment.binding.tipText.setText(R.string.red_envelope_input_num)
                fragment.loadingDialog.dismiss()
                return
            }
            val type: String?
            if ("EQUAL_SPLIT".equals(fragment.envelopeType, ignoreCase = true)) {
                // In equal split, amount becomes the total. For example, 500 per envelope across 3
                // envelopes gives 1500, which is then checked against account_count.
                amount *= envelopeNum
                type = fragment.getString(R.string.normal_red_envelope)
                // The equal-split total is compared as a double against account_count.
                if (amount * 1.0 > info.account_count) {
                    fragment.binding.tipText.visibility = View.VISIBLE
                    fragment.binding.tipText.setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingDialog.dismiss()
                    return
                }
            } else {
                // In the other mode, amount is already the total.
                if (amount > info.account_count) {
                    fragment.binding.tipText.visibility = View.VISIBLE
                    fragment.binding.tipText.setText(R.string.red_envelope_wallet_amount_not_enough)
                    fragment.loadingDialog.dismiss()
                    return
                }
                type = fragment.getString(R.string.luk_red_envelope)
                // The check rejects fewer than one unit per envelope. For example, a total of 2
                // over 3 envelopes is rejected, while 3 over 3 gives 1 and passes.
                if (amount / envelopeNum < 1) {
                    fragment.binding.tipText.visibility = View.VISIBLE
                    fragment.binding.tipText.setText(R.string.red_envelope_each_smallest)
                    fragment.loadingDialog.dismiss()
                    return
                }
            }
            // PayConfirmCallback always gets the total in amount together with the envelope count.
            PayDialogHelper.show(
                fragment.activity,
                type,
                fragment.binding.remarkEdit.text.toString(),
                PayConfirmCallback(this,
                    amount, envelopeNum)
            )
        } else {
            // A failed user-info request shows the server message and dismisses the loading dialog
            // without opening the pay dialog.
            ToastHelper.INSTANCE.show(msg)
            fragment.loadingDialog.dismiss()
        }
    }

}
