package com.Zalronex.GreedCorpPaid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
