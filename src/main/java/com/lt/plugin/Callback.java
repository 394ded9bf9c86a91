package com.lt.plugin;

public interface Callback<T> {
    void invoke(T t);
}
