/*
 * Runs the shipping address screen end to end for a business user. It covers the form's
 * completeness check, adding two addresses and editing one. It then switches the default and
 * deletes an address by swipe. The region field is answered by replying directly to the
 * AddressActivity request rather than running the picker. After each step the test waits for the
 * server, and defaults() compares the result as a map from consignee to defaultAddress flag. All
 * of the user's existing addresses are deleted through the repository first, so the expected maps
 * do not depend on earlier data.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.address.AddressActivity;
import com.jaldavex.dpawn.activity.shopcart.ShopTestSupport;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * List, add (region from the region picker), edit, make default and delete shipping
 * addresses; the server keeps one default. (Choose mode runs in OrderSubmitTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest extends ShopTestSupport {

    /** consignee -> defaultAddress of the user's addresses on the server. */
    private String defaults() {
        // The TreeMap orders entries by consignee, so toString gives a stable string such as
        // "{赵一=N, 钱二=Y}"; Collectors.toMap throws if two addresses share a consignee.
        return new TreeMap<>(mine("addresses").stream().collect(Collectors.toMap(
                a -> a.getString("consignee"), a -> a.getString("defaultAddress")))).toString();
    }

    /** Fills the open address form, the region as the region picker returns it, and saves. */
    private static void fill(Activity screen, String consignee, String area, String detail, boolean isDefault) throws InterruptedException {
        // Reads the latest dialog, so the caller must have just opened the address form.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.consignee)).setText(consignee);
        ((EditText) form.findViewById(R.id.mobile)).setText("13700000000");
        ((EditText) form.findViewById(R.id.detail_address)).setText(detail);
        ((CheckBox) form.findViewById(R.id.ck_default)).setChecked(isDefault);
        // Tapping the region field must start AddressActivity for a result; the test answers that
        // intent with RESULT_OK and the region string in "data", as the picker would.
        form.findViewById(R.id.area_address).performClick();
        Intent picker = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", area));
        // The region result is delivered before confirming, so the saved address carries it.
        confirm();
    }

    @Test
    public void addEditMakeDefaultAndDelete() throws Exception {
        login(BUSINESS_USER);
        // Deletes every address the user already has on the server so the default map below starts
        // empty.
        for (ShippintAddressBean a : Injection.provideUserRepo().userQueryAddressList(null).blockingFirst()) {
            ShippingAddressRequestValue rv = new ShippingAddressRequestValue();
            rv.setId(a.getId());
            Injection.provideUserRepo().userDeleteAddress(rv).blockingFirst();
        }
        ShippingAddressActivity screen = open(ShippingAddressActivity.class);
        settle();
        clickText(screen, "新增地址");
        // Confirming an untouched form must be refused with the completeness toast and save
        // nothing.
        confirm();
        assertEquals("请填写完整的收货地址", toast());

        clickText(screen, "新增地址");
        fill(screen, "赵一", "浙江省杭州市西湖区", "一号", false);
        assertTrue(waitFor(() -> text(screen, "赵一") != null));
        clickText(screen, "新增地址");
        // The second address is saved as default; the server then keeps only it marked Y.
        fill(screen, "钱二", "江苏省南京市玄武区", "二号", true);
        assertTrue(waitFor(() -> text(screen, "钱二") != null));
        assertEquals("{赵一=N, 钱二=Y}", defaults());

        // Clicking a row reopens the form filled with that address; only the detail changes, and
        // the area check below shows the region survives an edit that did not touch it.
        clickText(screen, "赵一");
        EditText detail = ShadowDialog.getLatestDialog().findViewById(R.id.detail_address);
        assertEquals("一号", detail.getText().toString());
        detail.setText("一号楼");
        confirm();
        assertTrue(waitFor(() -> mine("addresses").stream().anyMatch(a -> "一号楼".equals(a.getString("detailAddress")))));
        // get(0) relies on 赵一's address being first in the server's list.
        assertEquals("浙江省杭州市西湖区", mine("addresses").get(0).getString("areaAddress"));

        // Ticking 赵一's checkbox makes it the default and demotes 钱二.
        row(screen, "赵一").findViewById(R.id.ck_chose).performClick();
        SwipeMenuRecyclerView list = screen.findViewById(R.id.recycler_view);
        // the list is reloaded with the default address first
        assertTrue(waitFor(() -> list.getChildAdapterPosition(row(screen, "赵一")) == 0));
        assertEquals("{赵一=Y, 钱二=N}", defaults());
        // Position 0 is now 赵一, the default; deleting it leaves 钱二 as the server's default, Y.
        swipe(list, 0, "删除");
        confirm();
        assertTrue(waitFor(() -> text(screen, "赵一") == null));
        assertEquals("{钱二=Y}", defaults());
    }
}
