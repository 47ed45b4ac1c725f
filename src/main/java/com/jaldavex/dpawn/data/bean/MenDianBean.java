/*
 * Describes a store for the store list: name, phone, opening hours, province, city and street
 * address as strings, plus its pictures. Each picture comes as an object with one image field
 * rather than a bare string, so the pictures are the ImageBean entries of imgs. A store sent
 * without pictures leaves imgs null.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A store as shop/list sends it, with its pictures in imgs.
 */
public class MenDianBean extends BaseModel {
    private String shopName;
    private String contactsPhone;
    private String businessTime;
    private String province;
    private String city;
    private String shopAddress;
    private List<ImageBean> imgs;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Static, so a parser can create one without an enclosing MenDianBean; it holds one picture's
     * image string from imgs.
     */
    public static class ImageBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
