/*
 * Shows a paged list of messages with pull-to-refresh and load-more, plus a menu action that marks
 * all messages read. The activity asks the presenter for a page, and the presenter calls
 * endRefresh and then getDataSuccess or getDataFail. pageNo is shared state: refresh resets it to
 * 1, getDataSuccess advances it only when more items remain, and load-more reuses its current
 * value. An empty or failed result shows the empty view after a short countdown, and that
 * countdown's subscription is kept in disposable so a later success or onDestroy can end it.
 */
package com.jaldavex.dpawn.activity.home.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.MessageAdapter;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class MessageActivity extends BaseActivity<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Created in onCreate before the first page request, so the presenter callbacks always find it
     * set.
     */
    MessageAdapter adapter;
    @BindView(R.id.empty_message)
    TextView empty_message;
    /**
     * Kept as a string because the presenter's getData takes strings; getDataSuccess decides on
     * more pages by total count, not by this size.
     */
    private String pageSize = "10";
    /**
     * Next page to request, starting at 1; only getDataSuccess moves it forward, so a failed
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Holds the countdown subscription from getDataFail so onDestroy and getDataSuccess can
     * dispose it. Each call overwrites it, so only the latest countdown is kept.
     */
    Disposable disposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the toolbar title and its colour, and makes the back icon close the screen.
        ToolbarManager.with(this).title("消息中心").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        empty_message.setText("暂无消息！");
        adapter = new MessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setBackgroundColor(getActivityContext().getResources().getColor(R.color.bg_gray));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, UIUtils.dp2px(10)));
        adapter.setAdapterItemListener(new AdapterItemListener<Message>() {
            @Override
            public void onItemClickListener(Message data, int position, int id, View view) {

            }
        });


        smartRefreshLayout.setPadding(20, 20, 20, 0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, so getDataSuccess replaces the list instead
                // of appending to it.
                pageNo = 1;
                getPresenter().getData(pageNo + "", pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as the last success left it, which already points past the pages
                // shown.
                getPresenter().getData(pageNo + "", pageSize);
            }
        });

        // Opening the screen loads the first page.
        getPresenter().getData(pageNo + "", pageSize);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The action item is made visible each time the menu is prepared.
        boolean isShow = true;
        if (isShow) {
            menu.findItem(R.id.action_message).setVisible(true);
        } else {
            menu.findItem(R.id.action_message).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_message) {
            // Marking read goes through the presenter, which calls userMessageReadSuccess once the
            // request succeeds; returning true consumes the selection.
            getPresenter().userMessageRead();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public MessageContract.Presenter createPresenter() {
        // Gives the presenter one use case for the paged list and one for the mark-read request.
        return new MessagePresenter(Injection.provideMessageUseCase(), Injection.provideMessageReadUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void getDataSuccess(CommonListModel<Message> data) {
        // A zero count is handled like a failure on any page, so the list is hidden and the empty
        // view shown.
        if (data.getCount() == 0) {
            getDataFail();
        } else {
            // An empty state still pending from an earlier failure is ended here; the lines below
            // then show the list over it.
            if (disposable != null) disposable.dispose();
            // Page 1 replaces what the adapter holds; later pages are appended.
            if (pageNo == 1) {
                adapter.setDatas(data.getList());
            } else {
                adapter.addDatas(data.getList());
            }
            //判断是否可以加载更多
            if (data.getCount() > adapter.getItemCount()) {
                //可加载
                pageNo++;
                // getCount is compared with all items held. With a count of 25 and 10 per page,
                // pages 1 and 2 leave 10 and 20 items and move pageNo to 2 and then 3. Page 3
                // reaches 25, turns load-more off and leaves pageNo at 3.
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                //不能加载
                smartRefreshLayout.setEnableLoadmore(false);
            }
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void endRefresh() {
        // Both indicators are finished because the presenter calls this on every result without
        // knowing which gesture started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends a countdown still pending from getDataFail when the screen goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void getDataFail() {
        // The empty state is not shown at once: a countdown from RxCountDown runs first. doFinally
        // switches the views when the stream ends, fails or is disposed, so disposing it, as
        // getDataSuccess does, also runs the switch.
        RxCountDown.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MessageActivity.this.disposable = disposable;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        // Load-more is turned off so an empty screen cannot request another page.
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                })
                .subscribe();
    }

    @Override
    public void userMessageReadSuccess() {
        //本页实体全部已读
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Statuses change locally without a reload, and only items already loaded are touched;
            // the loop relies on getItemCount matching the size of getDatas.
            adapter.getDatas().get(i).setStatus("Y");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fits the status bar to the toolbar, white with dark text.
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }
}
