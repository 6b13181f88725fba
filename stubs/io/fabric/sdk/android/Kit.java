/*
 * Stand-in for the crash-reporting SDK's kit type (the crash-reporting service is not served):
 * the base of the kits that Fabric.Builder takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
