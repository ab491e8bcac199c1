/*
 * Shows a titled dialog listing the strings and passes the tapped string and its index to
 * onSelectItem; picking an item also closes the dialog.
 */
package com.ixvera.haitang.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * 列表选择框
 */
public class ShowListUtils {

    public static void show(Activity activity, String title, List<String> list, OnSelectItem onSelectItem) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is read from list at tap time, so the list must not change
                        // while the dialog is open or the returned value may differ from the one
                        // shown.
                        onSelectItem.onCallback(list.get(which), which);
                    }
                })
                .show();
    }

    public interface OnSelectItem {
        void onCallback(String value, int position);
    }
}
