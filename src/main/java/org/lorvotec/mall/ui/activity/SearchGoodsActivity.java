/*
 * Search entry screen: it shows the saved search history as tags, reads a query from the text box,
 * saves the query and opens SearchProductActivity with it. History comes from RecordsDao. initData
 * loads up to DEFAULT_RECORD_NUMBER entries on an IO thread and hands them to the tag adapter on
 * the main thread. The handlers that add or delete records do not refresh the list themselves. The
 * list is reloaded only through the DAO's notifyDataChanged callback, registered at the end of
 * onCreate, which reruns initData. A global layout listener shows the expand arrow only while the
 * collapsed tag area overflows.
 */
package org.lorvotec.mall.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.lorvotec.mall.R;
import org.lorvotec.mall.db.RecordsDao;
import org.lorvotec.mall.ui.widget.flowlayout.FlowLayout;
import org.lorvotec.mall.ui.widget.flowlayout.TagAdapter;
import org.lorvotec.mall.ui.widget.flowlayout.TagFlowLayout;

public class SearchGoodsActivity extends SwipeBackActivity {

    /**
     * Opened in onCreate with a fixed user name and closed in onDestroy; it also holds the change
     * callback that reloads the list.
     */
    private RecordsDao mRecordsDao;
    /**
     * Passed to getRecordsByNumber as the number of history entries to load.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Replaced, not refilled, each time initData delivers; the tag click and long-click handlers
     * index into whichever list is current.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    private LinearLayout mHistoryContent;
    /**
     * Read from the "key_name" extra of the launching intent and forwarded unchanged as whereFrom
     * on every SearchProductActivity.start call here.
     */
    private String where_from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);

        where_from = getIntent().getStringExtra("key_name");
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#F2F2F2"))
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();


        // Fixed user name passed to the RecordsDao constructor.
        String username = "007";
        mRecordsDao = new RecordsDao(this,username);

        EditText mEtQuery = findViewById(R.id.edit_query);
        final TagFlowLayout mFlRecords = findViewById(R.id.fl_search_records);
        ImageView mIvClearAll = findViewById(R.id.clear_all_records);
        final ImageView arrowImage = findViewById(R.id.iv_arrow);
        ImageView ivback = findViewById(R.id.iv_back);
        ivback.setOnClickListener(v -> finish());
        TextView ivSearch = findViewById(R.id.iv_search);
        ImageView ivClearSearch = findViewById(R.id.iv_clear_search);
        mHistoryContent = findViewById(R.id.ll_history_content);
        // initData runs before mRecordsAdapter is built; its result is delivered later on the main
        // thread, and accept skips the adapter while it is still null.
        initData();


        // Each tag is a new TextView inflated from tv_history, using mFlRecords for layout
        // parameters without attaching it.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String record) {
                TextView mTv = (TextView) LayoutInflater.from(SearchGoodsActivity.this).inflate(R.layout.tv_history,
                        mFlRecords,
                        false);
                mTv.setText(record);
                return mTv;
            }
        };

        mEtQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down acts, so one press does not search a second time on the
                // matching key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String query = mEtQuery.getText().toString();
                    if (!TextUtils.isEmpty(query)) {
                        // The query is saved before results open; the history tags update only
                        // through the DAO callback. Product type 8 and shop id 0 are passed, with
                        // the query used as both hint and page title.
                        mRecordsDao.addRecords(query);
                        SearchProductActivity.start(SearchGoodsActivity.this,mEtQuery.getText().toString(),mEtQuery.getText().toString(),8,0,where_from);
                    } else {
                        Toast.makeText(SearchGoodsActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    // Returning false leaves the event unconsumed, so the text box's own key
                    // handling still runs.
                    return false;
                }
                return false;
            }
        });
        mFlRecords.setAdapter(mRecordsAdapter);

        mFlRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                mEtQuery.setText("");
                mEtQuery.setText(recordList.get(position));
                mEtQuery.setSelection(mEtQuery.length());//设置光标位置
                // Opens results for the tapped record with the same fixed arguments as a typed
                // search, but does not add the record to history again.
                SearchProductActivity.start(SearchGoodsActivity.this,recordList.get(position),recordList.get(position),8,0,where_from);
            }
        });

        mFlRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // Deletion runs only on the dialog's confirm button, and position is looked up in
                // recordList at the moment confirm is tapped.
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });

        //折叠
        mFlRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass. The arrow shows only while the area is collapsed
                // (limit) and its tags do not fit. Once the arrow is tapped, limit is false, so
                // the next pass hides it.
                boolean overFlow = mFlRecords.isOverFlow();
                boolean limit = mFlRecords.isLimit();
                if (limit && overFlow) {
                    arrowImage.setVisibility(View.VISIBLE);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
            }
        });

        arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off and re-rendering lets all loaded tags show.
                mFlRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });


        mIvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores collapsed mode, so the next history that overflows starts
                        // folded again.
                        mFlRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });

        /**
         * 搜索按钮监听
         */
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = mEtQuery.getText().toString();
                if (!TextUtils.isEmpty(query)) {
                    mRecordsDao.addRecords(query);
                    SearchProductActivity.start(SearchGoodsActivity.this,query,query,8,0,where_from);

                } else {
                    Toast.makeText(SearchGoodsActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * 搜索框清除
         */
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtQuery.setText("");
            }
        });

        // Single refresh path: each DAO change notification reruns initData and reloads the list
        // from storage.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    /**
     * The negative button has no listener, so it only closes the dialog; the given listener runs
     * only on confirm.
     */
    private void showDialog(String message,DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("确定",listener);
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.create().show();
    }

    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Runs on an IO thread because of subscribeOn and emits a single list.
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // Empties the old list, then points the field at the new one; the adapter
                        // is switched to the same new list below.
                        recordList.clear();
                        recordList = list;
                        // A null or empty result hides the whole history block; any entries show
                        // it.
                        if (recordList == null || recordList.size() == 0) {
                            mHistoryContent.setVisibility(View.GONE);
                        } else {
                            mHistoryContent.setVisibility(View.VISIBLE);
                        }
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes the database and unregisters the change callback set in onCreate before the
        // activity is torn down.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }
}
