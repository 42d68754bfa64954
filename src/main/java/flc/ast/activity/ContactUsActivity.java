/*
 * Shows a static screen from its layout with a translucent status bar; it loads no data and sets
 * no listeners.
 */
package flc.ast.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityContactUsBinding;

import stark.common.basic.utils.StatusBarUtils;

public class ContactUsActivity extends BaseAc<ActivityContactUsBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate.
        StatusBarUtils.setStatusBarTranslate(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

    }
}
