/*
 * Stand-in (替身) for the carrier billing SDK, which cannot be had here: only the result codes
 * that MID reads. Not the real SDK.
 */
package cn.cmgame.billing.api;

public class BillingResult {
	public static final int SUCCESS=1;
	public static final int FAILED=2;
}
