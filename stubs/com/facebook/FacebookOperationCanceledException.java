/*
 * Stand-in for the Facebook SDK's error for a dialog the user closed (see Session).
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
}
