/*
 * Checks under Robolectric that the running application is a OneApp whose static context is that
 * same object, and that the cart store then works: a product added for user 7 reads back as one
 * common product.
 */
package com.java.onebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.OneApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // A1: the application starts, publishes its context and opens the cart store (Q1 rests on it)
    @Test
    public void applicationStartOpensTheCartStore() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneApp);
        assertSame(RuntimeEnvironment.getApplication(), OneApp.getContext());

        // The cart store keeps rows per PersonalInfo.UID, so a user id is set before adding
        // anything.
        PersonalInfo.UID = "7";
        ProductBean product = new ProductBean().setGoods_issue_id("42").setGoods_name("杯子")
                .setGoods_issue_last_times("5").setIsScore("0");
        // A new row starts at amount 1, so the product count reads 1.
        DBV4Manger.addProduct(product, 1);
        ArrayList<ProductBean> products = DBV4Manger.getAllCommonProducts();
        assertEquals(1, products.size());
        assertEquals("杯子", products.get(0).getGoods_name());
        assertEquals(1, DBV4Manger.getProductsCount());
    }
}
