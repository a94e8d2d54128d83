/*
 * A sheet that slides up from the bottom with a title, a list of choices and "取消". Built in a chain:
 * new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..)...show(). Tapping a choice
 * closes the sheet and calls that choice's listener with its 1-based position in the order the choices
 * were added.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls must come in order: builder() has to run first, because it creates the dialog, title and
 * content views that every setter uses. The items become views only inside show().
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout lLayoutContent;
    private List<SheetItem> sheetItemList;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Inflates the sheet layout and gives it a minimum width equal to the display width. It wires
     * 取消 to dismiss, and puts the view in a BottomDialog window anchored bottom-left at offset 0,0
     * with match-parent width, so the sheet spans the bottom edge of the screen.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        txtTitle = view.findViewById(R.id.txt_sheet_title);
        lLayoutContent = view.findViewById(R.id.lLayout_sheet_content);
        TextView txtCancel = view.findViewById(R.id.txt_sheet_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title view is made visible only when a title is set; otherwise the layout's own
        // visibility for it stands.
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // The list is created lazily, so a sheet with no items keeps a null list, which
        // setSheetItems treats as empty.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        // Each row is 48dp tall, converted to pixels for this display; at density 2.0 that is 96
        // px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        // The loop counts from 1, so index is the 1-based position handed to the listener, and the
        // first item added reports 1.
        for (int i = 1; i <= sheetItemList.size(); i++) {
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i - 1);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.parseColor(sheetItem.color.getName()));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // A 1 px top margin leaves a thin gap above each row.
            lp.topMargin = 1;
            textView.setLayoutParams(lp);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's listener is called before the sheet is dismissed.
                    sheetItem.itemClickListener.onDialogItemClick(index);
                    dialog.dismiss();
                }
            });
            lLayoutContent.addView(textView);
        }
    }

    public void show() {
        // Items are turned into views here, just before the dialog is shown.
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onDialogItemClick(int which);
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant holds a colour string that setSheetItems passes to Color.parseColor for the
     * row's text colour.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
