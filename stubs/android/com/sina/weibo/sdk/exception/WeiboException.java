/* Part of the Weibo SDK stand-in (see auth.sso.SsoHandler): a failed call. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
