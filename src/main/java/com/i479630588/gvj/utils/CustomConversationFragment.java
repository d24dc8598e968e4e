/*
 * Extends the RongCloud conversation screen so that voice input and the expanded extension panel
 * ask for runtime permissions first. Both paths show a PermissionHintPopJ explanation popup on the
 * top activity and start a PermissionUtils request. Either callback dismisses the popup, and a
 * denial also shows a toast. Voice touches pass straight to the base handler once the microphone
 * is granted. The extension check reads the parent's private mRongExtension field by reflection
 * and runs after a delay.
 */
package com.i479630588.gvj.utils;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.view.PermissionHintPopJ;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;

import java.lang.reflect.Field;

/**
 * 会话fragment
 */
public class CustomConversationFragment extends ConversationFragment {

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        // Without the permission, only an ACTION_DOWN starts the prompt; the MOVE and UP events
        // that follow are dropped, so the base handler never sees half a gesture.
        if (PermissionUtils.isGranted("MICROPHONE")) {
            super.onVoiceInputToggleTouch(v, event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A copy: the system reuses the event once this call returns.
            MotionEvent down = MotionEvent.obtain(event);
            PermissionHintPopJ pop = new PermissionHintPopJ(ActivityUtils.getTopActivity());
            pop.setHint(StringUtils.getString(R.string.app_name) + "需要获取麦克风权限" +
                    "，用于在聊天中和录制并发送语音");
            BasePopupView popView = new XPopup.Builder(ActivityUtils.getTopActivity())
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(true)
                    .offsetY(200)
                    .asCustom(pop)
                    .show();
            PermissionUtils.permission("MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            popView.dismiss();
                            // After the permission is granted, the saved DOWN event is replayed to
                            // the base handler, followed by an UP, as the finger was lifted while
                            // the system asked; so the voice input does not stay on.
                            CustomConversationFragment.super.onVoiceInputToggleTouch(v, down);
                            down.setAction(MotionEvent.ACTION_UP);
                            CustomConversationFragment.super.onVoiceInputToggleTouch(v, down);
                        }

                        @Override
                        public void onDenied() {
                            popView.dismiss();
                            ToastUtils.showShort("不打开权限，无法正常使用");
                        }
                    }).request();
        }
    }

    @Override
    public void onExtensionExpanded(int keyboardHeight) {
        // 改变按布局需要判断是否有权限
        super.onExtensionExpanded(keyboardHeight);
        try {
            //让自己的代码下一次被执行,保证在init方法加载之后!
            Field mRongExtensionF = getClass().getSuperclass().getDeclaredField("mRongExtension");
            mRongExtensionF.setAccessible(true);
            RongExtension mExtension = (RongExtension) mRongExtensionF.get(this);
            // The 200 ms delay runs the check after the base class has updated the extension, so
            // isExtensionExpanded reflects the new state.
            mExtension.postDelayed(() -> {
                if (!mExtension.isExtensionExpanded()) {
                    // 未展开扩展区，什么也不做
                } else if (!PermissionUtils.isGranted("CAMERA", "STORAGE")) {
                    // 已展开，判断是否有权限
                    PermissionHintPopJ pop = new PermissionHintPopJ(ActivityUtils.getTopActivity());
                    pop.setHint(StringUtils.getString(R.string.app_name) + "需要访问您的相机用于拍摄图片、发布商圈图片，上传投资人认证证照等功能\n" +
                            "访问您的外置存储用于更换头像、发布商圈图片、上传投资人认证证照等功能。\n" +
                            "拒绝权限将影响app正常使用");
                    BasePopupView popView = new XPopup.Builder(ActivityUtils.getTopActivity())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .hasShadowBg(true)
                            .offsetY(200)
                            .asCustom(pop)
                            .show();
                    // This runs on every expansion while the permissions are not granted.
                    PermissionUtils.permission("CAMERA", "STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    popView.dismiss();
                                }

                                @Override
                                public void onDenied() {
                                    popView.dismiss();
                                    ToastUtils.showShort("不打开权限，无法正常使用");
                                }
                            }).request();
                }
            }, 200);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
