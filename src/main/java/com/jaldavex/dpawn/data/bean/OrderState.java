/*
 * A paid check compares status with "success", so null or any other text counts as unpaid.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * The payment state of an order; status "success" means paid.
 */
public class OrderState extends BaseModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
