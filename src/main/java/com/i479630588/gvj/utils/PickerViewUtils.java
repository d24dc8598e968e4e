/*
 * Builds, fills and shows a three-level linked options picker in one call, returning the shown
 * view so the caller can dismiss or reuse it.
 */
package com.i479630588.gvj.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 选择器相关工具类
 *
 *
 */
public class PickerViewUtils {

    /**
     * 显示地址面板
     *
     * @param context
     * @param options1Items
     * @param options2Items
     * @param options3Items
     * @param listener
     * @return
     */
    public static <T extends IPickerViewData> OptionsPickerView<T> showAddressPickerView(
            Context context, String title,
            List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items,
            int options1, int option2, int options3,
            OnOptionsSelectListener listener
    ){
        // The three option indices set the initial selection; the listener given to the builder
        // receives the chosen indices on confirm.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setSelectOptions(options1, option2, options3)  //设置默认选中项
                .build();
        // Data is set after build; options2Items.get(i) holds the second level for first-level
        // item i, and options3Items nests one level deeper.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//联动设置
        pvOptions.show();
        return pvOptions;
    }
}
