/*
 * Carries one shipping address from the screen to the add and update use cases and validates it
 * before ShippingAddressPresenter.save sends it; delete uses only the id.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.R;

/**
 * Fields of one shipping address; they mirror ShippintAddressBean. The list request sends none.
 */
public class ShippingAddressRequestValue implements UseCase.RequestValues {
    private String id;
    private String areaAddress;
    private String consignee;
    private String detailAddress;
    private String mobile;
    /**
     * Not checked by checkInput, so an address may be saved with this left null.
     */
    private String defaultAddress;

    /**
     * Every field but the id must be filled before an address is saved.
     */
    @Override
    public boolean checkInput() {
        // Any one missing field fails the whole check and there is no per-field result, which is
        // why getErrorStringRes returns a single message for all of them.
        return !isEmpty(consignee) && !isEmpty(mobile) && !isEmpty(areaAddress) && !isEmpty(detailAddress);
    }

    private static boolean isEmpty(String s) {
        // Whitespace-only counts as empty: "   " trims to length 0, while " a " trims to "a" and
        // passes.
        return s == null || s.trim().length() == 0;
    }

    @Override
    public int getErrorStringRes() {
        return R.string.address_input_error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
