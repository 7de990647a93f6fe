// Stand-in (stubs/, see README) for DataFixerUpper's class of this name: a result or an error message.
package com.mojang.serialization;

import java.util.function.Function;

public record DataResult<R>(R result, String error) {
    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    /**
     * Keeps no partial result, unlike DataFixerUpper, whose errors may carry one.
     */
    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return error == null ? success(function.apply(result)) : error(error);
    }

    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> function) {
        return error == null ? function.apply(result) : error(error);
    }

    public R getOrThrow() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }
}
