/*
 * Bottom dialog listing every stored WorkPrice so the user can pick one. newInstance puts the
 * current price and a from tag in the arguments; initViews reads them, can turn the title into a
 * link to DefaultWorkPriceActivity when no default price of that kind is saved, and fills the
 * ListView from WorkTimeRepository. Tapping a row passes its price to WorkPriceListener and closes
 * the dialog. The confirm button opens AddPriceActivity with the same from tag, and cancel only
 * closes.
 */
package com.taotao.recordworktime.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.activity.DefaultWorkPriceActivity;

import java.text.DecimalFormat;
import java.util.List;

import prefs.AppPreferences;

import app.payroll.WorkTimeRepository;

/**
 * 选择工价
 */
public class SelectWorkPriceDialog extends BaseDialog {
    @BindView(R.id.lv_prices)
    ListView lv_prices;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private WorkPriceListener listener;
    /**
     * Price whose row gets the check icon; rows are matched to it by id.
     */
    private WorkPrice selectedPrice;
    /**
     * Tag compared with NORMAL_WORKTIME and OVER_WORKTIME below and passed on to AddPriceActivity.
     */
    private String from;

    public static SelectWorkPriceDialog newInstance(WorkPrice price, String from) {
        SelectWorkPriceDialog dialog = new SelectWorkPriceDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("target", price);
        bundle.putString("from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_work_price;
    }

    @Override
    public void initViews(View view) {
        if (getArguments() != null) {
            selectedPrice = getArguments().getParcelable("target");
            from = getArguments().getString("from");
        }
        // TextUtils.equals accepts null, and from cannot equal both tags, so at most one of these
        // branches runs; any other tag keeps the layout's title and no title click.
        if (TextUtils.equals("NORMAL_WORKTIME", from) && null == AppPreferences.getDefaultNormalPrice(getContext())) {
            tv_title.setText("选择工资（点我设置默认正常工资）");
            tv_title.setOnClickListener(this::onNormalPriceSettingClicked);
        }
        if (TextUtils.equals("OVER_WORKTIME", from) && null == AppPreferences.getDefaultOverTimePrice(getContext())) {
            tv_title.setText("选择工资（点我设置默认加班工资）");
            tv_title.setOnClickListener(this::onOverTimePriceSettingClicked);
        }
        // Loaded once when the views are set up; the adapter captures this list, and a null result
        // gives a count of 0.
        List<WorkPrice> prices = WorkTimeRepository.getInstance(getContext()).getAllWorkPrices(getContext());
        lv_prices.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return prices == null ? 0 : prices.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                WorkPriceViewHolder holder;
                // The row layout is inflated and its views looked up only for a new row; the
                // holder kept in the tag lets recycled rows skip findViewById.
                if (convertView == null) {
                    holder = new WorkPriceViewHolder();
                    convertView =
                            LayoutInflater.from(getContext()).inflate(R.layout.list_item_work_price, parent, false);
                    holder.nameView = convertView.findViewById(R.id.tv_title);
                    holder.priceView = convertView.findViewById(R.id.tv_price);
                    holder.checkView = convertView.findViewById(R.id.iv_check);
                    convertView.setTag(holder);
                } else {
                    holder = (WorkPriceViewHolder) convertView.getTag();
                }
                WorkPrice price = prices.get(position);
                holder.nameView.setText(price.getName());
                // "#0.00" keeps at least one integer digit and exactly two decimals, so 25.5 shows
                // as 25.50 and 0.125 as 0.12 under DecimalFormat's default half-even rounding.
                DecimalFormat df = new DecimalFormat("#0.00");
                holder.priceView.setText(df.format(price.getValue()) + "元/小时");
                // When no price was passed the icon is never changed, so every row keeps the
                // visibility set in the row layout.
                if (selectedPrice != null) {
                    holder.checkView.setVisibility(price.getId() != selectedPrice.getId() ? View.INVISIBLE :
                            View.VISIBLE);
                }
                // The listener is set again on every bind so a recycled row reports the price now
                // at its position, not the one it showed before.
                convertView.setOnClickListener(rowView -> {
                    onItemClick(price, rowView);
                });
                return convertView;
            }

            private void onItemClick(WorkPrice price, View rowView) {
                // Dismiss is inside the null check, so without a listener a tap does nothing and
                // the dialog stays open.
                if (listener != null) {
                    listener.onPriceSelected(price);
                    dismissAllowingStateLoss();
                }
            }

            class WorkPriceViewHolder {
                TextView nameView;
                TextView priceView;
                ImageView checkView;
            }
        });
    }

    /**
     * Both title handlers open the same DefaultWorkPriceActivity and close this dialog.
     */
    private void onNormalPriceSettingClicked(View view) {
        DefaultWorkPriceActivity.start(getContext());
        dismissAllowingStateLoss();
    }

    private void onOverTimePriceSettingClicked(View view) {
        DefaultWorkPriceActivity.start(getContext());
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Forwards the from tag so the add screen knows which kind of price is being
                // created.
                AddPriceActivity.startWithFrom(getContext(), from);
                dismissAllowingStateLoss();
                break;
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setListener(WorkPriceListener listener) {
        this.listener = listener;
    }

    public interface WorkPriceListener {
        void onPriceSelected(WorkPrice workPrice);
    }
}
