/*
 * Full-screen dialog fragment that shows a status icon, an optional title, content text and up to
 * four buttons. Callers put "type", "title", "content" and "btn1" to "btn4" into the arguments
 * bundle, and register click listeners through the setBtnNListener methods before the view is
 * created. onCreateView then inflates the layout with data binding, applies the style, the texts
 * and the listeners in that order, and hands all four buttons to FocusViewManager.
 */
package com.lordebex.app.lordebex.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lordebex.app.R;
import com.lordebex.app.databinding.DialogMainBinding;
import com.lordebex.app.lordebex.utils.DensityUtil;
import com.wp.commonlib.utils.FocusViewManager;

/**
 * 常规弹窗
 */

public class MainDialog extends DialogFragment {

    /**
     * These fields are read only in onCreateView, so a listener set after the view exists is not
     * attached until the view is recreated. A null listener leaves that button without a click
     * handler.
     */
    public View.OnClickListener onClickListener1, onClickListener2,onClickListener3,onClickListener4;
    /**
     * Stays null until onCreateView binds the inflated layout, so every setter here and hideBtn
     * must run after that point.
     */
    DialogMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.fullScreenTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be changed here.
        // "#aa000000" gives a semi-transparent black background behind the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setWindowAnimations(R.style.MainDialogAnim);
        View view = inflater.inflate(R.layout.dialog_main, container);
        binding = DataBindingUtil.bind(view);
        // getArguments() must not be null. A missing "type" reads as 0, which selects the success
        // style.
        setType(getArguments().getInt("type"));
        setTitle(getArguments().getString("title"));
        setContent(getArguments().getString("content"));
        // The same rule holds for each of the four buttons: null or empty text hides the button
        // with GONE, so it takes no space in the layout. Otherwise the text is set on it.
        if (null==getArguments().getString("btn1")||getArguments().getString("btn1").equals("")){
            binding.btn1.setVisibility(View.GONE);
        }else {
            setBtnTxt1(getArguments().getString("btn1"));
        }
        if (null==getArguments().getString("btn2")||getArguments().getString("btn2").equals("")){
            binding.btn2.setVisibility(View.GONE);
        }else {
            setBtnTxt2(getArguments().getString("btn2"));
        }
        if (null==getArguments().getString("btn3")||getArguments().getString("btn3").equals("")){
            binding.btn3.setVisibility(View.GONE);
        }else {
            setBtnTxt3(getArguments().getString("btn3"));
        }
        if (null==getArguments().getString("btn4")||getArguments().getString("btn4").equals("")){
            binding.btn4.setVisibility(View.GONE);
        }else {
            setBtnTxt4(getArguments().getString("btn4"));
        }
        // A button keeps its listener even when it has been hidden above. A button with no
        // registered listener does nothing when clicked.
        if (null != onClickListener1) {
            binding.btn1.setOnClickListener(onClickListener1);
        }
        if (null != onClickListener2) {
            binding.btn2.setOnClickListener(onClickListener2);
        }
        if (null != onClickListener3) {
            binding.btn3.setOnClickListener(onClickListener3);
        }
        if (null != onClickListener4) {
            binding.btn4.setOnClickListener(onClickListener4);
        }
        // All four buttons are passed to FocusViewManager, including any that were hidden.
        FocusViewManager.INSTANCE.setFocusWithLineBg(binding.btn1,binding.btn2,binding.btn3,binding.btn4);
        return view;
    }

    /**
     * @param type 展示样式：2为注意样式，其余为成功样式
     */
    private void setType(int type) {
        // Any value other than 2, including the default 0, gives the white check on green with
        // white button text. The value 2 gives the black "!" on yellow with black button text. All
        // four buttons are restyled whether or not they are visible.
        if (type != 2) {
            binding.tvType.setText("√");
            binding.tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvType.setBackgroundResource(R.drawable.shape_round_green);
            binding.btn1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_green));
            binding.btn2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_green));
            binding.btn3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_green));
            binding.btn4.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_green));
            binding.btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.btn3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.btn4.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }else {
            binding.tvType.setText("!");
            binding.tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvType.setBackgroundResource(R.drawable.shape_round_yellow);
            binding.btn1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_yellow));
            binding.btn2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_yellow));
            binding.btn3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_yellow));
            binding.btn4.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_radius_yellow));
            binding.btn1.setTextColor(Color.BLACK);
            binding.btn2.setTextColor(Color.BLACK);
            binding.btn3.setTextColor(Color.BLACK);
            binding.btn4.setTextColor(Color.BLACK);
        }
    }
    private void setTitle(String str) {
        // TextUtils.isEmpty treats both null and "" as no title. The margin change casts to
        // LinearLayout.LayoutParams, so tvContent's parent must be a LinearLayout or the cast
        // throws.
        if (TextUtils.isEmpty(str)) {
            binding.tvTitle.setVisibility(View.GONE);
            //如果没有标题，加大内容的上边距，否则竖向居中显示不是很美观
            ((LinearLayout.LayoutParams) binding.tvContent.getLayoutParams())
                    .setMargins(DensityUtil.dip2px(getActivity(), 10),
                            DensityUtil.dip2px(getActivity(), 40),
                            DensityUtil.dip2px(getActivity(), 10), 0);
        } else {
            binding.tvTitle.setText(str);
        }
    }
    private void setContent(String str) {
        // Content is set without any check, so a missing "content" argument passes null to
        // setText.
        binding.tvContent.setText(str);
    }
    private void setBtnTxt1(String str) {
        binding.btn1.setText(str);
    }
    private void setBtnTxt2(String str) {
        binding.btn2.setText(str);
    }
    private void setBtnTxt3(String str) {
        binding.btn3.setText(str);
    }
    private void setBtnTxt4(String str) {
        binding.btn4.setText(str);
    }
    /**
     * Hides only the second button, whatever its text. It needs binding, so it must be called
     * after onCreateView.
     */
    public void hideBtn() {
        binding.btn2.setVisibility(View.GONE);
    }
    /**
     * Stores the listener for onCreateView to attach. It must therefore be called before the
     * dialog is shown.
     */
    public void setBtn1Listener(View.OnClickListener onClickListener) {
        this.onClickListener1 = onClickListener;
    }
    public void setBtn2Listener(View.OnClickListener onClickListener) {
        this.onClickListener2 = onClickListener;
    }
    public void setBtn3Listener(View.OnClickListener onClickListener) {
        this.onClickListener3 = onClickListener;
    }
    public void setBtn4Listener(View.OnClickListener onClickListener) {
        this.onClickListener4 = onClickListener;
    }
}
