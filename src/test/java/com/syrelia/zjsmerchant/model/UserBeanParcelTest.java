package com.syrelia.zjsmerchant.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user handed to SetPwdActivity after a WeChat bind travels as a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class UserBeanParcelTest {

    private static UserBean roundTrip(UserBean user) {
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserBean copy = UserBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void fieldsAfterTheShopIdKeepTheirPlace_withAndWithoutAShop() {
        UserBean user = new UserBean();
        user.setShopName("五金店");
        user.setShopStatus(2);
        user.setWxNickName("wx");
        UserBean copy = roundTrip(user);
        assertNull(copy.getShopId());
        assertEquals("五金店", copy.getShopName());
        assertEquals(2, copy.getShopStatus());
        assertEquals("wx", copy.getWxNickName());

        user.setShopId(7);
        assertEquals(Integer.valueOf(7), roundTrip(user).getShopId());
        assertEquals("wx", roundTrip(user).getWxNickName());
    }
}
