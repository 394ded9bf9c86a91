/*
 * Generic one-method function that maps an argument of one type to a result of another.
 */
package com.lt.plugin;

public interface Converter<TArgument, TResult> {
    TResult convert(TArgument argument);
}
