package com.galnera.mobile.common.storage;

public final class R {
}
