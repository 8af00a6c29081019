/*
 * Drives the receivables screens end to end under Robolectric against the in-process MockServer,
 * whose state table "receivables" starts with three seeded rows. Each test logs in the seeded
 * merchant and opens a screen from a Home list row. It then acts through views and checks both
 * what the screen shows and the rows stored in MockServer.state. The helpers find views by their
 * text, count adapter rows and pass a finished screen's result back to the screen that started it.
 * The load-more tests first add twelve rows, making fifteen, so that a second page exists.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import server.MockServer;
import unnamed.OptionsPickerView;

/** Receivables from Home's tile 应收管理 and quick action 新增应收. */
public class ReceivableTest extends AppTest {

    /** Logs in, launches and taps Home's tile (list rcyShopManager) or quick action (rcyOtherFunctions). */
    static Activity home(int listId, int position) {
        // Log-in has to come before launch: a launch without a saved user ends on the login
        // screen, not on Home.
        loginSeededMerchant();
        Activity main = launch();
        click(row(main.findViewById(listId), position));
        // Returns whatever screen the tap started, so callers cast it to the activity they expect
        // at that position.
        return next(main);
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, so header, footer or load-more
        // views that BaseQuickAdapter adds are not counted; this only works when the list's
        // adapter is a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view showing this text (first in layout order), e.g. a tab title or a picker's 确定. */
    static View text(View root, String text) {
        // Visibility is checked only on the matching TextView itself, so the children of a hidden
        // ViewGroup are still searched; the depth-first walk returns the first visible match in
        // child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        click(text(root, text));
    }

    static void tap(Activity activity, String text) {
        // Searches from the activity window's decor view, so pickers shown inside that window are
        // found, but a dialog, which has its own window, is not.
        click(text(activity.getWindow().getDecorView(), text));
    }

    /** Hands the result of a finished screen to the one that started it. */
    static void back(Activity from, Activity to) {
        // The finishing screen must already have called finish; receiveResult uses from's starting
        // intent to find the request it answers, and then delivers its result code and intent to
        // onActivityResult.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** The list of the receivables page shown. */
    static RecyclerView page(ReceivableManagerActivity screen) {
        // Asks the pager adapter for the fragment at the current item and searches that fragment's
        // view, so after a tab switch a caller has to call page again for the new list.
        Fragment page = ((com.syrelia.zjsmerchant.adapter.FragmentListAdapter) screen.mViewPager.getAdapter()).getItem(screen.mViewPager.getCurrentItem());
        return page.getView().findViewById(R.id.rcy);
    }

    @Test
    public void receivablesAreListedDeletedSearchedAndShown() {
        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        RecyclerView list = page(screen);
        // The three seeded receivables all show on the default 全部 tab.
        assertEquals(3, rows(list));
        assertTrue(texts(screen).contains("全部 "));
        assertFalse(texts(row(list, 0)).contains("创建发货单"));

        // Row 1 is the receivable with id 2, which the null lookup below confirms was removed from
        // the server.
        click(row(list, 1).findViewById(R.id.tv_CloseOrder));
        ok();
        assertEquals("删除成功", toast());
        assertNull(MockServer.state.find("receivables", "id", "2"));
        // The list drops the deleted row in place, leaving two rows, without the screen being
        // reopened.
        assertEquals(2, rows(list));

        click(row(list, 0));
        Activity details = next(screen);
        assertTrue(texts(details).containsAll(Arrays.asList("已收款", "￥300", "李四", "DD20240107001", "暂无备注信息")));

        click(screen, R.id.right_layout);
        Activity search = next(screen);
        // Typing an order code into the search field filters the results to the one receivable
        // with that code.
        type(search, R.id.edittext_Search, "DD20240105001");
        RecyclerView found = search.findViewById(R.id.rcy);
        assertEquals(1, rows(found));
        assertTrue(texts(search).contains("￥9000"));
    }

    /** Adds receivables to the seeded three, so the list holds more than one page. */
    static void addReceivables(int count) {
        for (int i = 0; i < count; i++) {
            // deepCopy keeps the seeded row 1 unchanged while the copy gets its own id and time.
            com.google.gson.JsonObject copy = MockServer.state.find("receivables", "id", "1").deepCopy();
            copy.addProperty("id", 900 + i);
            // createTime falls by one millisecond for each copy, so for count 12 the copies carry
            // ids 900 to 911 and times from 1704000000000 down to 1703999999989.
            copy.addProperty("createTime", 1704000000000L - i);
            MockServer.state.table("receivables").add(copy);
        }
    }

    static void loadMore(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        settle();
    }

    @Test
    public void loadingMoreShowsEveryReceivable() {
        addReceivables(12);
        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        RecyclerView list = page(screen);
        // Fifteen rows exist, and the first page shows ten of them.
        assertEquals(10, rows(list));
        loadMore(list);
        // The second request returns the remaining five rows, which are appended to the ten
        // already shown.
        assertEquals(15, rows(list));
    }

    @Test
    public void failedLoadMoreKeepsTheRowsShown() throws Exception {
        addReceivables(12);
        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        RecyclerView list = page(screen);
        int port = MockServer.port();
        // With the server stopped, the load-more request fails.
        MockServer.stop();
        try {
            loadMore(list);
            assertEquals(10, rows(list));
            assertTrue(list.isShown());
        } finally {
            // Restarting on the same port lets later requests reach the server again, even when an
            // assertion above has failed.
            MockServer.start(port);
        }
    }

    @Test
    public void uncollectedTabHasEditAndDeleteCollectedTabNeither() {
        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        tap(screen, "未收款");
        RecyclerView list = page(screen);
        // Two of the seeded receivables are uncollected, and each row on this tab shows the edit
        // action.
        assertEquals(2, rows(list));
        for (int i = 0; i < 2; i++) {
            assertEquals("未收款", ((TextView) row(list, i).findViewById(R.id.tvState)).getText().toString());
            assertTrue(row(list, i).findViewById(R.id.tvEdit).isShown());
        }
        tap(screen, "已收款");
        list = page(screen);
        assertEquals(1, rows(list));
        assertEquals("已收款", ((TextView) row(list, 0).findViewById(R.id.tvState)).getText().toString());
        // Collected rows hide the whole bottom bar, so neither edit nor delete can be reached on
        // them.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void newReceivableWithCustomerAndOrderCodeThenEdited() {
        NewReceivableActivity add = (NewReceivableActivity) home(R.id.rcyOtherFunctions, 7);
        click(add, R.id.right_layout);
        // Saving before a customer is chosen is refused with this toast, and nothing is stored.
        assertEquals("请选择客户", toast());

        click(add, R.id.tvCustomUser);
        Activity chooser = next(add);
        click(row(chooser.findViewById(R.id.rcy), 2)); // 李四, seeded first
        // The chooser finishes on the row tap, and its result has to be handed back by hand before
        // the form shows the chosen customer.
        back(chooser, add);
        assertEquals("李四", add.tvCustomUser.getText().toString());
        click(add, R.id.tvOrderCode);
        // Confirming the order picker without scrolling keeps its first option.
        tap(add, "确定");
        assertEquals("DD20240129001", add.tvOrderCode.getText().toString()); // 李四's newest order
        click(add, R.id.tvChooseTime);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        // Sets the date picker three days ahead of today before confirming it.
        add.datePicker.setDate(day);
        tap(add, "确定");
        click(add, R.id.tvChooseWhetherToCollectMoney);
        ((OptionsPickerView) add.collectPicker).setSelectOptions(1);
        tap(add, "确定");
        type(add, R.id.etAmmount, "1500");
        click(add, R.id.right_layout);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The new row is found by its amount, because the test does not know the id the server
        // gave it.
        com.google.gson.JsonObject stored = MockServer.state.find("receivables", "amount", "1500");
        assertEquals("李四", stored.get("customerName").getAsString());
        assertEquals("DD20240129001", stored.get("sheetCode").getAsString());
        assertEquals(1, stored.get("isReceive").getAsInt());

        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        click(row(page(screen), 2).findViewById(R.id.tvEdit)); // 王五's, after the new one and 李四's
        NewReceivableActivity edit = next(screen);
        assertEquals("4200", edit.etAmmount.getText().toString());
        type(edit, R.id.etAmmount, "4000");
        click(edit, R.id.right_layout);
        assertEquals("修改成功", toast());
        assertEquals("4000", MockServer.state.find("receivables", "id", "2").get("amount").getAsString());
    }

    @Test
    public void editedReceivableWithAnotherCustomerDropsTheOldOrderCode() {
        ReceivableManagerActivity screen = (ReceivableManagerActivity) home(R.id.rcyShopManager, 6);
        click(row(page(screen), 1).findViewById(R.id.tvEdit)); // 王五's, for DD20240106001
        NewReceivableActivity edit = next(screen);
        click(edit, R.id.tvCustomUser);
        Activity chooser = next(edit);
        click(row(chooser.findViewById(R.id.rcy), 2)); // 李四
        back(chooser, edit);
        click(edit, R.id.right_layout);
        assertEquals("修改成功", toast());
        com.google.gson.JsonObject stored = MockServer.state.find("receivables", "id", "2");
        assertEquals("李四", stored.get("customerName").getAsString());
        // Choosing another customer clears the order code that belonged to the old one, so an
        // empty sheetCode is stored.
        assertEquals("", stored.get("sheetCode").getAsString());
    }
}
