package com.galnera.mobile.common.network.company;

public final class R {
}
