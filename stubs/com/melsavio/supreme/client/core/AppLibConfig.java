/*
 * Plain stand-in for the engine's choice of libraries for a guest app: its own copy or the host's.
 */
package com.melsavio.supreme.client.core;

public enum AppLibConfig {
    UseOwnLib,
    UseRealLib
}
