/*
 * Screen for choosing and adding the subsidy or fine items of one month. initViews needs both
 * extras from start, loads the month's list from SubsidyFineManager and shows it in a ListView. In
 * the list, the tick toggles selection and tapping a name opens a rename dialog. Items added
 * through the dialog are appended already selected. Save walks the in-memory list, updates stored
 * rows and inserts new ones according to whether they are built in and selected, then posts event
 * 1009 and closes. Nothing is written to the database until save.
 */
package com.taotao.recordworktime.ui.activity;

import app.payroll.SubsidyFineManager;
import app.payroll.WorkTimeRepository;

import util.DensityUtil;

import app.util.LogUtil;
import util.ToastUtils;

import event.EventPoster;


import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.ui.dialog.AddUpdateSubsidyFineDialog;

import java.util.List;

public class AddSubsidyFineActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.ll_top_header)
    LinearLayout ll_top_header;

    private SubsidyFineAdapter adapter;
    /**
     * Shared between the activity and the adapter; edits, toggles and additions change these
     * objects in place, and saveFines writes them.
     */
    private List<MonthSubsidyFine> fineList;

    /**
     * True lists subsidies and false lists fines; it picks the loader, the title and the dialog
     * mode.
     */
    private boolean isFromSubsidy;
    private int targetMonth;

    public static void start(Context context, boolean isFromSubsidy, int targetMonth) {
        Intent starter = new Intent(context, AddSubsidyFineActivity.class);
        starter.putExtra("isFromSubsidy", isFromSubsidy);
        starter.putExtra("targetMonth", targetMonth);
        context.startActivity(starter);
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.iv_add, R.id.tv_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                AddUpdateSubsidyFineDialog addUpdateSubsidyFineDialog = AddUpdateSubsidyFineDialog.newInstance(isFromSubsidy, null);
                // The dialog is created with no item, so its result goes through addFine into the
                // list rather than straight into the database.
                addUpdateSubsidyFineDialog.setListener(this::addFine);
                addUpdateSubsidyFineDialog.show(context, "add_subsidy_fine");
                break;
            case R.id.tv_btn_save:
                saveFines();
                break;
        }
    }

    private void saveFines() {
        // Each item gets the screen's month first, so both updates and inserts are written against
        // targetMonth.
        for (MonthSubsidyFine monthSubsidyFine : fineList) {
            // 设置好补贴信息
            monthSubsidyFine.setTargetMonth(targetMonth);
            // id大于0表示已存在，进行更新
            if (monthSubsidyFine.getId() > 0) {
                // Stored rows are updated whatever their selected flag is, so unticking an
                // existing item is saved as selected 0.
                WorkTimeRepository.getInstance(context).updateMonthSubsidyFines(context, monthSubsidyFine);
                continue;
            }
            // 新来的补贴项进行添加操作
            LogUtil.log("name " + monthSubsidyFine.getName() + " From System " + monthSubsidyFine.isBuiltIn() + " isSelected " + (monthSubsidyFine.getSelected() == 1));
            // New rows are inserted only if they are custom, or built in and ticked; an unticked
            // built-in item is not written at all.
            if (monthSubsidyFine.isBuiltIn() && monthSubsidyFine.getSelected() == 1) {
                // 系统定义的默认类型，且选中了
                WorkTimeRepository.getInstance(context).saveMonthSubsidyFines(context, monthSubsidyFine);
            } else if (!monthSubsidyFine.isBuiltIn()) {
                // 自定义的类型，直接保存
                WorkTimeRepository.getInstance(context).saveMonthSubsidyFines(context, monthSubsidyFine);
            }
        }
        // Event 1009 is posted after every item has been passed to the repository, and then the
        // screen closes.
        EventPoster.post(1009);
        finish();
    }

    private void addFine(MonthSubsidyFine newFine) {
        // An added item starts ticked and tied to this month, so saveFines inserts it if it is
        // custom.
        newFine.setSelected(1);
        newFine.setTargetMonth(targetMonth);
        fineList.add(newFine);
        // adapter is only set in initViews, so this check covers calls made before that point.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_subsidy_fine;
    }

    @Override
    protected void initViews(View rootView) {
        ImmersionBar.with(AddSubsidyFineActivity.this).init();
        // Runs before the extras check, so the top margin is applied even when the screen closes
        // at once.
        applyTopMargin();
        // Both extras must be present; without them the screen closes, so the defaults in the get
        // calls below never come into play.
        if (getIntent() == null || !getIntent().hasExtra("isFromSubsidy") || !getIntent().hasExtra("targetMonth")) {
            finish();
            return;
        }
        isFromSubsidy = getIntent().getBooleanExtra("isFromSubsidy", true);
        targetMonth = getIntent().getIntExtra("targetMonth", 0);
        tv_title.setText(isFromSubsidy ? "添加补贴" : "添加扣款");
        fineList = isFromSubsidy ? SubsidyFineManager.getInstance(context).loadSubsidyItems(targetMonth) :
                SubsidyFineManager.getInstance(context).loadFineItems(targetMonth);
        adapter = new SubsidyFineAdapter();
        lv_content.setAdapter(adapter);
        // 列表底部留出12dp的空白
        View footerView = new View(context);
        footerView.setMinimumHeight(DensityUtil.dp2px(context, 12.0));
        lv_content.addFooterView(footerView);
    }

    private void applyTopMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top_header.getLayoutParams();
        // 为状态栏留出顶部间距
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(context);
        // The margin equals the status bar height in pixels as returned by DensityUtil, which
        // pushes the header below the bar under the immersive layout set up in initViews.
        ll_top_header.setLayoutParams(layoutParams);
    }

    class SubsidyFineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards a null list, giving an empty list view instead of a crash.
            if (fineList == null) {
                return 0;
            }
            return fineList.size();
        }

        @Override
        public Object getItem(int position) {
            return fineList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final SubsidyFineViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new SubsidyFineViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_subsidy_fine, parent, false);
                viewHolder.nameView = convertView.findViewById(R.id.tv_name);
                viewHolder.selectedIcon = convertView.findViewById(R.id.iv_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SubsidyFineViewHolder) convertView.getTag();
            }
            final MonthSubsidyFine monthSubsidyFine = fineList.get(position);
            viewHolder.nameView.setText(monthSubsidyFine.getName());
            viewHolder.selectedIcon.setSelected(monthSubsidyFine.getSelected() == 1);
            // Listeners are set on every bind because a recycled row may show a different item;
            // each lambda captures this position's item and holder.
            viewHolder.selectedIcon.setOnClickListener(v -> {
                toggleSelected(monthSubsidyFine, viewHolder, v);
            });
            viewHolder.nameView.setOnClickListener(v -> {
                editFine(monthSubsidyFine, v);
            });
            return convertView;
        }

        private void toggleSelected(MonthSubsidyFine monthSubsidyFine, SubsidyFineViewHolder viewHolder, View v) {
            // Default items cannot be unticked. For other items the icon state flips first, and
            // then the item's flag is copied from it: 1 for ticked, 0 otherwise.
            if (monthSubsidyFine.isDefault()) {
                ToastUtils.show(context, "默认项目，不可去掉哦");
            } else {
                viewHolder.selectedIcon.setSelected(!viewHolder.selectedIcon.isSelected());
                monthSubsidyFine.setSelected(viewHolder.selectedIcon.isSelected() ? 1 : 0);
            }
        }

        private void editFine(MonthSubsidyFine monthSubsidyFine, View v) {
            // Built-in names cannot be renamed. For custom items, the dialog result only replaces
            // the name on the same object, whose id and flags stay, and then the list is redrawn.
            if (monthSubsidyFine.isBuiltIn()) {
                ToastUtils.show(context, "内置名称，不可更改哦");
                return;
            }
            final AddUpdateSubsidyFineDialog dialog = AddUpdateSubsidyFineDialog.newInstance(isFromSubsidy, monthSubsidyFine);
            dialog.setListener(newFine -> {
                monthSubsidyFine.setName(newFine.getName());
                notifyDataSetChanged();
            });
            dialog.show(context, "update_subsidy_fine");
        }

    }

    static class SubsidyFineViewHolder {
        TextView nameView;
        ImageView selectedIcon;
    }

}
