/*
 * Empty class with no fields or methods.
 */
package com.lt.plugin;

public class PluginStub {
}
