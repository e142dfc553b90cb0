package com.onesignal.j3.j;

import com.onesignal.x1;

import java.util.List;
import java.util.Set;

/**
 * Contract only; members take or return com.onesignal.j3.k.b items, name strings or name sets.
 */
public interface a {
    void a(com.onesignal.j3.k.b item);

    List<com.onesignal.i3.f.a> b(String name, List<com.onesignal.i3.f.a> influences);

    void c(com.onesignal.j3.k.b item);

    Set<String> d();

    List<com.onesignal.j3.k.b> e();

    void f(Set<String> names);

    void g(com.onesignal.j3.k.b item);

    void h(String name, int value, com.onesignal.j3.k.b item, x1 callback);
}
