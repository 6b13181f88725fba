/*
 * Plain stand-in for the engine's install result.
 */
package com.melsavio.supreme.remote;

public class InstallResult {
    public boolean isSuccess;
    public String error;
    public String packageName;
}
