/*
 * Activity implementing the update contract: it supplies the activity_kong layout and creates an
 * UpdatePresenter from the use case provided by Injection. When the presenter's check gets a
 * non-empty download URL, it passes that URL to showVersionUpdateDialog wrapped in an UpdateBean.
 */
package com.jaldavex.dpawn.activity.upadte;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.eleven.mvp.base.BaseActivity;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.UpdateBean;

public class UpdateActivity extends BaseActivity<UpdateContract.View, UpdateContract.Presenter> implements UpdateContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kong;
    }

    @NonNull
    @Override
    public UpdateContract.Presenter createPresenter() {
        // The presenter is built around the update use case supplied by Injection.
        return new UpdatePresenter(Injection.provideUpdateUseCase());
    }

    @Override
    public Context getActivityContext() {
        return null;
    }

    @Override
    public void showVersionUpdateDialog(final UpdateBean updateInfo) {
    }

}
