package com.gardelin.lib.vparser;

public final class R {

    private R() {
    }
}
