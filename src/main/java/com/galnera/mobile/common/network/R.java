package com.galnera.mobile.common.network;

public final class R {
}
