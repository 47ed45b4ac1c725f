package com.jaldavex.dpawn.service;

import com.igexin.sdk.PushService;

/**
 * The push service that MainActivity hands to PushManager.initialize; the push SDK's service does
 * the work.
 */
public class APushService extends PushService {
}
