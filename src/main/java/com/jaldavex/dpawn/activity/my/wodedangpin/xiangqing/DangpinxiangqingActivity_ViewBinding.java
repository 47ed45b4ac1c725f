/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. For each field it looks up the id, checks the view's type and assigns it,
 * failing with the field's name in the message if the view is absent or of another type. unbind
 * releases the activity and nulls every field that was set here.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class DangpinxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DangpinxiangqingActivity target;

  @UiThread
  public DangpinxiangqingActivity_ViewBinding(DangpinxiangqingActivity target) {
    // Must run after the activity's content view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangpinxiangqingActivity_ViewBinding(DangpinxiangqingActivity target, View source) {
    this.target = target;

    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dangpiao = Utils.findRequiredViewAsType(source, R.id.dangpiao, "field 'dangpiao'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    target.xiadanshijian = Utils.findRequiredViewAsType(source, R.id.xiadanshijian, "field 'xiadanshijian'", TextView.class);
    target.danghumingcheng = Utils.findRequiredViewAsType(source, R.id.danghumingcheng, "field 'danghumingcheng'", TextView.class);
    target.shouji = Utils.findRequiredViewAsType(source, R.id.shouji, "field 'shouji'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.zhengjianleixing = Utils.findRequiredViewAsType(source, R.id.zhengjianleixing, "field 'zhengjianleixing'", TextView.class);
    target.zhengjianbianhao = Utils.findRequiredViewAsType(source, R.id.zhengjianbianhao, "field 'zhengjianbianhao'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangpinxiangqingActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.titleContentTv = null;
    target.toolbar = null;
    target.dangpiao = null;
    target.recyclerView = null;
    target.dingdanhao = null;
    target.xiadanshijian = null;
    target.danghumingcheng = null;
    target.shouji = null;
    target.dizhi = null;
    target.xingming = null;
    target.zhengjianleixing = null;
    target.zhengjianbianhao = null;
    target.totalMoney = null;
    target.count = null;
  }
}
