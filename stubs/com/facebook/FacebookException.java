/*
 * Stand-in for the Facebook SDK's error type (see Session).
 */
package com.facebook;

/**
 * Only the no-argument constructor exists here, unlike the SDK's, which also takes a message or a
 * cause.
 */
public class FacebookException extends RuntimeException {
}
