package com.galnera.mobile.common.imageload;

public final class R {
}
