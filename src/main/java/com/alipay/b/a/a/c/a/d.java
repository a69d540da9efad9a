/*
 * Carries nine public fields (eight strings and one string map) that callers can read or write
 * directly or through private accessors; the getters for a to d return a_2.c applied to the stored
 * value.
 */
package com.alipay.b.a.a.c.a;

import com.alipay.b.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public final class d
{
    public String a;

    public String b;

    public String c;

    public String d;

    public String e;

    public Map<String,String> f;

    public String g;

    public String h;

    public String i;

    private String a()
    {
        return a_2.c(a);
    }

    private void a(String value)
    {
        this.a = value;
    }

    private void a(Map<String, String> value)
    {
        this.f = value;
    }

    private String b()
    {
        return a_2.c(b);
    }

    private void b(String value)
    {
        this.b = value;
    }

    private String c()
    {
        return a_2.c(c);
    }

    private void c(String value)
    {
        this.c = value;
    }

    private String d()
    {
        return a_2.c(d);
    }

    private void d(String value)
    {
        this.d = value;
    }

    /**
     * A null f yields a new empty HashMap that is not stored, so entries added to it are lost and
     * each call returns a different map.
     */
    private Map<String, String> e()
    {
        return f != null ? f : new HashMap<String,String>();
    }

    private void e(String value)
    {
        this.e = value;
    }

    private String f()
    {
        return e;
    }

    /**
     * From here the setter names are offset by one: f, g and h write fields g, h and i.
     */
    private void f(String value)
    {
        this.g = value;
    }

    private void g(String value)
    {
        this.h = value;
    }

    private void h(String value)
    {
        this.i = value;
    }

}
