/*
 * Holds no state, so its type alone is what a receiver sees.
 */
package com.telnovia.wallet.event;

public class ChangeLanguageUnitEvent {
}
