package com.TordeVan.SimplySummerMemory;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
