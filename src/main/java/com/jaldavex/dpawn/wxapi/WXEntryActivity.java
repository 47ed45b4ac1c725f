/*
 * Empty subclass of the Umeng social SDK's Weixin callback activity, so all of its behaviour is
 * inherited.
 */
package com.jaldavex.dpawn.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
