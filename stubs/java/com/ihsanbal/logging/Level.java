/*
 * Stand-in for the LoggingInterceptor library (com.ihsanbal.logging, not served by a reachable
 * registry): only the members the app calls. How much of a call is logged.
 */
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
