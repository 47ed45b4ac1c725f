/*
 * Carries two public strings, appName and appPackage, without accessors.
 */
package com.jaldavex.dpawn.data.bean;

public class RiskModel extends BaseModel {

    public String appName;
    public String appPackage;
}
