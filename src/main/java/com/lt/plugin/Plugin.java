package com.lt.plugin;

public interface Plugin {
}
