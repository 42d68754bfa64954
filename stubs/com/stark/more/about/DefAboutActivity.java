// Stand-in for the stark "more" library's about screen (the library is not served): the app's
// version and a list of pages, the privacy policy and the user terms.
package com.stark.more.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.more.entity.AboutItem;

import java.util.Arrays;

import app.dispatch.DispatchClickListener;
import app.upload.DispatchCallback;

import flc.ast.R;

import stark.common.basic.base.BaseWebviewActivity;

public class DefAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_def_about);
        findViewById(R.id.tvAboutBack).setOnClickListener(new DispatchClickListener(this, 9));
        ((TextView) findViewById(R.id.tvAboutVersion)).setText(getString(R.string.app_name) + " "
                + AppUtils.getAppVersionName(getPackageName()));
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.setList(Arrays.asList(
                new AboutItem(getString(R.string.terms_privacy), () -> BaseWebviewActivity.openAssetPrivacy(this)),
                new AboutItem(getString(R.string.terms_user), () -> BaseWebviewActivity.openAssetTerms(this))));
        adapter.setOnItemClickListener(new DispatchCallback(0, this, adapter));
        RecyclerView list = findViewById(R.id.rvAbout);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public static void onViewClicked(DefAboutActivity activity, View v) {
        if (v.getId() == R.id.tvAboutBack) {
            activity.onBackPressed();
        }
    }

    public static void onAboutItemClick(DefAboutActivity activity, DefAboutItemAdapter itemAdapter,
            BaseQuickAdapter<?, ?> adapter, View view, int position) {
        itemAdapter.getItem(position).open();
    }
}
