/*
 * Generic function that takes two typed arguments and returns a typed result.
 */
package com.lt.plugin;

public interface TwoArgFunction<TArgument1, TArgument2, TResult> {
    TResult apply(TArgument1 argument1, TArgument2 argument2);
}
