/*
 * Exposes a permission name as a compile-time string constant for code lookups.
 */
package com.daltanor.controller;

public final class Manifest {
  public static final class permission {
    public static final String SAFE_ACCESS="com.melsavio.supreme.permission.SAFE_ACCESS";
  }
}
