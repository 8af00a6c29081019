/*
 * Covers customers and suppliers end to end through Home's tiles and the shared helpers from
 * ReceivableTest. It tests listing and searching, adding, editing and deleting a customer, form
 * validation, a supplier stored in its own table, and importing a customer from an order code.
 * Each check reads both the screens and the backend replacement's tables, so a change in the
 * request fields shows up as a table mismatch. fill is shared by the add, validation and supplier
 * tests.
 */
package com.syrelia.zjsmerchant.activity;

import static com.syrelia.zjsmerchant.activity.ReceivableTest.back;
import static com.syrelia.zjsmerchant.activity.ReceivableTest.home;
import static com.syrelia.zjsmerchant.activity.ReceivableTest.rows;
import static com.syrelia.zjsmerchant.activity.ReceivableTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;

import org.junit.Test;

import java.util.Arrays;

import server.MockServer;

/** Customers and suppliers from Home's tile 客户管理 and quick actions 新增客户, 新增供应商. */
public class CustomerTest extends AppTest {

    /** Fills the form in the order the user sees it; the area comes from province.json's picker. */
    static void fill(NewCustomerOrSupplierActivity form, String name, String mobile) {
        type(form, R.id.etCustomUser, name);
        type(form, R.id.etConstact, "钱九");
        type(form, R.id.etMobile, mobile);
        click(form, R.id.tvChooseLocation);
        // The area picker is driven through its pickerView field. Options 0, 0, 3 give the
        // Beijing, Beijing, Haidian path that the add test reads back, and 确定 confirms the choice.
        form.pickerView.setSelectOptions(0, 0, 3);
        tap(form, "确定");
        type(form, R.id.etAddress, "学院路1号");
    }

    @Test
    public void customersAndSuppliersAreListedAndSearched() {
        // The cast requires index 7 of rcyShopManager to open CustomerManagerActivity.
        CustomerManagerActivity screen = (CustomerManagerActivity) home(R.id.rcyShopManager, 7);
        assertTrue(texts(screen).containsAll(Arrays.asList("客户(3)", "宏达装饰公司", "赵六", "13900000003")));

        // The title opens a popup whose 供应商 entry switches the list to suppliers and updates the
        // count in the header.
        click(screen, R.id.llTopBarTitle);
        tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "供应商");
        assertTrue(texts(screen).containsAll(Arrays.asList("供应商(2)", "鑫达钢材", "周八")));

        click(screen, R.id.right_layout);
        Activity search = next(screen);
        type(search, R.id.edittext_Search, "孙七");
        // Searching a supplier contact's name leaves exactly one row, and opening that row shows
        // the supplier edit form.
        assertEquals(1, rows(search.findViewById(R.id.rcy)));
        assertTrue(texts(search).contains("华北水泥厂"));
        click(row(search.findViewById(R.id.rcy), 0));
        assertTrue(texts(next(search)).contains("修改供应商"));
    }

    @Test
    public void customerIsAddedEditedAndDeleted() {
        NewCustomerOrSupplierActivity add = (NewCustomerOrSupplierActivity) home(R.id.rcyOtherFunctions, 5);
        assertTrue(texts(add).contains("添加客户"));
        fill(add, "陈十", "13600000001");
        assertEquals("北京市北京市海淀区", add.tvChooseLocation.getText().toString());
        click(add, R.id.right_layout);
        assertEquals("添加成功", toast());
        JsonObject stored = MockServer.state.find("customers", "customerName", "陈十");
        // The server stores only the district, while the form shows province, city and district
        // joined.
        assertEquals("海淀区", stored.get("area").getAsString());
        assertEquals("13600000001", stored.get("mobile").getAsString());

        CustomerManagerActivity screen = (CustomerManagerActivity) home(R.id.rcyShopManager, 7);
        click(row(screen.rcy, 0));
        Activity details = next(screen);
        assertTrue(texts(details).toString(), texts(details).containsAll(Arrays.asList("客户信息", "陈十", "学院路1号")));
        click(details, R.id.btnEdit);
        NewCustomerOrSupplierActivity edit = next(details);
        assertTrue(texts(edit).contains("修改客户"));
        type(edit, R.id.etConstact, "陈小十");
        click(edit, R.id.right_layout);
        assertEquals("修改成功", toast());
        // The record is still found by its unchanged name, so the edit updates it in place instead
        // of adding a row.
        assertEquals("陈小十", MockServer.state.find("customers", "customerName", "陈十").get("contacts").getAsString());
        back(edit, details);
        // The details screen must show the new contact after returning, so it reloads after an
        // edit.
        assertTrue(texts(details).contains("陈小十"));

        click(details, R.id.btnDelete);
        ok();
        assertEquals("删除成功", toast());
        assertNull(MockServer.state.find("customers", "customerName", "陈十"));
        back(details, screen);
        // After the deletion, the list is back to its three seeded customers.
        assertEquals(3, rows(screen.rcy));
    }

    @Test
    public void formNeedsNameContactMobileAreaAndAddress() {
        NewCustomerOrSupplierActivity add = (NewCustomerOrSupplierActivity) home(R.id.rcyOtherFunctions, 5);
        int before = MockServer.state.table("customers").size();
        click(add, R.id.right_layout);
        // Validation messages are the fields' own hints. An empty name is caught first, and an
        // empty mobile is caught once everything else is filled.
        assertEquals(add.etCustomUser.getHint().toString(), toast());
        fill(add, "陈十", "");
        click(add, R.id.right_layout);
        assertEquals(add.etMobile.getHint().toString(), toast());
        // Rejected saves add no row to the customers table.
        assertEquals(before, MockServer.state.table("customers").size());
    }

    @Test
    public void supplierIsStoredApartFromCustomers() {
        NewCustomerOrSupplierActivity add = (NewCustomerOrSupplierActivity) home(R.id.rcyOtherFunctions, 6);
        assertTrue(texts(add).containsAll(Arrays.asList("添加供应商", "供应商名称")));
        fill(add, "远东木业", "13600000002");
        click(add, R.id.right_layout);
        assertEquals("添加成功", toast());
        assertEquals("远东木业", MockServer.state.find("suppliers", "mobile", "13600000002").get("supplierName").getAsString());
        // A supplier gets a row in suppliers and none in customers, matched by the same mobile.
        assertNull(MockServer.state.find("customers", "mobile", "13600000002"));
    }

    @Test
    public void customerIsImportedByAnOrderCodeThatExists() {
        CustomerManagerActivity screen = (CustomerManagerActivity) home(R.id.rcyShopManager, 7);
        click(screen, R.id.tvImport);
        Activity search = next(screen);
        type(search, R.id.edittext_Search, "DD00000000000");
        // An order code that matches no order lists no rows.
        assertEquals(0, rows(search.findViewById(R.id.rcy)));

        type(search, R.id.edittext_Search, "DD20240106001");
        assertTrue(texts(search).containsAll(Arrays.asList("DD20240106001", "王五", "￥21200.0")));
        click(row(search.findViewById(R.id.rcy), 0));
        NewCustomerOrSupplierActivity form = next(search);
        // The import form arrives filled from the order's buyer, so saving needs no typing.
        assertTrue(texts(form).containsAll(Arrays.asList("导入客户", "王五", "13900000002")));
        click(form, R.id.right_layout);
        assertEquals("添加成功", toast());
        // The seed already holds a customer with this name, so the import adds a second row
        // instead of merging into the first.
        assertEquals(2, MockServer.state.rows("customers", "customerName", "王五").size());
        back(form, search);
        back(search, screen);
        assertEquals("13900000002", ((com.syrelia.zjsmerchant.model.CustomersBean) screen.adapter.getItem(0)).getMobile());
    }
}
