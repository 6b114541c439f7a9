/*
 * Tests choosing a coupon for an order on the payment page. The coupon list opens from the page's
 * coupon row, only a coupon valid for this course can be picked, and picking or dropping one
 * re-prices the order. The list screen is built by hand from the captured intent, and the page
 * updates once the list finishes.
 */
package com.ralvozo.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.ui.pay.PayMentActivity;
import com.ralvozo.ui.pay.Purchase;

import org.junit.Test;

import uni.UNI1E9A11C.R;

public class CouponListActivityTest extends Purchase {

    private CouponListActivity openCoupons(PayMentActivity page) {
        view(page.binding, "tvCoupon").performClick();
        Intent intent = nextStarted(page);
        assertEquals(CouponListActivity.class.getName(), intent.getComponent().getClassName());
        CouponListActivity list = launch(CouponListActivity.class, intent);
        waitFor(() -> list.binding.recyclerView.getChildCount() == 2);
        return list;
    }

    /** The shown row of the coupon with this id. */
    private static View row(CouponListActivity list, long couponId) {
        // Maps each shown child back to its adapter position and compares that item's coupon_id,
        // so the match does not depend on the order in which children are laid out. A coupon that
        // is not on screen fails the test.
        RecyclerView rv = list.binding.recyclerView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (list.viewModel.coupons.get(rv.getChildAdapterPosition(row)).coupon_id == couponId) return row;
        }
        throw new AssertionError("no coupon " + couponId);
    }

    @Test
    public void onlyAUsableCouponIsChosenAndTheOrderRePrices() {
        PayMentActivity page = payPage("13800138000", "4", "mboundView11");
        assertEquals("1张可用", text(page.binding, "tvCoupon"));
        CouponListActivity list = openCoupons(page);
        // The list asks the backend for the coupons of this order's course, id 4.
        assertTrue(backend.calls().get(backend.calls().size() - 1).matches("api/coupon/get \\{.*course_id=4.*"));

        row(list, 2).performClick(); // for another course only
        assertFalse(list.isFinishing());
        row(list, 1).performClick();
        assertTrue(list.isFinishing());
        waitFor(() -> page.viewModel.orderInfo.get().coupon_id == 1);
        // Coupon 1 takes 10 off the 199 total: 199 − 10 = 189.
        assertEquals("-10甲子币", text(page.binding, "tvCoupon"));
        assertEquals("189甲子币", text(page.binding, "tvPayTotal"));

        CouponListActivity again = openCoupons(page);
        ImageView chosen = row(again, 1).findViewById(R.id.select_iv);
        assertEquals(R.mipmap.ic_selected, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        // Dropping the coupon resets coupon_id to 0 and returns the page to its count label and
        // full price.
        again.binding.unuseCouponTv.performClick();
        waitFor(() -> page.viewModel.orderInfo.get().coupon_id == 0);
        assertEquals("1张可用", text(page.binding, "tvCoupon"));
        assertEquals("199甲子币", text(page.binding, "tvPayTotal"));
    }
}
